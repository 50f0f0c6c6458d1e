/*
 * One link in the chain from a group down to its threads; getThreads returns null when "threads"
 * is missing from the JSON.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a group's feed.
 */
public class Feed {

    @SerializedName("threads")
    @Expose
    private Threads threads;

    public Threads getThreads() {
        return threads;
    }

}
