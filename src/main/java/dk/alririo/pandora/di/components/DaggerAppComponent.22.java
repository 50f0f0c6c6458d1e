package dk.alririo.pandora.di.components;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.bichat.ui.details.ConversationDetailsActivity;
import dk.alririo.bichat.ui.list.ConversationsDialogFragment;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity;
import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment;
import dk.alririo.binewsstandard.ui.category.BaseArticleCategoryFragment;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.ui.details.NewsDetailsActivity;
import dk.alririo.binewsstandard.ui.details.NewsDetailsWithContentActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentActivity;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment_MembersInjector;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListActivity;
import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsActivity;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedActivity;
import dk.alririo.biyammerstandard.ui.PrivateGroupsNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.YammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.YammerNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupActivity;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListFragment;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedActivity;
import dk.alririo.common.ui.ViewModelFragment_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeArticleCategoryFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeLinkFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributePandoraNewsListFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeTrainingFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment;
import dk.alririo.pandora.ui.articles.ArticleCategoryFragment;
import dk.alririo.pandora.ui.articles.PandoraNewsDetailsActivity;
import dk.alririo.pandora.ui.articles.PandoraNewsListFragment;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayAddIdeaActivity;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayIdeaDetailsActivity;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayIdeasListPageFragment;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayTermsDialogFragment;
import dk.alririo.pandora.ui.link.LinkFragment;
import dk.alririo.pandora.ui.link.TrainingFragment;
import dk.alririo.pandora.ui.main.HomeActivity;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root injector for the app. Activity and fragment subcomponents built from here keep a reference
 * back to this instance and read its providers and its single RealmProvider directly, so these
 * fields must be set before any subcomponent injects.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
    // Held as a plain instance, not a Provider, so every injection that uses it receives this same
    // object.
    private final RealmProvider realmProvider;

    private final DaggerAppComponent appComponent = this;

    // App-level fragment factories. Activity subcomponents declare fields of the same types and
    // use their own in their dispatch maps, so a fragment under such an activity gets a factory
    // tied to that activity rather than these.
    private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;

    // A Provider rather than an instance: callers invoke get() on each injection, so whether they
    // share one object depends on how the binding is scoped.
    private Provider<ICategoryColorProvider> bindCategoryColorProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

    // Injector for TrainingFragment when hosted under the WorldChildrensDayAddIdeaActivity
    // subcomponent. It keeps both parents so bindings from either scope stay reachable.
    private static final class FM_CTF5_TrainingFragmentSubcomponentImpl
            implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent {
        private final FM_CTF5_TrainingFragmentSubcomponentImpl fM_CTF5_TrainingFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

        /**
         * The fragment argument is accepted but not stored; the subcomponent keeps only its two
         * parents.
         */
        private FM_CTF5_TrainingFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
                                                         WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImplParam,
                                                         TrainingFragment trainingFragmentParam) {
            this.appComponent = appComponentParam;
            this.worldChildrensDayAddIdeaActivitySubcomponentImpl =
                    worldChildrensDayAddIdeaActivitySubcomponentImplParam;

        }

        /**
         * TrainingFragment has no injected members, so this does nothing. The subcomponent still
         * has to exist, because dispatching by class fails for a class that has no factory in the
         * map.
         */
        @Override
        public void inject(TrainingFragment trainingFragment) {
        }
    }

    // Injector for LinkFragment under the WorldChildrensDayAddIdeaActivity subcomponent; it holds
    // both parents in the same way as the training fragment injector.
    private static final class FM_CLF5_LinkFragmentSubcomponentImpl
            implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent {
        private final FM_CLF5_LinkFragmentSubcomponentImpl fM_CLF5_LinkFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

        private FM_CLF5_LinkFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
                                                     WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImplParam,
                                                     LinkFragment linkFragmentParam) {
            this.appComponent = appComponentParam;
            this.worldChildrensDayAddIdeaActivitySubcomponentImpl =
                    worldChildrensDayAddIdeaActivitySubcomponentImplParam;

        }

        /**
         * Empty on purpose: LinkFragment declares nothing to inject, but it needs a map entry for
         * injection to resolve.
         */
        @Override
        public void inject(LinkFragment linkFragment) {
        }
    }

    // Injector for PandoraNewsListFragment under the WorldChildrensDayAddIdeaActivity
    // subcomponent. It is the only fragment injector here that sets fields.
    private static final class FM_CPNLF5_PandoraNewsListFragmentSubcomponentImpl
            implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent {
        private final FM_CPNLF5_PandoraNewsListFragmentSubcomponentImpl fM_CPNLF5_PandoraNewsListFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

        private FM_CPNLF5_PandoraNewsListFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
                                                                  WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImplParam,
                                                                  PandoraNewsListFragment pandoraNewsListFragmentParam) {
            this.appComponent = appComponentParam;
            this.worldChildrensDayAddIdeaActivitySubcomponentImpl =
                    worldChildrensDayAddIdeaActivitySubcomponentImplParam;

        }

        @Override
        public void inject(PandoraNewsListFragment pandoraNewsListFragment) {
            injectPandoraNewsListFragment(pandoraNewsListFragment);
        }

        /**
         * Fills members inherited from ViewModelFragment first, then those declared on
         * NewsListFragment. Supertype fields are set before subtype fields. The instance is
         * returned only for chaining; inject ignores it.
         */
        private PandoraNewsListFragment injectPandoraNewsListFragment(
                PandoraNewsListFragment instance) {
            // viewModelFactory() is called on every injection, so each fragment instance receives
            // whatever that method returns at that moment.
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
            // Reads the root component's field directly, so every list fragment shares one
            // RealmProvider.
            NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
            // get() runs once per injection, so the color provider is resolved freshly each time
            // this fragment is injected.
            NewsListFragment_MembersInjector.injectCategoryColorProvider(instance,
                    appComponent.bindCategoryColorProvider.get());
            return instance;
        }
    }

    // Injector for ArticleCategoryFragment under the WorldChildrensDayAddIdeaActivity
    // subcomponent.
    private static final class FM_CACF5_ArticleCategoryFragmentSubcomponentImpl
            implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent {
        private final FM_CACF5_ArticleCategoryFragmentSubcomponentImpl fM_CACF5_ArticleCategoryFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

        private FM_CACF5_ArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
                                                                 WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImplParam,
                                                                 ArticleCategoryFragment articleCategoryFragmentParam) {
            this.appComponent = appComponentParam;
            this.worldChildrensDayAddIdeaActivitySubcomponentImpl =
                    worldChildrensDayAddIdeaActivitySubcomponentImplParam;

        }

        /**
         * No members to inject. The map entry alone lets the fragment call into injection without
         * an error.
         */
        @Override
        public void inject(ArticleCategoryFragment articleCategoryFragment) {
        }
    }

    // Subcomponent for WorldChildrensDayIdeaDetailsActivity. It owns its own factory providers for
    // the six app fragments, so fragments opened inside this activity are injected through this
    // scope.
    private static final class WorldChildrensDayIdeaDetailsActivitySubcomponentImpl
            implements ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity.WorldChildrensDayIdeaDetailsActivitySubcomponent {
        private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        /**
         * The dispatch map reads these six fields each time it is built. The constructor calls
         * initialize before returning, so they must be assigned there before any fragment lookup.
         */
        private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;

        private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;

        private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

        private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;

        private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

        private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

        private WorldChildrensDayIdeaDetailsActivitySubcomponentImpl(DaggerAppComponent appComponentParam,
                                                                     WorldChildrensDayIdeaDetailsActivity worldChildrensDayIdeaDetailsActivityParam) {
            this.appComponent = appComponentParam;
            // Must run after appComponent is assigned, because the providers set up here read from
            // the root component.
            initialize(worldChildrensDayIdeaDetailsActivityParam);
        }

        /**
         * Class-keyed table that maps each injectable activity or fragment to its injector
         * factory. The five activity entries and the other app-wide screens come from the root
         * component. The six entries from ArticleCategoryFragment through
         * WorldChildrensDayTermsDialogFragment use this subcomponent's own fields. A class missing
         * from this table cannot be injected while this activity is the host.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The argument 41 is the expected entry count and matches the puts below. Keep it in
            // step when adding or removing screens. The raw (Provider) casts are needed because a
            // Provider of a specific subcomponent Factory is not a
            // Provider<AndroidInjector.Factory<?>> under Java generics; the class-level
            // @SuppressWarnings covers them.
            return MapBuilder
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41)
                    .put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider)
                    .put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider)
                    .put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider)
                    .put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider)
                    .put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider)
                    .put(ArticleCategoryFragment.class, (Provider) articleCategoryFragmentSubcomponentFactoryProvider)
                    .put(PandoraNewsListFragment.class, (Provider) pandoraNewsListFragmentSubcomponentFactoryProvider)
                    .put(LinkFragment.class, (Provider) linkFragmentSubcomponentFactoryProvider)
                    .put(TrainingFragment.class, (Provider) trainingFragmentSubcomponentFactoryProvider)
                    .put(WorldChildrensDayIdeasListPageFragment.class, (Provider) worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider)
                    .put(WorldChildrensDayTermsDialogFragment.class, (Provider) worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider)
                    .put(EditDeleteBottomSheetFragment.class, (Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider)
                    .put(BaseArticleCategoryFragment.class, (Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider)
                    .put(NewsListFragment.class, (Provider) appComponent.newsListFragmentSubcomponentFactoryProvider)
                    .put(EditArticleFragment.class, (Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider)
                    .put(EditArticleWithContentFragment.class, (Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider)
                    .put(EditArticleWithContentStep2Fragment.class, (Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider)
                    .put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider)
                    .put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider)
                    .put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider)
                    .put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider)
                    .put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider)
                    .put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider)
                    .put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider)
                    .put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider)
                    .put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider)
                    .put(IdeasListPageFragment.class, (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider)
                    .put(IdeaGroupsFragment.class, (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider)
                    .put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider)
                    .put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider)
                    .put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider)
                    .put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider)
                    .put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider)
                    .put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider)
                    .put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider)
                    .put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider)
                    .put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider)
                    .put(PrivateGroupsListFragment.class, (Provider) appComponent.privateGroupsListFragmentSubcomponentFactoryProvider)
                    .put(YammerArticleCategoryFragment.class, (Provider) appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider)
                    .put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider)
                    .put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Builds a new injector, and a new map, on every call; nothing is cached. The empty second
         * map means no factories are registered by string key, so lookups are by class only.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            // The map is built before the injector is created, so the six fragment provider fields
            // must already be set when this is called.
            return DispatchingAndroidInjector_Factory
                    .newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }
    }
}
