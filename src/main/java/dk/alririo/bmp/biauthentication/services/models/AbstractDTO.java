/*
 * Base class holding the server id, a boxed Long, so it stays null until set.
 */
package dk.alririo.bmp.biauthentication.services.models;

/**
 * Base of the server objects: the server id.
 */
public abstract class AbstractDTO {
    protected Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
