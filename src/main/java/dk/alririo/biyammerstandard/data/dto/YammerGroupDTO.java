/*
 * Public-field Gson model of a group. member and pending are boxed, so null means no flag was
 * sent, which differs from false.
 */
package dk.alririo.biyammerstandard.data.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A Yammer group; member and pending tell the signed-in user's membership. Serializable, as screens
 * pass it in intent extras.
 */
public class YammerGroupDTO implements Serializable {

    @SerializedName("id") public long id;
    @SerializedName("full_name") public String name;
    @SerializedName("privacy") public String privacy;
    @SerializedName("member") public Boolean member;
    @SerializedName("pending") public Boolean pending;

}
