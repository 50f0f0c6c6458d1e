package dk.alririo.biyammerstandard.ui.whoreacted;

import androidx.lifecycle.ViewModelProviders;

import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListActivity;

/**
 * This view controller shows all persons who liked a message or reply
 */
public class YammerWhoReactedActivity extends WhoReactedListActivity {

    /**
     * Supplies the Yammer-specific view model so the shared who-reacted screen loads its list
     * through the Yammer task.
     */
    @Override
    protected void getViewModel() {
        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(YammerWhoReactedViewModel.class);
    }

}
