/*
 * Extends the shared news key-values model with the ids of users who liked an article and its
 * comment count, both read by Gson.
 */
package dk.alririo.bisharepointstandard.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsArticleKeyValues extends dk.alririo.binewsstandard.models.NewsArticleKeyValues {

    @SerializedName("likedBy")
    public List<Long> likedBy;

    @SerializedName("commentsCount")
    public Integer commentsCount;

}
