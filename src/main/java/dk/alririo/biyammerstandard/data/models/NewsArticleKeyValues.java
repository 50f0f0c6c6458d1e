/*
 * Adds a group name, group id, liker ids and a mugshot URL to the base news key-value model; Gson
 * reads the group name from "category".
 */
package dk.alririo.biyammerstandard.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsArticleKeyValues extends dk.alririo.binewsstandard.models.NewsArticleKeyValues {

    @SerializedName("category") public String yammerGroupName;
    @SerializedName("groupId") public long groupId;
    @SerializedName("likedBy") public List<Long> likedBy;
    @SerializedName("mugshotUrl") public String mugshotUrl;

}
