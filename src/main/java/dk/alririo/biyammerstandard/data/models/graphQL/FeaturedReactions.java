/*
 * Gson fills the private edges list by reflection from the "edges" array; it stays null when that
 * array is absent.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the users featured among a message's reactions.
 */
public class FeaturedReactions {

    @SerializedName("edges")
    @Expose
    private List<Edge__> edges;

}
