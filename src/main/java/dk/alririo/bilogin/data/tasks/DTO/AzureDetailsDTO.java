/*
 * Carries one Azure AD configuration across Android Parcels: ten strings plus maps of extra
 * authorization and token parameters. writeToParcel and the Parcel constructor must stay in step:
 * the ten strings in a fixed order, then the authorization map, then the token map, each as a
 * Bundle of string pairs. A null map is written as an empty Bundle, so after a round trip it comes
 * back as an empty map.
 */
package dk.alririo.bilogin.data.tasks.DTO;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AzureDetailsDTO implements Parcelable {
    public String adConfigName;
    public String authority;
    public String clientId;
    public String resourceId;
    public String androidRedirectURI;
    public String tenantId;
    public String graphResourceId;
    public String discoveryURL;
    public String authorizationURL;
    public String tokenURL;
    public HashMap<String,String> authorizationOptionalParams;
    public HashMap<String,String> tokenOptionalParams;

    public AzureDetailsDTO() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order on either
     * side shifts every later value into the wrong field.
     */
    protected AzureDetailsDTO(Parcel in) {
        adConfigName = in.readString();
        authority = in.readString();
        clientId = in.readString();
        resourceId = in.readString();
        androidRedirectURI = in.readString();
        tenantId = in.readString();
        graphResourceId = in.readString();
        discoveryURL = in.readString();
        authorizationURL = in.readString();
        tokenURL = in.readString();
        // Both maps are always recreated, so an unparceled instance never has null maps.
        authorizationOptionalParams = new HashMap<>();
        readMapFromBundle(in, authorizationOptionalParams, AzureDetailsDTO.class.getClassLoader());
        tokenOptionalParams = new HashMap<>();
        readMapFromBundle(in, tokenOptionalParams, AzureDetailsDTO.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adConfigName);
        dest.writeString(authority);
        dest.writeString(clientId);
        dest.writeString(resourceId);
        dest.writeString(androidRedirectURI);
        dest.writeString(tenantId);
        dest.writeString(graphResourceId);
        dest.writeString(discoveryURL);
        dest.writeString(authorizationURL);
        dest.writeString(tokenURL);
        // Writing an empty map for null means the reader always finds a Bundle to consume in this
        // position.
        writeMapAsBundle(dest, authorizationOptionalParams != null
                ? authorizationOptionalParams : new HashMap<String, String>());
        writeMapAsBundle(dest, tokenOptionalParams != null
                ? tokenOptionalParams : new HashMap<String, String>());
    }

    private void writeMapAsBundle(Parcel dest, Map<String, String> map) {
        final Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        dest.writeBundle(bundle);
    }

    /**
     * Copies every key of the Bundle read from the Parcel into the given map, looking each value
     * up as a string.
     */
    private void readMapFromBundle(Parcel in, Map<String, String> stringSet, ClassLoader loader) {
        Bundle bundle = in.readBundle(loader);
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            stringSet.put(key, bundle.getString(key));
        }
    }


    public static final Creator<AzureDetailsDTO> CREATOR = new Creator<AzureDetailsDTO>() {
        @Override
        public AzureDetailsDTO createFromParcel(Parcel in) {
            return new AzureDetailsDTO(in);
        }

        @Override
        public AzureDetailsDTO[] newArray(int size) {
            return new AzureDetailsDTO[size];
        }
    };
}
