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
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeMyYammerGroupsActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributePrivateGroupsListFragment;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributeYammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.PrivateGroupsNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.YammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.YammerNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupActivity;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListFragment;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsActivity_MembersInjector;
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
 * This is the app-wide component. Activity and fragment subcomponents keep a reference to it and
 * read its shared providers and instances, such as realmProvider, bindCategoryColorProvider and
 * viewModelFactory(), rather than holding their own copies.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  private Provider<ICategoryColorProvider> bindCategoryColorProvider;

  /**
   * This is a single instance for the whole component, and every injected fragment receives this
   * same object.
   */
  private final RealmProvider realmProvider;

  /**
   * The activity subcomponents declare fields with these same names. Inside those classes, an
   * unqualified name refers to the subcomponent's own field, not to this one.
   */
  private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory> privateGroupsListFragmentSubcomponentFactoryProvider;
  private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory> yammerArticleCategoryFragmentSubcomponentFactoryProvider;

  /**
   * This subcomponent injects one PrivateGroupsListFragment. It keeps the parent activity
   * subcomponent alongside appComponent, so the fragment's bindings sit under
   * MyYammerGroupsActivity.
   */
  private static final class YFM_CPGLF7_PrivateGroupsListFragmentSubcomponentImpl
      implements YammerFragmentsModule_ContributePrivateGroupsListFragment
          .PrivateGroupsListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MyYammerGroupsActivitySubcomponentImpl
        myYammerGroupsActivitySubcomponentImpl;

    private final YFM_CPGLF7_PrivateGroupsListFragmentSubcomponentImpl
        yFM_CPGLF7_PrivateGroupsListFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored. The fragment is only handled when inject is called.
     */
    private YFM_CPGLF7_PrivateGroupsListFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        MyYammerGroupsActivitySubcomponentImpl myYammerGroupsActivitySubcomponentImpl,
        PrivateGroupsListFragment fragment) {
      this.appComponent = appComponent;
      this.myYammerGroupsActivitySubcomponentImpl = myYammerGroupsActivitySubcomponentImpl;


    }

    @Override
    public void inject(PrivateGroupsListFragment fragment) {
      injectPrivateGroupsListFragment(fragment
          );
    }

    /**
     * PrivateGroupsListFragment is filled through the ViewModelFragment and NewsListFragment
     * members injectors, so it takes their view model factory, realm provider and category colour
     * provider. The realm provider is the single instance held by appComponent. The category
     * colour provider comes from bindCategoryColorProvider.get() on every injection.
     */
    private PrivateGroupsListFragment injectPrivateGroupsListFragment(PrivateGroupsListFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  /**
   * This subcomponent for YammerArticleCategoryFragment is created through
   * MyYammerGroupsActivity's factory provider, with the same parent wiring as the private groups
   * list subcomponent.
   */
  private static final class YFM_CYACF7_YammerArticleCategoryFragmentSubcomponentImpl
      implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment
          .YammerArticleCategoryFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MyYammerGroupsActivitySubcomponentImpl
        myYammerGroupsActivitySubcomponentImpl;

    private final YFM_CYACF7_YammerArticleCategoryFragmentSubcomponentImpl
        yFM_CYACF7_YammerArticleCategoryFragmentSubcomponentImpl = this;

    private YFM_CYACF7_YammerArticleCategoryFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        MyYammerGroupsActivitySubcomponentImpl myYammerGroupsActivitySubcomponentImpl,
        YammerArticleCategoryFragment fragment) {
      this.appComponent = appComponent;
      this.myYammerGroupsActivitySubcomponentImpl = myYammerGroupsActivitySubcomponentImpl;


    }

    @Override
    public void inject(YammerArticleCategoryFragment fragment) {
    }
  }

  /**
   * This subcomponent belongs to one MyYammerGroupsActivity. Its dispatching injector serves every
   * activity and fragment type in the map below, so fragments hosted by this activity can be
   * injected through it.
   */
  private static final class MyYammerGroupsActivitySubcomponentImpl
      implements YammerActivityModule_ContributeMyYammerGroupsActivity
          .MyYammerGroupsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final MyYammerGroupsActivitySubcomponentImpl
        myYammerGroupsActivitySubcomponentImpl = this;

    private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment
            .PrivateGroupsListFragmentSubcomponent.Factory>
        privateGroupsListFragmentSubcomponentFactoryProvider;

    private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment
            .YammerArticleCategoryFragmentSubcomponent.Factory>
        yammerArticleCategoryFragmentSubcomponentFactoryProvider;

    /**
     * appComponent must be assigned before initialize runs. The providers created there pass it to
     * every fragment factory.
     */
    private MyYammerGroupsActivitySubcomponentImpl(
        DaggerAppComponent appComponent, MyYammerGroupsActivity activity) {
      this.appComponent = appComponent;

      initialize(activity);
    }

    /**
     * Each provider is declared with its own specific Factory type, while the map value type is
     * Provider<AndroidInjector.Factory<?>>. The raw (Provider) casts bridge that gap, and the
     * unchecked warning they cause is suppressed here.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The keys are concrete classes, and the dispatching injector looks up the exact runtime
      // class of the object it is asked to inject. A subclass of a listed type does not match its
      // parent's key and needs its own entry. The size hint of 41 equals the number of put calls
      // below, so update it when adding or removing an entry.
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41)
            .put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider)
            .put(
                PandoraNewsDetailsActivity.class,
                (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider)
            .put(
                SyncAfterLoginActivity.class,
                (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider)
            .put(
                WorldChildrensDayIdeaDetailsActivity.class,
                (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider)
            .put(
                WorldChildrensDayAddIdeaActivity.class,
                (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider)
            .put(
                ArticleCategoryFragment.class,
                (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider)
            .put(
                PandoraNewsListFragment.class,
                (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider)
            .put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider)
            .put(
                TrainingFragment.class,
                (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider)
            .put(
                WorldChildrensDayIdeasListPageFragment.class,
                (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider)
            .put(
                WorldChildrensDayTermsDialogFragment.class,
                (Provider)
                    appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider)
            .put(
                EditDeleteBottomSheetFragment.class,
                (Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider)
            .put(
                BaseArticleCategoryFragment.class,
                (Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider)
            .put(
                NewsListFragment.class,
                (Provider) appComponent.newsListFragmentSubcomponentFactoryProvider)
            .put(
                EditArticleFragment.class,
                (Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider)
            .put(
                EditArticleWithContentFragment.class,
                (Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider)
            .put(
                EditArticleWithContentStep2Fragment.class,
                (Provider)
                    appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider)
            .put(
                NewsDetailsActivity.class,
                (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider)
            .put(
                NewsDetailsWithContentActivity.class,
                (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider)
            .put(
                EditArticleActivity.class,
                (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider)
            .put(
                EditArticleWithContentActivity.class,
                (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider)
            .put(
                WhoReactedListActivity.class,
                (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider)
            .put(
                IdeaDetailsActivity.class,
                (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider)
            .put(
                AddIdeaActivity.class,
                (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider)
            .put(
                AddIdeaCommentActivity.class,
                (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider)
            .put(
                CampaignIdeaDetailsActivity.class,
                (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider)
            .put(
                IdeasListPageFragment.class,
                (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider)
            .put(
                IdeaGroupsFragment.class,
                (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider)
            .put(
                ConversationDetailsActivity.class,
                (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider)
            .put(
                ConversationsDialogFragment.class,
                (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider)
            .put(
                YammerNewsDetailsActivity.class,
                (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider)
            .put(
                AddYammerArticleActivity.class,
                (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider)
            .put(
                AddYammerArticleSetGroupActivity.class,
                (Provider)
                    appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider)
            .put(
                YammerWhoReactedActivity.class,
                (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider)
            .put(
                PrivateGroupsNewsDetailsActivity.class,
                (Provider)
                    appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider)
            .put(
                MyYammerGroupsActivity.class,
                (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider)
            .put(
                SearchYammerGroupsActivity.class,
                (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider)
            .put(
                PrivateGroupsListFragment.class,
                (Provider) privateGroupsListFragmentSubcomponentFactoryProvider)
            .put(
                YammerArticleCategoryFragment.class,
                (Provider) yammerArticleCategoryFragmentSubcomponentFactoryProvider)
            .put(
                SharepointNewsDetailsActivity.class,
                (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider)
            .put(
                SharepointWhoReactedActivity.class,
                (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider)
            .build();
    }

    /**
     * This builds a new 41-entry map on every call, and it is called once per injection of the
     * activity. The second argument is the map keyed by class name strings. Passing it empty means
     * lookups match by Class only.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * This runs from the constructor, before inject can be called, because the map above reads
     * both provider fields. If it ran later, those two map entries would hold null. The anonymous
     * providers read appComponent and myYammerGroupsActivitySubcomponentImpl only when get() is
     * called, and both are set by then.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MyYammerGroupsActivity activity) {
      this.privateGroupsListFragmentSubcomponentFactoryProvider =
          new Provider<
              YammerFragmentsModule_ContributePrivateGroupsListFragment
                  .PrivateGroupsListFragmentSubcomponent.Factory>() {
            @Override
            public YammerFragmentsModule_ContributePrivateGroupsListFragment
                    .PrivateGroupsListFragmentSubcomponent
                        .Factory
                    get() {
              // A new factory is created on each get(), so nothing is cached between fragment
              // injections. Each factory receives this activity subcomponent as the parent of the
              // fragment it builds.
              return new YFM_CPGLF7_PrivateGroupsListFragmentSubcomponentFactory(appComponent,
                  myYammerGroupsActivitySubcomponentImpl);
            }
          };
      this.yammerArticleCategoryFragmentSubcomponentFactoryProvider =
          new Provider<
              YammerFragmentsModule_ContributeYammerArticleCategoryFragment
                  .YammerArticleCategoryFragmentSubcomponent.Factory>() {
            @Override
            public YammerFragmentsModule_ContributeYammerArticleCategoryFragment
                    .YammerArticleCategoryFragmentSubcomponent
                        .Factory
                    get() {
              return new YFM_CYACF7_YammerArticleCategoryFragmentSubcomponentFactory(appComponent,
                  myYammerGroupsActivitySubcomponentImpl);
            }
          };
    }

    @Override
    public void inject(MyYammerGroupsActivity activity) {
      injectMyYammerGroupsActivity(activity);
    }

    /**
     * The dispatching injector is set first, through MainActivity's members injector, and the view
     * model factory second. Each call to inject builds a fresh dispatching injector and asks
     * appComponent for a view model factory.
     */
    private MyYammerGroupsActivity injectMyYammerGroupsActivity(MyYammerGroupsActivity instance) {
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance,
          dispatchingAndroidInjectorOfObject());
      MyYammerGroupsActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * This declares the same two fragment factory providers as
   * MyYammerGroupsActivitySubcomponentImpl, so those fragments can also be injected beneath
   * PrivateGroupsNewsDetailsActivity.
   */
  private static final class PrivateGroupsNewsDetailsActivitySubcomponentImpl
      implements YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity
          .PrivateGroupsNewsDetailsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final PrivateGroupsNewsDetailsActivitySubcomponentImpl
        privateGroupsNewsDetailsActivitySubcomponentImpl = this;

    private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment
            .PrivateGroupsListFragmentSubcomponent.Factory>
        privateGroupsListFragmentSubcomponentFactoryProvider;

    private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment
            .YammerArticleCategoryFragmentSubcomponent.Factory>
        yammerArticleCategoryFragmentSubcomponentFactoryProvider;

    private PrivateGroupsNewsDetailsActivitySubcomponentImpl(
        DaggerAppComponent appComponent, PrivateGroupsNewsDetailsActivity activity) {
      this.appComponent = appComponent;

      initialize(activity);
    }

  }
}
