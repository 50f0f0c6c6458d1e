package dk.alririo.pandora.di.components;

import android.app.Application;
import dagger.internal.Preconditions;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeBaseArticleCategoryFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeNewsList2Fragment;
import dk.alririo.binewsstandard.di.NewsRepositoryModule_Proxy;
import dk.alririo.binewsstandard.ui.category.BaseArticleCategoryFragment;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.common.di.modules.ContextModule;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributeHomeActivity;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributePandoraNewsDetailsActivity;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeArticleCategoryFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeLinkFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributePandoraNewsListFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeTrainingFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment;
import dk.alririo.pandora.ui.articles.ArticleCategoryFragment;
import dk.alririo.pandora.ui.articles.PandoraNewsDetailsActivity;
import dk.alririo.pandora.ui.articles.PandoraNewsListFragment;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayIdeasListPageFragment;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayTermsDialogFragment;
import dk.alririo.pandora.ui.link.LinkFragment;
import dk.alririo.pandora.ui.link.TrainingFragment;
import dk.alririo.pandora.ui.main.HomeActivity;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Refers to this same instance. Nested factories and subcomponents receive the app component
     * through constructor arguments of this type.
     */
    private final DaggerAppComponent appComponent = this;

    /**
     * Holds the two caller-supplied bindings until build(); both must be set exactly once or more
     * before build() succeeds. Setters return this so calls can be chained.
     */
    private static final class Builder implements AppComponent.Builder {
        private Application application;

        private RealmProvider realmProvider;

        @Override
        public DaggerAppComponent.Builder application(Application application) {
            // A null is rejected here with NullPointerException at the call site, not deferred to
            // build(). Calling the setter again replaces the earlier value.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public DaggerAppComponent.Builder realmProvider(RealmProvider realmProvider) {
            // Same rule as application(): null fails immediately, and a later call overwrites the
            // stored provider.
            this.realmProvider = Preconditions.checkNotNull(realmProvider);
            return this;
        }

        @Override
        public AppComponent build() {
            // Each requirement check throws IllegalStateException naming the missing type when its
            // setter was never called. Application is checked first, so with both unset the error
            // names Application.
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(realmProvider, RealmProvider.class);
            // Both modules are created here rather than passed in, so every build() yields a
            // component with its own fresh ContextModule and repository module instance. Only the
            // application and the RealmProvider come from the caller.
            return new DaggerAppComponent(new ContextModule(), NewsRepositoryModule_Proxy.newInstance(), application, realmProvider);
        }
    }

    /**
     * Creates NewsListFragment subcomponents under a PandoraNewsDetailsActivity subcomponent.
     * Keeping the parent activity subcomponent means every fragment subcomponent it creates shares
     * that one activity graph.
     */
    private static final class NFM_CNL2F2_NewsListFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

        private NFM_CNL2F2_NewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent, PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
        }

        @Override
        public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent create(NewsListFragment instance) {
            // Rejects a null fragment before any subcomponent is built; each non-null call returns
            // a new subcomponent.
            Preconditions.checkNotNull(instance);
            return new NFM_CNL2F2_NewsListFragmentSubcomponentImpl(appComponent, pandoraNewsDetailsActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Same shape as the news list factory, for BaseArticleCategoryFragment under the news details
     * activity.
     */
    private static final class NFM_CBACF2_BaseArticleCategoryFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

        private NFM_CBACF2_BaseArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent, PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
        }

        @Override
        public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent create(BaseArticleCategoryFragment instance) {
            Preconditions.checkNotNull(instance);
            return new NFM_CBACF2_BaseArticleCategoryFragmentSubcomponentImpl(appComponent, pandoraNewsDetailsActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Same shape as the news list factory, for EditDeleteBottomSheetFragment under the news
     * details activity.
     */
    private static final class NFM_CEDBSF2_EditDeleteBottomSheetFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

        private NFM_CEDBSF2_EditDeleteBottomSheetFragmentSubcomponentFactory(DaggerAppComponent appComponent, PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
        }

        @Override
        public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent create(EditDeleteBottomSheetFragment instance) {
            Preconditions.checkNotNull(instance);
            return new NFM_CEDBSF2_EditDeleteBottomSheetFragmentSubcomponentImpl(appComponent, pandoraNewsDetailsActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Activity-level factory: it holds only the app component, because the activity subcomponent
     * it creates is itself the parent handed to that activity's fragment factories.
     */
    private static final class PandoraNewsDetailsActivitySubcomponentFactory implements ActivitiesModule_ContributePandoraNewsDetailsActivity.PandoraNewsDetailsActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private PandoraNewsDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivitiesModule_ContributePandoraNewsDetailsActivity.PandoraNewsDetailsActivitySubcomponent create(PandoraNewsDetailsActivity instance) {
            // A null activity fails here with NullPointerException instead of inside the
            // subcomponent.
            Preconditions.checkNotNull(instance);
            return new PandoraNewsDetailsActivitySubcomponentImpl(appComponent, instance);
        }
    }

    /**
     * Fragment factories from here down hang under a HomeActivity subcomponent, so fragments
     * created through them share that activity's graph rather than the news details one.
     */
    private static final class FM_CWCDTDF2_WorldChildrensDayTermsDialogFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

        private FM_CWCDTDF2_WorldChildrensDayTermsDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
        }

        @Override
        public FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent create(WorldChildrensDayTermsDialogFragment instance) {
            // Each call creates a separate subcomponent for the given dialog fragment; null is
            // rejected first.
            Preconditions.checkNotNull(instance);
            return new FM_CWCDTDF2_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Same shape as the terms dialog factory, for WorldChildrensDayIdeasListPageFragment under
     * HomeActivity.
     */
    private static final class FM_CWCDILPF2_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

        private FM_CWCDILPF2_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
        }

        @Override
        public FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent create(WorldChildrensDayIdeasListPageFragment instance) {
            Preconditions.checkNotNull(instance);
            return new FM_CWCDILPF2_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Same shape as the terms dialog factory, for TrainingFragment under HomeActivity.
     */
    private static final class FM_CTF2_TrainingFragmentSubcomponentFactory implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

        private FM_CTF2_TrainingFragmentSubcomponentFactory(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
        }

        @Override
        public FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent create(TrainingFragment instance) {
            Preconditions.checkNotNull(instance);
            return new FM_CTF2_TrainingFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Per-fragment subcomponent for TrainingFragment; it keeps both parents so bindings can reach
     * the HomeActivity and app graphs.
     */
    private static final class FM_CTF2_TrainingFragmentSubcomponentImpl implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent {
        private final DaggerAppComponent appComponent;

        private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

        /**
         * Refers to this same instance, matching the self-reference field on the app component.
         */
        private final FM_CTF2_TrainingFragmentSubcomponentImpl fM_CTF2_TrainingFragmentSubcomponentImpl = this;

        private FM_CTF2_TrainingFragmentSubcomponentImpl(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, TrainingFragment instance) {
            this.appComponent = appComponent;
            this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


        }

        @Override
        public void inject(TrainingFragment instance) {


        }

    }

    /**
     * Same shape as the other HomeActivity fragment factories, for LinkFragment.
     */
    private static final class FM_CLF2_LinkFragmentSubcomponentFactory implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

        private FM_CLF2_LinkFragmentSubcomponentFactory(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
        }

        @Override
        public FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent create(LinkFragment instance) {
            Preconditions.checkNotNull(instance);
            return new FM_CLF2_LinkFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Per-fragment subcomponent for LinkFragment, holding its app and HomeActivity parents.
     */
    private static final class FM_CLF2_LinkFragmentSubcomponentImpl implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent {
        private final DaggerAppComponent appComponent;

        private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

        private final FM_CLF2_LinkFragmentSubcomponentImpl fM_CLF2_LinkFragmentSubcomponentImpl = this;

        private FM_CLF2_LinkFragmentSubcomponentImpl(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, LinkFragment instance) {
            this.appComponent = appComponent;
            this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


        }

        @Override
        public void inject(LinkFragment instance) {


        }

    }

    /**
     * Same shape as the other HomeActivity fragment factories, for PandoraNewsListFragment.
     */
    private static final class FM_CPNLF2_PandoraNewsListFragmentSubcomponentFactory implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

        private FM_CPNLF2_PandoraNewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
        }

        @Override
        public FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent create(PandoraNewsListFragment instance) {
            Preconditions.checkNotNull(instance);
            return new FM_CPNLF2_PandoraNewsListFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Same shape as the other HomeActivity fragment factories, for ArticleCategoryFragment.
     */
    private static final class FM_CACF2_ArticleCategoryFragmentSubcomponentFactory implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

        private FM_CACF2_ArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
        }

        @Override
        public FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent create(ArticleCategoryFragment instance) {
            Preconditions.checkNotNull(instance);
            return new FM_CACF2_ArticleCategoryFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Per-fragment subcomponent for ArticleCategoryFragment, holding its app and HomeActivity
     * parents.
     */
    private static final class FM_CACF2_ArticleCategoryFragmentSubcomponentImpl implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent {
        private final DaggerAppComponent appComponent;

        private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

        private final FM_CACF2_ArticleCategoryFragmentSubcomponentImpl fM_CACF2_ArticleCategoryFragmentSubcomponentImpl = this;

        private FM_CACF2_ArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, ArticleCategoryFragment instance) {
            this.appComponent = appComponent;
            this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


        }

        @Override
        public void inject(ArticleCategoryFragment instance) {


        }

    }

    /**
     * Activity-level factory for HomeActivity; the subcomponent it returns becomes the parent of
     * every HomeActivity fragment factory above.
     */
    private static final class HomeActivitySubcomponentFactory implements ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private HomeActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent create(HomeActivity instance) {
            // A null activity fails here with NullPointerException; each non-null call returns a
            // new subcomponent for that activity instance.
            Preconditions.checkNotNull(instance);
            return new HomeActivitySubcomponentImpl(appComponent, instance);
        }
    }

}
