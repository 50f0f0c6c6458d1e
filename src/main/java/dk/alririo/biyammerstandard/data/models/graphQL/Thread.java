/*
 * Inside this package the simple name Thread means this model, so java.lang.Thread needs its full
 * name here.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the thread a message belongs to.
 */
public class Thread {

    @SerializedName("databaseId")
    @Expose
    private String databaseId;

}
