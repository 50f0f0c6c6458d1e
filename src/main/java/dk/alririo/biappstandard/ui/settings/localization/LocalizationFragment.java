/*
 * Shows the app's available languages in a single-selection list, marks the entry matching the
 * current language, and handles taps. Tapping the active language, or an entry with an empty
 * language, just finishes the screen. Tapping another entry asks for confirmation, then stores the
 * new locale, clears the cached localization messages, resets their last-update time, triggers a
 * localization update, restarts the launch task and exits the process. listAdapter is set in
 * onCreateView and read in onItemClick, so clicks rely on the view having been created.
 */
package dk.alririo.biappstandard.ui.settings.localization;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.biappstandard.R;
import dk.alririo.biappstandard.interfaces.IBIStandardApplication;
import dk.alririo.biappstandard.preferences.UserPreferences;
import dk.alririo.biappstandard.ui.settings.localization.adapter.LocalizationAdapter;
import dk.alririo.biappstandard.ui.settings.localization.adapter.viewholder.LocalizationItemModel;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.LocalizationMessage;
import dk.alririo.common.preferences.LocalizationMessagesUserPreferences;
import dk.alririo.common.utils.LocalizationUtils;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.ConfirmationDialog;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

public class LocalizationFragment extends BaseFragment implements SimpleListItemClick {

    public static LocalizationFragment newInstance() {

        LocalizationFragment frag = new LocalizationFragment();

        Bundle args = new Bundle();
        frag.setArguments(args);
        // Retaining the instance keeps this fragment object, and its listAdapter, across
        // configuration changes.
        frag.setRetainInstance(true);
        return frag;
    }

    private LocalizationAdapter listAdapter;

    public LocalizationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.localization_layout, container, false);

        ToolbarComponent toolbarComponent = view.findViewById(R.id.toolbar);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_back);

        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void leftButtonAction() {
                // Operation codes are handled by the activity controller; GO_BACK is sent for the back
                // button.
                getActivityController().acceptOperation(BIController.GO_BACK);
            }

            @Override
            public void firstRightButtonAction() {

            }

            @Override
            public void secondRightButtonAction() {

            }
        });

        String currentLanguage = BaseApplicationController.getInstance().getLanguage();
        List<LocalizationItemModel> items = ((IBIStandardApplication) BaseApplicationController.getInstance()).getStandardApplicationHandler().getLocalizationItemModels();

        for (LocalizationItemModel itemModel : items) {
            // The match is a prefix test on the full locale string: with current language "da", a
            // locale printed as "da_DK" is marked, and every entry whose string starts with it is
            // marked.
            String language = itemModel.getLocale().toString();

            if (language.startsWith(currentLanguage)) {
                itemModel.setSelected(true);
            }
        }

        recyclerView.setAdapter(listAdapter = new LocalizationAdapter(this, items));

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL);
        // The divider is added only when the drawable resolves; otherwise the list has no
        // separators.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.divider, null);

        if (drawable != null) {
            mDividerItemDecoration.setDrawable(drawable);
            recyclerView.addItemDecoration(mDividerItemDecoration);
        }

        return view;
    }
    @Override
    protected String getScreenName() {
        return getString(R.string.tpa_localization_screen);
    }

    @Override
    public void onItemClick(int position, View view) {
        LocalizationItemModel selectedModel = listAdapter.getItem(position);
        // getLanguage gives only the language code, e.g. "da" for da_DK, which is compared for
        // equality with the app's current language.
        String language = selectedModel.getLocale().getLanguage();
        String currentLanguage = BaseApplicationController.getInstance().getLanguage();

        final Context context = getContext();

        // An empty language or the already active one needs no restart; FINISH is sent
        // instead.
        if ("".equals(language) || currentLanguage.equals(language)) {
            // FINISH closes the screen without changing any setting.
            getActivityController().acceptOperation(BIController.FINISH);
        } else {
            applyLanguageChanges(selectedModel, context);
        }
    }

    @Override
    public void onItemLongClick(int position, View view) {

    }

    /**
     * Apply language changes
     */
    private void applyLanguageChanges(final LocalizationItemModel model, final Context context) {
        // The title embeds the chosen language's display name, read from the string resource the
        // model holds.
        ConfirmationDialog confirmationDialog = ConfirmationDialog.newInstance(
                getString(R.string.settings_localization_change_language_title, getString(model.getName())),
                getString(R.string.settings_localization_change_language_description),
                getString(R.string.btn_title_yes),
                getString(R.string.btn_title_no));

        // Back presses and outside taps do not dismiss it, so the user must answer yes or no.
        confirmationDialog.setCancelable(false);
        confirmationDialog.setDialogListener(new ConfirmationDialog.DialogListener() {
            @Override
            public void onPositive() {
                // The full locale string is stored, e.g. "da_DK", not just the language code.
                UserPreferences.getInstance().setAppLanguage(model.getLocale().toString());

                Realm realm = BaseApplicationController.getInstance().getRealm();

                // Deleting the stored messages and setting their last-update time to the epoch, 0
                // ms, leaves no cached text or timestamp from the old language when
                // updateLocalization runs.
                realm.executeTransaction(transactionRealm -> BaseApplicationController.getInstance().getRealm().where(LocalizationMessage.class).findAll().deleteAllFromRealm());

                LocalizationMessagesUserPreferences.getInstance().setLocalizationLastUpdate(BaseApplicationController.getInstance(), new Date(0).getTime());

                LocalizationUtils.updateLocalization(realm);

                // getActivity returns null once the fragment is detached; in that case the base
                // context locale update is skipped.
                BaseActivity activity = (BaseActivity) getActivity();

                if (activity != null) {
                    activity.updateBaseContextLocale(context);
                }

                // makeRestartActivityTask builds an intent that clears the task and starts the
                // app's launcher activity as its new root.
                Intent mStartActivity = Intent.makeRestartActivityTask(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent());
                context.startActivity(mStartActivity);

                // Ending the process right after starting the new task makes the app come back in
                // a fresh process under the new locale.
                Runtime.getRuntime().exit(0);

            }

            @Override
            public void onNegative() {

            }
        });

        showDialog(confirmationDialog);
    }
}
