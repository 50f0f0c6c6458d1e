/*
 * Fetches the user's subscribed groups and publishes them through one LiveData, minus the groups
 * listed as impossible to unsubscribe from. Each syncData call disposes the previous subscriber
 * and starts a new task with a fresh one, so only the newest request can publish. A failure
 * publishes null instead of a list.
 */
package dk.alririo.biyammerstandard.ui.add;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.biyammerstandard.data.tasks.GetYammerSubscribedGroupsTask;
import dk.alririo.biyammerstandard.interfaces.IYammerStandardApplication;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.views.BaseAndroidViewModel;

import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.commons.lang.ArrayUtils;

public class AddYammerArticleSetGroupViewModel extends BaseAndroidViewModel
{
    private MutableLiveData<ArrayList<YammerGroupDTO>> userGroups;

    private GetYammerSubscribedGroupsSubscriber getYammerSubscribedGroupsSubscriber;
    private GetYammerSubscribedGroupsTask getYammerSubscribedGroupsTask;

    @Inject
    public AddYammerArticleSetGroupViewModel(Application app)
    {
        super(app);
        userGroups = new MutableLiveData<>();
    }

    public MutableLiveData<ArrayList<YammerGroupDTO>> getUserGroups() {
        return userGroups;
    }

    public void syncData()
    {
        // Disposing the earlier subscriber makes its isDisposed checks return true, so a slow
        // older response cannot overwrite a newer one.
        if(getYammerSubscribedGroupsSubscriber != null)
            getYammerSubscribedGroupsSubscriber.dispose();

        getYammerSubscribedGroupsSubscriber = new GetYammerSubscribedGroupsSubscriber();
        getYammerSubscribedGroupsTask = new GetYammerSubscribedGroupsTask();
        getYammerSubscribedGroupsTask.execute(getYammerSubscribedGroupsSubscriber);
    }

    protected final class GetYammerSubscribedGroupsSubscriber extends DefaultSingleSubscriber<ArrayList<YammerGroupDTO>>
    {
        @Override
        public void onError(Throwable e)
        {
            super.onError(e);

            if(isDisposed())
                return;

            // Publishing null rather than an empty list lets the activity tell a failed fetch
            // apart from having no groups.
            userGroups.setValue(null);
        }

        @Override
        public void onSuccess(ArrayList<YammerGroupDTO> value)
        {
            if(isDisposed())
                return;

            // Filter some Groups away that are not supposed to be used here
            for(int i = value.size() - 1; i >= 0; i--)
            {
                YammerGroupDTO item = value.get(i);

                String[] excludeGroups = ((IYammerStandardApplication)BaseApplicationController.getInstance()).getYammerApplicationHandler().getGroupsCannotUnsubscribe();
                // Names are lowercased before the lookup, so a group named "General" is dropped
                // only if the exclusion array holds "general"; groups with a null name are always
                // kept.
                if(item.name != null && ArrayUtils.contains(excludeGroups, item.name.toLowerCase()))
                {
                    value.remove(item);
                }
            }

            userGroups.setValue(value);
        }
    }
}
