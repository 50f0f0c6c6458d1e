/*
 * Read-only Gson model of one SharePoint comment. Replies nest as the same type, so a comment and
 * its replies arrive as one object tree. repliesOdataNextLink carries a further link for the
 * replies. getCustomId is the only method that does more than return a field: it turns the text id
 * into a number.
 */
package dk.alririo.bisharepointstandard.data.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * A SharePoint comment with its likes and replies; SharePoint sends its id as text.
 */
public class SharepointCommentDTO {

    @SerializedName("id") private String id;
    @SerializedName("text") private String text;
    @SerializedName("createdDate") private Date createdDate;
    @SerializedName("author") private Author author;
    /**
     * Boxed, so null when the key is absent, unlike replyCount, which reads 0.
     */
    @SerializedName("likeCount") private Integer likeCount;
    @SerializedName("isLikedByUser") private boolean isLikedByUser;
    @SerializedName("likedBy") private List<SharepointUserDTO> likedBy;
    @SerializedName("replyCount") private int replyCount;
    @SerializedName("replies") private List<SharepointCommentDTO> replies;
    /**
     * The JSON key contains an @ and a dot, so it can only be mapped through SerializedName. The
     * field is null when the key is absent.
     */
    @SerializedName("replies@odata.nextLink") private String repliesOdataNextLink;

    /**
     * The comment's id as a number, used as the reaction's server id and sent back in the
     * comment paths.
     */
    public long getCustomId() {
        // Throws NumberFormatException when id is null or not a decimal number. For example, "42"
        // gives 42, but "abc" throws.
        return Long.parseLong(id);
    }

    public String getText() {
        return text;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public Author getAuthor() {
        return author;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public boolean getIsLikedByUser() {
        return isLikedByUser;
    }

    public List<SharepointUserDTO> getLikedBy() {
        return likedBy;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public List<SharepointCommentDTO> getReplies() {
        return replies;
    }

    public String getRepliesOdataNextLink() {
        return repliesOdataNextLink;
    }

    public static class Author {
        /**
         * Boxed, so null when the author has no id in the payload.
         */
        @SerializedName("id") private Integer id;
        @SerializedName("name") private String name;
        @SerializedName("email") private String email;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }
    }
}
