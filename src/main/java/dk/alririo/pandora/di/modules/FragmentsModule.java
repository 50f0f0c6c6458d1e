/*
 * Registers six fragments for injection, each with its own unscoped subcomponent; activity
 * subcomponents and the root component both include this module, so these injector entries appear
 * at both levels.
 */
package dk.alririo.pandora.di.modules;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import dk.alririo.pandora.ui.articles.ArticleCategoryFragment;
import dk.alririo.pandora.ui.articles.PandoraNewsListFragment;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayIdeasListPageFragment;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayTermsDialogFragment;
import dk.alririo.pandora.ui.link.LinkFragment;
import dk.alririo.pandora.ui.link.TrainingFragment;

@Module
public abstract class FragmentsModule {

    /**
     * No scope annotation here, so these subcomponents cannot contain scoped bindings and give new
     * instances on every injection.
     */
    @ContributesAndroidInjector
    abstract PandoraNewsListFragment contributePandoraNewsListFragment();

    @ContributesAndroidInjector
    abstract ArticleCategoryFragment contributeArticleCategoryFragment();

    @ContributesAndroidInjector
    abstract TrainingFragment contributeTrainingFragment();

    @ContributesAndroidInjector
    abstract LinkFragment contributeLinkFragment();

    @ContributesAndroidInjector
    abstract WorldChildrensDayIdeasListPageFragment contributeWorldChildrensDayIdeasListPageFragment();

    /**
     * A dialog fragment is injected through the same map as ordinary fragments.
     */
    @ContributesAndroidInjector
    abstract WorldChildrensDayTermsDialogFragment contributeWorldChildrensDayTermsDialogFragment();
}
