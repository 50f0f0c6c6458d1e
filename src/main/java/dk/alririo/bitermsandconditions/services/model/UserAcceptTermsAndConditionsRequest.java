/*
 * Carries a user's acceptance or rejection of a terms version, both as the JSON body that Gson
 * builds from its fields and as an Android Parcelable so it can travel in Bundles or Intents.
 * Callers fill it through the setters. The protected Parcel constructor and writeToParcel mirror
 * each other field for field.
 */
package dk.alririo.bitermsandconditions.services.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAcceptTermsAndConditionsRequest implements Parcelable {

    private String version = "";
    /**
     * Stays -1 until setAcceptedBy is called; the accepting fragment always sets it before
     * sending.
     */
    private long acceptedBy = -1;
    private boolean accept;
    private boolean defaultTerms;
    private String elementKey = "";
    private String language;

    public UserAcceptTermsAndConditionsRequest() {

    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAcceptedBy(long acceptedBy) {
        this.acceptedBy = acceptedBy;
    }

    public void setAccept(boolean accept) {
        this.accept = accept;
    }

    public boolean isAccept() {
        return accept;
    }

    public void setDefaultTerms(boolean defaultTerms) {
        this.defaultTerms = defaultTerms;
    }

    public void setElementKey(String elementKey) {
        this.elementKey = elementKey;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getVersion() {
        return version;
    }

    public long getAcceptedBy() {
        return acceptedBy;
    }

    public boolean isDefaultTerms() {
        return defaultTerms;
    }

    public String getElementKey() {
        return elementKey;
    }

    public String getLanguage() {
        return language;
    }

    // region Parcelable

    protected UserAcceptTermsAndConditionsRequest(Parcel in) {
        // Reads must follow writeToParcel's exact order and types, because swapping any two would
        // shift every later field. Each boolean travels as one byte, where any nonzero value reads
        // back as true.
        version = in.readString();
        acceptedBy = in.readLong();
        accept = in.readByte() != 0;
        defaultTerms = in.readByte() != 0;
        elementKey = in.readString();
        // readString returns null where null was written, so a language that was never set
        // survives the round trip as null.
        language = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
        dest.writeLong(acceptedBy);
        dest.writeByte((byte) (accept ? 1 : 0));
        dest.writeByte((byte) (defaultTerms ? 1 : 0));
        dest.writeString(elementKey);
        dest.writeString(language);
    }

    @Override
    public int describeContents() {
        // Zero, since none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray lets
     * it allocate arrays of them.
     */
    public static final Creator<UserAcceptTermsAndConditionsRequest> CREATOR = new Creator<UserAcceptTermsAndConditionsRequest>() {
        @Override
        public UserAcceptTermsAndConditionsRequest createFromParcel(Parcel in) {
            return new UserAcceptTermsAndConditionsRequest(in);
        }

        @Override
        public UserAcceptTermsAndConditionsRequest[] newArray(int size) {
            return new UserAcceptTermsAndConditionsRequest[size];
        }
    };

    // endregion
}
