/*
 * count arrives separately from names and is not derived from it. Each LikedUserInfo holds just a
 * Yammer user id.
 */
package dk.alririo.biyammerstandard.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The likes of a message: their count and the users who gave them.
 */
public class YammerLikedByDTO {

    @SerializedName("count") public int count;
    @SerializedName("names") public List<LikedUserInfo> names;

    public static class LikedUserInfo {
        @SerializedName("user_id") public long userId;
    }
}
