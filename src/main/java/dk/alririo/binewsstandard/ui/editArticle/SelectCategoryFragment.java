/*
 * Shows a single-choice list of the news sources an article can be added to for a feature, and
 * passes the chosen source to the activity controller. onCreateView binds the views and reads the
 * feature id and the preselected source's server id from the arguments. onViewCreated then builds
 * the list, wires the toolbar's back button and fills the list from Realm. The Realm instance is
 * opened lazily in updateTagList, used again on click to copy the chosen source out, and closed
 * and cleared in onDestroyView.
 */
package dk.alririo.binewsstandard.ui.editArticle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.binewsstandard.ui.editArticle.adapter.NewsCategoriesListAdapter;
import dk.alririo.binewsstandard.utils.AppController;
import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.views.listUtils.SpaceItemDecoration;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * Fragment for selecting the news category of an article.
 */

public class SelectCategoryFragment extends BaseFragment implements SimpleListItemClick {

    //Views
    protected ToolbarComponent toolbarComponent;
    protected RecyclerView recyclerView;


    //Adapter
    protected NewsCategoriesListAdapter listAdapter;
    //Data
    protected int featureId;
    /**
     * Server id of the source to preselect, matched against the "serverId" field.
     */
    protected long sourceServerId;
    /**
     * Source of the adapter's live results; opened lazily in updateTagList and closed in
     * onDestroyView.
     */
    protected Realm realm;

    public static SelectCategoryFragment newInstance(int featureId, long selectedServerId) {
        SelectCategoryFragment selectCategoryFragment = new SelectCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("featureId", featureId);
        args.putLong("sourceServerId", selectedServerId);

        selectCategoryFragment.setArguments(args);
        // Retaining the instance keeps featureId, sourceServerId and realm across configuration
        // changes.
        selectCategoryFragment.setRetainInstance(true);
        return selectCategoryFragment;
    }


    //Overridden methods
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.select_news_category_layout, container, false);

        toolbarComponent = rootView.findViewById(R.id.toolbar);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        // The arguments are read here, so featureId is set before onViewCreated runs
        // updateTagList.
        initData();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initUI creates listAdapter, which updateTagList fills and which
        // initListeners does not touch.
        initUI();
        initListeners();
        updateTagList();
    }

    @Override
    protected boolean usePrimaryToolbarColor() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (realm != null) {
            realm.close();
            // The instance is retained, so a closed realm must not be reused by the next view
            realm = null;
        }
    }

    /**
     * Get reference to initial data
     */
    protected void initData() {
        // Without arguments, featureId and sourceServerId keep whatever values they already hold.
        if (getArguments() != null) {
            featureId = getArguments().getInt("featureId");
            sourceServerId = getArguments().getLong("sourceServerId");
        }
    }

    /**
     * Initialise views
     */
    protected void initUI() {
        initTagsListUI();
    }

    /**
     * Initialise listeners
     */
    protected void initListeners() {
        toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON,
                R.drawable.ic_arrow_back);
        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void firstRightButtonAction() {

            }

            @Override
            public void secondRightButtonAction() {

            }

            @Override
            public void leftButtonAction() {
                // The back arrow is the only toolbar action wired; both right-hand actions do
                // nothing.
                getActivityController().acceptOperation(BIController.GO_BACK);
            }
        });
    }

    /**
     * Initialise all ui views for tags recycler
     */
    protected void initTagsListUI() {
        ArrayList<BINewsSource> tags = new ArrayList<>();
        listAdapter = new NewsCategoriesListAdapter(tags, this);
        // Allows at most one selected source.
        listAdapter.setMaxSelection(1);
        recyclerView.setAdapter(listAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SpaceItemDecoration decoration = new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.content_items_horizontal_spacing),
                getResources().getDimensionPixelSize(R.dimen.content_items_vertical_spacing), true, true);
        decoration.setBackgroundColor(BIColor.contentBackground());
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.tpa_news_add_article_sources);
    }


    @Override
    public void onItemClick(int position, View view) {
        listAdapter.selectSingleView(position);
        // The source is copied out of Realm before it is passed on, so the receiver does not hold
        // a managed object tied to this fragment's realm, which is closed in onDestroyView.
        getActivityController().acceptOperation(AppController.NEWS_CATEGORY_SELECTED, realm.copyFromRealm(listAdapter.getItem(position)));
    }


    public void updateTagList() {
        if (realm == null) {
            // Reopened when onDestroyView has cleared it, as when the retained instance gets a new
            // view.
            realm = BaseApplicationController.getInstance().getRealm();
        }
        RealmQuery<BINewsSource> sourceRealmQuery = realm.where(BINewsSource.class);
        // Filtering by feature is done by the application's handler, so the application object
        // must implement INewsStandardApplication or this cast throws.
        RealmResults<BINewsSource> sources = ((INewsStandardApplication) BaseApplicationController.getInstance())
                .getNewsStandardsApplicationHandler().getSourcesAddArticleOn(featureId, sourceRealmQuery);
        listAdapter.setItems(sources);
        // Preselects the sources whose serverId equals sourceServerId; when nothing matches, as
        // with an id of 0 that no source has, nothing is selected.
        listAdapter.setSelectedItems(sources.where().equalTo("serverId", sourceServerId).findAll());
    }

    @Override
    public void onItemLongClick(int position, View view) {

    }

}
