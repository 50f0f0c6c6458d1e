/*
 * Holds the state of the conversation-list screen. This covers a Realm query of non-deleted
 * conversations ordered newest message first, a flag for whether that list is empty, a loading
 * status for the server fetch, and one-shot navigation events. Callers must call setRealmProvider
 * and then initRealm before findConversations or refreshData, because the fetch callbacks read the
 * query results. The Realm listener keeps the empty flag current as stored data changes. onCleared
 * removes the listener, closes the Realm and disposes the pending subscriber.
 */
package dk.alririo.bichat.ui.list;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import dk.alririo.bichat.data.models.ChatConversation;
import dk.alririo.bichat.data.tasks.GetUserConversationsTask;
import dk.alririo.bichat.data.tasks.dto.ChatConversationDTO;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.liveData.Resource;
import dk.alririo.common.liveData.SingleLiveEvent;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseAndroidViewModel;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import javax.inject.Inject;

public class ConversationsViewModel extends BaseAndroidViewModel {

    private final SingleLiveEvent<ChatConversation> openConversationDetailsEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<ChatConversation> openAddConversationEvent = new SingleLiveEvent<>();
    private final MutableLiveData<Resource<Boolean>> loadingConversationData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> emptyConversationsData = new MutableLiveData<>();
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the ViewModel.
     */
    private final Handler handler = new Handler();

    private GetUserConversationsTask getUserConversationsTask;
    private RealmProvider realmProvider;
    private Realm realm;

    private ConversationsUpdatedSubscriber conversationsUpdatedObserver;

    /**
     * Reads the field rather than elements, so it reports on whichever results object the field
     * holds when the change arrives.
     */
    protected final OrderedRealmCollectionChangeListener<RealmResults<ChatConversation>> conversationsUpdatedListener =
            (elements, changeSet) -> emptyConversationsData.setValue(this.filteredConversationList.size() <= 0);

    private long featureId;

    private RealmResults<ChatConversation> filteredConversationList;

    @Inject
    public ConversationsViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removed while the Realm is still open: results of a closed Realm refuse it.
        removeLiveDataListeners();
        if (realm != null) {
            realm.close();
        }
        if (conversationsUpdatedObserver != null) {
            conversationsUpdatedObserver.dispose();
        }
    }

    public void initRealm() {
        // Runs only when no open Realm exists, so repeated calls don't stack listeners. After a
        // close, it reopens the Realm, runs the query again and reattaches the listener.
        if (realm == null || realm.isClosed()) {
            this.realm = realmProvider.getRealm();
            invalidateConversationsQuery();
            addLiveDataListeners();
        }
    }

    public void invalidateConversationsQuery() {
        if (realm == null) return;
        // Replaces the results object. The listener is attached by addLiveDataListeners, which
        // initRealm calls right after this.
        filteredConversationList = updateFilteredConversationsListResults();
        emptyConversationsData.setValue(filteredConversationList.size() <= 0);
    }

    private RealmResults<ChatConversation> updateFilteredConversationsListResults() {
        return realm.where(ChatConversation.class)
                        .equalTo("deleted", false)
                        .sort("lastMessageTimestamp", Sort.DESCENDING)
                        .findAll();
    }


    void addLiveDataListeners() {
        // While the Realm is in a write transaction, the listener is attached later through the
        // handler instead of at once.
        if (realm.isInTransaction()) {
            handler.post(() -> {
                filteredConversationList.addChangeListener(conversationsUpdatedListener);
            });
        } else {
            filteredConversationList.addChangeListener(conversationsUpdatedListener);
        }
    }

    void removeLiveDataListeners() {
        if (filteredConversationList != null) {
            filteredConversationList.removeChangeListener(conversationsUpdatedListener);
        }
    }

    public void setRealmProvider(RealmProvider realmProvider) {
        this.realmProvider = realmProvider;
    }

    public Realm getRealm() {
        return realm;
    }

    public void setFeatureId(long featureId) {
        this.featureId = featureId;
    }

    public long getFeatureId() {
        return featureId;
    }

    public MutableLiveData<Resource<Boolean>> getLoadingConversationData() {
        return loadingConversationData;
    }

    public MutableLiveData<Boolean> getEmptyConversationsData() {
        return emptyConversationsData;
    }

    public SingleLiveEvent<ChatConversation> getOpenConversationDetailsEvent() {
        return openConversationDetailsEvent;
    }

    public SingleLiveEvent<ChatConversation> getOpenAddConversationEvent() {
        return openAddConversationEvent;
    }

    public RealmResults<ChatConversation> getFilteredConversationList() {
        return filteredConversationList;
    }

    public void openConversationDetails(ChatConversation item) {
        openConversationDetailsEvent.setValue(item);
    }

    public void openAddConversation(ChatConversation type) {
        openAddConversationEvent.setValue(type);
    }

    public void refreshData() {
        findConversations();
    }

    public void findConversations() {
        loadingConversationData.setValue(Resource.loading());
        // Disposing the previous subscriber makes its callbacks return early, so only the newest
        // fetch updates the loading state.
        if (conversationsUpdatedObserver != null) conversationsUpdatedObserver.dispose();
        conversationsUpdatedObserver = new ConversationsUpdatedSubscriber();
        // The task is built only once, with the featureId current at that moment; later
        // setFeatureId calls don't reach it.
        if (getUserConversationsTask == null) {
            Context context = getApplication().getApplicationContext();
            getUserConversationsTask = new GetUserConversationsTask(context, featureId);
        }
        getUserConversationsTask.execute(conversationsUpdatedObserver);
    }

    private void onConversationsRetrieveSuccessfully(Integer count) {
        loadingConversationData.setValue(Resource.success(true));
        onFinishedLoading();
    }

    private void onConversationsRetrieveError() {
        // A failed fetch still reports success(false), not an error resource. Only invalid query
        // results produce Resource.error.
        loadingConversationData.setValue(Resource.success(false));
        onFinishedLoading();
    }

    protected void onFinishedLoading() {
        // isValid becomes false once the backing Realm is closed. filteredConversationList must be
        // non-null here, which initRealm ensures.
        if (!filteredConversationList.isValid()) {
            loadingConversationData.setValue(Resource.error("Invalid data"));
        }
    }

    /* Observers */
    protected class ConversationsUpdatedSubscriber extends DefaultSingleSubscriber<List<ChatConversationDTO>> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (isDisposed()) return;
            onConversationsRetrieveError();
        }

        @Override
        public void onSuccess(List<ChatConversationDTO> responseListDto) {
            if (isDisposed()) return;
            // Only the size is passed on, and the success handler ignores it.
            int itemCount = responseListDto.size();
            onConversationsRetrieveSuccessfully(itemCount);
        }
    }
}
