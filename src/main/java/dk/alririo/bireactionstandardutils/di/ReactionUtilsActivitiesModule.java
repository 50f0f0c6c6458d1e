package dk.alririo.bireactionstandardutils.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListActivity;

/**
 * This class is just used to create activity injectors for the SDK.
 */
@Module
public abstract class ReactionUtilsActivitiesModule {

    /**
     * Dagger generates a subcomponent so the activity can be field-injected.
     */
    @ContributesAndroidInjector
    public abstract WhoReactedListActivity contributeWhoReactedListActivity();
}
