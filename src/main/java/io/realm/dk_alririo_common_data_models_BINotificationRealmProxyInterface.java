/*
 * Declares get/set pairs for a notification record: a numeric id, a type string, a keyValues
 * string and two long fields, field1 and field2.
 */
package io.realm;

public interface dk_alririo_common_data_models_BINotificationRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$keyValues();
    public void realmSet$keyValues(String value);
    public long realmGet$field1();
    public void realmSet$field1(long value);
    public long realmGet$field2();
    public void realmSet$field2(long value);
}
