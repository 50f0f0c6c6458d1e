/*
 * Id and network id read by Gson; boxed, so either may be null.
 */
package dk.alririo.biyammerstandard.data.models;

import com.google.gson.annotations.SerializedName;

public class YammerProperties {

    @SerializedName("id") public Long id;
    @SerializedName("network_id") public Long network_id;

}
