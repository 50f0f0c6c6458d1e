/*
 * Adds the SharePoint API base URL to the news source extras, read from the JSON key
 * "SharepointApiBaseUrl".
 */
package dk.alririo.bisharepointstandard.data.models;

import com.google.gson.annotations.SerializedName;

import dk.alririo.binewsstandard.models.NewsSourceExtra;

public class SharepointNewsSourceExtra extends NewsSourceExtra {

    @SerializedName("SharepointApiBaseUrl")
    public String sharepointApiBaseUrl;

}
