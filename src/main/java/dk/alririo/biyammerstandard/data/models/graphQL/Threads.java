/*
 * Holds the "edges" array of a feed's threads; getEdges returns the list Gson built, or null when
 * the member is absent.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a feed's thread connection.
 */
public class Threads {

    @SerializedName("edges")
    @Expose
    private List<Edge> edges;

    public List<Edge> getEdges() {
        return edges;
    }

}
