/*
 * Post-login splash screen that runs the startup data sync and then opens the home activity.
 * onCreate stores user key values, shows the splash logo and starts StartupSyncTask. The
 * subscriber callbacks record the outcome in dataSynced and call checkStatusOfSyncs, which either
 * advances or, after an error, asks the user to retry or continue anyway. A Realm opened in
 * onCreate is closed in onDestroy, and back presses are ignored while the screen is up.
 */
package dk.alririo.biappstandard.ui.startup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import dk.alririo.biappstandard.R;
import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.biappstandard.data.model.UserKeyValues;
import dk.alririo.biappstandard.data.tasks.StartupSyncTask;
import dk.alririo.biappstandard.preferences.UserPreferences;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.preferences.SplashUserPreferences;
import dk.alririo.common.service.model.BrandDTO;
import dk.alririo.common.ui.ViewModelBaseActivity;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.widgets.ConfirmationDialog;

import io.realm.Realm;
import io.tpa.tpalib.lifecycle.TpaNoCheck;

import javax.inject.Inject;

public class SyncAfterLoginActivity extends ViewModelBaseActivity implements TpaNoCheck {

    /**
     * Values held in dataSynced. The field starts at SYNC_NOT_STARTED and each sync callback sets
     * it to one of the other two.
     */
    private static final int SYNC_NOT_STARTED = 0;
    private static final int SYNC_SUCCESSFUL = 1;
    private static final int SYNC_ERROR = 2;

    private TextView infoScreenText;

    private int dataSynced = SYNC_NOT_STARTED;
    private StartupSyncTask startupSyncTask;
    /**
     * Obtained from realmProvider in onCreate. This activity owns it and closes it in onDestroy.
     */
    private Realm realm;

    /**
     * Assigned by SyncAfterLoginActivity_MembersInjector and must already be set when onCreate
     * reads it.
     */
    @Inject
    public RealmProvider realmProvider;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_layout);
        realm = realmProvider.getRealm();
        setupUserKeyValuesInfo();
        progressBar = findViewById(R.id.progressBar);
        infoScreenText = findViewById(R.id.infoScreenText);
        ImageView imageView = findViewById(R.id.imageView);
        String imageUrl = SplashUserPreferences.getInstance().getSplashLastUpdate(BaseApplicationController.getInstance());
        BrandDTO brand = StandardApplicationController.getInstance().getCurrentBrand();
        // The cached splash image URL is used only when no current brand is known, with
        // splash_logo as the fallback resource.
        if (brand != null) {
            ImageLoadUtils.loadImageToImageViewNoCrop(imageView, brand.splashLogoUrl);
        } else {
            ImageLoadUtils.loadImageToImageViewNoCrop(imageView, imageUrl, R.drawable.splash_logo);
        }
        startStartupSync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    protected void advanceToNextActivity() {
        // The sync time is stamped on every advance, including when the user chose to continue
        // after a failed sync.
        UserPreferences.getInstance().setLastStartupSyncTime(System.currentTimeMillis());
        Intent intent = new Intent(getBaseContext(), StandardApplicationController.getInstance().getStandardApplicationHandler().getHomeActivityClass());
        intent.putExtra("offlineMode", offlineMode);
        // NEW_TASK with CLEAR_TASK replaces the whole task with the home activity, so Back from
        // home cannot return to this splash or anything beneath it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityWithAnimation(intent, AnimationType.NONE);
    }


    private void setupUserKeyValuesInfo() {
        UserModel userModel = StandardApplicationController.getInstance().getUserModel();
        Gson gson = new Gson();
        // Gson returns null for null or empty JSON, which the early return handles. No ad brand is
        // stored in that case.
        UserKeyValues userKeyValues = gson.fromJson(userModel.getKeyValues(), UserKeyValues.class);

        if (userKeyValues == null) {
            return;
        }
        // Only a non-empty adBrand is stored, trimmed. An absent or empty value leaves any
        // previously stored preference unchanged.
        if (!TextUtils.isEmpty(userKeyValues.adBrand)) {
            UserPreferences.getInstance().setAdBrand(userKeyValues.adBrand.trim());
        }
    }

    private void hideLoadingMessage() {
        if (progressBar == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        infoScreenText.setVisibility(View.GONE);
    }

    private void startStartupSync() {

        // The task is created once and executed again, with a new subscriber, on every retry.
        if (startupSyncTask == null) {
            startupSyncTask = new StartupSyncTask();
        }
        startupSyncTask.execute(new StartupSyncSubscriber());

    }

    protected void startupSyncFinished() {
        dataSynced = SYNC_SUCCESSFUL;
        checkStatusOfSyncs();
    }

    protected void startupSyncError() {
        dataSynced = SYNC_ERROR;
        checkStatusOfSyncs();
    }

    private void checkStatusOfSyncs() {
        // Both callers set dataSynced before calling, so on those paths this sees SYNC_SUCCESSFUL
        // or SYNC_ERROR.
        if (dataSynced == SYNC_NOT_STARTED) {
            startStartupSync();
        }
        if (dataSynced == SYNC_ERROR) {

            ConfirmationDialog dialog = ConfirmationDialog.newInstance("Sync failed", "Data sync has failed, do you want to try again or to continue?", getString(R.string.btn_title_try_again), getString(R.string.btn_title_continue));

            dialog.setDialogListener(new ConfirmationDialog.DialogListener() {
                @Override
                public void onPositive() {
                    // Retrying leaves dataSynced at SYNC_ERROR until the subscriber reports again
                    // and calls back into this method.
                    startStartupSync();
                }

                @Override
                public void onNegative() {
                    // Continuing treats the failed sync as done and advances without the synced
                    // data.
                    dataSynced = SYNC_SUCCESSFUL;
                    hideLoadingMessage();
                    advanceToNextActivity();
                }
            });
            showDialog(dialog);

        } else {
            hideLoadingMessage();
            advanceToNextActivity();
        }
    }

    // Back navigation is ignored on this screen
    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * Bridges the task's single Boolean result to the activity. The Boolean value is not
     * inspected, so any successful emission counts as a finished sync.
     */
    private final class StartupSyncSubscriber extends DefaultSingleSubscriber<Boolean> {

        @Override
        public void onSuccess(Boolean aBoolean) {
            startupSyncFinished();
        }

        @Override
        public void onError(Throwable e) {
            // The base subscriber handles the error first, then the retry-or-continue dialog is
            // shown.
            super.onError(e);
            startupSyncError();
        }
    }

}
