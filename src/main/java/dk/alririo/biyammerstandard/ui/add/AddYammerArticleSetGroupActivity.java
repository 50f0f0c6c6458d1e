/*
 * Lets the user pick one group from a refreshable list and hands it back to the activity that
 * started this one. onCreate binds the views and gets the view model. onResume attaches the list
 * observer and starts a sync, and onPause detaches the observer again. Each value the view model
 * publishes does one of two things: it fills the adapter, after which the group passed in under
 * "SET_ARTICLE_GROUP" is highlighted, or it replaces the list with a message. A tap stores the
 * tapped group, returns it under the same key with RESULT_OK and closes the screen.
 */
package dk.alririo.biyammerstandard.ui.add;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dk.alririo.biappstandard.ui.MainActivity;
import dk.alririo.biyammerstandard.R;
import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.biyammerstandard.ui.adapter.AddYammerArticleGroupsAdapter;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import java.util.ArrayList;

import javax.inject.Inject;

public class AddYammerArticleSetGroupActivity extends MainActivity implements SimpleListItemClick, SwipeRefreshLayout.OnRefreshListener
{

    // Views
    private ToolbarComponent toolbarComponent;
    private SwipeRefreshLayout swipeToRefresh;
    private RecyclerView recyclerView;
    private TextView emptyListView;

    protected AddYammerArticleSetGroupViewModel viewModel;
    protected AddYammerArticleGroupsAdapter recyclerViewAdapter;

    @Inject
    protected ViewModelProvider.Factory viewModelFactory;

    protected YammerGroupDTO selectedGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_yammer_article_set_group_activity );

        toolbarComponent = findViewById(dk.alririo.bicommon.R.id.toolbar);
        swipeToRefresh = findViewById(R.id.swipeToRefresh);
        recyclerView = findViewById(R.id.recyclerView);
        emptyListView = findViewById(R.id.emptyListView);

        // viewModelFactory must already be injected at this point, and the provider is scoped to
        // this activity, so it hands back the same view model across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddYammerArticleSetGroupViewModel.class);

        // The current initData always returns true, so initUI always runs; an override in a
        // subclass can return false to skip setting up the views.
        if(initData())
            initUI();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The observer is attached on every resume and removed in onPause, so repeated resumes
        // never stack duplicate observers on the same LiveData.
        initObservers();
        viewModel.syncData();
        // The spinner is switched on after observing because a list the LiveData already holds is
        // delivered to the new observer at once, and that delivery turns the spinner off.
        swipeToRefresh.setRefreshing(true);
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        removeObservers();
    }

    protected boolean initData()
    {
        Bundle bundle = getIntent().getExtras();

        if(bundle != null && bundle.containsKey("SET_ARTICLE_GROUP"))
        {
            selectedGroup = (YammerGroupDTO) bundle.getSerializable("SET_ARTICLE_GROUP");
        }

        return true;
    }

    protected void initUI()
    {
        toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, dk.alririo.bicommon.R.drawable.ic_arrow_back);

        if(recyclerViewAdapter == null)
            recyclerViewAdapter = new AddYammerArticleGroupsAdapter(this, new ArrayList<>());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(recyclerViewAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        Drawable dividerDrawable = getResources().getDrawable(dk.alririo.binewsstandard.R.drawable.divider);
        dividerItemDecoration.setDrawable(dividerDrawable);

        recyclerView.addItemDecoration(dividerItemDecoration);

        // A pull-down gesture shows the layout's own spinner and calls onRefresh; the observer's
        // setRefreshing(false) hides it when the new result arrives.
        swipeToRefresh.setOnRefreshListener(this);

        initListeners();
    }

    protected void initListeners()
    {
        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener()
        {
            @Override
            public void leftButtonAction() {
                AddYammerArticleSetGroupActivity.this.onBackPressed();
            }

            @Override
            public void firstRightButtonAction()
            {
            }

            @Override
            public void secondRightButtonAction()
            {
            }
        });
    }

    protected void initObservers()
    {
        viewModel.getUserGroups().observe(this, userGroups ->
        {
            swipeToRefresh.setRefreshing(false);

            if(userGroups != null)
            {
                if(userGroups.size() > 0)
                {
                    emptyListView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerViewAdapter.setData(userGroups);
                    preselectItem();
                }
                else
                {
                    // An empty list means the fetch succeeded but no group is left, for example
                    // when the view model filtered out every subscribed group.
                    recyclerView.setVisibility(View.GONE);
                    emptyListView.setVisibility(View.VISIBLE);
                    emptyListView.setText(R.string.add_blog_no_subscribed_groups);
                }
            }
            else
            {
                // Null is the view model's signal that fetching failed, so the error text is shown
                // instead of the no-groups text.
                recyclerView.setVisibility(View.GONE);
                emptyListView.setVisibility(View.VISIBLE);
                emptyListView.setText(R.string.add_blog_get_groups_error);
            }
        });
    }

    protected void removeObservers()
    {
        viewModel.getUserGroups().removeObservers(this);
    }

    @Override
    public void onItemClick(int position, View v)
    {
        recyclerViewAdapter.selectItem(position);

        selectedGroup = recyclerViewAdapter.getItem(position);

        // There is no separate confirm step: a single tap sets the result and finishes the
        // activity.
        returnResultToCallingActivity();
    }

    @Override
    public void onItemLongClick(int position, View v)
    {
        // Not implemented
    }

    /**
     * Searches the adapter's current data in order for the first item whose id equals the caller's
     * group id and highlights it. With no caller group, or no match (for example when that group
     * was filtered out), nothing is selected.
     */
    protected void preselectItem()
    {
        if(selectedGroup != null)
        {
            ArrayList<YammerGroupDTO> groups = recyclerViewAdapter.getData();

            for(int i = 0; i < groups.size(); i++)
            {
                if(groups.get(i).id == selectedGroup.id)
                {
                    recyclerViewAdapter.selectItem(i);       // Preselect list item
                    break;
                }
            }
        }
    }

    // Returns result back to calling activity/view
    protected void returnResultToCallingActivity()
    {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("SET_ARTICLE_GROUP", selectedGroup);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onRefresh()
    {
        // The null check covers a refresh arriving before onCreate has assigned viewModel; the
        // observer attached in onResume receives the outcome.
        if(viewModel != null)
            viewModel.syncData();
    }
}
