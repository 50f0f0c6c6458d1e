/*
 * Root object Gson decodes the answer into; getData is the entry point down to the groups and
 * returns null when "data" is absent.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the GraphQL answer for the private groups' feeds.
 */
public class PrivateGroupsMessagesResponseDTO {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

}
