/*
 * Realm record of a user keyed by user id, holding profile fields and a list of group memberships.
 * fromDTO updates or creates the stored user, or builds a detached one with a null realm. It then
 * rebuilds the memberships from the DTO's groups through YammerGroup.fromDTO with the same realm,
 * so group rows are upserted along with the user. Membership changes go through
 * setGroupMemberships, which replaces the whole list, or addGroup, which appends only groups not
 * yet present.
 */
package dk.alririo.biyammerstandard.data.models;

import dk.alririo.biyammerstandard.data.dto.YammerUserDTO;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class YammerUser extends RealmObject {

    @PrimaryKey
    private long userId;
    private String jobTitle;
    @Index
    private String fullName;
    private String mugshotUrl;
    private String mugshotUrlTemplate;
    private String profileImage;
    private String email;
    public RealmList<YammerGroup> groupMemberships;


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

    public RealmList<YammerGroup> getGroupMemberships() {
        return groupMemberships;
    }

    public void setGroupMemberships(RealmList<YammerGroup> groupMemberships) {
        this.groupMemberships = groupMemberships;
    }

    // Replaces the contents of the existing membership list.
    public void setGroupMemberships(List<YammerGroup> groups) {
        // The existing list is cleared and refilled rather than swapped for a new one; a null
        // argument leaves it empty.
        if (this.groupMemberships == null) {
            this.groupMemberships = new RealmList<>();
        } else {
            this.groupMemberships.clear();
        }
        if (groups != null) {
            this.groupMemberships.addAll(groups);
        }
    }

    public void addGroup(YammerGroup group) {
        if (this.groupMemberships == null) {
            // With no list yet, the first group starts one; after that, contains skips duplicates,
            // so adding the same group twice leaves one entry.
            this.groupMemberships = new RealmList<>(group);
        } else {
            if(!this.groupMemberships.contains(group))
            {
                this.groupMemberships.add(group);
            }
        }
    }

    // Without a realm an unmanaged instance is built; otherwise the stored user is reused or created.
    public static YammerUser fromDTO(Realm realm, YammerUserDTO yammerUserDTO) {

        YammerUser group;
        if (realm == null) {
            group = new YammerUser();
            group.setUserId(yammerUserDTO.userId);
        } else {
            group = realm.where(YammerUser.class).equalTo("userId", yammerUserDTO.userId).findFirst();
            if (group == null) {
                // Creating with the user id as primary key means only new rows receive the id.
                group = realm.createObject(YammerUser.class, yammerUserDTO.userId);
            }
        }

        group.setFullName(yammerUserDTO.fullName);
        group.setEmail(yammerUserDTO.email);
        group.setJobTitle(yammerUserDTO.jobTitle);
        group.setMugshotUrl(yammerUserDTO.mugshotUrl);
        group.setMugshotUrlTemplate(yammerUserDTO.mugshotUrlTemplate);
        // Groups are converted with the same realm, so a managed user gets managed group rows and
        // a detached user gets detached groups; a null group list clears the memberships.
        group.setGroupMemberships(YammerGroup.fromDTO(realm, yammerUserDTO.groupMemberships));

        return group;
    }

    public static List<YammerUser> fromDTO(Realm realm, List<YammerUserDTO> users) {

        List<YammerUser> userList = new ArrayList<>();

        // Null input gives an empty list, never null.
        if (users == null) {
            return userList;
        }

        for (YammerUserDTO yammerUserDTO : users) {
            userList.add(fromDTO(realm, yammerUserDTO));
        }

        return userList;
    }
}
