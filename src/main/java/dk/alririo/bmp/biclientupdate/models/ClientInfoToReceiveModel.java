/*
 * Holds the update service reply: required and recommended versions, the update link, the server
 * version and optional dialog texts. Gson fills it by field name, and @SerializedName maps the
 * JSON keys "required", "recommended" and "updatelink", while the other fields use their Java
 * names. As a Parcelable it can be put in a Bundle or Intent, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package dk.alririo.bmp.biclientupdate.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClientInfoToReceiveModel implements Parcelable {

    /**
     * An empty or missing value means the handler sees no required version.
     */
    @SerializedName("required")
    private String requiredVersion;
    @SerializedName("recommended")
    private String  recommendedVersion;
    @SerializedName("updatelink")
    private String updateLink;
    /**
     * No annotation, so the JSON key is the field name itself.
     */
    private String bmpServerVersion;
    /**
     * These four texts replace the localized dialog defaults when they are non-empty.
     */
    private String updateTitle;
    private String updateMessage;
    private String updatePositiveButton;
    private String updateNegativeButton;

    /**
     * Gson uses this no-argument constructor when it builds instances from JSON.
     */
    public ClientInfoToReceiveModel() {
    }

    public String getRequiredVersion() {
        return requiredVersion;
    }

    public void setRequiredVersion(String requiredVersion) {
        this.requiredVersion = requiredVersion;
    }

    public String getRecommendedVersion() {
        return recommendedVersion;
    }

    public void setRecommendedVersion(String recommendedVersion) {
        this.recommendedVersion = recommendedVersion;
    }

    public String getUpdateLink() {
        return updateLink;
    }

    public void setUpdateLink(String updateLink) {
        this.updateLink = updateLink;
    }

    public String getBmpServerVersion() {
        return bmpServerVersion;
    }

    public void setBmpServerVersion(String bmpServerVersion) {
        this.bmpServerVersion = bmpServerVersion;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public String getUpdatePositiveButton() {
        return updatePositiveButton;
    }

    public void setUpdatePositiveButton(String updatePositiveButton) {
        this.updatePositiveButton = updatePositiveButton;
    }

    public String getUpdateNegativeButton() {
        return updateNegativeButton;
    }

    public void setUpdateNegativeButton(String updateNegativeButton) {
        this.updateNegativeButton = updateNegativeButton;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds only strings, with no file descriptors.
        return 0;
    }

    /**
     * writeString accepts null, so unset fields pass through as null. A new field must be written
     * here and read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.requiredVersion);
        dest.writeString(this.recommendedVersion);
        dest.writeString(this.updateLink);
        dest.writeString(this.bmpServerVersion);
        dest.writeString(this.updateTitle);
        dest.writeString(this.updateMessage);
        dest.writeString(this.updatePositiveButton);
        dest.writeString(this.updateNegativeButton);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them, or the values would
     * land in the wrong fields.
     */
    protected ClientInfoToReceiveModel(Parcel in) {
        this.requiredVersion = in.readString();
        this.recommendedVersion = in.readString();
        this.updateLink = in.readString();
        this.bmpServerVersion = in.readString();
        this.updateTitle = in.readString();
        this.updateMessage = in.readString();
        this.updatePositiveButton = in.readString();
        this.updateNegativeButton = in.readString();
    }

    /**
     * Android finds this static field by reflection to rebuild instances from a Parcel, and
     * newArray builds typed arrays.
     */
    public static final Creator<ClientInfoToReceiveModel> CREATOR = new Creator<ClientInfoToReceiveModel>() {
        @Override
        public ClientInfoToReceiveModel createFromParcel(Parcel source) {
            return new ClientInfoToReceiveModel(source);
        }

        @Override
        public ClientInfoToReceiveModel[] newArray(int size) {
            return new ClientInfoToReceiveModel[size];
        }
    };
}
