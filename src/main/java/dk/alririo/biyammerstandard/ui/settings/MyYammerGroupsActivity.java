/*
 * Shows the groups MyYammerGroupsViewModel loads and keeps a swipe spinner in step with its
 * requests. onResume calls onRefresh, which turns the spinner on and asks the view model to
 * reload; the groups observer turns it off and hands the list to showGroups. Taps go to
 * changeSubscription, and the reload that follows reaches the same observer.
 */
package dk.alririo.biyammerstandard.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dk.alririo.biappstandard.ui.MainActivity;
import dk.alririo.biyammerstandard.R;
import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import java.util.List;

import javax.inject.Inject;

/**
 * The Yammer groups the user belongs to or asked to join; a tap leaves a group, and the toolbar
 * opens the group search.
 */
public class MyYammerGroupsActivity extends MainActivity implements SimpleListItemClick, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Supplied by MyYammerGroupsActivity_MembersInjector; onCreate builds the view model through
     * it.
     */
    @Inject
    protected ViewModelProvider.Factory viewModelFactory;

    protected MyYammerGroupsViewModel viewModel;
    protected ToolbarComponent toolbarComponent;
    protected SwipeRefreshLayout swipeToRefresh;
    protected RecyclerView recyclerView;
    protected TextView emptyListView;
    protected YammerGroupsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yammer_groups_activity);
        toolbarComponent = findViewById(R.id.toolbar);
        swipeToRefresh = findViewById(R.id.swipeToRefresh);
        recyclerView = findViewById(R.id.recyclerView);
        emptyListView = findViewById(R.id.emptyListView);
        // The view model is scoped to this activity, so it and its groups LiveData outlive
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MyYammerGroupsViewModel.class);

        adapter = new YammerGroupsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        swipeToRefresh.setOnRefreshListener(this);

        toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_arrow_back);
        toolbarComponent.setRightButtonAction1(ToolbarComponent.ActionType.TEXT_BUTTON, R.string.search_yammer_groups_screen_title);
        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void leftButtonAction() {
                onBackPressed();
            }

            @Override
            public void firstRightButtonAction() {
                startActivityWithAnimation(new Intent(MyYammerGroupsActivity.this, SearchYammerGroupsActivity.class), AnimationType.SLIDE_RIGHT_TO_LEFT);
            }

            @Override
            public void secondRightButtonAction() {
            }
        });

        viewModel.getGroups().observe(this, groups -> {
            swipeToRefresh.setRefreshing(false);
            showGroups(groups);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the search screen, so joins made
        // there show up here.
        onRefresh();
    }

    /**
     * A null list means the load failed and shows the error text; an empty list shows the no
     * groups text. On null the adapter keeps its old rows, but the list is hidden. Example: an
     * empty list hides the list, shows the no subscribed groups text and clears the adapter.
     */
    protected void showGroups(List<YammerGroupDTO> groups) {
        boolean empty = groups == null || groups.isEmpty();
        emptyListView.setVisibility(empty ? View.VISIBLE : View.GONE);
        emptyListView.setText(groups == null ? R.string.add_blog_get_groups_error : R.string.add_blog_no_subscribed_groups);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (groups != null) {
            adapter.setData(groups);
        }
    }

    @Override
    public void onRefresh() {
        swipeToRefresh.setRefreshing(true);
        viewModel.syncData();
    }

    @Override
    public void onItemClick(int position, View v) {
        YammerGroupDTO group = adapter.getItem(position);
        // The spinner starts only when a request was sent. A pending group returns false and
        // leaves it off; after a request, the reload that follows turns it off through the
        // observer.
        if (group != null && viewModel.changeSubscription(group)) {
            swipeToRefresh.setRefreshing(true);
        }
    }

    @Override
    public void onItemLongClick(int position, View v) {
        // Not used
    }
}
