/*
 * Gson model of a Yammer user with their group lists, plus the code that stores users as reaction
 * authors. toReactionUser builds a UserDTO for each user, using reactionUserId for the id, and
 * lets ReactionsUser.fromDTO store it. YammerMessageDTO calls reactionUserId as well, so comment
 * authors and stored users agree on the id.
 */
package dk.alririo.biyammerstandard.data.dto;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import dk.alririo.bireactions.model.ReactionsUser;
import dk.alririo.bireactions.services.model.UserDTO;
import dk.alririo.biyammerstandard.data.YammerAuthHelper;
import dk.alririo.common.BaseApplicationController;

import io.realm.Realm;

import java.util.List;

/**
 * A Yammer user with the groups they belong to or asked to join.
 */
public class YammerUserDTO {

    @SerializedName("id") public long userId;
    @SerializedName("network_id") public long networkId;
    @SerializedName("full_name") public String fullName;
    @SerializedName("email") public String email;
    @SerializedName("job_title") public String jobTitle;
    @SerializedName("mugshot_url") public String mugshotUrl;
    @SerializedName("mugshot_url_template") public String mugshotUrlTemplate;
    @SerializedName("group_memberships") public List<YammerGroupDTO> groupMemberships;
    @SerializedName("pending_group_memberships") public List<YammerGroupDTO> pendingGroupMemberships;

    /**
     * Stores the users as reaction authors (inside a write transaction); the signed-in Yammer user
     * is stored under the app's own user id, so their comments count as their own.
     */
    public static void toReactionUser(Context context, Realm realm, List<YammerUserDTO> users) {
        for (YammerUserDTO user : users) {
            UserDTO userDTO = new UserDTO();
            userDTO.setId(reactionUserId(user.userId));
            userDTO.setName(user.fullName);
            // The email is used as the username.
            userDTO.setUsername(user.email);
            userDTO.setProfileImageUrl(user.mugshotUrl);
            ReactionsUser.fromDTO(context, realm, userDTO);
        }
    }

    static long reactionUserId(long yammerUserId) {
        // Compares against the Yammer id of the signed-in account. If that id is 500, user 500
        // becomes the app's current user id, while user 600 stays 600.
        return yammerUserId == YammerAuthHelper.getInstance().getUserId()
                ? BaseApplicationController.getInstance().getCurrentUserId() : yammerUserId;
    }
}
