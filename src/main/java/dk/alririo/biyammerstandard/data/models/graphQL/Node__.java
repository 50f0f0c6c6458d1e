/*
 * Gson fills both private fields by reflection from "databaseId" and "displayName"; either stays
 * null when its member is missing from the JSON.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a user featured among a message's reactions.
 */
public class Node__ {

    @SerializedName("databaseId")
    @Expose
    private String databaseId;
    @SerializedName("displayName")
    @Expose
    private String displayName;

}
