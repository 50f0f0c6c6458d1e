/*
 * Gson model for one edge object with a cursor, a sort key and a nested node parsed into Node.
 * Each field is filled from the JSON key named in its SerializedName annotation and stays null
 * when that key is absent.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Edge {

    @SerializedName("cursor")
    @Expose
    private String cursor;
    @SerializedName("sortKey")
    @Expose
    private String sortKey;
    /**
     * The nested object is parsed as a Node, which in turn holds the thread starter.
     */
    @SerializedName("node")
    @Expose
    private Node node;

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }

}
