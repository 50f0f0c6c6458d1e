package dk.alririo.pandora.di.components;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.bichat.ui.details.ConversationDetailsActivity;
import dk.alririo.bichat.ui.list.ConversationsDialogFragment;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeAddIdeaCommentActivity;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeaGroupsFragment;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeasListPageFragment;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity;
import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity_MembersInjector;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment_MembersInjector;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment_MembersInjector;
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
 * Suppression covers the raw (Provider) casts used when filling the injector map.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Self-reference handed to the nested subcomponents so they can read the root's providers and
  // shared objects.
  private final DaggerAppComponent appComponent = this;

  // Single instance, passed unchanged to every activity and fragment that takes a realm provider.
  private final RealmProvider realmProvider;

  private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory> ideasListPageFragmentSubcomponentFactoryProvider;

  private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;

  // Activity-level subcomponent. Besides the activity's own members, it supplies the injector map
  // that fragments inside this activity are resolved against.
  private static final class CampaignIdeaDetailsActivitySubcomponentImpl implements IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity.CampaignIdeaDetailsActivitySubcomponent {
    private final CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory> ideasListPageFragmentSubcomponentFactoryProvider;

    private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;

    /**
     * appComponent is assigned before initialize. The providers created there read it when get()
     * is called.
     */
    private CampaignIdeaDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent, CampaignIdeaDetailsActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);

    }

    /**
     * Maps each injectable activity or fragment class to the provider of its injector factory. The
     * raw casts are needed because each value has a different concrete factory type.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Holds 41 entries, matching the presize of 41. Keep the count in step when adding or
      // removing a screen. Entries 27 and 28 (IdeasListPageFragment, IdeaGroupsFragment) point at
      // this subcomponent's own providers, not the root's. Fragments hosted by this activity
      // therefore get factories tied to this activity subcomponent. Every other entry is read from
      // the root component.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, (Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, (Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, (Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) appComponent.newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, (Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, (Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, (Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, (Provider) ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, (Provider) ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, (Provider) appComponent.privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, (Provider) appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is keyed by class name strings and is left empty, so only the class-keyed
      // map above is consulted. An object whose class is not a key there cannot be injected
      // through this injector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Must run before the map above is built. Until then, the two fragment provider fields are
     * null, and the map would carry null for those two classes.
     */
    private void initialize(final CampaignIdeaDetailsActivity activity) {
      this.ideasListPageFragmentSubcomponentFactoryProvider = new Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory>() {
        @Override
        public IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory get() {
          // Uses the named self-reference field because, inside the anonymous Provider, `this`
          // would be the Provider, not the subcomponent. Each get() builds a fresh factory;
          // nothing is cached.
          return new IFM_CILPF5_IdeasListPageFragmentSubcomponentFactory(appComponent, campaignIdeaDetailsActivitySubcomponentImpl);
        }
      };
      this.ideaGroupsFragmentSubcomponentFactoryProvider = new Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory>() {
        @Override
        public IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory get() {
          return new IFM_CIGF5_IdeaGroupsFragmentSubcomponentFactory(appComponent, campaignIdeaDetailsActivitySubcomponentImpl);
        }
      };
    }

    private CampaignIdeaDetailsActivity injectCampaignIdeaDetailsActivity(
        CampaignIdeaDetailsActivity instance) {
      // Builds a new map and a new dispatching injector on every call, so each injected activity
      // gets its own instance.
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Unchecked cast: the provider must yield a NavigationController, or a ClassCastException is
      // thrown here during injection.
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, (NavigationController) appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Base-class members are set first, then the IdeaDetailsActivity ones. The call compiles
      // only because CampaignIdeaDetailsActivity is assignable to IdeaDetailsActivity. The one
      // realmProvider held by the root is shared with every screen injected here.
      IdeaDetailsActivity_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }

    @Override
    public void inject(CampaignIdeaDetailsActivity activity) {
      injectCampaignIdeaDetailsActivity(activity);
    }
  }

  // Fragment subcomponent whose parent is the campaign idea details activity subcomponent. It
  // reaches shared objects through the root reference stored here.
  private static final class IFM_CIGF5_IdeaGroupsFragmentSubcomponentImpl implements IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent {
    private final IFM_CIGF5_IdeaGroupsFragmentSubcomponentImpl iFM_CIGF5_IdeaGroupsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl;

    private IFM_CIGF5_IdeaGroupsFragmentSubcomponentImpl(DaggerAppComponent appComponent, CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl, IdeaGroupsFragment fragment) {

      this.appComponent = appComponent;
      this.campaignIdeaDetailsActivitySubcomponentImpl = campaignIdeaDetailsActivitySubcomponentImpl;

    }

    /**
     * Fragments receive only a view model factory and the realm provider, with no dispatching
     * injector or navigation controller. The base-class member is set before the fragment's own.
     */
    private IdeaGroupsFragment injectIdeaGroupsFragment(IdeaGroupsFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      IdeaGroupsFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }

    @Override
    public void inject(IdeaGroupsFragment fragment) {
      injectIdeaGroupsFragment(fragment);
    }
  }

  // Same shape as the idea groups subcomponent: parented by the campaign activity subcomponent,
  // injecting view model factory and realm provider.
  private static final class IFM_CILPF5_IdeasListPageFragmentSubcomponentImpl implements IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent {
    private final IFM_CILPF5_IdeasListPageFragmentSubcomponentImpl iFM_CILPF5_IdeasListPageFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl;

    private IFM_CILPF5_IdeasListPageFragmentSubcomponentImpl(DaggerAppComponent appComponent, CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl, IdeasListPageFragment fragment) {

      this.appComponent = appComponent;
      this.campaignIdeaDetailsActivitySubcomponentImpl = campaignIdeaDetailsActivitySubcomponentImpl;

    }

    private IdeasListPageFragment injectIdeasListPageFragment(IdeasListPageFragment instance) {
      // The base-class member goes first, then the IdeasListPageFragment realm provider.
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      IdeasListPageFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }

    @Override
    public void inject(IdeasListPageFragment fragment) {
      injectIdeasListPageFragment(fragment);
    }
  }

  // Keeps its own pair of fragment factory provider fields, like the campaign activity
  // subcomponent, rather than reusing the root's fields.
  private static final class AddIdeaCommentActivitySubcomponentImpl implements IdeasActivitiesModule_ContributeAddIdeaCommentActivity.AddIdeaCommentActivitySubcomponent {
    private final AddIdeaCommentActivitySubcomponentImpl addIdeaCommentActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory> ideasListPageFragmentSubcomponentFactoryProvider;

    private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;

    private AddIdeaCommentActivitySubcomponentImpl(DaggerAppComponent appComponent, AddIdeaCommentActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);

    }

  }
}
