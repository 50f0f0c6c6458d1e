/*
 * Write-only holder: callers fill one event through the setters. There are no getters, so the
 * fields are read only by serialization.
 */
package dk.alririo.bianayltics.services.model;

import java.util.Date;

/**
 * One analytics event as the backend's addActionLog call takes it (JSON through Gson).
 */
public class BMPEventDTO {
    private String eventName;
    private String eventDescription;
    private Date timestamp;
    /**
     * Boxed, so an event without a user can stay null instead of 0.
     */
    private Long userId;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
