/*
 * Decides what happens after a client version check. With no model, or no versions in it, the
 * activity simply continues. A required version shows a dialog that cannot be cancelled, whose
 * negative button finishes the activity. Only a recommended version shows a dialog whose negative
 * button continues. In both dialogs the positive button opens the update link, and
 * clientUpdateDialogActive records whether one of these dialogs is up.
 */
package dk.alririo.bmp.biclientupdate;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import dk.alririo.bmp.biclientupdate.models.ClientInfoToReceiveModel;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.widgets.ConfirmationDialog;

public class ClientUpdateHandler {

    /**
     * Becomes true right after a dialog is shown, and becomes false when either of its buttons is
     * pressed.
     */
    private boolean clientUpdateDialogActive = false;
    public boolean isClientUpdateDialogActive() {
        return clientUpdateDialogActive;
    }

    /**
     * A null model counts as no update needed. A required version wins over a recommended one: a
     * reply with recommended "2.0" and required "1.5" shows the required dialog.
     */
    public void clientVersionCallback(final BaseActivity activity, final ClientInfoToReceiveModel clientInfoModel) {
        if (clientInfoModel != null) {

            // The local version is used only to fill in the default dialog messages.
            String appVersion = BaseApplicationController.getInstance().getCommonApplicationHandler().getAppVersionUsedForClientUpdate();
            String recVersion = clientInfoModel.getRecommendedVersion();
            String reqVersion = clientInfoModel.getRequiredVersion();

            // Continue to application since no recommended or required is returned
            if (TextUtils.isEmpty(recVersion) && TextUtils.isEmpty(reqVersion)) {
                activity.nextAfterClientVersionCheck();
            }
            // At least required version is returned
            else if (!TextUtils.isEmpty(reqVersion)) {

                ConfirmationDialog dialog = getRequiredDialog(activity.getResources(), appVersion, reqVersion, clientInfoModel);
                // The user must pick a button here, and declining closes the activity instead of
                // entering the app.
                dialog.setCancelable(false);
                dialog.setDialogListener(new ConfirmationDialog.DialogListener() {

                    @Override
                    public void onNegative() {
                        clientUpdateDialogActive = false;
                        // The activity is finished without calling nextAfterClientVersionCheck, so
                        // the normal flow stops here.
                        activity.finish();
                    }

                    @Override
                    public void onPositive() {
                        clientUpdateDialogActive = false;
                        updateApp(activity, clientInfoModel.getUpdateLink());
                    }
                });

                activity.showDialog(dialog, "clientUpdateDialog");
                clientUpdateDialogActive = true;
            }
            // At least recommended version is returned
            else if (!TextUtils.isEmpty(recVersion)) {
                // Unlike the required dialog, this one gets no setCancelable call.
                ConfirmationDialog dialog = getRecommendedDialog(activity.getResources(), appVersion, recVersion, clientInfoModel);

                dialog.setDialogListener(new ConfirmationDialog.DialogListener() {

                    @Override
                    public void onNegative() {
                        clientUpdateDialogActive = false;
                        // Declining a recommended update continues exactly as if no update were
                        // offered.
                        activity.nextAfterClientVersionCheck();
                    }

                    @Override
                    public void onPositive() {
                        clientUpdateDialogActive = false;
                        updateApp(activity, clientInfoModel.getUpdateLink());
                    }
                });
                // The same tag is used as for the required dialog; only one of the two branches
                // runs per call.
                activity.showDialog(dialog, "clientUpdateDialog");
                clientUpdateDialogActive = true;

            }

        } else {
            activity.nextAfterClientVersionCheck();

        }
    }

    /**
     * Each text sent by the server replaces the local default when it is non-empty. The default
     * message is formatted with the app version, required version, app name, update label and "not
     * now" label, in that order. Being protected, it can be overridden to change the dialog.
     */
    protected ConfirmationDialog getRequiredDialog(Resources resources, String appVersion, String reqVersion, ClientInfoToReceiveModel clientModel) {
        return ConfirmationDialog.newInstance(firstNotEmpty(clientModel.getUpdateTitle(),resources.getString(R.string.alert_title_client_update_feature_update_required)),
                firstNotEmpty(clientModel.getUpdateMessage(),resources.getString(R.string.alert_message_client_update_feature_update_required,
                appVersion, reqVersion,resources.getString(R.string.app_name),resources.getString(R.string.alert_message_client_update_btn_title_update),resources.getString(R.string.intro_notifications_button_not_now))),
                firstNotEmpty(clientModel.getUpdatePositiveButton(),resources.getString(R.string.alert_message_client_update_btn_title_update)),
                firstNotEmpty(clientModel.getUpdateNegativeButton(),resources.getString(R.string.intro_notifications_button_not_now)));
    }

    /**
     * The default message arguments come in a different order from the required dialog: app name,
     * app version, recommended version, update label, continue label.
     */
    protected ConfirmationDialog getRecommendedDialog(Resources resources, String appVersion, String recVersion, ClientInfoToReceiveModel clientModel) {
        return ConfirmationDialog.newInstance(firstNotEmpty(clientModel.getUpdateTitle(),resources.getString(R.string.alert_title_client_update_feature_update_recommended)),
                firstNotEmpty(clientModel.getUpdateMessage(),resources.getString(R.string.alert_message_client_update_feature_update_recommended, resources.getString(R.string.app_name), appVersion, recVersion,
                        resources.getString(R.string.alert_message_client_update_btn_title_update),resources.getString(R.string.client_update_continue))),
                firstNotEmpty(clientModel.getUpdatePositiveButton(),resources.getString(R.string.alert_message_client_update_btn_title_update)),
                firstNotEmpty(clientModel.getUpdateNegativeButton(),resources.getString(R.string.client_update_continue)));
    }

    /**
     * Null and "" both count as empty: firstNotEmpty(null, "Update") and firstNotEmpty("",
     * "Update") both return "Update".
     */
    public static String firstNotEmpty(String check, String alternative) {
        return TextUtils.isEmpty(check)? alternative : check;
    }


    private void updateApp(BaseActivity activity, String updateLink) {

        if (!TextUtils.isEmpty(updateLink) && activity != null) {

            if (!updateLink.startsWith("http://") && !updateLink.startsWith("https://")) {
                updateLink = "http://" + updateLink;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateLink));
            // The view is started as a new task, apart from the activity's own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

        }

    }

}
