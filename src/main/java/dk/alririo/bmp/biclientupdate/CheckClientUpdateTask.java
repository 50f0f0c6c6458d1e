/*
 * Runs one client update check: when the device reports an internet connection it asks
 * ClientUpdateManager about the stored app version, and otherwise it returns null.
 */
package dk.alririo.bmp.biclientupdate;

import dk.alririo.bmp.biclientupdate.models.ClientInfoToReceiveModel;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.utils.Utils;
import dk.alririo.common.data.rx2.SingleUseCase;

public class CheckClientUpdateTask extends SingleUseCase<ClientInfoToReceiveModel> {

    private String appVersion;

    public CheckClientUpdateTask(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Lets one task be reused for another version, since the field is read only when executeTask
     * runs.
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Null covers being offline, a failed request and an empty reply alike.
     */
    @Override
    protected ClientInfoToReceiveModel executeTask() {
        ClientInfoToReceiveModel model = null;

        if (Utils.getInstance().getInternetConnection(BmpApplication.getInstance())) {
            model = ClientUpdateManager.checkClientUpdate(BmpApplication.getInstance(), appVersion, (String) null);
        }

        return model;
    }
}
