/*
 * One flat class takes every attachment kind, so Gson fills only the members present in that
 * kind's JSON and leaves the rest null. Callers tell the kinds apart by getTypename and must
 * expect null in any field that kind does not carry.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an attachment: an ImageFile, WebImage or other type named by __typename.
 */
public class Node_ {

    @SerializedName("__typename")
    @Expose
    private String typename;
    @SerializedName("databaseId")
    @Expose
    private String databaseId;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("fileDescription")
    @Expose
    private String fileDescription;
    @SerializedName("mediumImage")
    @Expose
    private String mediumImage;
    @SerializedName("previewImage")
    @Expose
    private String previewImage;
    /**
     * Width and height are boxed Integers, so an absent size stays null; unboxing them without a
     * check throws a NullPointerException.
     */
    @SerializedName("width")
    @Expose
    private Integer width;
    @SerializedName("height")
    @Expose
    private Integer height;

    public String getTypename() {
        return typename;
    }

    public String getDatabaseId() {
        return databaseId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTitle() {
        return title;
    }

    public String getFileDescription() {
        return fileDescription;
    }

    public String getMediumImage() {
        return mediumImage;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

}
