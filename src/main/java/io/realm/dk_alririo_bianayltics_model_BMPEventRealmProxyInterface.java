/*
 * Declares getter and setter pairs for five fields: actionName, eventDescription, id, timestamp
 * and userId. Only userId is a boxed Long, so it alone can hold null.
 */
package io.realm;

public interface dk_alririo_bianayltics_model_BMPEventRealmProxyInterface {
    public String realmGet$actionName();
    public String realmGet$eventDescription();
    public long realmGet$id();
    public long realmGet$timestamp();
    public Long realmGet$userId();
    public void realmSet$actionName(String value);
    public void realmSet$eventDescription(String value);
    public void realmSet$id(long value);
    public void realmSet$timestamp(long value);
    public void realmSet$userId(Long value);
}
