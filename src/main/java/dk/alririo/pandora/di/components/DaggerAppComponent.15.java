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
import dk.alririo.binewsstandard.di.NewsActivitiesModule_ContributeEditArticleWithContentActivity;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeBaseArticleCategoryFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleWithContentFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeNewsList2Fragment;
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
import dk.alririo.common.ui.ViewModelBaseActivity_MembersInjector;
import dk.alririo.common.ui.ViewModelFragment_MembersInjector;
import dk.alririo.common.views.utils.NavigationController;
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
 * The raw Provider casts in the class maps are unchecked conversions. This annotation keeps them
 * from producing warnings.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // App-level counterparts of the six fragment factory providers that
  // EditArticleWithContentActivitySubcomponentImpl keeps for itself. That subcomponent's map reads
  // its own fields, not these.
  private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

  // Lets nested code refer to the top-level component by a field name, in the same way the
  // subcomponents use their stored appComponent field.
  private final DaggerAppComponent appComponent = this;

  // Injector for a single EditArticleWithContentActivity. Besides the activity's own members, it
  // owns the factories for the six news fragments, so fragments shown inside this activity resolve
  // through it rather than through the app component.
  private static final class EditArticleWithContentActivitySubcomponentImpl implements NewsActivitiesModule_ContributeEditArticleWithContentActivity.EditArticleWithContentActivitySubcomponent {
    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

    /**
     * The anonymous Provider classes in initialize need a reference to this subcomponent. Inside
     * them a bare this would mean the Provider itself, so they read this field instead.
     */
    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The app component is stored before initialize runs. The providers created there read it each
     * time get() is called.
     */
    private EditArticleWithContentActivitySubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleWithContentActivity editArticleWithContentActivityParam) {
      this.appComponent = appComponent;
      initialize(editArticleWithContentActivityParam);
    }

    /**
     * Maps each injectable activity and fragment class to the provider of its subcomponent
     * factory. The raw Provider casts are needed because each value has its own factory type,
     * while the map's value type is the common AndroidInjector.Factory.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Holds exactly 41 entries, one per put call, and 41 is also the size hint. Keep the two
      // equal when adding or removing a class. Lookup is by exact class, so a subclass of a listed
      // activity or fragment finds no factory of its own. The six news fragment keys point at this
      // subcomponent's own providers. That makes those fragments, when hosted here, get factories
      // built with this activity subcomponent as parent. Every other key goes to the app
      // component's provider.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, (Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, (Provider) editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, (Provider) baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, (Provider) editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, (Provider) editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, (Provider) editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, (Provider) appComponent.privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, (Provider) appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is empty, so only the class-keyed entries above can be found. Each call
      // builds a new map and a new injector, so nothing from an earlier inject call is reused.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Must finish before the map above is built. The map reads these six fields directly, and any
     * entry built before assignment would hold null. Each get() call returns a new factory, and
     * none is cached. Every factory is given both the app component and this activity
     * subcomponent.
     */
    private void initialize(final EditArticleWithContentActivity editArticleWithContentActivityParam) {
      this.editDeleteBottomSheetFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory get() {
          return new NFM_CEDBSF6_EditDeleteBottomSheetFragmentSubcomponentFactory(appComponent, editArticleWithContentActivitySubcomponentImpl);
        }
      };
      this.baseArticleCategoryFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory get() {
          return new NFM_CBACF6_BaseArticleCategoryFragmentSubcomponentFactory(appComponent, editArticleWithContentActivitySubcomponentImpl);
        }
      };
      this.newsListFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory get() {
          return new NFM_CNL2F6_NewsListFragmentSubcomponentFactory(appComponent, editArticleWithContentActivitySubcomponentImpl);
        }
      };
      this.editArticleFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory get() {
          return new NFM_CEAF6_EditArticleFragmentSubcomponentFactory(appComponent, editArticleWithContentActivitySubcomponentImpl);
        }
      };
      this.editArticleWithContentFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory get() {
          return new NFM_CEAWCF6_EditArticleWithContentFragmentSubcomponentFactory(appComponent, editArticleWithContentActivitySubcomponentImpl);
        }
      };
      this.editArticleWithContentStep2FragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory get() {
          return new NFM_CEAWCS2F6_EditArticleWithContentStep2FragmentSubcomponentFactory(appComponent, editArticleWithContentActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Returns nothing. The injected instance returned by the helper is dropped.
     */
    @Override
    public void inject(EditArticleWithContentActivity activity) {
      injectEditArticleWithContentActivity(activity);
    }

    private EditArticleWithContentActivity injectEditArticleWithContentActivity(
        EditArticleWithContentActivity instance) {
      // The dispatching injector comes first among the three members. It is the one that later
      // injects the fragments this activity hosts, through the class map of this subcomponent.
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The cast narrows what the app component's provider returns to the NavigationController
      // type that the members injector expects.
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, (NavigationController) appComponent.bindNavigationControllerProvider.get());
      // The view model factory is fetched from the app component on every injection. The fragment
      // subcomponents below take theirs from the same method.
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Injects only the view model factory. The fragment passed to the constructor is not kept.
  private static final class NFM_CEAWCS2F6_EditArticleWithContentStep2FragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl;

    private final NFM_CEAWCS2F6_EditArticleWithContentStep2FragmentSubcomponentImpl nFM_CEAWCS2F6_EditArticleWithContentStep2FragmentSubcomponentImpl = this;

    private NFM_CEAWCS2F6_EditArticleWithContentStep2FragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl,
        EditArticleWithContentStep2Fragment editArticleWithContentStep2FragmentParam) {
      this.appComponent = appComponent;
      this.editArticleWithContentActivitySubcomponentImpl = editArticleWithContentActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleWithContentStep2Fragment fragment) {
      injectEditArticleWithContentStep2Fragment(fragment);
    }

    private EditArticleWithContentStep2Fragment injectEditArticleWithContentStep2Fragment(
        EditArticleWithContentStep2Fragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Injects only the view model factory. The fragment passed to the constructor is not kept.
  private static final class NFM_CEAWCF6_EditArticleWithContentFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl;

    private final NFM_CEAWCF6_EditArticleWithContentFragmentSubcomponentImpl nFM_CEAWCF6_EditArticleWithContentFragmentSubcomponentImpl = this;

    private NFM_CEAWCF6_EditArticleWithContentFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl,
        EditArticleWithContentFragment editArticleWithContentFragmentParam) {
      this.appComponent = appComponent;
      this.editArticleWithContentActivitySubcomponentImpl = editArticleWithContentActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleWithContentFragment fragment) {
      injectEditArticleWithContentFragment(fragment);
    }

    private EditArticleWithContentFragment injectEditArticleWithContentFragment(
        EditArticleWithContentFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Injects only the view model factory. The fragment passed to the constructor is not kept.
  private static final class NFM_CEAF6_EditArticleFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl;

    private final NFM_CEAF6_EditArticleFragmentSubcomponentImpl nFM_CEAF6_EditArticleFragmentSubcomponentImpl = this;

    private NFM_CEAF6_EditArticleFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl,
        EditArticleFragment editArticleFragmentParam) {
      this.appComponent = appComponent;
      this.editArticleWithContentActivitySubcomponentImpl = editArticleWithContentActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleFragment fragment) {
      injectEditArticleFragment(fragment);
    }

    private EditArticleFragment injectEditArticleFragment(EditArticleFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }
}
