/*
 * Displays the people who reacted to an entity in a scrolling RecyclerView. onCreate first obtains
 * the view model and hands it the entity from the intent extras. It then wires an adapter, an
 * endless-scroll listener that asks the view model for the next page, and an observer that pushes
 * each successful list into the adapter. The first load starts only when the view model holds no
 * value yet, so a recreated screen keeps its list. Subclasses may override getViewModel and
 * initData, which run in that order.
 */
package dk.alririo.bireactionstandardutils.ui.likesList;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bireactionstandardutils.R;
import dk.alririo.bireactionstandardutils.ui.likesList.adapters.WhoReactedListAdapter;
import dk.alririo.common.liveData.Status;
import dk.alririo.common.ui.ViewModelBaseActivity;
import dk.alririo.common.views.listUtils.EndlessRecyclerViewScrollListener;

/**
 * Shows who reacted to an entity, under a header with the count. The starter passes the entity in
 * the ENTITY_ID_EXTRA, ENTITY_TYPE_EXTRA, REACTION_TYPE_EXTRA and FEATURE_ID_EXTRA extras.
 */
public class WhoReactedListActivity extends ViewModelBaseActivity {

    /**
     * Set in getViewModel, which subclasses may override to supply their own view model.
     */
    protected WhoReactedListViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.who_reacted_list_activity);
        setTitle(R.string.who_reacted_title);
        // Must run before initData, which calls setData on this view model.
        getViewModel();
        // Without extras there is no entity to list, so the screen closes before any view is
        // built.
        if (!initData()) {
            finish();
            return;
        }

        // Created without data; the observer below supplies each list.
        WhoReactedListAdapter adapter = new WhoReactedListAdapter(null, true, getString(R.string.who_reacted_header));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = findViewById(R.id.whoReactedRecyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // onLoadMore fires as the user scrolls near the end. Its page number is not used, because
        // the view model counts pages itself.
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.loadNextPage();
            }
        });

        // Observed with the activity as lifecycle owner. LOADING values fall through both
        // branches, so only SUCCESS and ERROR change the screen.
        viewModel.getLikedByLiveData().observe(this, resource -> {
            if (resource.getStatus() == Status.SUCCESS) {
                // Each success carries every item loaded so far, not just the newest page.
                adapter.updateList(resource.getData());
            } else if (resource.getStatus() == Status.ERROR) {
                showToast(R.string.general_error, Toast.LENGTH_SHORT);
            }
        });
        // A view model kept across a configuration change has its list already.
        if (viewModel.getLikedByLiveData().getValue() == null) {
            viewModel.loadWhoReactedList();
        }
    }

    protected void getViewModel() {
        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(WhoReactedListViewModel.class);
    }

    /**
     * Hands the entity from the extras to the view model; false when the starter gave none.
     */
    protected boolean initData() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return false;
        }
        viewModel.setData(extras.getLong("FEATURE_ID_EXTRA"), extras.getLong("ENTITY_ID_EXTRA"),
                extras.getString("ENTITY_TYPE_EXTRA"), extras.getString("REACTION_TYPE_EXTRA"));
        return true;
    }
}
