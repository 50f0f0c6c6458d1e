/*
 * Shows the ideas of one idea group as a paged, pull-to-refresh list, with an optional campaign
 * header, a sort spinner and vote or like controls. onCreateView reads the group key and position
 * from the arguments into an IdeasListPageViewModel. onViewCreated then builds the adapter and
 * spinner, picks a reaction handler, subscribes to the view model's LiveData and asks for the
 * first refresh. Taps, swipe refreshes, sort changes and endless-scroll page requests all go back
 * to the view model, whose loading, empty and can-load-more streams drive what is shown. A swipe
 * also refreshes the parent fragment's IdeasGroupsViewModel, and the add-idea result is passed up
 * to an IdeaGroupsFragment parent.
 */
package dk.alririo.biideasstandard.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.yasevich.endlessrecyclerview.EndlessRecyclerView;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideasstandard.R;
import dk.alririo.biideasstandard.interfaces.IIdeasStandardApplication;
import dk.alririo.biideasstandard.models.IdeasUIProperties;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;
import dk.alririo.biideasstandard.ui.list.adapters.IdeaListAdapter;
import dk.alririo.biideasstandard.utils.BaseIdeasLikeReactionHandler;
import dk.alririo.biideasstandard.utils.IdeaUtils;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.tasks.VoteEntityTask;
import dk.alririo.bireactionstandardutils.utils.BaseItemVoteReactionHandler;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.liveData.Resource;
import dk.alririo.common.liveData.Status;
import dk.alririo.common.ui.ViewModelFragment;
import dk.alririo.common.utils.DateUtils;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.views.listUtils.SpaceItemDecoration;
import dk.alririo.common.widgets.CusFontTextView;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * The fragment is its own item click listener, swipe refresh listener, endless-scroll pager and
 * spinner listener, so every user action arrives in one of its callbacks.
 */
public class IdeasListPageFragment extends ViewModelFragment implements SimpleListItemClick, SwipeRefreshLayout.OnRefreshListener,
        EndlessRecyclerView.Pager, AdapterView.OnItemSelectedListener {

    /**
     * Argument key for the group's local id, read back in initData.
     */
    public static final String IDEA_GROUP_KEY = "IDEA_GROUP_KEY";
    /**
     * Argument key for the group's position, returned later by getGroupOriginalPosition.
     */
    public static final String IDEA_GROUP_POSITION = "IDEA_GROUP_POSITION";
    /**
     * Extra read from the add-idea screen's result intent; 0 is used when it is absent.
     */
    public static final String ADDED_TO_GROUP_SERVER_ID = "ADDED_TO_GROUP_SERVER_ID";
    /**
     * Request code used by openAddIdea and matched in onActivityResult.
     */
    public static final int ADD_IDEA_REQ_CODE = 10;

    /**
     * Set by the members injector; it must be in place before onCreateView, which hands it to the
     * view model, and before the reaction handlers are built from it.
     */
    @Inject
    public RealmProvider realmProvider;

    protected IdeasListPageViewModel viewModel;
    protected IdeasGroupsViewModel parentViewModel;

    protected EndlessRecyclerView ideasRecyclerView;
    protected IdeaListAdapter ideaListAdapter;
    protected CusFontTextView noDataDescription;
    protected LinearLayout noDataScreen;
    protected ConstraintLayout ideaConstraintRoot;
    protected SwipeRefreshLayout swipeRefreshIdeaRoot;
    protected Spinner sortBySpinner;
    protected IdeasUIProperties uiProperties;
    protected ArrayAdapter<String> sortBySpinnerAdapter;
    protected View campaignInfoLayout;
    protected ImageView campaignInfoImage;
    protected TextView campaignInfoTitle;
    protected TextView campaignInfoDescription;
    protected TextView campaignInfoDate;
    /**
     * Only one of these two handlers is created, chosen in initItemReactionHandler by the reaction
     * type; the other stays null, which is why onDestroyView checks each one before disposing it.
     */
    protected BaseItemVoteReactionHandler itemVoteReactionHandler;
    protected BaseIdeasLikeReactionHandler ideasLikeReactionHandler;


    /**
     * The group key and position go into the arguments so they survive recreation, and
     * setRetainInstance keeps this instance, with its adapter and spinner adapter, across
     * configuration changes.
     */
    public static IdeasListPageFragment newInstance(long ideaGroupKey, int position) {
        IdeasListPageFragment ideasFragment = new IdeasListPageFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(IDEA_GROUP_KEY, ideaGroupKey);
        bundle.putInt(IDEA_GROUP_POSITION, position);
        ideasFragment.setArguments(bundle);
        ideasFragment.setRetainInstance(true);
        return ideasFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(IdeasListPageViewModel.class);
        // Scoped to the parent fragment, so every page hosted by that parent shares one
        // IdeasGroupsViewModel; this fragment must therefore be hosted inside a parent fragment.
        parentViewModel = ViewModelProviders.of(getParentFragment()).get(IdeasGroupsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ideas_list_page_layout, container, false);

        ideasRecyclerView = v.findViewById(R.id.ideasRecyclerView);
        noDataDescription = v.findViewById(R.id.no_data_description);
        noDataScreen = v.findViewById(R.id.noDataScreen);
        ideaConstraintRoot = v.findViewById(R.id.ideaConstraintRoot);
        swipeRefreshIdeaRoot = v.findViewById(R.id.swipeRefreshIdeaRoot);
        sortBySpinner = v.findViewById(R.id.sortBySpinner);
        campaignInfoLayout = v.findViewById(R.id.campaignInfoLayout);
        campaignInfoImage = v.findViewById(R.id.campaignInfoImage);
        campaignInfoTitle = v.findViewById(R.id.campaignInfoTitle);
        campaignInfoDescription = v.findViewById(R.id.campaignInfoDescription);
        campaignInfoDate = v.findViewById(R.id.campaignInfoDate);
        sortBySpinner = v.findViewById(R.id.sortBySpinner);

        // Set before initData so the view model already has the provider when initRealm runs.
        viewModel.setRealmProvider(realmProvider);

        initData();

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initUI loads uiProperties, which initItemReactionHandler reads, and the
        // observers are attached before refreshData so the first loading state reaches the UI.
        initUI();
        initItemReactionHandler();
        initClickListeners();
        initObservers();
        viewModel.refreshData();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers registered with the fragment as owner outlive the view, so they are removed
        // here; the reaction handlers are disposed with the view that uses them.
        removeObservers();
        if (itemVoteReactionHandler != null)
            itemVoteReactionHandler.dispose();
        if (ideasLikeReactionHandler != null)
            ideasLikeReactionHandler.dispose();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_IDEA_REQ_CODE && resultCode == Activity.RESULT_OK) {
            // The group server id, or 0 when the extra is missing, goes to the parent's
            // updateSelectedPage; nothing happens if the parent is not an IdeaGroupsFragment.
            long addedToGroupServerId = data.getExtras().getLong(ADDED_TO_GROUP_SERVER_ID, 0);
            Fragment fragment = this.getParentFragment();
            if (fragment instanceof IdeaGroupsFragment) {
                ((IdeaGroupsFragment) fragment).updateSelectedPage(addedToGroupServerId);
            }
        }
    }

    protected void initData() {
        Bundle arguments = getArguments();
        // Without arguments, the view model keeps its default group id and position.
        if (arguments != null) {
            viewModel.setActiveGroupLocalId(arguments.getLong(IDEA_GROUP_KEY));
            viewModel.setActiveGroupPosition(arguments.getInt(IDEA_GROUP_POSITION));
        }
        viewModel.initRealm();
    }

    protected void initUI() {

        // Because the instance is retained, the adapter built for the first view is reused when
        // the view is recreated.
        if (ideaListAdapter == null) {
            initIdeaListAdapter();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        ideasRecyclerView.setLayoutManager(linearLayoutManager);
        ideasRecyclerView.setProgressView(R.layout.loading_more_item);
        ideasRecyclerView.setAdapter(ideaListAdapter);
        ideasRecyclerView.addItemDecoration(new SpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.idea_list_item_spacing), true, true));
        ideasRecyclerView.setPager(this);

        // The application object must implement IIdeasStandardApplication; the cast throws
        // otherwise.
        uiProperties = ((IIdeasStandardApplication) BaseApplicationController.getInstance()).getIdeasStandardApplicationHandler().getUiProperties(getContext(), null);
        if (uiProperties.showIdeasSortBy()) {
            sortBySpinner.setVisibility(View.VISIBLE);
            int defSelection = 0;
            // The spinner adapter and default sort are set only once per retained instance, so on
            // a recreated view defSelection stays 0 and the spinner selects the first option.
            if (sortBySpinnerAdapter == null) {
                String[] allSortByOptions = new String[]{
                        "createdTimestamp",
                        "publishedDate",
                        "COUNT(reaction.UpVoting)",
                        "COUNT(reaction.DownVoting)",
                        "COUNT(reaction.Like)",
                        "COUNT(reaction.Comment)"};
                sortBySpinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.sortby_spinner_item, allSortByOptions);
                // indexOf gives -1 for an unknown default, and Math.max turns that into 0. For
                // example, "publishedDate" selects 1, and an unlisted value selects 0, even though
                // the raw unlisted value is still passed to setSortBy.
                defSelection = Math.max(0, Arrays.asList(allSortByOptions).indexOf(uiProperties.getDefaultSortBy()));
                viewModel.setSortBy(uiProperties.getDefaultSortBy());
            }
            sortBySpinner.setAdapter(sortBySpinnerAdapter);
            sortBySpinner.setSelection(defSelection);
        } else {
            sortBySpinner.setVisibility(View.GONE);
        }


    }

    protected void initIdeaListAdapter() {
        // The adapter works on the view model's filtered list and its realm, so the view model
        // must have run initRealm first.
        ideaListAdapter = new IdeaListAdapter(viewModel.getFilteredIdeaList(), this, viewModel.getRealm());
    }

    protected void initObservers() {

        // SUCCESS and ERROR both stop the swipe indicator and redraw the list, and LOADING starts
        // the indicator; any other status changes nothing.
        viewModel.getLoadingIdeaData().observe(getViewLifecycleOwner(), resource -> {
            if (resource.getStatus() == Status.SUCCESS || resource.getStatus() == Status.ERROR) {
                swipeRefreshIdeaRoot.setRefreshing(false);
                showIdeaList(resource);
            } else if (resource.getStatus() == Status.LOADING) {
                swipeRefreshIdeaRoot.setRefreshing(true);
            }
        });

        // Any non-null value ends the endless-scroll progress row and redraws the whole list,
        // whether more pages remain or not.
        viewModel.getCanLoadMore().observe(getViewLifecycleOwner(), canLoadMore -> {
            if (ideaListAdapter != null && canLoadMore != null) {
                ideasRecyclerView.setRefreshing(false);
                ideaListAdapter.notifyDataSetChanged();
            }
        });

        // These two events use the fragment, not the view lifecycle, as owner, so they stay
        // registered until removeObservers runs in onDestroyView.
        viewModel.getOpenIdeaDetailsEvent().observe(this, this::openIdeaDetails);
        viewModel.getOpenAddIdeaEvent().observe(this, pair -> openAddIdea(pair.first, pair.second));
        viewModel.getEmptyIdeasData().observe(getViewLifecycleOwner(), visible -> noDataScreen.setVisibility(visible ? View.VISIBLE : View.GONE));
        // Listeners are attached after initUI's setSelection call.
        swipeRefreshIdeaRoot.setOnRefreshListener(this);
        sortBySpinner.setOnItemSelectedListener(this);
    }

    protected void doScrollToTop() {
        // Scrolls through both the RecyclerView and its layout manager; the second call is skipped
        // when no layout manager is set.
        ideasRecyclerView.scrollToPosition(0);
        RecyclerView.LayoutManager layoutManager = ideasRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe reloads this page's ideas and also the parent's group data.
        if (viewModel != null) {
            viewModel.refreshData();
        }
        if (parentViewModel != null) {
            parentViewModel.refreshData();
        }
    }

    private void removeObservers() {
        viewModel.getLoadingIdeaData().removeObservers(this);
        viewModel.getOpenIdeaDetailsEvent().removeObservers(this);
        viewModel.getOpenAddIdeaEvent().removeObservers(this);
        viewModel.getEmptyIdeasData().removeObservers(this);
        viewModel.getCanLoadMore().removeObservers(this);
    }

    private void showIdeaList(Resource<Boolean> data) {

        // A result whose payload is false leaves an already filled adapter untouched. A null
        // resource, a true payload or an adapter with no data yet continue to redraw; a null
        // payload would fail when unboxed.
        if (data != null && !data.getData() && ideaListAdapter.getData() != null) {
            return;
        } else {
            IdeaGroup activeGroup = viewModel.getActiveGroup();
            if (activeGroup != null) {
                // A positive end date marks the group as a campaign and shows the header; any
                // other group hides it.
                if (activeGroup.getEndDate() > 0) {
                    campaignInfoLayout.setVisibility(View.VISIBLE);
                    campaignInfoTitle.setText(IdeaUtils.getIdeaGroupTitleLocalized(activeGroup));
                    campaignInfoDescription.setText(activeGroup.getDescription());
                    // An ended campaign shows a fixed text instead of its date range.
                    if (activeGroup.getEndDate() < System.currentTimeMillis()) {
                        campaignInfoDate.setText(R.string.idea_group_ended_dates_text);
                    } else {
                        // A start date of 0 or less leaves the part before the dash empty, so the
                        // text becomes " - " followed by the end date.
                        campaignInfoDate.setText(String.format("%s - %s",
                                activeGroup.getStartDate() <= 0 ? "" : DateUtils.getInstance().getDateString(activeGroup.getStartDate(), "dd MMM yyyy"),
                                DateUtils.getInstance().getDateString(activeGroup.getEndDate(), "dd MMM yyyy")));
                    }
                    // Only the first media item is used as the header image; the image view is
                    // hidden when there is none.
                    if (activeGroup.getMedia() != null && activeGroup.getMedia().size() > 0) {
                        campaignInfoImage.setVisibility(View.VISIBLE);
                        ImageLoadUtils.loadImageToImageView(campaignInfoImage, activeGroup.getMedia().get(0).getDownloadURL());
                    } else {
                        campaignInfoImage.setVisibility(View.GONE);
                    }
                } else {
                    campaignInfoLayout.setVisibility(View.GONE);
                }
            }
            // The list is refreshed on every path past the early return, even when there is no
            // active group.
            ideaListAdapter.updateData(viewModel.getFilteredIdeaList());
        }
    }

    private void openIdeaDetails(Idea idea) {
        IIdeasStandardApplication baseApp = ((IIdeasStandardApplication) BaseApplicationController.getInstance());
        // The application handler chooses the details activity for each idea, so different ideas
        // can open different screens.
        Class<?> ideaDetailsActivity = baseApp.getIdeasStandardApplicationHandler().getIdeasDetailsActivity(idea);
        Intent intent = new Intent(getContext(), ideaDetailsActivity);
        intent.putExtra("IDEA_ID_KEY", idea.getId());
        startActivity(intent);
    }

    protected void openAddIdea(Long groupLocalId, Boolean openCamera) {
        Intent createAdd = new Intent(getActivity(), AddIdeaActivity.class);
        createAdd.putExtra("IDEA_GROUP_LOCAL_ID_KEY", groupLocalId);
        // openCamera is unboxed here, so it must be non-null; true asks the add screen to open its
        // new-image screen at once.
        if (openCamera) {
            createAdd.putExtra("OPEN_NEW_IMAGE_SCREEN_EXTRA", true);
        }
        // Started for a result so onActivityResult receives ADD_IDEA_REQ_CODE when the add screen
        // returns.
        startActivityForResult(createAdd, ADD_IDEA_REQ_CODE);
    }

    @Override
    public void onItemClick(int position, View view) {
        // A negative position shows a not-available toast through the view model's error event and
        // opens nothing.
        if (position < 0) {
            Log.e("IdeasListPageFragment", "Idea details cannot be opened, invalid position");
            viewModel.getDisplayErrorToastEvent().setValue(getString(R.string.not_available));
            return;
        }
        // Position 0 is the add-idea row, and the camera is requested only when the tapped view is
        // the add-image button.
        if (position == 0) {
            viewModel.openAddIdea(view.getId() == R.id.addIdeaImageButton);
        } else {
            // Ideas start at adapter position 1, so the index is shifted down by one; a tap at
            // position 3 reads item 2.
            position -= 1;
            Idea idea = ideaListAdapter.getItem(position);
            if (view.getId() == R.id.downVoteCountText) {
                if (idea != null) {
                    // Each vote control toggles its vote: an existing down-vote is deleted,
                    // otherwise one is added. The feature id is cast to int for the reaction
                    // calls.
                    if (ReactionManager.isEntityDownVoted(viewModel.getRealm(), (int) idea.getFeatureId(), idea.getServerId(), "Idea")) {
                        itemVoteReactionHandler.onDeleteDownVote((int) idea.getFeatureId(), idea.getServerId());
                    } else {
                        itemVoteReactionHandler.onAddDownVote((int) idea.getFeatureId(), idea.getServerId());
                    }
                }
            } else if (view.getId() == R.id.upVoteCountText) {
                if (idea != null) {
                    if (ReactionManager.isEntityUpVoted(viewModel.getRealm(), (int) idea.getFeatureId(), idea.getServerId(), "Idea")) {
                        itemVoteReactionHandler.onDeleteUpVote((int) idea.getFeatureId(), idea.getServerId());
                    } else {
                        itemVoteReactionHandler.onAddUpVote((int) idea.getFeatureId(), idea.getServerId());
                    }
                }
            }
            // This chain continues the vote chain above, so only a tap on none of these controls
            // opens the idea details.
            else if (view.getId() == R.id.likesCountText) {
                String likesString = null;
                if (((TextView) view).getText() != null)
                    likesString = ((TextView) view).getText().toString();
                // A count text that is empty or "0" shows a not-available toast instead of opening
                // the list of who liked the idea.
                if (TextUtils.isEmpty(likesString) || "0".equals(likesString)) {
                    showToast(getContext(), R.string.not_available, 0);
                    return;
                }
                if (idea != null)
                    ideasLikeReactionHandler.openWhoLikedMy(idea.getFeatureId(), idea.getServerId(), "Idea");
            } else if (view.getId() == R.id.likesCountImage) {
                // The like image toggles the like: a liked idea has its like deleted, an unliked
                // one gets a new like, and a null idea does nothing.
                boolean isPostLiked = idea != null && ReactionManager.isEntityLiked(
                        viewModel.getRealm(), (int) idea.getFeatureId(), idea.getServerId(), "Idea");
                if (isPostLiked) {
                    ideasLikeReactionHandler.deleteLike(idea, null);
                } else if (idea != null) {
                    ideasLikeReactionHandler.saveLike(idea, null);
                }
            } else
                viewModel.openIdeaDetails(position);
        }
    }

    @Override
    public boolean shouldLoad() {
        // A missing LiveData or an unset value counts as false, so paging stops until the view
        // model reports more.
        boolean canLoadMore = viewModel.getCanLoadMore() != null && viewModel.getCanLoadMore().getValue() != null
                ? viewModel.getCanLoadMore().getValue() : false;
        if (!canLoadMore) {
            // The progress row is stopped through post, so the change runs after this pager
            // callback returns.
            ideasRecyclerView.post(() -> ideasRecyclerView.setRefreshing(false));
        }
        return canLoadMore;
    }

    @Override
    public void loadNextPage() {
        // The next page comes back through the view model's streams; the can-load-more observer
        // then hides the progress row.
        viewModel.findIdeas();
    }

    @Override
    public void onItemLongClick(int position, View view) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The sort key is the raw string shown at that spinner position, and the list reloads with
        // it.
        viewModel.setSortBy(sortBySpinnerAdapter.getItem(position));
        viewModel.refreshData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    protected void initItemReactionHandler() {
        // Reads uiProperties, so this must run after initUI; a reaction type other than these two
        // creates no handler.
        switch (uiProperties.getReactionType()) {
            case UP_DOWN_VOTE:
                itemVoteReactionHandler = new ItemVoteReactionHandler(getContext(), realmProvider);
                break;
            case LIKE:
                ideasLikeReactionHandler = new IdeasLikeReactionHandler(getContext(), realmProvider);
                break;
            default:
                break;
        }
    }

    /**
     * Vote handler that tags its reactions with the "Idea" type; its analytics and result
     * callbacks do nothing here.
     */
    public static class ItemVoteReactionHandler extends BaseItemVoteReactionHandler {

        public ItemVoteReactionHandler(Context context, RealmProvider realmProvider) {
            super(context, realmProvider);
        }

        @Override
        protected String getReactionType() {
            return "Idea";
        }

        @Override
        public void trackAnalyticsActionVoted(long entityId, VoteEntityTask.OperationType operationType) {

        }

        @Override
        protected void onSaveVoteSuccessful(long entityId, VoteEntityTask.OperationType operationType) {

        }

        @Override
        protected void onSaveVoteError() {

        }
    }

    /**
     * Like handler whose result callbacks do nothing here, so the list changes only through the
     * view model's data.
     */
    public static class IdeasLikeReactionHandler extends BaseIdeasLikeReactionHandler {

        public IdeasLikeReactionHandler(Context context, RealmProvider realmProvider) {
            super(context, realmProvider);
        }

        @Override
        protected void onSaveLikeError() {

        }

        @Override
        protected void onLikeUpdateSuccessful(boolean hasDeleted) {

        }

        @Override
        protected void onCommentLikeUpdateSuccessful(boolean hasDeleted, Reaction reaction) {

        }

    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();

        // Acts only when go-to-top is enabled and the first visible item is past position 0; a
        // list already at the top (0) or empty (-1) is left as it is.
        if (uiProperties.isGoToTopEnabled()) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ideasRecyclerView.getLayoutManager();
            if (linearLayoutManager != null) {
                int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition > 0) {
                    doScrollToTop();
                }
            }
        }
    }

    public long getGroupServerId() {
        // Returns -1 when there is no view model or active group yet.
        if (viewModel != null && viewModel.getActiveGroup() != null) {
            return viewModel.getActiveGroup().getServerId();
        }
        return -1;
    }

    public int getGroupOriginalPosition() {
        // Returns the position stored from the arguments, not the group's current place in the
        // parent.
        return viewModel.getActiveGroupPosition();
    }

    public void onParentVisible() {
        // Lets the parent trigger a reload when this page becomes visible; nothing happens before
        // onCreate has set the view model.
        if (viewModel != null) {
            viewModel.refreshData();
        }
    }

    /**
     * Empty hook for subclasses, called in onViewCreated after the reaction handler is set up and
     * before the observers are attached.
     */
    protected void initClickListeners() {
    }
}
