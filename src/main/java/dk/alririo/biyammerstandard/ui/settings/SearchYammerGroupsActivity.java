/*
 * Loads every group once when created and filters that list on the device. The groups observer and
 * the search field's afterTextChanged both call showGroups, which rebuilds the shown list from the
 * view model's last value, so typing never starts a request. Swipe, taps and the spinner work as
 * on the my groups screen, through the inherited view model methods.
 */
package dk.alririo.biyammerstandard.ui.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dk.alririo.biyammerstandard.R;
import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.common.ui.ViewModelBaseActivity;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * All Yammer groups of the network, filtered by the typed name; a tap joins a group (a request
 * for a private one) or leaves it.
 */
public class SearchYammerGroupsActivity extends ViewModelBaseActivity implements SimpleListItemClick, SwipeRefreshLayout.OnRefreshListener {

    protected SearchYammerGroupsViewModel viewModel;
    protected SwipeRefreshLayout swipeToRefresh;
    protected RecyclerView recyclerView;
    protected TextView emptyListView;
    protected EditText searchEditText;
    protected YammerGroupsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the layout of the my groups screen; only this screen makes its search field
        // visible.
        setContentView(R.layout.yammer_groups_activity);
        ToolbarComponent toolbarComponent = findViewById(R.id.toolbar);
        swipeToRefresh = findViewById(R.id.swipeToRefresh);
        recyclerView = findViewById(R.id.recyclerView);
        emptyListView = findViewById(R.id.emptyListView);
        searchEditText = findViewById(R.id.searchEditText);
        // viewModelFactory is not declared here; it comes from ViewModelBaseActivity.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchYammerGroupsViewModel.class);

        adapter = new YammerGroupsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swipeToRefresh.setOnRefreshListener(this);
        searchEditText.setVisibility(View.VISIBLE);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before the first load ends, getValue() is null, so typing then shows the error
                // text until the groups arrive.
                showGroups(viewModel.getGroups().getValue());
            }
        });

        toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_arrow_back);
        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void leftButtonAction() {
                onBackPressed();
            }

            @Override
            public void firstRightButtonAction() {
            }

            @Override
            public void secondRightButtonAction() {
            }
        });

        viewModel.getGroups().observe(this, groups -> {
            swipeToRefresh.setRefreshing(false);
            showGroups(groups);
        });
        // Loads once in onCreate, not on every resume as the my groups screen does.
        onRefresh();
    }

    /**
     * Shows the groups whose name contains the typed text, ignoring case.
     */
    protected void showGroups(List<YammerGroupDTO> groups) {
        // Example: typing " Sales " gives the query "sales", which matches "Global Sales Team". An
        // empty query matches every group with a name, since contains("") is true, while groups
        // without a name are never shown.
        List<YammerGroupDTO> shown = new ArrayList<>();
        String query = searchEditText.getText().toString().trim().toLowerCase();
        if (groups != null) {
            for (YammerGroupDTO group : groups) {
                if (group.name != null && group.name.toLowerCase().contains(query)) {
                    shown.add(group);
                }
            }
        }
        emptyListView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        // Null groups show the error text; a loaded list with no match shows the no result text.
        emptyListView.setText(groups == null ? R.string.add_blog_get_groups_error : R.string.search_yammer_groups_no_result);
        recyclerView.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
        // The adapter receives the filtered list, so click positions index into the shown groups,
        // not the full list.
        adapter.setData(shown);
    }

    @Override
    public void onRefresh() {
        swipeToRefresh.setRefreshing(true);
        viewModel.syncData();
    }

    @Override
    public void onItemClick(int position, View v) {
        YammerGroupDTO group = adapter.getItem(position);
        // Same rule as the my groups screen: no spinner for a pending group, since no request is
        // sent.
        if (group != null && viewModel.changeSubscription(group)) {
            swipeToRefresh.setRefreshing(true);
        }
    }

    @Override
    public void onItemLongClick(int position, View v) {
        // Not used
    }
}
