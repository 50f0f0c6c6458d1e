package dk.alririo.pandora.di.components;

import dagger.internal.Preconditions;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment_MembersInjector;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.bisharepointstandard.di.SharepointActivityModule_ContributeSharepointNewsDetailsActivity;
import dk.alririo.bisharepointstandard.di.SharepointActivityModule_ContributeSharepointWhoReactedActivity;
import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsActivity;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeMyYammerGroupsActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeSearchYammerGroupsActivity;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributePrivateGroupsListFragment;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributeYammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.PrivateGroupsNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.YammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListFragment;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsActivity;
import dk.alririo.common.ui.ViewModelFragment_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeArticleCategoryFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeLinkFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributePandoraNewsListFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeTrainingFragment;
import dk.alririo.pandora.ui.articles.ArticleCategoryFragment;
import dk.alririo.pandora.ui.articles.PandoraNewsListFragment;
import dk.alririo.pandora.ui.link.LinkFragment;
import dk.alririo.pandora.ui.link.TrainingFragment;

import javax.inject.Provider;

/**
 * Root of the graph. Every nested subcomponent and factory is a static class that receives this
 * instance explicitly and reads shared bindings from it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference kept so that code in this class and in the nested static classes reaches the
   * component through the same appComponent name.
   */
  private final DaggerAppComponent appComponent = this;

  private Provider<ICategoryColorProvider> bindCategoryColorProvider;

  /**
   * Final and shared by every subcomponent that reads it through appComponent.
   */
  private final RealmProvider realmProvider;

  /**
   * This subcomponent has no parent activity subcomponent, only the application component.
   */
  private static final class YFM_CYACF_YammerArticleCategoryFragmentSubcomponentImpl implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    /**
     * Self-reference, used the same way as appComponent in the outer class.
     */
    private final YFM_CYACF_YammerArticleCategoryFragmentSubcomponentImpl yFM_CYACF_YammerArticleCategoryFragmentSubcomponentImpl = this;

    private YFM_CYACF_YammerArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent, YammerArticleCategoryFragment fragment) {
      this.appComponent = appComponent;


    }

    /**
     * Nothing is injected, so the fragment is left exactly as it was passed in.
     */
    @Override
    public void inject(YammerArticleCategoryFragment fragment) {
    }
  }

  /**
   * This fragment subcomponent lives under the home activity. It keeps that activity's
   * subcomponent so home-scoped bindings stay reachable.
   */
  private static final class FM_CTF2_TrainingFragmentSubcomponentImpl implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private final FM_CTF2_TrainingFragmentSubcomponentImpl fM_CTF2_TrainingFragmentSubcomponentImpl = this;

    private FM_CTF2_TrainingFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, TrainingFragment fragment) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    /**
     * Nothing is injected into TrainingFragment. Any field it expects from injection stays at its
     * default.
     */
    @Override
    public void inject(TrainingFragment fragment) {
    }
  }

  private static final class FM_CLF2_LinkFragmentSubcomponentImpl implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private final FM_CLF2_LinkFragmentSubcomponentImpl fM_CLF2_LinkFragmentSubcomponentImpl = this;

    private FM_CLF2_LinkFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, LinkFragment fragment) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    @Override
    public void inject(LinkFragment fragment) {
    }
  }

  /**
   * This is the only fragment subcomponent shown whose inject actually sets members. It pulls all
   * three from the application component, not from the home activity subcomponent.
   */
  private static final class FM_CPNLF2_PandoraNewsListFragmentSubcomponentImpl implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private final FM_CPNLF2_PandoraNewsListFragmentSubcomponentImpl fM_CPNLF2_PandoraNewsListFragmentSubcomponentImpl = this;

    private FM_CPNLF2_PandoraNewsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, PandoraNewsListFragment fragment) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    @Override
    public void inject(PandoraNewsListFragment fragment) {
      injectPandoraNewsListFragment(fragment);
    }

    /**
     * Sets the fragment's fields and returns the same instance it was given. A null fragment fails
     * on the first injector call.
     */
    private PandoraNewsListFragment injectPandoraNewsListFragment(PandoraNewsListFragment instance) {
      // Order matters: the ViewModelFragment member is injected before the two NewsListFragment
      // members, so a setter on the latter can rely on the view-model factory already being set.
      // viewModelFactory() is called once per injection.
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Every PandoraNewsListFragment receives the one RealmProvider reference held by the
      // component; nothing here creates a new provider per fragment.
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      // The field is not final and is assigned outside this class, so it must be set before the
      // first PandoraNewsListFragment is injected, or get() here throws NullPointerException.
      // get() runs on every injection, so whether fragments share one color provider depends on
      // how that binding is scoped.
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  private static final class FM_CACF2_ArticleCategoryFragmentSubcomponentImpl implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private final FM_CACF2_ArticleCategoryFragmentSubcomponentImpl fM_CACF2_ArticleCategoryFragmentSubcomponentImpl = this;

    private FM_CACF2_ArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, ArticleCategoryFragment fragment) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    /**
     * No members are set on ArticleCategoryFragment by this subcomponent.
     */
    @Override
    public void inject(ArticleCategoryFragment fragment) {
    }
  }

  /**
   * This factory keeps only the application component, so activities created through it form a
   * top-level subcomponent directly under the application.
   */
  private static final class SharepointWhoReactedActivitySubcomponentFactory implements SharepointActivityModule_ContributeSharepointWhoReactedActivity.SharepointWhoReactedActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SharepointWhoReactedActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call builds a new subcomponent for that activity instance. Nothing is cached between
     * calls.
     */
    @Override
    public SharepointActivityModule_ContributeSharepointWhoReactedActivity.SharepointWhoReactedActivitySubcomponent create(SharepointWhoReactedActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent is built. The
      // factory therefore never returns a subcomponent bound to null.
      Preconditions.checkNotNull(activity);
      return new SharepointWhoReactedActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class SharepointNewsDetailsActivitySubcomponentFactory implements SharepointActivityModule_ContributeSharepointNewsDetailsActivity.SharepointNewsDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SharepointNewsDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharepointActivityModule_ContributeSharepointNewsDetailsActivity.SharepointNewsDetailsActivitySubcomponent create(SharepointNewsDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SharepointNewsDetailsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Unlike the numbered factories, this one holds only the application component. Fragments
   * created through it see application-level bindings only.
   */
  private static final class YFM_CYACF_YammerArticleCategoryFragmentSubcomponentFactory implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private YFM_CYACF_YammerArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call returns a new subcomponent, so two fragments never share one, even when they are
     * the same fragment type.
     */
    @Override
    public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent create(YammerArticleCategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CYACF_YammerArticleCategoryFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class YFM_CPGLF_PrivateGroupsListFragmentSubcomponentFactory implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private YFM_CPGLF_PrivateGroupsListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent create(PrivateGroupsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CPGLF_PrivateGroupsListFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * This is one of several factories for the same fragment subcomponent interface. Each one is
   * tied to a different parent activity subcomponent, so a fragment created inside
   * SearchYammerGroupsActivity resolves bindings through that activity's graph and not the
   * application's alone.
   */
  private static final class YFM_CYACF8_YammerArticleCategoryFragmentSubcomponentFactory implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * The parent activity subcomponent is passed on to every fragment subcomponent this factory
     * creates. That keeps bindings scoped to that activity reachable from the fragment.
     */
    private final SearchYammerGroupsActivitySubcomponentImpl searchYammerGroupsActivitySubcomponentImpl;

    private YFM_CYACF8_YammerArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SearchYammerGroupsActivitySubcomponentImpl searchYammerGroupsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.searchYammerGroupsActivitySubcomponentImpl = searchYammerGroupsActivitySubcomponentImpl;
    }

    /**
     * The fragment is checked for null first. The new subcomponent then gets both the application
     * component and this factory's activity subcomponent.
     */
    @Override
    public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent create(YammerArticleCategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CYACF8_YammerArticleCategoryFragmentSubcomponentImpl(appComponent, searchYammerGroupsActivitySubcomponentImpl, fragment);
    }
  }

  private static final class YFM_CPGLF8_PrivateGroupsListFragmentSubcomponentFactory implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SearchYammerGroupsActivitySubcomponentImpl searchYammerGroupsActivitySubcomponentImpl;

    private YFM_CPGLF8_PrivateGroupsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SearchYammerGroupsActivitySubcomponentImpl searchYammerGroupsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.searchYammerGroupsActivitySubcomponentImpl = searchYammerGroupsActivitySubcomponentImpl;
    }

    @Override
    public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent create(PrivateGroupsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CPGLF8_PrivateGroupsListFragmentSubcomponentImpl(appComponent, searchYammerGroupsActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates the SearchYammerGroupsActivity subcomponent. Fragments under that activity are then
   * built through the factories that carry this subcomponent.
   */
  private static final class SearchYammerGroupsActivitySubcomponentFactory implements YammerActivityModule_ContributeSearchYammerGroupsActivity.SearchYammerGroupsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SearchYammerGroupsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public YammerActivityModule_ContributeSearchYammerGroupsActivity.SearchYammerGroupsActivitySubcomponent create(SearchYammerGroupsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchYammerGroupsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Same fragment type as the factory above, but created under MyYammerGroupsActivity. Swapping
   * the two factories would attach fragments to the wrong activity graph.
   */
  private static final class YFM_CYACF7_YammerArticleCategoryFragmentSubcomponentFactory implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MyYammerGroupsActivitySubcomponentImpl myYammerGroupsActivitySubcomponentImpl;

    private YFM_CYACF7_YammerArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        MyYammerGroupsActivitySubcomponentImpl myYammerGroupsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.myYammerGroupsActivitySubcomponentImpl = myYammerGroupsActivitySubcomponentImpl;
    }

    @Override
    public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent create(YammerArticleCategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CYACF7_YammerArticleCategoryFragmentSubcomponentImpl(appComponent, myYammerGroupsActivitySubcomponentImpl, fragment);
    }
  }

  private static final class YFM_CPGLF7_PrivateGroupsListFragmentSubcomponentFactory implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MyYammerGroupsActivitySubcomponentImpl myYammerGroupsActivitySubcomponentImpl;

    private YFM_CPGLF7_PrivateGroupsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        MyYammerGroupsActivitySubcomponentImpl myYammerGroupsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.myYammerGroupsActivitySubcomponentImpl = myYammerGroupsActivitySubcomponentImpl;
    }

    @Override
    public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent create(PrivateGroupsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CPGLF7_PrivateGroupsListFragmentSubcomponentImpl(appComponent, myYammerGroupsActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates the MyYammerGroupsActivity subcomponent, which in turn acts as the parent for its own
   * Yammer fragment factories.
   */
  private static final class MyYammerGroupsActivitySubcomponentFactory implements YammerActivityModule_ContributeMyYammerGroupsActivity.MyYammerGroupsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MyYammerGroupsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public YammerActivityModule_ContributeMyYammerGroupsActivity.MyYammerGroupsActivitySubcomponent create(MyYammerGroupsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyYammerGroupsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * This factory is scoped to PrivateGroupsNewsDetailsActivity and passes that activity's
   * subcomponent to each fragment subcomponent it creates.
   */
  private static final class YFM_CYACF6_YammerArticleCategoryFragmentSubcomponentFactory implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final PrivateGroupsNewsDetailsActivitySubcomponentImpl privateGroupsNewsDetailsActivitySubcomponentImpl;

    private YFM_CYACF6_YammerArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        PrivateGroupsNewsDetailsActivitySubcomponentImpl privateGroupsNewsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.privateGroupsNewsDetailsActivitySubcomponentImpl = privateGroupsNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent create(YammerArticleCategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CYACF6_YammerArticleCategoryFragmentSubcomponentImpl(appComponent, privateGroupsNewsDetailsActivitySubcomponentImpl, fragment);
    }
  }

  private static final class YFM_CPGLF6_PrivateGroupsListFragmentSubcomponentFactory implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final PrivateGroupsNewsDetailsActivitySubcomponentImpl privateGroupsNewsDetailsActivitySubcomponentImpl;

    private YFM_CPGLF6_PrivateGroupsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        PrivateGroupsNewsDetailsActivitySubcomponentImpl privateGroupsNewsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.privateGroupsNewsDetailsActivitySubcomponentImpl = privateGroupsNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent create(PrivateGroupsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CPGLF6_PrivateGroupsListFragmentSubcomponentImpl(appComponent, privateGroupsNewsDetailsActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates the PrivateGroupsNewsDetailsActivity subcomponent, the parent used by the factories
   * numbered 6.
   */
  private static final class PrivateGroupsNewsDetailsActivitySubcomponentFactory implements YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity.PrivateGroupsNewsDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PrivateGroupsNewsDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity.PrivateGroupsNewsDetailsActivitySubcomponent create(PrivateGroupsNewsDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrivateGroupsNewsDetailsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * This factory is scoped to the YammerWhoReacted activity subcomponent. It follows the same
   * pattern as the other numbered factories.
   */
  private static final class YFM_CYACF5_YammerArticleCategoryFragmentSubcomponentFactory implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl;

    private YFM_CYACF5_YammerArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.yammerWhoReactedActivitySubcomponentImpl = yammerWhoReactedActivitySubcomponentImpl;
    }

    @Override
    public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent create(YammerArticleCategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CYACF5_YammerArticleCategoryFragmentSubcomponentImpl(appComponent, yammerWhoReactedActivitySubcomponentImpl, fragment);
    }
  }

  private static final class YFM_CPGLF5_PrivateGroupsListFragmentSubcomponentFactory implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl;

    private YFM_CPGLF5_PrivateGroupsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.yammerWhoReactedActivitySubcomponentImpl = yammerWhoReactedActivitySubcomponentImpl;
    }

    @Override
    public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent create(PrivateGroupsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CPGLF5_PrivateGroupsListFragmentSubcomponentImpl(appComponent, yammerWhoReactedActivitySubcomponentImpl, fragment);
    }
  }
}
