/*
 * A mutable record of one event, holding the idea it belongs to, the acting user as a full
 * UserDTO, the event time and the event name as free text.
 */
package dk.alririo.biideas.services.model;

import dk.alririo.biideas.services.model.common.BaseIdeaModelDTO;

import java.util.Date;

/**
 * One event on an idea (e.g. created, commented, status changed) by a user.
 */
public class IdeaAuditTrailDTO extends BaseIdeaModelDTO {
    /**
     * Points to the idea by id only; the idea object itself is not embedded here.
     */
    private Long ideaId;
    private UserDTO user;
    private Date eventTimestamp;
    /**
     * A plain string with no fixed set of values in this class, so matching on it is left to
     * callers.
     */
    private String eventName;

    public Long getIdeaId() {
        return ideaId;
    }

    public void setIdeaId(Long ideaId) {
        this.ideaId = ideaId;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public Date getEventTimestamp() {
        return eventTimestamp;
    }

    public void setEventTimestamp(Date eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
