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
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeAddYammerArticleSetGroupActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeYammerWhoReactedActivity;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributePrivateGroupsListFragment;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributeYammerArticleCategoryFragment;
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
import dk.alririo.common.utils.RealmProvider;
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
 * Root component. It owns the providers that every activity and fragment subcomponent reaches
 * through its appComponent field.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference handed to each subcomponent it creates, so children read shared providers from
   * this one instance.
   */
  private final DaggerAppComponent appComponent = this;

  private Provider<ICategoryColorProvider> bindCategoryColorProvider;

  /**
   * App-level fragment factory providers. The Yammer activity subcomponents declare their own
   * fields of the same names, and those, not these, feed their injection maps.
   */
  private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory>
      privateGroupsListFragmentSubcomponentFactoryProvider;

  private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory>
      yammerArticleCategoryFragmentSubcomponentFactoryProvider;

  /**
   * Final and shared by every fragment that the NewsListFragment injector fills.
   */
  private final RealmProvider realmProvider;

  /**
   * Subcomponent for AddYammerArticleSetGroupActivity. It keeps its own fragment factory providers
   * so that fragments inside this activity are bound to it.
   */
  private static final class AddYammerArticleSetGroupActivitySubcomponentImpl
      implements YammerActivityModule_ContributeAddYammerArticleSetGroupActivity.AddYammerArticleSetGroupActivitySubcomponent {
    private final AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory>
        privateGroupsListFragmentSubcomponentFactoryProvider;

    private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory>
        yammerArticleCategoryFragmentSubcomponentFactoryProvider;

    private AddYammerArticleSetGroupActivitySubcomponentImpl(
        DaggerAppComponent appComponent, AddYammerArticleSetGroupActivity addYammerArticleSetGroupActivityParam) {
      this.appComponent = appComponent;
      // initialize runs in the constructor, so the fragment factory providers are in place before
      // any inject call.
      initialize(addYammerArticleSetGroupActivityParam);

    }
  }

  /**
   * Subcomponent for YammerWhoReactedActivity. The app component is shared, while the two fragment
   * factory providers belong to this activity alone.
   */
  private static final class YammerWhoReactedActivitySubcomponentImpl
      implements YammerActivityModule_ContributeYammerWhoReactedActivity.YammerWhoReactedActivitySubcomponent {
    /**
     * Self-reference passed into the fragment factories created in initialize.
     */
    private final YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory>
        privateGroupsListFragmentSubcomponentFactoryProvider;

    private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory>
        yammerArticleCategoryFragmentSubcomponentFactoryProvider;

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Builds the class-to-factory table used to inject the activity's fragments and any other
      // Android type handed to this injector. The size hint of 41 equals the number of put calls
      // below, so keep it in step when adding or removing an entry. The raw Provider casts are
      // needed because each field is typed to a specific subcomponent Factory, and generic
      // Provider types do not convert to Provider<AndroidInjector.Factory<?>>.
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41)
          .put(HomeActivity.class, ((Provider) appComponent.homeActivitySubcomponentFactoryProvider))
          .put(
              PandoraNewsDetailsActivity.class,
              ((Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider))
          .put(
              SyncAfterLoginActivity.class,
              ((Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider))
          .put(
              WorldChildrensDayIdeaDetailsActivity.class,
              ((Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider))
          .put(
              WorldChildrensDayAddIdeaActivity.class,
              ((Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider))
          .put(
              ArticleCategoryFragment.class,
              ((Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider))
          .put(
              PandoraNewsListFragment.class,
              ((Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider))
          .put(LinkFragment.class, ((Provider) appComponent.linkFragmentSubcomponentFactoryProvider))
          .put(
              TrainingFragment.class,
              ((Provider) appComponent.trainingFragmentSubcomponentFactoryProvider))
          .put(
              WorldChildrensDayIdeasListPageFragment.class,
              ((Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider))
          .put(
              WorldChildrensDayTermsDialogFragment.class,
              ((Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider))
          .put(
              EditDeleteBottomSheetFragment.class,
              ((Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider))
          .put(
              BaseArticleCategoryFragment.class,
              ((Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider))
          .put(
              NewsListFragment.class,
              ((Provider) appComponent.newsListFragmentSubcomponentFactoryProvider))
          .put(
              EditArticleFragment.class,
              ((Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider))
          .put(
              EditArticleWithContentFragment.class,
              ((Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider))
          .put(
              EditArticleWithContentStep2Fragment.class,
              ((Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider))
          .put(
              NewsDetailsActivity.class,
              ((Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider))
          .put(
              NewsDetailsWithContentActivity.class,
              ((Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider))
          .put(
              EditArticleActivity.class,
              ((Provider) appComponent.editArticleActivitySubcomponentFactoryProvider))
          .put(
              EditArticleWithContentActivity.class,
              ((Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider))
          .put(
              WhoReactedListActivity.class,
              ((Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider))
          .put(
              IdeaDetailsActivity.class,
              ((Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider))
          .put(
              AddIdeaActivity.class,
              ((Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider))
          .put(
              AddIdeaCommentActivity.class,
              ((Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider))
          .put(
              CampaignIdeaDetailsActivity.class,
              ((Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider))
          .put(
              IdeasListPageFragment.class,
              ((Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider))
          .put(
              IdeaGroupsFragment.class,
              ((Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider))
          .put(
              ConversationDetailsActivity.class,
              ((Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider))
          .put(
              ConversationsDialogFragment.class,
              ((Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider))
          .put(
              YammerNewsDetailsActivity.class,
              ((Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider))
          .put(
              AddYammerArticleActivity.class,
              ((Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider))
          .put(
              AddYammerArticleSetGroupActivity.class,
              ((Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider))
          .put(
              YammerWhoReactedActivity.class,
              ((Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider))
          .put(
              PrivateGroupsNewsDetailsActivity.class,
              ((Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider))
          .put(
              MyYammerGroupsActivity.class,
              ((Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider))
          .put(
              SearchYammerGroupsActivity.class,
              ((Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider))
          .put(
              PrivateGroupsListFragment.class,
              ((Provider) privateGroupsListFragmentSubcomponentFactoryProvider))
          .put(
              YammerArticleCategoryFragment.class,
              ((Provider) yammerArticleCategoryFragmentSubcomponentFactoryProvider))
          .put(
              SharepointNewsDetailsActivity.class,
              ((Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider))
          .put(
              SharepointWhoReactedActivity.class,
              ((Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider))
          .build();
    }

    /**
     * A fresh map and injector are built on every call, so each injection gets its own dispatcher.
     * The empty second map means no factories are looked up by class name.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory
          .newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
              Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Every other entry in the map reads a field of appComponent. The two fragment entries instead
     * read the fields set here, so these must be assigned before the map is built or those entries
     * hold null.
     */
    private void initialize(final YammerWhoReactedActivity yammerWhoReactedActivityParam) {
      this.privateGroupsListFragmentSubcomponentFactoryProvider = new Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory>() {
        @Override
        public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory get() {
          // Each get() returns a new factory that holds both the app component and this activity
          // subcomponent. Fragments created under this activity therefore resolve through this
          // activity's graph.
          return new YFM_CPGLF5_PrivateGroupsListFragmentSubcomponentFactory(appComponent, yammerWhoReactedActivitySubcomponentImpl);
        }
      };
      this.yammerArticleCategoryFragmentSubcomponentFactoryProvider = new Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory>() {
        @Override
        public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory get() {
          return new YFM_CYACF5_YammerArticleCategoryFragmentSubcomponentFactory(appComponent, yammerWhoReactedActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(YammerWhoReactedActivity activity) {
      injectYammerWhoReactedActivity(activity);
    }

    /**
     * Fills the activity's members in a fixed order: dispatching injector, navigation controller,
     * then view model factory. The instance is returned unchanged so the call can be chained.
     */
    private YammerWhoReactedActivity injectYammerWhoReactedActivity(
        YammerWhoReactedActivity instance) {
      // Hands the activity the injector that fragments attached to it will use.
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The navigation controller is fetched from the app-wide provider at each injection rather
      // than cached here.
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, (NavigationController) appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Fragment subcomponent created under a YammerWhoReactedActivity subcomponent. It keeps
   * references to both its parent and the app component.
   */
  private static final class YFM_CYACF5_YammerArticleCategoryFragmentSubcomponentImpl implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent
  {
    private final DaggerAppComponent appComponent;

    private final YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl;

    private final YFM_CYACF5_YammerArticleCategoryFragmentSubcomponentImpl yFM_CYACF5_YammerArticleCategoryFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored. Only the two parent references are kept.
     */
    private YFM_CYACF5_YammerArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl,
        YammerArticleCategoryFragment yammerArticleCategoryFragmentParam) {
      this.appComponent = appComponent;
      this.yammerWhoReactedActivitySubcomponentImpl = yammerWhoReactedActivitySubcomponentImpl;


    }

    @Override
    public void inject(YammerArticleCategoryFragment yammerArticleCategoryFragment) {
    }
  }

  /**
   * Fragment subcomponent for PrivateGroupsListFragment, created under a YammerWhoReactedActivity
   * subcomponent.
   */
  private static final class YFM_CPGLF5_PrivateGroupsListFragmentSubcomponentImpl implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent
  {
    private final DaggerAppComponent appComponent;

    private final YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl;

    private final YFM_CPGLF5_PrivateGroupsListFragmentSubcomponentImpl yFM_CPGLF5_PrivateGroupsListFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored. Only the parent references are kept for use in
     * injection.
     */
    private YFM_CPGLF5_PrivateGroupsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl,
        PrivateGroupsListFragment privateGroupsListFragmentParam) {
      this.appComponent = appComponent;
      this.yammerWhoReactedActivitySubcomponentImpl = yammerWhoReactedActivitySubcomponentImpl;


    }

    @Override
    public void inject(PrivateGroupsListFragment privateGroupsListFragment) {
      injectPrivateGroupsListFragment(privateGroupsListFragment);
    }

    private PrivateGroupsListFragment injectPrivateGroupsListFragment(
        PrivateGroupsListFragment instance) {
      // The view model factory comes from the app component. The two NewsListFragment injector
      // calls then fill the realm and category-colour members on this same fragment instance.
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // realmProvider is a final field of the app component, so every fragment receives the same
      // instance. The colour provider below is resolved through get() on each injection instead.
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }
}
