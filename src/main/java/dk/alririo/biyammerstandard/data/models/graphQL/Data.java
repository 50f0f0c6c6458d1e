/*
 * Top level of the decoded answer's data; getGroups returns null, not an empty list, when the JSON
 * has no "groups" member, so callers must check it.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the data of a GraphQL answer: the groups asked for.
 */
public class Data {

    @SerializedName("groups")
    @Expose
    private List<Group> groups;

    public List<Group> getGroups() {
        return groups;
    }

}
