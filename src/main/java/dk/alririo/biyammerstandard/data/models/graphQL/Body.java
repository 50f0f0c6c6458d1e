/*
 * Gson model that reads one string from the JSON key parsedBody; the field stays null when the key
 * is missing.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Body {

    @SerializedName("parsedBody")
    @Expose
    private String parsedBody;

    public String getParsedBody() {
        return parsedBody;
    }

    public void setParsedBody(String parsedBody) {
        this.parsedBody = parsedBody;
    }

}
