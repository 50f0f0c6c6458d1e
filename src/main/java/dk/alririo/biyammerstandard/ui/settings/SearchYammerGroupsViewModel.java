/*
 * Only the source task changes. Loading, the filter that drops groups users may not leave,
 * subscription changes and the reload after them all come from MyYammerGroupsViewModel.
 */
package dk.alririo.biyammerstandard.ui.settings;

import android.app.Application;

import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.biyammerstandard.data.tasks.GetYammerGroupsTask;
import dk.alririo.common.data.rx2.SingleUseCase;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Like MyYammerGroupsViewModel, over all groups of the network.
 */
public class SearchYammerGroupsViewModel extends MyYammerGroupsViewModel {

    @Inject
    public SearchYammerGroupsViewModel(Application app) {
        super(app);
    }

    @Override
    protected SingleUseCase<ArrayList<YammerGroupDTO>> getGroupsTask() {
        return new GetYammerGroupsTask();
    }
}
