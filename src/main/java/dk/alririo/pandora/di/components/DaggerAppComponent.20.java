package dk.alririo.pandora.di.components;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment_MembersInjector;
import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeBaseArticleCategoryFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleWithContentFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeNewsList2Fragment;
import dk.alririo.binewsstandard.ui.category.BaseArticleCategoryFragment;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment_MembersInjector;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment_MembersInjector;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.common.ui.ViewModelFragment_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributeWorldChildrensDayAddIdeaActivity;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeArticleCategoryFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeLinkFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributePandoraNewsListFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeTrainingFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment;
import dk.alririo.pandora.ui.articles.ArticleCategoryFragment;
import dk.alririo.pandora.ui.articles.PandoraNewsListFragment;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayAddIdeaActivity;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayIdeasListPageFragment;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayTermsDialogFragment;
import dk.alririo.pandora.ui.link.LinkFragment;
import dk.alririo.pandora.ui.link.TrainingFragment;

import javax.inject.Provider;

/**
 * Generated Dagger component for the Pandora App
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Always equal to this. The nested subcomponent classes are static, so they reach the parent's
     * fields only through a component passed to their constructors.
     */
    private final DaggerAppComponent appComponent = this;
    private Provider<ICategoryColorProvider> bindCategoryColorProvider;
    private Provider<NewsRepository> newsRepositoryProvider;
    /**
     * Held directly rather than behind a Provider, so injections read it without get(). Every list
     * and idea fragment injected here receives this same instance.
     */
    private final RealmProvider realmProvider;
    /**
     * One factory provider per fragment type declared in the FragmentsModule contributions. Each
     * one creates the matching subcomponent implementation below.
     */
    private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;
    private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;
    private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;
    private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;
    private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;
    private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

    /**
     * Injects PandoraNewsListFragment through NewsListFragment's injector. It gets the same three
     * bindings as the news module's own list fragment.
     */
    private static final class FM_CPNLF_PandoraNewsListFragmentSubcomponentImpl implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent {
        private final FM_CPNLF_PandoraNewsListFragmentSubcomponentImpl fM_CPNLF_PandoraNewsListFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        /**
         * The fragment argument is not kept. inject works only on the instance it is handed.
         */
        private FM_CPNLF_PandoraNewsListFragmentSubcomponentImpl(DaggerAppComponent appComponent, PandoraNewsListFragment fragment) {
            this.appComponent = appComponent;


        }
        @Override
        public void inject(PandoraNewsListFragment pandoraNewsListFragment) {
            // The returned instance is ignored, because injection changes the fragment in place.
            injectPandoraNewsListFragment(pandoraNewsListFragment);
        }

        private PandoraNewsListFragment injectPandoraNewsListFragment(PandoraNewsListFragment instance) {
            // Supertype members are set before subtype members. The view model factory belongs to
            // the ViewModelFragment level, and the realm and color providers belong to the
            // NewsListFragment level.
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
            NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
            // get() runs on every injection, so each fragment receives whatever the binding yields
            // at that moment. Whether fragments share one color provider depends on how that
            // binding is scoped, not on this call.
            NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
            return instance;
        }
    }

    private static final class FM_CACF_ArticleCategoryFragmentSubcomponentImpl implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent {
        private final FM_CACF_ArticleCategoryFragmentSubcomponentImpl fM_CACF_ArticleCategoryFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private FM_CACF_ArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent, ArticleCategoryFragment fragment) {
            this.appComponent = appComponent;


        }
        /**
         * Nothing is injected for this type. An injected member added to ArticleCategoryFragment
         * stays unset unless a matching injector call is added to this body.
         */
        @Override
        public void inject(ArticleCategoryFragment articleCategoryFragment) {
        }
    }

    private static final class NFM_CNL2F_NewsListFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent {
        private final NFM_CNL2F_NewsListFragmentSubcomponentImpl nFM_CNL2F_NewsListFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private NFM_CNL2F_NewsListFragmentSubcomponentImpl(DaggerAppComponent appComponent, NewsListFragment fragment) {
            this.appComponent = appComponent;


        }
        @Override
        public void inject(NewsListFragment newsListFragment) {
            injectNewsListFragment(newsListFragment);
        }

        private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
            // Same order as the Pandora list fragment: base-class view model factory first, then
            // the NewsListFragment members.
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
            NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
            NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
            return instance;
        }
    }

    /**
     * News list subcomponent created under NewsDetailsActivitySubcomponentImpl. It keeps that
     * parent, but it reads every binding from the app component. It therefore injects exactly what
     * NFM_CNL2F_NewsListFragmentSubcomponentImpl injects, so a change to one list injection must
     * be mirrored in the other.
     */
    private static final class NFM_CNL2F3_NewsListFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent {
        private final NFM_CNL2F3_NewsListFragmentSubcomponentImpl nFM_CNL2F3_NewsListFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;
        private NFM_CNL2F3_NewsListFragmentSubcomponentImpl(DaggerAppComponent appComponent, NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl, NewsListFragment fragment) {
            this.appComponent = appComponent;
            this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;


        }
        @Override
        public void inject(NewsListFragment newsListFragment) {
            injectNewsListFragment(newsListFragment);
        }

        private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
            NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
            NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
            return instance;
        }
    }

    /**
     * Variant created under NewsDetailsActivitySubcomponentImpl. Its injection matches
     * NFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentImpl, with the repository taken from the
     * app component, so keep the two in step.
     */
    private static final class NFM_CEDBSF3_EditDeleteBottomSheetFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent {
        private final NFM_CEDBSF3_EditDeleteBottomSheetFragmentSubcomponentImpl nFM_CEDBSF3_EditDeleteBottomSheetFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;
        private NFM_CEDBSF3_EditDeleteBottomSheetFragmentSubcomponentImpl(DaggerAppComponent appComponent, NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl, EditDeleteBottomSheetFragment fragment) {
            this.appComponent = appComponent;
            this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;


        }
        @Override
        public void inject(EditDeleteBottomSheetFragment editDeleteBottomSheetFragment) {
            injectEditDeleteBottomSheetFragment(editDeleteBottomSheetFragment);
        }

        private EditDeleteBottomSheetFragment injectEditDeleteBottomSheetFragment(
                EditDeleteBottomSheetFragment instance) {
            // Only the repository is injected. This sheet gets no view model factory, unlike the
            // list and edit fragments.
            EditDeleteBottomSheetFragment_MembersInjector.injectRepository(instance, appComponent.newsRepositoryProvider.get());
            return instance;
        }
    }

    private static final class NFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent {
        private final NFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentImpl nFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private NFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentImpl(DaggerAppComponent appComponent, EditDeleteBottomSheetFragment fragment) {
            this.appComponent = appComponent;


        }
        @Override
        public void inject(EditDeleteBottomSheetFragment editDeleteBottomSheetFragment) {
            injectEditDeleteBottomSheetFragment(editDeleteBottomSheetFragment);
        }

        private EditDeleteBottomSheetFragment injectEditDeleteBottomSheetFragment(
                EditDeleteBottomSheetFragment instance) {
            // get() runs per injection, so how long one repository instance lives follows the
            // binding's scope.
            EditDeleteBottomSheetFragment_MembersInjector.injectRepository(instance, appComponent.newsRepositoryProvider.get());
            return instance;
        }
    }

    private static final class NFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent {
        private final NFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl nFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private NFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent, BaseArticleCategoryFragment fragment) {
            this.appComponent = appComponent;


        }
        /**
         * Nothing is injected for this type. A new injected member of BaseArticleCategoryFragment
         * needs a call here and in the NFM_CBACF3 variant.
         */
        @Override
        public void inject(BaseArticleCategoryFragment baseArticleCategoryFragment) {
        }
    }

    /**
     * Variant created under NewsDetailsActivitySubcomponentImpl. Like
     * NFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl, it injects nothing.
     */
    private static final class NFM_CBACF3_BaseArticleCategoryFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent {
        private final NFM_CBACF3_BaseArticleCategoryFragmentSubcomponentImpl nFM_CBACF3_BaseArticleCategoryFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;
        private NFM_CBACF3_BaseArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent, NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl, BaseArticleCategoryFragment fragment) {
            this.appComponent = appComponent;
            this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;


        }
        @Override
        public void inject(BaseArticleCategoryFragment baseArticleCategoryFragment) {
        }
    }

    private static final class NFM_CEAWCS2F_EditArticleWithContentStep2FragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent {
        private final NFM_CEAWCS2F_EditArticleWithContentStep2FragmentSubcomponentImpl nFM_CEAWCS2F_EditArticleWithContentStep2FragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private NFM_CEAWCS2F_EditArticleWithContentStep2FragmentSubcomponentImpl(DaggerAppComponent appComponent, EditArticleWithContentStep2Fragment fragment) {
            this.appComponent = appComponent;


        }
        @Override
        public void inject(EditArticleWithContentStep2Fragment editArticleWithContentStep2Fragment) {
            injectEditArticleWithContentStep2Fragment(editArticleWithContentStep2Fragment);
        }

        private EditArticleWithContentStep2Fragment injectEditArticleWithContentStep2Fragment(
                EditArticleWithContentStep2Fragment instance) {
            // Only the view model factory is set. The edit fragments receive no realm or color
            // provider.
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
            return instance;
        }
    }

    private static final class NFM_CEAWCF_EditArticleWithContentFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent {
        private final NFM_CEAWCF_EditArticleWithContentFragmentSubcomponentImpl nFM_CEAWCF_EditArticleWithContentFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private NFM_CEAWCF_EditArticleWithContentFragmentSubcomponentImpl(DaggerAppComponent appComponent, EditArticleWithContentFragment fragment) {
            this.appComponent = appComponent;


        }
        @Override
        public void inject(EditArticleWithContentFragment editArticleWithContentFragment) {
            injectEditArticleWithContentFragment(editArticleWithContentFragment);
        }

        private EditArticleWithContentFragment injectEditArticleWithContentFragment(
                EditArticleWithContentFragment instance) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
            return instance;
        }
    }

    private static final class NFM_CEAF_EditArticleFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent {
        private final NFM_CEAF_EditArticleFragmentSubcomponentImpl nFM_CEAF_EditArticleFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private NFM_CEAF_EditArticleFragmentSubcomponentImpl(DaggerAppComponent appComponent, EditArticleFragment fragment) {
            this.appComponent = appComponent;


        }
        @Override
        public void inject(EditArticleFragment editArticleFragment) {
            injectEditArticleFragment(editArticleFragment);
        }

        private EditArticleFragment injectEditArticleFragment(EditArticleFragment instance) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
            return instance;
        }
    }

    private static final class FM_CTF_TrainingFragmentSubcomponentImpl implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent {
        private final FM_CTF_TrainingFragmentSubcomponentImpl fM_CTF_TrainingFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private FM_CTF_TrainingFragmentSubcomponentImpl(DaggerAppComponent appComponent, TrainingFragment fragment) {
            this.appComponent = appComponent;


        }
        /**
         * Nothing is injected for this type. Any injected member of TrainingFragment stays unset.
         */
        @Override
        public void inject(TrainingFragment trainingFragment) {
        }
    }

    private static final class FM_CLF_LinkFragmentSubcomponentImpl implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent {
        private final FM_CLF_LinkFragmentSubcomponentImpl fM_CLF_LinkFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private FM_CLF_LinkFragmentSubcomponentImpl(DaggerAppComponent appComponent, LinkFragment fragment) {
            this.appComponent = appComponent;


        }
        /**
         * Nothing is injected for this type. Any injected member of LinkFragment stays unset.
         */
        @Override
        public void inject(LinkFragment linkFragment) {
        }
    }

    /**
     * Activity subcomponent with its own fragment factory provider fields. They are separate from
     * the app component's fields of the same names and types.
     */
    private static final class WorldChildrensDayAddIdeaActivitySubcomponentImpl implements ActivitiesModule_ContributeWorldChildrensDayAddIdeaActivity.WorldChildrensDayAddIdeaActivitySubcomponent {
        private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;
        private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;
        private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;
        private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;
        private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;
        private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;
        private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private WorldChildrensDayAddIdeaActivitySubcomponentImpl(DaggerAppComponent appComponent, WorldChildrensDayAddIdeaActivity activity) {
            // Set before initialize(activity) runs, so the parent is available during that setup.
            this.appComponent = appComponent;
            initialize(activity);
        }
    }

    private static final class FM_CWCDILPF_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent {
        private final FM_CWCDILPF_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl fM_CWCDILPF_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private FM_CWCDILPF_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(DaggerAppComponent appComponent, WorldChildrensDayIdeasListPageFragment fragment) {
            this.appComponent = appComponent;


        }
        @Override
        public void inject(WorldChildrensDayIdeasListPageFragment worldChildrensDayIdeasListPageFragment) {
            injectWorldChildrensDayIdeasListPageFragment(worldChildrensDayIdeasListPageFragment);
        }

        private WorldChildrensDayIdeasListPageFragment injectWorldChildrensDayIdeasListPageFragment(
                WorldChildrensDayIdeasListPageFragment instance) {
            // The idea list page takes the realm provider through IdeasListPageFragment's
            // injector. It gets no category color provider.
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
            IdeasListPageFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
            return instance;
        }
    }

    private static final class FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentImpl implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent {
        private final FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentImpl fM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, WorldChildrensDayTermsDialogFragment fragment) {
            this.appComponent = appComponent;


        }
        /**
         * Nothing is injected for this type. Any injected member of
         * WorldChildrensDayTermsDialogFragment stays unset.
         */
        @Override
        public void inject(WorldChildrensDayTermsDialogFragment worldChildrensDayTermsDialogFragment) {
        }
    }
}
