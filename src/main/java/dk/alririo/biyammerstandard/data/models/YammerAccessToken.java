/*
 * Realm record of an access token, keyed by the token string, with a user id and three timestamps
 * kept as epoch milliseconds. fromDTO turns a YammerAccessTokenDTO into this record: with no realm
 * it returns a detached copy, otherwise it updates the stored row for that token or creates one,
 * so that path must run inside a write transaction.
 */
package dk.alririo.biyammerstandard.data.models;

import dk.alririo.biyammerstandard.data.dto.YammerAccessTokenDTO;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class YammerAccessToken extends RealmObject {

    /**
     * As the primary key, the token is how fromDTO finds an existing row, and it must be supplied
     * when a row is created.
     */
    @PrimaryKey
    private String token;
    private long userId;
    private long createdAt;
    private long authorizedAt;
    private long expiresAt;


    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getAuthorizedAt() {
        return authorizedAt;
    }

    public void setAuthorizedAt(long authorizedAt) {
        this.authorizedAt = authorizedAt;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    // Without a realm an unmanaged instance is built; otherwise the stored token is reused or created.
    public static YammerAccessToken fromDTO(Realm realm, YammerAccessTokenDTO yammerAccessTokenDTO) {

        YammerAccessToken accessToken;
        if (realm == null) {
            accessToken = new YammerAccessToken();
            accessToken.setToken(yammerAccessTokenDTO.token);
        } else {
            accessToken = realm.where(YammerAccessToken.class).equalTo("token", yammerAccessTokenDTO.token).findFirst();
            if (accessToken == null) {
                // Realm takes the primary key at creation, which is why the token is not set again
                // below.
                accessToken = realm.createObject(YammerAccessToken.class, yammerAccessTokenDTO.token);
            }
        }

        accessToken.setUserId(yammerAccessTokenDTO.userId);
        // A missing date becomes 0; otherwise Date.getTime gives milliseconds since the epoch.
        accessToken.setCreatedAt(yammerAccessTokenDTO.createdAt == null ? 0 : yammerAccessTokenDTO.createdAt.getTime());
        accessToken.setAuthorizedAt(yammerAccessTokenDTO.authorizedAt == null ? 0 : yammerAccessTokenDTO.authorizedAt.getTime());
        accessToken.setExpiresAt(yammerAccessTokenDTO.expiresAt == null ? 0 : yammerAccessTokenDTO.expiresAt.getTime());

        return accessToken;
    }

}
