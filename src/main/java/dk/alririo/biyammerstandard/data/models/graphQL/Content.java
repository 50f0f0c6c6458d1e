/*
 * Holds one nested body object read from the "body" member; Gson leaves the field null when that
 * member is absent.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a message's content.
 */
public class Content {

    @SerializedName("body")
    @Expose
    private Body body;

    public Body getBody() {
        return body;
    }

}
