/*
 * Entry in a mention search result, filled by deserialisation; the boxed id can be null.
 */
package dk.alririo.common.service.model;

/**
 * A user found for a mention; the id is null for the "no user found" entry.
 */
public class UserTagDTO {

    private Long id;
    private String name;
    private boolean notificationSent;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNotificationSent() {
        return notificationSent;
    }

    /**
     * Adapters and text fields that render items through toString show the name; this returns null
     * when the name is unset.
     */
    @Override
    public String toString() {
        return name;
    }
}
