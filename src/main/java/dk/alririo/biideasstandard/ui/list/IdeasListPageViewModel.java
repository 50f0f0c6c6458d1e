/*
 * Backs an ideas list screen with a live Realm query of non-deleted ideas, optionally limited to
 * one group, plus LiveData for loading state, emptiness, paging and one-shot navigation events.
 * setRealmProvider must come before initRealm, which opens the Realm, builds the query and
 * attaches a change listener. findIdeas sends a paged server request through FindIdeasTask. Its
 * subscriber writes the results into Realm, which the live query then reflects, and advances the
 * offset. onCleared detaches the listener before closing the Realm.
 */
package dk.alririo.biideasstandard.ui.list;

import android.app.Application;
import android.content.Context;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideas.services.model.FindFieldValueDTO;
import dk.alririo.biideas.services.model.FindIdeasRequestDTO;
import dk.alririo.biideas.services.model.FindOrderByDTO;
import dk.alririo.biideas.services.model.IdeaDTO;
import dk.alririo.biideasstandard.R;
import dk.alririo.biideasstandard.data.tasks.FindIdeasTask;
import dk.alririo.biideasstandard.data.tasks.UpdateIdeasReactionsInfoTask;
import dk.alririo.biideasstandard.interfaces.IIdeasStandardApplication;
import dk.alririo.biideasstandard.models.IdeasUIProperties;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.liveData.Resource;
import dk.alririo.common.liveData.SingleLiveEvent;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseAndroidViewModel;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IdeasListPageViewModel extends BaseAndroidViewModel {
    private final SingleLiveEvent<Idea> openIdeaDetailsEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Pair<Long, Boolean>> openAddIdeaEvent = new SingleLiveEvent<>();
    private final MutableLiveData<Resource<Boolean>> loadingIdeaData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> emptyIdeasData = new MutableLiveData<>();

    private Realm realm;
    /**
     * -1 means no group filter, in both the local query and the server request.
     */
    private long activeGroupLocalId = -1;
    private int activeGroupPosition = -1;

    /*For ordering Ideas*/
    private String sortBy = "createdTimestamp";
    /**
     * Count of ideas received so far for the current sort order, sent as the request offset;
     * refreshData and a change of sort field reset it to 0.
     */
    private int offset = 0;

    private RealmResults<Idea> filteredIdeaList;
    private RealmProvider realmProvider;
    private FindIdeasTask findIdeasTask;
    /**
     * Runs on every change to filteredIdeaList: any insertion refreshes reactions for the whole
     * list, and emptiness is recomputed each time.
     */
    protected final OrderedRealmCollectionChangeListener<RealmResults<Idea>> ideasUpdatedListener = (results, changeSet) -> {
        if (changeSet.getInsertions().length > 0) {
            refreshIdeaReactionsFromServer();
        }
        emptyIdeasData.setValue(filteredIdeaList.size() <= 0);
    };
    /**
     * Set after each page to whether that page came back full.
     */
    protected final MutableLiveData<Boolean> canLoadMore = new MutableLiveData<>(true);
    protected boolean initialLoadFinished = false;

    private int defaultItemsOnPage;

    private UpdateIdeasReactionsInfoTask updateIdeasReactionsInfoTask;
    private IdeasUpdatedSubscriber ideasUpdatedObserver;

    private final IdeasUIProperties.ReactionTypeEnum reactionType;

    /**
     * Reads page size and reaction type from the UI properties with no group; findIdeas re-reads
     * the page size for the active group on each request.
     */
    @Inject public IdeasListPageViewModel(Application application) {
        super(application);
        IIdeasStandardApplication ideasStandardApplication = (IIdeasStandardApplication) BaseApplicationController.getInstance();
        IdeasUIProperties uiProperties = ideasStandardApplication.getIdeasStandardApplicationHandler().getUiProperties(getApplication(), null);
        defaultItemsOnPage = uiProperties.getDefaultItemsOnPage();
        reactionType = uiProperties.getReactionType();
    }

    /**
     * Switching to a different field restarts paging at offset 0, since offsets in the old order
     * no longer match; nothing is fetched here, and a null argument throws.
     */
    public void setSortBy(String sortBy) {
        if(!sortBy.equals(this.sortBy)) {
            offset = 0;
        }
        this.sortBy = sortBy;
    }

    public String getSortBy() {
        return sortBy;
    }

    @Override protected void onCleared() {
        super.onCleared();
        // Removed while the Realm is still open: results of a closed Realm refuse it.
        removeLiveDataListeners();
        if (null != realm) {
            realm.close();
        }
        if (null != ideasUpdatedObserver) {
            ideasUpdatedObserver.dispose();
        }
    }

    /**
     * Acts only when no open Realm exists, so repeated calls never attach the listener twice;
     * throws if setRealmProvider was not called first.
     */
    public void initRealm() {
        if(realm == null || realm.isClosed()) {
            realm = realmProvider.getRealm();
            invalidateIdeasQuery();
            addLiveDataListeners();
        }
    }

    /**
     * No-op before initRealm; this is the only place the query is rebuilt after a group change.
     */
    public void invalidateIdeasQuery() {
        if (null == realm) return;
        filteredIdeaList = updateFilteredIdeasListResults();
        emptyIdeasData.setValue(filteredIdeaList.size() <= 0);
    }

    /**
     * Local order is always publishedDate newest first, whatever sortBy is; group matching goes
     * through the groups link by local id.
     */
    private RealmResults<Idea> updateFilteredIdeasListResults() {
        RealmQuery<Idea> query = realm.where(Idea.class).equalTo("deleted", false);
        if(activeGroupLocalId != -1) {
            query = query.equalTo("groups.id", activeGroupLocalId);
        }
        return query.sort("publishedDate", Sort.DESCENDING).findAll();
    }

    /**
     * Does not rebuild the query; invalidateIdeasQuery must follow for the list to change.
     */
    public void setActiveGroupLocalId(long activeGroupLocalId) {
        this.activeGroupLocalId = activeGroupLocalId;
    }

    public long getActiveGroupLocalId() {
        return activeGroupLocalId;
    }

    public int getActiveGroupPosition() {
        return activeGroupPosition;
    }

    public void setActiveGroupPosition(int activeGroupPosition) {
        this.activeGroupPosition = activeGroupPosition;
    }

    void addLiveDataListeners() {
        filteredIdeaList.addChangeListener(ideasUpdatedListener);
    }

    void removeLiveDataListeners() {
        if (null != filteredIdeaList) {
            filteredIdeaList.removeChangeListener(ideasUpdatedListener);
        }
    }

    public void setRealmProvider(RealmProvider realmProvider) {
        this.realmProvider = realmProvider;
    }

    public Realm getRealm() {
        return realm;
    }

    public MutableLiveData<Resource<Boolean>> getLoadingIdeaData() {
        return loadingIdeaData;
    }

    public MutableLiveData<Boolean> getEmptyIdeasData() {
        return emptyIdeasData;
    }

    public SingleLiveEvent<Idea> getOpenIdeaDetailsEvent() {
        return openIdeaDetailsEvent;
    }

    public SingleLiveEvent<Pair<Long, Boolean>> getOpenAddIdeaEvent() {
        return openAddIdeaEvent;
    }

    public RealmResults<Idea> getFilteredIdeaList() {
        return filteredIdeaList;
    }

    /**
     * The position indexes the current live results, so it must be below their size.
     */
    public void openIdeaDetails(int position) {
        Idea idea = filteredIdeaList.get(position);
        openIdeaDetailsEvent.setValue(idea);
    }

    /**
     * Sends the active local group id (-1 when none) with the camera flag.
     */
    public void openAddIdea(boolean openCamera) {
        openAddIdeaEvent.setValue(Pair.create(getActiveGroupLocalId(), openCamera));
    }

    public void refreshData() {
        offset = 0;
        findIdeas();
    }

    /**
     * Disposing the previous subscriber makes a late response from an older request return early
     * in onSuccess or onError instead of overwriting newer data.
     */
    public void findIdeas() {
        loadingIdeaData.setValue(Resource.loading());
        if (null != ideasUpdatedObserver) {
            ideasUpdatedObserver.dispose();
        }
        ideasUpdatedObserver = new IdeasUpdatedSubscriber();

        if (null == findIdeasTask) {
            Context context = getApplication().getApplicationContext();
            findIdeasTask = new FindIdeasTask(context, context.getResources().getInteger(R.integer.ideas_feature_id));
        }

        // getActiveGroup reads the open Realm, so a group id set before initRealm would fail here.
        IdeaGroup activeGroup = null;
        if (activeGroupLocalId != -1) {
            activeGroup = getActiveGroup();
        }

        IIdeasStandardApplication ideasStandardApplication = (IIdeasStandardApplication) BaseApplicationController.getInstance();
        IdeasUIProperties uiProperties = ideasStandardApplication.getIdeasStandardApplicationHandler().getUiProperties(getApplication(), activeGroup);
        defaultItemsOnPage = uiProperties.getDefaultItemsOnPage();

        FindIdeasRequestDTO findIdeasRequestDTO = new FindIdeasRequestDTO();
        findIdeasRequestDTO.setSize(defaultItemsOnPage);
        findIdeasRequestDTO.setOffset(offset);

        // The server filter uses the group's server id, whereas the local query uses its local id.
        if (null != activeGroup) {
            FindFieldValueDTO findFieldValueDTO1 = new FindFieldValueDTO("groupId", activeGroup.getServerId());
            findIdeasRequestDTO.setWhere(new FindFieldValueDTO[]{findFieldValueDTO1});
        }

        FindOrderByDTO[] findOrderByDTOS = {
                new FindOrderByDTO(this.sortBy, false)
        };

        findIdeasRequestDTO.setOrderBy(findOrderByDTOS);

        findIdeasTask.setFindIdeasRequestDTO(findIdeasRequestDTO);
        findIdeasTask.execute(ideasUpdatedObserver);
    }

    /**
     * The task is created once and reused; each call sends the ids of every idea currently in the
     * filtered list.
     */
    private void refreshIdeaReactionsFromServer() {
        if (null == updateIdeasReactionsInfoTask) {
            Context context = getApplication().getApplicationContext();
            updateIdeasReactionsInfoTask = new UpdateIdeasReactionsInfoTask(realmProvider, context);
        }
        updateIdeasReactionsInfoTask.setEntityIds(UpdateIdeasReactionsInfoTask.getIdsFromIdeasList(filteredIdeaList));
        updateIdeasReactionsInfoTask.setReactionType(reactionType);
        updateIdeasReactionsInfoTask.execute();
    }

    protected class IdeasUpdatedSubscriber extends DefaultSingleSubscriber<List<IdeaDTO>> {

        @Override public void onError(Throwable e) {
            super.onError(e);
            // Errors from a replaced request are dropped after the base handling.
            if (isDisposed()) {
                return;
            }

            onIdeasRetrieveError();
        }

        @Override public void onSuccess(List<IdeaDTO> ideaDTOList) {
            if (isDisposed()) {
                return;
            }

            // A separate Realm instance, closed by try-with-resources, does the writes; the view
            // model's live results pick them up through its own Realm.
            try (Realm realm = realmProvider.getRealm()) {
                // An empty first page means nothing matches on the server, so every local idea in
                // the filter is removed and 0 is reported, which also sets canLoadMore to false.
                if(offset == 0 && ideaDTOList.isEmpty()) {
                    realm.executeTransaction(iRealm -> filteredIdeaList.deleteAllFromRealm());
                    onIdeasRetrieveSuccessfully(0);
                    return;
                }

                realm.executeTransaction(iRealm -> {
                    // Server ids of the received ideas, used to delete local ideas missing from the first page
                    List<Long> matchingServerIds = new ArrayList<>();

                    List<Idea> ideasToInsert = new ArrayList<>();
                    for (IdeaDTO ideaDTO : ideaDTOList) {
                        // Server-deleted ideas are removed locally by serverId and are left out of
                        // matchingServerIds.
                        if (ideaDTO.getDeleted()) {
                            RealmResults<Idea> result = iRealm.where(Idea.class).equalTo("serverId", ideaDTO.getId()).findAll();
                            result.deleteAllFromRealm();
                        } else {
                            Application application = getApplication();
                            Context context = application.getApplicationContext();
                            Idea idea = Idea.fromDTO(context, iRealm, ideaDTO, true);
                            ideasToInsert.add(idea);
                            matchingServerIds.add(idea.getServerId());
                            // Set on the object before insertOrUpdate below, so the stored copy
                            // carries it.
                            idea.setSyncIgnore(false);
                        }
                    }
                    // Insert or update the received ideas.
                    iRealm.insertOrUpdate(ideasToInsert);
                    // On the first page, delete ideas in filteredIdeaList that the server no longer returns
                    if(offset == 0) {
                        // Only the first page can prove an idea is gone; later pages cover just a
                        // slice, so nothing is pruned there.
                        if (ideasToInsert.isEmpty()) {
                            // server returned no ideas to keep, delete all from filtered list
                            filteredIdeaList.deleteAllFromRealm();
                        } else {
                            // delete all ideas which are not among recently loaded from the server. This is a way to
                            // sync deletions from server.
                            filteredIdeaList.where().not().in("serverId", matchingServerIds.toArray(new Long[0])).findAll().deleteAllFromRealm();
                        }
                    }
                });

                // Counts deleted entries too, so the offset advances by everything the server
                // returned.
                int responseSize = ideaDTOList.size();
                onIdeasRetrieveSuccessfully(responseSize);
            }
        }
    }

    /**
     * With page size 20 and offset 0, a reply of 20 gives offset 20 and canLoadMore true; a
     * following reply of 7 gives offset 27 and canLoadMore false.
     */
    private void onIdeasRetrieveSuccessfully(Integer responseSize) {
        offset += responseSize;
        canLoadMore.setValue(responseSize >= defaultItemsOnPage);
        refreshIdeaReactionsFromServer();
        loadingIdeaData.setValue(Resource.success(true));
        onFinishedLoading();
    }

    /**
     * The offset stays unchanged so a retry requests the same page; loading ends with
     * success(false), not an error resource.
     */
    private void onIdeasRetrieveError() {
        refreshIdeaReactionsFromServer();
        loadingIdeaData.setValue(Resource.success(false));
        onFinishedLoading();
    }

    public IdeaGroup getActiveGroup() {
        return realm.where(IdeaGroup.class).equalTo("id", activeGroupLocalId).findFirst();
    }

    /**
     * If the results are no longer valid, for example after their Realm closed, an error resource
     * is posted. Otherwise the first time the list is non-empty, canLoadMore is forced to true,
     * overriding a short first page: page size 20 and a first reply of 5 set it false in
     * onIdeasRetrieveSuccessfully, then true here.
     */
    protected void onFinishedLoading() {
        if (!filteredIdeaList.isValid()) {
            loadingIdeaData.setValue(Resource.error("Invalid data"));
            return;
        }

        if (!initialLoadFinished && !filteredIdeaList.isEmpty()) {
            initialLoadFinished = true;
            canLoadMore.setValue(true);
        }
    }

    public MutableLiveData<Boolean> getCanLoadMore() {
        return canLoadMore;
    }
}
