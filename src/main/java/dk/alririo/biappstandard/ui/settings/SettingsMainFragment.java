/*
 * Top level of the settings screens. It reuses the list setup from SettingsListFragment with its
 * own layout, then sets up an optional logout row. It also replaces the toolbar's back button with
 * a close button that finishes the activity. The version text is built from the app version name,
 * version code and empact version, and is shown on the right side of the logout row. Every step
 * that touches the row checks for null first, because the layout may not contain it.
 */
package dk.alririo.biappstandard.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.biappstandard.R;
import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.common.widgets.blocks.ListRowBlock;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import java.util.Locale;

public class SettingsMainFragment extends SettingsListFragment {

    /**
     * The arguments are empty, so the superclass keeps a null title, screen name and parent id;
     * the title is hidden and the list is loaded for a null parent id.
     */
    public static SettingsMainFragment newInstance() {
        SettingsMainFragment settingsMainFragment = new SettingsMainFragment();

        Bundle args = new Bundle();

        settingsMainFragment.setArguments(args);
        settingsMainFragment.setRetainInstance(true);

        return settingsMainFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.settings_main_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass inflates getLayout(), so the views below are looked up in
        // settings_main_layout.
        View parentView = super.onCreateView(inflater, container, savedInstanceState);

        // Null when the layout has no row with this id; each later use is guarded.
        ListRowBlock listRowBlock = parentView.findViewById(R.id.logRowComponent);
        if (listRowBlock != null) {
            listRowBlock.getLeftImageView().setImageResource(R.drawable.ic_settings_logout);
            listRowBlock.setTextTV(getString(R.string.burger_menu_alert_title_warning_logout));
        }

        // This replaces the back button and listener set by the superclass, so the left button
        // closes the activity with FINISH.
        toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_close);
        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void leftButtonAction() {
                getActivityController().acceptOperation(BIController.FINISH);
            }

            @Override
            public void firstRightButtonAction() {

            }

            @Override
            public void secondRightButtonAction() {

            }
        });

        if (listRowBlock != null) {
            // Tapping the row sends GO_TO_LOGOUT, and SettingsActivity answers by showing the
            // logout confirmation dialog.
            listRowBlock.setBurgerMenuRowListener(() -> getActivityController().acceptOperation(SettingsActivity.GO_TO_LOGOUT));
        }

        // Version name, version code (turned into a string by appending "") and empact version
        // fill the format string. The text is built even when the row is missing.
        String text = String.format(Locale.getDefault(), getString(R.string.settings_list_current_version_and_build),
                StandardApplicationController.getInstance().getAppVersionName(),
                StandardApplicationController.getInstance().getAppVersionCode() + "",
                StandardApplicationController.getInstance().getEmpactVersion());
        if (listRowBlock != null) {
            listRowBlock.setRightType(ListRowBlock.ActionType.TEXT_VIEW, text);
        }

        return parentView;
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.tpa_burger_screen);
    }
}
