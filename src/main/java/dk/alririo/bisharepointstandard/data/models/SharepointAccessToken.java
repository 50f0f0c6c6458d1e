/*
 * Stores an access token as a Realm object keyed by the token string, with its times kept as epoch
 * milliseconds. fromDTO copies a DTO's user id and timestamps onto either a detached instance or
 * the Realm row for the same token. It creates that row if it is absent.
 */
package dk.alririo.bisharepointstandard.data.models;

import dk.alririo.bisharepointstandard.data.dto.SharepointAccessTokenDTO;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SharepointAccessToken extends RealmObject {

    /**
     * The token string is the primary key, so Realm keeps at most one row per distinct token.
     */
    @PrimaryKey
    private String token;
    private long authorizedAt;
    private long expiresAt;
    private long createdAt;
    private long userId;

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


    public static SharepointAccessToken fromDTO(Realm realm, SharepointAccessTokenDTO dto) {

        SharepointAccessToken dbToken;

        // With no Realm, an unmanaged object is built and returned without being stored.
        if (realm == null) {
            dbToken = new SharepointAccessToken();
            dbToken.setToken(dto.token);
        } else {
            // Reusing the stored row for this token makes repeated calls update it instead of
            // adding a duplicate. Realm requires createObject to run inside a write transaction
            // opened by the caller.
            dbToken = realm.where(SharepointAccessToken.class).equalTo("token", dto.token).findFirst();

            if (dbToken == null) {
                dbToken = realm.createObject(SharepointAccessToken.class, dto.token);
            }
        }

        dbToken.setUserId(dto.userId);
        // A null date is stored as 0 instead of throwing, and the same applies to the two dates
        // below.
        dbToken.setCreatedAt(dto.createdAt == null ? 0 : dto.createdAt.getTime());
        dbToken.setAuthorizedAt(dto.authorizedAt == null ? 0 : dto.authorizedAt.getTime());
        dbToken.setExpiresAt(dto.expiresAt == null ? 0 : dto.expiresAt.getTime());

        return dbToken;
    }

}
