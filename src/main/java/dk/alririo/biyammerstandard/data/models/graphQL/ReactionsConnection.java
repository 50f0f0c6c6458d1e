/*
 * Only "totalCount" is mapped, so other members of the reactions JSON are ignored; the boxed count
 * is null when absent, so unboxing needs a check.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a message's reactions; only their count is read.
 */
public class ReactionsConnection {

    @SerializedName("totalCount")
    @Expose
    private Integer totalCount;

    public Integer getTotalCount() {
        return totalCount;
    }

}
