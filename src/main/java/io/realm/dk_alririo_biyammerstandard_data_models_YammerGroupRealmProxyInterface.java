/*
 * Declares get/set pairs for a stored group: a long id, a name and a privacy value kept as a
 * String.
 */
package io.realm;

public interface dk_alririo_biyammerstandard_data_models_YammerGroupRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$privacy();
    public void realmSet$privacy(String value);
}
