/*
 * Declares get/set pairs for a stored set of sign-in configuration values. There are twelve
 * fields, and every one is a String, covering names, ids, redirect and endpoint URLs, and two sets
 * of optional parameters. No field is a number or a link to another object, so each value is read
 * and written as it is stored.
 */
package io.realm;

public interface dk_alririo_bilogin_data_model_AzureDetailsModelRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$authority();
    public void realmSet$authority(String value);
    public String realmGet$resourceId();
    public void realmSet$resourceId(String value);
    public String realmGet$clientId();
    public void realmSet$clientId(String value);
    public String realmGet$androidRedirectURI();
    public void realmSet$androidRedirectURI(String value);
    public String realmGet$graphResourceId();
    public void realmSet$graphResourceId(String value);
    public String realmGet$tenantId();
    public void realmSet$tenantId(String value);
    public String realmGet$discoveryURL();
    public void realmSet$discoveryURL(String value);
    public String realmGet$authorizationURL();
    public void realmSet$authorizationURL(String value);
    public String realmGet$tokenURL();
    public void realmSet$tokenURL(String value);
    /**
     * Optional parameters are kept as one String per request type; this contract does not split or
     * validate them.
     */
    public String realmGet$authorizationOptionalParams();
    public void realmSet$authorizationOptionalParams(String value);
    public String realmGet$tokenOptionalParams();
    public void realmSet$tokenOptionalParams(String value);
}
