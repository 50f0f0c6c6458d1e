/*
 * Carries five optional contact strings (email, name, SMS number, call number, link URL) that Gson
 * maps by the JSON keys in the annotations and that can cross Android component boundaries as a
 * Parcelable. writeToParcel and the Parcel constructor form a pair: the constructor reads the
 * strings back in exactly the order they were written, and CREATOR is what the platform calls to
 * rebuild instances.
 */
package dk.alririo.bichat.ui.create.adapters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseContactItemExtra implements Parcelable {

    @SerializedName("contactEmail")
    protected String contactEmail;

    @SerializedName("contactName")
    protected String contactName;

    @SerializedName("contactForSMS")
    protected String contactForSMS;

    @SerializedName("contactPhoneForCall")
    protected String contactPhoneForCall;

    @SerializedName("contactLinkUrl")
    protected String contactLinkUrl;

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactForSMS() {
        return contactForSMS;
    }

    public void setContactForSMS(String contactForSMS) {
        this.contactForSMS = contactForSMS;
    }

    public String getContactPhoneForCall() {
        return contactPhoneForCall;
    }

    public void setContactPhoneForCall(String contactPhoneForCall) {
        this.contactPhoneForCall = contactPhoneForCall;
    }

    public String getContactLinkUrl() {
        return contactLinkUrl;
    }

    public void setContactLinkUrl(String contactLinkUrl) {
        this.contactLinkUrl = contactLinkUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format; the Parcel constructor must read the same five
        // strings in the same order, or values land in the wrong fields. Null fields are written
        // too and read back as null.
        dest.writeString(this.contactEmail);
        dest.writeString(this.contactName);
        dest.writeString(this.contactForSMS);
        dest.writeString(this.contactPhoneForCall);
        dest.writeString(this.contactLinkUrl);
    }

    /**
     * Leaves every field null until a setter or Gson deserialization fills it.
     */
    public BaseContactItemExtra() {
    }

    protected BaseContactItemExtra(Parcel in) {
        this.contactEmail = in.readString();
        this.contactName = in.readString();
        this.contactForSMS = in.readString();
        this.contactPhoneForCall = in.readString();
        this.contactLinkUrl = in.readString();
    }

    /**
     * The platform looks up this static field by name to unparcel the class; newArray only sizes
     * an array of null slots.
     */
    public static final Parcelable.Creator<BaseContactItemExtra> CREATOR = new Parcelable.Creator<BaseContactItemExtra>() {
        @Override
        public BaseContactItemExtra createFromParcel(Parcel source) {
            return new BaseContactItemExtra(source);
        }

        @Override
        public BaseContactItemExtra[] newArray(int size) {
            return new BaseContactItemExtra[size];
        }
    };
}
