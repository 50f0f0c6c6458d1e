/*
 * Shows one level of the settings menu as a list. newInstance stores the title, screen name and
 * optional parent menu id in the arguments; onCreate reads them back into fields; onCreateView
 * then inflates the layout, sets up the toolbar back button, shows or hides the title, and fills
 * the RecyclerView with the models that the application handler returns for parentMenuId. When a
 * row is tapped, its model's onItemClick runs with the hosting SettingsActivity. Subclasses can
 * change the layout through getLayout and the adapter through initListAdapter, as
 * SettingsMainFragment does.
 */
package dk.alririo.biappstandard.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.biappstandard.R;
import dk.alririo.biappstandard.interfaces.IBIStandardApplication;
import dk.alririo.biappstandard.ui.settings.adapter.SettingsListAdapter;
import dk.alririo.biappstandard.ui.settings.adapter.viewholder.SettingsItemModel;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.views.listUtils.SpaceItemDecoration;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SettingsListFragment extends BaseFragment implements SimpleListItemClick {
    /**
     * These view fields are set in onCreateView and stay null until then.
     */
    protected ToolbarComponent toolbarComponent;
    protected TextView titleTextView;
    protected RecyclerView recyclerView;
    protected SettingsListAdapter listAdapter;

    private String titleText;
    private String screenName;
    /**
     * Null when no id was given; it is passed unchanged to getSettingsItemModel.
     */
    private Integer parentMenuId;

    public static final String TITLE_TEXT_KEY = "TITLE_TEXT_KEY";
    public static final String SCREEN_NAME_KEY = "SCREEN_NAME_KEY";
    public static final String PARENT_MENU_ID_KEY = "PARENT_MENU_ID_KEY";

    public static SettingsListFragment newInstance(String titleText, String screenName, Integer parentMenuId) {
        SettingsListFragment settingsListFragment = new SettingsListFragment();

        Bundle args = new Bundle();
        args.putString(TITLE_TEXT_KEY, titleText);
        args.putString(SCREEN_NAME_KEY, screenName);
        // Bundle.putInt needs a primitive, so a null id is left out of the arguments; onCreate
        // then finds no key and leaves parentMenuId null.
        if (parentMenuId != null) {
            args.putInt(PARENT_MENU_ID_KEY, parentMenuId);
        }

        settingsListFragment.setArguments(args);
        // The fragment instance is kept across configuration changes, so its fields are not lost
        // on rotation.
        settingsListFragment.setRetainInstance(true);
        return settingsListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            titleText = args.getString(TITLE_TEXT_KEY);
            screenName = args.getString(SCREEN_NAME_KEY);
            // getInt returns 0 for a missing key, so containsKey is checked first to keep a
            // missing id null rather than 0.
            if (args.containsKey(PARENT_MENU_ID_KEY)) {
                parentMenuId = args.getInt(PARENT_MENU_ID_KEY);
            }
        }
    }

    @LayoutRes
    protected int getLayout() {
        return R.layout.settings_list_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(getLayout(), container, false);

        toolbarComponent = rootView.findViewById(R.id.toolbar);
        titleTextView = rootView.findViewById(R.id.titleTextView);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_back);
        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void leftButtonAction() {
                // GO_BACK makes SettingsActivity perform a back press.
                getActivityController().acceptOperation(BIController.GO_BACK);
            }

            @Override
            public void firstRightButtonAction() {

            }

            @Override
            public void secondRightButtonAction() {

            }
        });

        // isEmpty is true for both null and "", so the title row is hidden when no title was
        // given.
        if (StringUtils.isEmpty(titleText)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(titleText);
        }

        // The models come from the application handler for this parent id; a null id is passed
        // through unchanged.
        listAdapter = initListAdapter(((IBIStandardApplication) BaseApplicationController.getInstance()).getStandardApplicationHandler().getSettingsItemModel(parentMenuId));
        recyclerView.setAdapter(listAdapter);

        // The 1 dp spacing is converted to pixels for the screen density before it goes to the
        // decoration.
        SpaceItemDecoration dividerItemDecoration = new SpaceItemDecoration(0, AppUtils.pxFromDp(requireContext(), 1.0F));
        recyclerView.addItemDecoration(dividerItemDecoration);

        return rootView;
    }

    @Override
    protected void applyTheme() {
        super.applyTheme();

        titleTextView.setTextColor(BIColor.generalText());
        titleTextView.setBackgroundColor(BIColor.generalBackground());
        FontUtils.applyNewFont(titleTextView, BIFont.H2);
    }

    /**
     * This fragment is passed as the click listener, so row taps come back to onItemClick.
     */
    protected SettingsListAdapter initListAdapter(List<SettingsItemModel> settingsItemModels) {
        return new SettingsListAdapter(this, settingsItemModels);
    }

    @Override
    public void onItemClick(int position, View v) {
        // The host activity must be a SettingsActivity, otherwise this cast throws
        // ClassCastException.
        listAdapter.getItem(position).onItemClick((SettingsActivity) getActivity());
    }

    @Override
    public void onItemLongClick(int position, View v) {
        // Do nothing
    }

    @Override
    protected String getScreenName() {
        // This comes from the arguments and is null when none was given.
        return screenName;
    }
}
