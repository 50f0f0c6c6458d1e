/*
 * Gson data holder whose @SerializedName annotations map JSON keys to fields with different names.
 * cookiesMicrosoftStreams has no annotation, so Gson reads it under its own field name, and any
 * key missing from the JSON leaves its field null.
 */
package dk.alririo.biappstandard.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserKeyValues {

    @SerializedName("FedAuth")
    public String cookieFedAuth;
    @SerializedName("rtFa")
    public String cookiertFa;
    @SerializedName("SharepointDomain")
    public String sharepointDomainUrl;
    @SerializedName("roles")
    public List<String> roles;
    @SerializedName("locations")
    public List<String> locations;
    @SerializedName("userType")
    public String userType;
    @SerializedName("abType")
    public String abType;
    @SerializedName("adBrand")
    public String adBrand;
    @SerializedName("favoriteBrand")
    public String favoriteBrand;
    @SerializedName("subBrands")
    public List<String> subBrands;
    public String cookiesMicrosoftStreams;
}
