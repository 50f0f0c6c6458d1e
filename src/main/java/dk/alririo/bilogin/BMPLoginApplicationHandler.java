/*
 * Fixes the login flow to BMPLoginActivity and adds a terms step after a successful login. Without
 * push data the terms activity is started for a result, while with push data terms are skipped and
 * the base handler opens the notification screen.
 */
package dk.alririo.bilogin;

import android.content.Intent;

import dk.alririo.bilogin.views.activities.BMPLoginActivity;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.common.views.BaseActivity;

import java.io.Serializable;

/**
 * Handler to be used for Apps that connects with BMP login.
 */
public abstract class BMPLoginApplicationHandler extends BaseLoginApplicationHandler {

    @Override
    public ILoginType getLoginType() {
        return ILoginType.BMP;
    }

    @Override
    public Class getLoginActivityClass() {
        return BMPLoginActivity.class;
    }

    @Override
    public Intent getLoginActivityIntent(BaseActivity activity, Serializable pushData) {

        // Names BMPLoginActivity directly, so overriding getLoginActivityClass changes neither
        // this intent nor onDoLogin.
        Intent intent = new Intent(activity, BMPLoginActivity.class);
        intent.putExtra("NOTIFICATION_DATA_KEY", pushData);
        return intent;
    }

    @Override
    public void onDoLogin(BaseActivity activity) {

        Intent intent = new Intent(activity, BMPLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onLoggedInSuccessfulWaitForTermsAccept(BaseActivity activity, Serializable pushData) {

        if (pushData == null) {
            Intent intent = new Intent(BmpApplication.getInstance(), getTermsActivityClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The terms result comes back to the calling activity under request code 1.
            activity.startActivityForResult(intent, 1);
        } else {
            onLoggedInAndContinueWithNotification(activity, pushData);
        }
    }
}
