/*
 * syncData runs the task from getGroupsTask and publishes through GetGroupsSubscriber, which drops
 * the groups the application handler lists as not leavable. changeSubscription runs a
 * HandleYammerGroupSubscriptionTask whose subscriber calls syncData whatever the outcome, so after
 * any join or leave the list is reloaded from the server. Each kind of request keeps one live
 * subscriber: starting a new one disposes the old, so only the newest result is published.
 */
package dk.alririo.biyammerstandard.ui.settings;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.biyammerstandard.data.tasks.GetYammerSubscribedGroupsTask;
import dk.alririo.biyammerstandard.data.tasks.HandleYammerGroupSubscriptionTask;
import dk.alririo.biyammerstandard.interfaces.IYammerStandardApplication;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.views.BaseAndroidViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.commons.lang.ArrayUtils;

/**
 * Loads the Yammer groups the user belongs to or asked to join, and joins or leaves a group. The
 * groups are published through groups, null on failure.
 */
public class MyYammerGroupsViewModel extends BaseAndroidViewModel {

    protected final MutableLiveData<ArrayList<YammerGroupDTO>> groups = new MutableLiveData<>();
    protected GetGroupsSubscriber getGroupsSubscriber;
    protected SubscriptionSubscriber subscriptionSubscriber;

    @Inject
    public MyYammerGroupsViewModel(Application app) {
        super(app);
    }

    public MutableLiveData<ArrayList<YammerGroupDTO>> getGroups() {
        return groups;
    }

    /**
     * Overridden by SearchYammerGroupsViewModel to load every group; a new task is built for each
     * sync.
     */
    protected SingleUseCase<ArrayList<YammerGroupDTO>> getGroupsTask() {
        return new GetYammerSubscribedGroupsTask();
    }

    public void syncData() {
        if (getGroupsSubscriber != null) {
            getGroupsSubscriber.dispose();
        }
        getGroupsSubscriber = new GetGroupsSubscriber();
        getGroupsTask().execute(getGroupsSubscriber);
    }

    /**
     * Leaves a group the user belongs to, else asks to join it; a pending request is left as it
     * is (false is returned). The groups are loaded again afterwards.
     */
    public boolean changeSubscription(YammerGroupDTO group) {
        // Boolean.TRUE.equals treats a null pending or member as false. Example: with member null
        // and pending null the task gets false, a join; with member true it gets true, a leave.
        if (Boolean.TRUE.equals(group.pending)) {
            return false;
        }
        if (subscriptionSubscriber != null) {
            subscriptionSubscriber.dispose();
        }
        subscriptionSubscriber = new SubscriptionSubscriber();
        new HandleYammerGroupSubscriptionTask(group.id, Boolean.TRUE.equals(group.member)).execute(subscriptionSubscriber);
        return true;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (getGroupsSubscriber != null) {
            getGroupsSubscriber.dispose();
        }
        if (subscriptionSubscriber != null) {
            subscriptionSubscriber.dispose();
        }
    }

    protected final class GetGroupsSubscriber extends DefaultSingleSubscriber<ArrayList<YammerGroupDTO>> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (isDisposed()) {
                return;
            }
            groups.setValue(null);
        }

        @Override
        public void onSuccess(ArrayList<YammerGroupDTO> value) {
            if (isDisposed()) {
                return;
            }
            // Groups the user may not leave are not offered
            String[] excludeGroups = ((IYammerStandardApplication) BaseApplicationController.getInstance()).getYammerApplicationHandler().getGroupsCannotUnsubscribe();
            // Walking from the end lets remove(i) shift only entries already checked. Names are
            // lowercased before the lookup, so entries in excludeGroups match only if stored in
            // lowercase, and a null array matches nothing. The list from the task is changed in
            // place.
            for (int i = value.size() - 1; i >= 0; i--) {
                if (value.get(i).name != null && ArrayUtils.contains(excludeGroups, value.get(i).name.toLowerCase())) {
                    value.remove(i);
                }
            }
            groups.setValue(value);
        }
    }

    protected final class SubscriptionSubscriber extends DefaultSingleSubscriber<Boolean> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On success or failure the list is reloaded so it shows the server's state; the
            // Boolean result is not used.
            if (!isDisposed()) {
                syncData();
            }
        }

        @Override
        public void onSuccess(Boolean subscribed) {
            if (!isDisposed()) {
                syncData();
            }
        }
    }
}
