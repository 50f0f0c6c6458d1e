/*
 * Gson fills the public fields straight from camelCase JSON keys. The three time stamps are parsed
 * into Date, and userId is primitive, so an absent id reads 0.
 */
package dk.alririo.bisharepointstandard.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A SharePoint access token; SharepointAccessToken stores it.
 */
public class SharepointAccessTokenDTO {

    @SerializedName("token") public String token;
    @SerializedName("userId") public long userId;
    @SerializedName("createdAt") public Date createdAt;
    @SerializedName("authorizedAt") public Date authorizedAt;
    @SerializedName("expiresAt") public Date expiresAt;

}
