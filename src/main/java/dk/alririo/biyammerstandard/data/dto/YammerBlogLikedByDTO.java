/*
 * Gson wrapper for the users array of a liked-by response. users is null when the key is missing.
 */
package dk.alririo.biyammerstandard.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the users who liked a message.
 */
public class YammerBlogLikedByDTO {

    @SerializedName("users") public List<YammerUserDTO> users;

}
