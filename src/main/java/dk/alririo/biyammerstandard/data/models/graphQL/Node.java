/*
 * Gson model for the node inside an Edge. It holds a string database id and the nested thread
 * starter object, and each field is left null when its JSON key is missing.
 */
package dk.alririo.biyammerstandard.data.models.graphQL;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Node {

    @SerializedName("databaseId")
    @Expose
    private String databaseId;
    @SerializedName("threadStarter")
    @Expose
    private ThreadStarter threadStarter;

    public String getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(String databaseId) {
        this.databaseId = databaseId;
    }

    public ThreadStarter getThreadStarter() {
        return threadStarter;
    }

    public void setThreadStarter(ThreadStarter threadStarter) {
        this.threadStarter = threadStarter;
    }

}
