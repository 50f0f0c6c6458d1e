/*
 * Gson model of a SharePoint user, plus a converter that stores it as a ReactionsUser.
 * toReactionUser copies the id, name and email into a new UserDTO and hands it to
 * ReactionsUser.fromDTO along with the given Context and Realm, returning whatever that call
 * returns.
 */
package dk.alririo.bisharepointstandard.data.dto;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import dk.alririo.bireactions.model.ReactionsUser;
import dk.alririo.bireactions.services.model.UserDTO;

import io.realm.Realm;

/**
 * A SharePoint user, as the current user or in a liked-by list.
 */
public class SharepointUserDTO {

    /**
     * The JSON key id maps to userId. It is primitive, so it reads 0 when missing.
     */
    @SerializedName("id") private long userId;
    @SerializedName("name") private String name;
    @SerializedName("email") private String email;
    @SerializedName("jobTitle") public String jobTitle;
    /**
     * The public job and picture fields are not copied by toReactionUser, so authors stored
     * through it get no profile image from this class.
     */
    @SerializedName("mugshotUrl") public String mugshotUrl;
    @SerializedName("mugshotUrlTemplate") public String mugshotUrlTemplate;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Stores the user as a reaction author with the user id as server id (inside a write
     * transaction).
     */
    public static ReactionsUser toReactionUser(Context context, Realm realm, SharepointUserDTO dto) {
        UserDTO userDTO = new UserDTO();
        userDTO.setId(dto.getUserId());
        userDTO.setName(dto.getName());
        // The email becomes the username.
        userDTO.setUsername(dto.getEmail());
        return ReactionsUser.fromDTO(context, realm, userDTO);
    }
}
