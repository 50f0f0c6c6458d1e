/*
 * Loads Azure details for an email through SyncWithDBLoginManager, inside a Realm that is closed
 * when the work ends. It returns true whenever no exception escapes. Pass the email to the
 * constructor or set it with setEmail before execution.
 */
package dk.alririo.bilogin.data.tasks;

import android.content.Context;

import dk.alririo.bilogin.data.SyncWithDBLoginManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import io.realm.Realm;

public class FetchAzureInfoTask extends SingleUseCase<Boolean> {

    private final Context context;
    private String email;

    public FetchAzureInfoTask(Context context, final String email) {
        this.context = context;
        this.email = email;
    }

    /**
     * Leaves email null until setEmail is called.
     */
    public FetchAzureInfoTask(Context context) {
        this.context = context;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    protected Boolean executeTask() throws Exception {
        // try-with-resources closes the Realm even if getAzureDetails throws; the exception then
        // propagates out of executeTask.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            SyncWithDBLoginManager.getAzureDetails(context, realm, email);
        }
        return true;
    }
}
