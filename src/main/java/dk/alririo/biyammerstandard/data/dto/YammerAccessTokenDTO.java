/*
 * Same shape as the SharePoint token model, but mapped from snake_case keys. Gson parses the three
 * time stamps into Date and leaves userId at 0 when absent.
 */
package dk.alririo.biyammerstandard.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A Yammer access token as Yammer describes it; YammerAccessToken stores it.
 */
public class YammerAccessTokenDTO {

    @SerializedName("token") public String token;
    @SerializedName("user_id") public long userId;
    @SerializedName("created_at") public Date createdAt;
    @SerializedName("authorized_at") public Date authorizedAt;
    @SerializedName("expires_at") public Date expiresAt;

}
