/*
 * Base fragment for a reorderable list screen. Each new view inflates draggable_list_fragment,
 * tints the close and checkmark buttons, and wires a vertical RecyclerView to a subclass adapter
 * plus an ItemTouchHelper for dragging and optional swiping. Becoming visible calls the subclass's
 * loadItems; onItemsLoaded takes loaded data, refills the shared dataItems list and toggles
 * between the list and the no-data screen. The close button finishes the host activity, and the
 * checkmark calls the subclass's updateSortOrder.
 */
package dk.alririo.common.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bicommon.R;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.views.Controller;
import dk.alririo.common.views.adapters.DraggableListAdapter;
import dk.alririo.common.views.listUtils.SpaceItemDecoration;
import dk.alririo.common.widgets.CusFontTextView;
import dk.alririo.common.widgets.recyclerview.helper.OnStartDragListener;
import dk.alririo.common.widgets.recyclerview.helper.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDraggableListFragment<D>
        extends BaseFragment
        implements OnStartDragListener, View.OnClickListener {

    protected RecyclerView recyclerView;

    protected View topLine;

    protected CusFontTextView titleField;

    protected TextView no_data_description;

    private DraggableListAdapter listAdapter;

    private ItemTouchHelper mItemTouchHelper;

    /**
     * The same list instance is handed to getListAdapter; onItemsLoaded refills it in place rather
     * than replacing it.
     */
    protected final List<D> dataItems = new ArrayList<>();

    ImageButton leftButton;
    ImageButton rightButton;
    View noDataScreen;
    /**
     * Read by the touch callback on every getMovementFlags call, so changing it takes effect
     * without rebuilding the list.
     */
    private boolean enabledSwipe = false;

    public void setEnabledSwipe(boolean enabledSwipe) {
        this.enabledSwipe = enabledSwipe;
    }

    protected void adjustRecyclerView() {
        // Default spacing of 50 between rows; subclasses may override it. Runs before initList on
        // each new view.
        recyclerView.addItemDecoration(new SpaceItemDecoration(50));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.draggable_list_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        topLine = rootView.findViewById(R.id.topLine);
        noDataScreen = rootView.findViewById(R.id.noDataScreen);
        no_data_description = rootView.findViewById(R.id.no_data_description);
        leftButton = rootView.findViewById(R.id.leftButton);
        rightButton = rootView.findViewById(R.id.rightButton);
        titleField = rootView.findViewById(R.id.titleField);

        leftButton.setOnClickListener(this);
        // Both button icons are tinted with the application's primary colour.
        leftButton.setImageDrawable(AppUtils.getColoredDrawable(getResources().getDrawable(R.drawable.ic_close),
                                                                BaseApplicationController.getInstance()
                                                                        .getColorPrimary()
                                                               ));

        titleField.setText("REORDER");
        rightButton.setOnClickListener(this);
        rightButton.setImageDrawable(AppUtils.getColoredDrawable(getResources()
                                                                        .getDrawable(R.drawable.ic_checkmark_24dp),
                                                                BaseApplicationController.getInstance()
                                                                        .getColorPrimary()
                                                               ));
        adjustRecyclerView();

        // The list is set up for every new view, after a state restore too, so the new list view
        // gets its adapter, layout manager and drag helper.
        initList();

        return rootView;
    }

    /**
     * Called with dataItems once for each new view.
     */
    protected abstract DraggableListAdapter getListAdapter(List<D> item);

    @Override
    public void onFragmentBecomeVisible() {
        super.onFragmentBecomeVisible();

        // Items are reloaded every time the fragment becomes visible.
        loadItems();
    }

    protected abstract void loadItems();

    @Override
    public void onFragmentBecomeInvisible() {
        super.onFragmentBecomeInvisible();

        // Skipped when no view has been created yet, since the adapter is only built in initList.
        if (listAdapter != null) {
            listAdapter.onPause();
        }
    }

    private void initList() {
        listAdapter = getListAdapter(dataItems);

        // The list always starts with a LinearLayoutManager, so the grid branch in
        // getMovementFlags applies only if a subclass installs a GridLayoutManager.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setLayoutManager(layoutManager);

        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(listAdapter) {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Grid allows dragging in all four directions and no swipe. Linear allows dragging
                // up and down, with swiping toward start or end only while enabledSwipe is true.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP |
                                             ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {
                    return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP,
                                             enabledSwipe ? ItemTouchHelper.START | ItemTouchHelper.END : 0);
                }
            }
        };
        // A new helper is attached for every new view because the previous view's RecyclerView is
        // gone.
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    protected void onItemsLoaded(List<D> items) {
        // Results that arrive after the fragment is destroyed are ignored, so no views are
        // touched.
        if (isDestroyed()) {
            return;
        }

        // On an empty result only the no-data screen is shown; dataItems keeps whatever it held
        // before.
        if (items.isEmpty()) {
            noDataScreen.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            noDataScreen.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // Refilled in place so the adapter built on this list sees the new items once it is
            // notified.
            dataItems.clear();
            dataItems.addAll(items);
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }

        // The loading indicator is hidden on both branches.
        hideLoadingListData();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts a drag at once for the given holder, without waiting for a long press.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.leftButton) {
            // Closing finishes the host activity without calling updateSortOrder, so the new order
            // is not applied.
            requireActivity().finish();
        } else if (id == R.id.rightButton) {
            updateSortOrder();
        }
    }

    protected abstract void updateSortOrder();

    protected void showLoadingListData() {
        // Both loading helpers require getActivityController to return a controller.
        getActivityController().acceptOperation(Controller.SHOW_INDETEREMINATE_PROGRESS);
    }

    protected void hideLoadingListData() {
        getActivityController().acceptOperation(Controller.HIDE_INDETEREMINATE_PROGRESS);
    }

}
