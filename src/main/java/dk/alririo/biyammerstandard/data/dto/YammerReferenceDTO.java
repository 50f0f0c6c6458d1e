/*
 * Public-field Gson model of a referenced object. The type field tells what kind of object it is,
 * and id is primitive, so it reads 0 when missing.
 */
package dk.alririo.biyammerstandard.data.dto;

import com.google.gson.annotations.SerializedName;

/**
 * An object that messages refer to by id; type "user" references carry the user's details.
 */
public class YammerReferenceDTO {

    @SerializedName("type") public String type;
    @SerializedName("id") public long id;
    @SerializedName("full_name") public String fullName;
    @SerializedName("email") public String email;
    @SerializedName("mugshot_url") public String mugshotUrl;
    @SerializedName("mugshot_url_template") public String mugshotUrlTemplate;

}
