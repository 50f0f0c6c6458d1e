/*
 * Holds a user as a Realm object keyed by numeric user id, with name, email, job title and photo
 * URL fields. The single-DTO fromDTO upserts a row by id, or builds a detached copy when no Realm
 * is given, and overwrites the descriptive fields from the DTO. The list overload maps each DTO
 * through it in order.
 */
package dk.alririo.bisharepointstandard.data.models;

import dk.alririo.bisharepointstandard.data.dto.SharepointUserDTO;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class SharepointUser extends RealmObject {

    @PrimaryKey
    private long userId;

    /**
     * Indexed so that Realm queries filtering on the full name can use an index.
     */
    @Index
    private String fullName;

    private String email;

    private String mugshotUrl;

    private String mugshotUrlTemplate;

    private String profileImage;

    private String jobTitle;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMugshotUrl() {
        return mugshotUrl;
    }

    public void setMugshotUrl(String mugshotUrl) {
        this.mugshotUrl = mugshotUrl;
    }

    public String getMugshotUrlTemplate() {
        return mugshotUrlTemplate;
    }

    public void setMugshotUrlTemplate(String mugshotUrlTemplate) {
        this.mugshotUrlTemplate = mugshotUrlTemplate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Looks up the row by the DTO's id and creates it if missing, so two calls with the same id
     * leave one row. Creating the row needs an open write transaction.
     */
    public static SharepointUser fromDTO(Realm realm, SharepointUserDTO dto) {

        SharepointUser dbUser;

        if (realm == null) {
            dbUser = new SharepointUser();
            dbUser.setUserId(dto.getUserId());
        } else {
            dbUser = realm.where(SharepointUser.class).equalTo("userId", dto.getUserId()).findFirst();

            if (dbUser == null) {
                dbUser = realm.createObject(SharepointUser.class, dto.getUserId());
            }
        }

        // Every copied field is overwritten, so a null in the DTO clears the stored value.
        dbUser.setFullName(dto.getName());
        dbUser.setEmail(dto.getEmail());
        dbUser.setJobTitle(dto.jobTitle);
        dbUser.setMugshotUrl(dto.mugshotUrl);
        dbUser.setMugshotUrlTemplate(dto.mugshotUrlTemplate);

        return dbUser;
    }

    /**
     * A null list yields an empty list rather than an error. With a Realm, duplicate ids in the
     * input all resolve to the same stored row, so the output can repeat that user.
     */
    public static List<SharepointUser> fromDTO(Realm realm, List<SharepointUserDTO> list) {

        List<SharepointUser> dbList = new ArrayList<>();

        if (list == null) {
            return dbList;
        }

        for (SharepointUserDTO dto : list) {
            dbList.add(fromDTO(realm, dto));
        }

        return dbList;

    }

}
