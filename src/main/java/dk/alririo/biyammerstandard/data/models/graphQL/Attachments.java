/*
 * Gson model of an attachment connection holding a total count and a list of Edge_ items. Both
 * fields are marked Expose, and both are object types, so absent keys leave them null.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a message's attachment connection.
 */
public class Attachments {

    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;
    @SerializedName("edges")
    @Expose
    private List<Edge_> edges;

    public Integer getTotalCount() {
        return totalCount;
    }

    public List<Edge_> getEdges() {
        return edges;
    }

}
