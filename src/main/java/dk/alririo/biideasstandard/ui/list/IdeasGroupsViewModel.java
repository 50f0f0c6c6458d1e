/*
 * Holds a Realm and a live query of all idea groups sorted for display, and fires one event when
 * groups are inserted or deleted. Callers must call setRealmProvider before initRealm. initRealm
 * opens a Realm only if none is open, then reruns the query. The Realm is closed in onCleared.
 * refreshData runs an UpdateGroupsTask that is built from the same provider.
 */
package dk.alririo.biideasstandard.ui.list;

import android.app.Application;

import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideasstandard.data.tasks.UpdateGroupsTask;
import dk.alririo.common.liveData.SingleLiveEvent;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseAndroidViewModel;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import javax.inject.Inject;

public class IdeasGroupsViewModel extends BaseAndroidViewModel {

    private final SingleLiveEvent onIdeaGroupsUpdatedEvent = new SingleLiveEvent<>();
    private Realm realm;
    private RealmResults<IdeaGroup> liveIdeaGroups;
    private RealmProvider realmProvider;
    private UpdateGroupsTask updateGroupsTask;


    @Inject
    public IdeasGroupsViewModel(Application application) {
        super(application);
    }


    /*
     * Live Events
     * */
    public SingleLiveEvent getOnIdeaGroupsUpdatedEvent() {
        return onIdeaGroupsUpdatedEvent;
    }

    /*
     * On cleared
     * */
    @Override
    protected void onCleared() {
        super.onCleared();
        // Closing the Realm makes the results from it unusable, so the fragment must not read them
        // afterwards.
        if (realm != null) realm.close();
    }

    /*
     * Open realm if needed and run queries
     * */
    public void initRealm() {
        if (realm == null || realm.isClosed()) {
            realm = realmProvider.getRealm();
        }
        invalidateQueries();
    }

    /*
     * Idea groups change listener
     * */
    protected OrderedRealmCollectionChangeListener<RealmResults<IdeaGroup>>
    getIdeaGroupsChangeListener() {
        return (ideaGroups, changeSet) -> {
            // Check for insertions or deletions
            if (changeSet.getInsertions().length > 0 || changeSet.getDeletions().length > 0) {
                onIdeaGroupsUpdatedEvent.call();
            }
        };
    }


    /*
     *  Invalidate queries
     * */
    public void invalidateQueries() {

        // Groups are ordered by sortOrder and then by title for ties, both ascending.
        String[] sortFields = {"sortOrder", "title"};
        Sort[] sortDirection =
                {Sort.ASCENDING, Sort.ASCENDING};
        liveIdeaGroups = realm.where(IdeaGroup.class)
                .sort(sortFields, sortDirection)
                .findAll();

        // Listeners are cleared on the new results before one is added, so this results object
        // never holds more than one listener.
        liveIdeaGroups.removeAllChangeListeners();
        liveIdeaGroups.addChangeListener(getIdeaGroupsChangeListener());
    }

    public void setRealmProvider(RealmProvider realmProvider) {
        this.realmProvider = realmProvider;
    }


    public RealmResults<IdeaGroup> getLiveIdeaGroups() {
        return liveIdeaGroups;
    }

    public int getGroupPositionByServerId(long currentGroupId) {
        // Finds the first group with that server id inside the live results and returns its
        // position there, which is the same as its tab index.
        return liveIdeaGroups.indexOf(liveIdeaGroups.where().equalTo("serverId",currentGroupId).findFirst());
    }

    public void refreshData() {
        // The task is created on the first call and reused on later calls.
        if(updateGroupsTask == null){
            updateGroupsTask = new UpdateGroupsTask(realmProvider,getApplication().getApplicationContext());
        }
        updateGroupsTask.execute();
    }
}
