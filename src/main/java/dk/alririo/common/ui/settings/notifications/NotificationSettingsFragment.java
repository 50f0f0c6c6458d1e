/*
 * Abstract base for notification-settings screens. onCreateView inflates getLayout, finds the
 * toolbar, title and list views, reads the feature id and title resource from the arguments and
 * wires the back button. It then calls initAdapter, attaches the adapter and calls loadData, in
 * that order. The fragment passes itself to the adapter as both the switch listener and the
 * item-click callback, so subclasses receive row events through the overridden listener methods.
 */
package dk.alririo.common.ui.settings.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.blocks.SettingsRowBlock;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

public abstract class NotificationSettingsFragment extends BaseFragment
        implements SettingsRowBlock.Listener, SimpleListItemClick {

    /**
     * These keys are shared with subclass factory methods, which write the arguments this class
     * reads.
     */
    protected static final String TITLE_RES_INT_EXTRA = "TITLE_RES_INT_EXTRA";
    protected static final String FEATURE_ID_EXTRA = "featureId";

    protected RecyclerView recyclerView;
    protected NotificationsListAdapter listAdapter;

    protected ToolbarComponent toolbarComponent;

    protected int featureId;
    protected TextView titleTextView;

    /**
     * Boxed so that null means no arguments were supplied; a missing key reads as 0, which is
     * handled the same way.
     */
    protected Integer titleResId;

    @Nullable
    @Override
    public View onCreateView(final @NonNull LayoutInflater inflater, @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
        // The layout must contain toolbar, titleTextView and recyclerView ids, because these views
        // are used without null checks.
        View view = inflater.inflate(getLayout(), container, false);

        toolbarComponent = (ToolbarComponent) view.findViewById(R.id.toolbar);
        titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        Bundle args = getArguments();
        if (args != null) {
            featureId = args.getInt(FEATURE_ID_EXTRA);
            titleResId = args.getInt(TITLE_RES_INT_EXTRA);
        }

        if (titleResId == null || titleResId == 0) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(titleResId);
            titleTextView.setVisibility(View.VISIBLE);
        }

        // toolbar
        toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_arrow_back);
        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void leftButtonAction() {
                getActivity().onBackPressed();
            }

            @Override
            public void firstRightButtonAction() {
            }

            @Override
            public void secondRightButtonAction() {
            }
        });

        // subclasses may set up their own adapter.
        initAdapter();

        recyclerView.setAdapter(listAdapter);

        loadData();

        return view;
    }

    /**
     * Starts with an empty list; rows arrive later through setItems.
     */
    protected void initAdapter() {
        listAdapter = new NotificationsListAdapter(null, this, this);
    }

    @LayoutRes
    protected int getLayout() {
        return R.layout.notifications_settings_layout;
    }

    @Override
    protected void applyTheme() {
        super.applyTheme();

        // titleTextView is dereferenced here, so this relies on onCreateView having assigned it.
        FontUtils.applyNewFont(titleTextView, BIFont.H2);
        titleTextView.setTextColor(BIColor.generalText());
    }

    protected abstract void loadData();

    protected void displayModificationMessage(final String text) {
        showToast(getContext(), text, Toast.LENGTH_SHORT);
    }

    /**
     * Item clicks are ignored by default; subclasses override these methods to react.
     */
    @Override
    public void onItemClick(final int position, final View view) {
    }

    @Override
    public void onItemLongClick(final int position, final View view) {
    }
}
