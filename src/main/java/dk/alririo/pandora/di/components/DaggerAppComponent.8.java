package dk.alririo.pandora.di.components;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import dk.alririo.biappstandard.ui.MainActivity_MembersInjector;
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
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeAddYammerArticleActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeAddYammerArticleSetGroupActivity;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributePrivateGroupsListFragment;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributeYammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.PrivateGroupsNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.YammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.YammerNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupActivity_MembersInjector;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListFragment;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedActivity;
import dk.alririo.common.ui.ViewModelFragment_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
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
 * The map entries are stored through raw Provider casts, because the per-class factory types do
 * not match the map's wildcard value type. These suppressions cover those casts.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // A single instance held for the component's lifetime and handed to every fragment that asks for
  // it.
  private final RealmProvider realmProvider;

  private Provider<ICategoryColorProvider> bindCategoryColorProvider;

  // Nested classes are static and have no outer instance. They receive this reference explicitly
  // through their constructors.
  private final DaggerAppComponent appComponent = this;

  private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory> privateGroupsListFragmentSubcomponentFactoryProvider;

  private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory> yammerArticleCategoryFragmentSubcomponentFactoryProvider;

  private static final class AddYammerArticleActivitySubcomponentImpl implements YammerActivityModule_ContributeAddYammerArticleActivity.AddYammerArticleActivitySubcomponent {
    /**
     * This self-reference is assigned by a field initializer, before the constructor body runs. It
     * is therefore already set when initialize builds the providers that capture it.
     */
    private final AddYammerArticleActivitySubcomponentImpl addYammerArticleActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory> privateGroupsListFragmentSubcomponentFactoryProvider;

    private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory> yammerArticleCategoryFragmentSubcomponentFactoryProvider;

    private AddYammerArticleActivitySubcomponentImpl(DaggerAppComponent appComponent,
        AddYammerArticleActivity activity) {
      // The app component reference is stored before initialize runs, so anything set up there can
      // reach the shared app-level providers.
      this.appComponent = appComponent;

      initialize(activity);

    }

  }

  // Activity-scoped subcomponent. Fragments attached to this activity are resolved through its own
  // dispatching injector, so the activity's bindings are visible to them.
  private static final class AddYammerArticleSetGroupActivitySubcomponentImpl implements YammerActivityModule_ContributeAddYammerArticleSetGroupActivity.AddYammerArticleSetGroupActivitySubcomponent {
    private final AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory> privateGroupsListFragmentSubcomponentFactoryProvider;

    private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory> yammerArticleCategoryFragmentSubcomponentFactoryProvider;

    /**
     * Combines the app-wide activity and fragment factories with the two fragment factories owned
     * by this activity. Entries taken from appComponent are shared with every other activity.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The 41 passed to newMapBuilder is the number of put calls below, used to presize the map.
      // Keep it equal to the count when an entry is added or removed. Keys are the concrete
      // classes being injected, so a subclass needs its own entry and will not fall back to a
      // superclass entry.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, (Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, (Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, (Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) appComponent.newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, (Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, (Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, (Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, (Provider) privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, (Provider) yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A new map and a new dispatching injector are built on every call, and this runs once per
      // activity injection. The empty second map means no lookups are keyed by class name, only by
      // Class.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddYammerArticleSetGroupActivity activity) {
      // Each get() creates a new factory. That factory is bound to this activity's subcomponent,
      // so fragments created inside this activity resolve through it rather than through the
      // app-level map.
      this.privateGroupsListFragmentSubcomponentFactoryProvider = new Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory>() {
        @Override
        public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory get() {
          return new YFM_CPGLF4_PrivateGroupsListFragmentSubcomponentFactory(appComponent, addYammerArticleSetGroupActivitySubcomponentImpl);
        }
      };
      this.yammerArticleCategoryFragmentSubcomponentFactoryProvider = new Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory>() {
        @Override
        public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory get() {
          return new YFM_CYACF4_YammerArticleCategoryFragmentSubcomponentFactory(appComponent, addYammerArticleSetGroupActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(AddYammerArticleSetGroupActivity activity) {
      injectAddYammerArticleSetGroupActivity(activity);
    }

    private AddYammerArticleSetGroupActivity injectAddYammerArticleSetGroupActivity(
        AddYammerArticleSetGroupActivity instance) {
      // The dispatching injector is what the activity hands to its fragments. It is built from
      // this subcomponent's map, so the two Yammer fragment factories declared here take part.
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The view-model factory always comes from the app component; this activity adds no binding
      // of its own for it.
      AddYammerArticleSetGroupActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Subcomponent for PrivateGroupsListFragment when it is hosted by
  // AddYammerArticleSetGroupActivity. It keeps both parent references so it can use the app-wide
  // bindings and the activity's bindings.
  private static final class YFM_CPGLF4_PrivateGroupsListFragmentSubcomponentImpl implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent {
    private final YFM_CPGLF4_PrivateGroupsListFragmentSubcomponentImpl yFM_CPGLF4_PrivateGroupsListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored. Only the two parent references are kept, so the
     * subcomponent can reach the app-level and activity-level bindings.
     */
    private YFM_CPGLF4_PrivateGroupsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl,
        PrivateGroupsListFragment fragment) {
      this.appComponent = appComponent;
      this.addYammerArticleSetGroupActivitySubcomponentImpl = addYammerArticleSetGroupActivitySubcomponentImpl;


    }

    @Override
    public void inject(PrivateGroupsListFragment fragment) {
      injectPrivateGroupsListFragment(fragment);
    }

    private PrivateGroupsListFragment injectPrivateGroupsListFragment(
        PrivateGroupsListFragment instance) {
      // Members are injected base class first: the view-model fragment field, then the news-list
      // fields this fragment inherits. A fragment that is not a subtype of both would not compile
      // against these injector calls.
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      // get() is called at injection time. Each fragment instance receives whatever this provider
      // returns at that moment. The provider field must already be assigned on the app component
      // or this throws.
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  // Subcomponent for YammerArticleCategoryFragment when it is hosted by
  // AddYammerArticleSetGroupActivity.
  private static final class YFM_CYACF4_YammerArticleCategoryFragmentSubcomponentImpl implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent {
    private final YFM_CYACF4_YammerArticleCategoryFragmentSubcomponentImpl yFM_CYACF4_YammerArticleCategoryFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl;

    private YFM_CYACF4_YammerArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl,
        YammerArticleCategoryFragment fragment) {
      this.appComponent = appComponent;
      this.addYammerArticleSetGroupActivitySubcomponentImpl = addYammerArticleSetGroupActivitySubcomponentImpl;


    }

    /**
     * This fragment receives no members here. Its subcomponent still has to exist, because the
     * dispatching injector fails with an exception for any class that has no factory in its map.
     */
    @Override
    public void inject(YammerArticleCategoryFragment fragment) {
    }
  }
}
