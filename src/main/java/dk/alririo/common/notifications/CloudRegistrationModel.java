/*
 * Holds the device registration that Gson writes as JSON, with field names fixed by the
 * SerializedName annotations: device id, model, the constant platform Android, a preferred
 * language that defaults to en, and a list of interests. Each InterestModel pairs a key, feeds
 * unless one is given, with a value set. It is Parcelable so it can be passed through intents or
 * bundles.
 */
package dk.alririo.common.notifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Locale;

public class CloudRegistrationModel {
    @SerializedName("device_id")
    private String device_id;
    @SerializedName("platform")
    private final String platform = "Android";

    @SerializedName("device_model")
    private String device_model;
    @SerializedName("preferred_language")
    private String preferred_language = Locale.ENGLISH.getLanguage();
    @SerializedName("interests")
    private ArrayList<InterestModel> interests = new ArrayList<>();

    public CloudRegistrationModel() {
    }

    public CloudRegistrationModel(String deviceId, String model) {
        this.device_id = deviceId;
        this.device_model = model;
    }

    /**
     * The list is stored as given, not copied, so later addInterest calls change the caller's list
     * too. A null list makes addInterest and addInterests throw.
     */
    public CloudRegistrationModel(String deviceId, String model, ArrayList<InterestModel> interests) {
        this.device_id = deviceId;
        this.device_model = model;
        this.interests = interests;
    }

    public void setPreferred_language(String preferred_language) {
        this.preferred_language = preferred_language;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public void addInterest(InterestModel interest) {
        interests.add(interest);
    }

    public void addInterests(ArrayList<InterestModel> interests) {
        this.interests.addAll(interests);
    }

    /**
     * Returns the live list, so changes made by the caller show up in the serialized model.
     */
    public ArrayList<InterestModel> getInterests() {
        return interests;
    }

    public void setInterests(ArrayList<InterestModel> interests) {
        this.interests = interests;
    }

    public static class InterestModel implements Parcelable {

        @SerializedName("interestKey")
        private String interestKey = "feeds";

        @SerializedName("valueSet")
        private final String valueSet;

        public InterestModel(String valueSet){
            this.valueSet = valueSet;
        }

        public InterestModel(String valueSet, String key){
            this.interestKey = key;
            this.valueSet = valueSet;
        }

        /**
         * Fields are read in the order writeToParcel writes them, key first and then value set.
         * Changing one order without the other swaps the two values.
         */
        protected InterestModel(Parcel in) {
            interestKey = in.readString();
            valueSet = in.readString();
        }

        public static final Creator<InterestModel> CREATOR = new Creator<InterestModel>() {
            @Override
            public InterestModel createFromParcel(Parcel in) {
                return new InterestModel(in);
            }

            @Override
            public InterestModel[] newArray(int size) {
                return new InterestModel[size];
            }
        };

        public String getInterestKey(){
            return interestKey;
        }

        @Override
        public int describeContents() {
            // Zero because the parcel holds only two strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(interestKey);
            dest.writeString(valueSet);
        }
    }
}
