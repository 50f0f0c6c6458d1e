package dk.alririo.pandora.di.components;

import dagger.internal.Preconditions;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeBaseArticleCategoryFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeNewsList2Fragment;
import dk.alririo.binewsstandard.ui.category.BaseArticleCategoryFragment;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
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

/**
 * Root of the injection graph. Every factory and subcomponent below is a static nested class, so
 * none holds a hidden reference to an enclosing instance. Each is handed this root explicitly and
 * passes the same object on to whatever it creates, so all of them share one root.
 */
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent for BaseArticleCategoryFragment, with the root as its only parent. It is reached
   * through NFM_CBACF_BaseArticleCategoryFragmentSubcomponentFactory, which rejects a null
   * fragment before this constructor runs.
   */
  private static final class NFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent {
    private final NFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl nFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private NFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, BaseArticleCategoryFragment baseArticleCategoryFragmentArg) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(BaseArticleCategoryFragment fragment) {
    }

  }

  /**
   * Builds ArticleCategoryFragment subcomponents under a WorldChildrensDayAddIdeaActivity
   * subcomponent rather than directly under the root.
   * FM_CACF_ArticleCategoryFragmentSubcomponentFactory serves the same fragment type at root
   * level. Which of the two is used depends on the parent that hands out the factory, so they are
   * not interchangeable.
   */
  private static final class FM_CACF5_ArticleCategoryFragmentSubcomponentFactory implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

    private FM_CACF5_ArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent, WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayAddIdeaActivitySubcomponentImpl = worldChildrensDayAddIdeaActivitySubcomponentImpl;


    }

    @Override
    public FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent create(
        ArticleCategoryFragment instance) {
      // Dagger's checkNotNull throws NullPointerException on a null argument. A subcomponent is
      // therefore never built around a missing fragment, and the failure surfaces here rather than
      // later inside inject.
      Preconditions.checkNotNull(instance);
      // Both the root and the activity subcomponent are forwarded, so the child can resolve
      // bindings from either level.
      return new FM_CACF5_ArticleCategoryFragmentSubcomponentImpl(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl, instance);
    }
  }

  /**
   * TrainingFragment counterpart of FM_CACF5_: its parent is the add-idea activity subcomponent.
   * FM_CTF_TrainingFragmentSubcomponentFactory is the root-level variant of the same binding.
   */
  private static final class FM_CTF5_TrainingFragmentSubcomponentFactory implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

    private FM_CTF5_TrainingFragmentSubcomponentFactory(DaggerAppComponent appComponent, WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayAddIdeaActivitySubcomponentImpl = worldChildrensDayAddIdeaActivitySubcomponentImpl;


    }

    @Override
    public FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent create(
        TrainingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CTF5_TrainingFragmentSubcomponentImpl(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl, instance);
    }
  }

  /**
   * LinkFragment factory parented by the add-idea activity subcomponent.
   * FM_CLF_LinkFragmentSubcomponentFactory is the root-level variant.
   */
  private static final class FM_CLF5_LinkFragmentSubcomponentFactory implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

    private FM_CLF5_LinkFragmentSubcomponentFactory(DaggerAppComponent appComponent, WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayAddIdeaActivitySubcomponentImpl = worldChildrensDayAddIdeaActivitySubcomponentImpl;


    }

    @Override
    public FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent create(
        LinkFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CLF5_LinkFragmentSubcomponentImpl(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl, instance);
    }
  }

  /**
   * PandoraNewsListFragment factory parented by the add-idea activity subcomponent.
   * FM_CPNLF_PandoraNewsListFragmentSubcomponentFactory is the root-level variant.
   */
  private static final class FM_CPNLF5_PandoraNewsListFragmentSubcomponentFactory implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

    private FM_CPNLF5_PandoraNewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent, WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayAddIdeaActivitySubcomponentImpl = worldChildrensDayAddIdeaActivitySubcomponentImpl;


    }

    @Override
    public FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent create(
        PandoraNewsListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CPNLF5_PandoraNewsListFragmentSubcomponentImpl(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl, instance);
    }
  }

  /**
   * NewsListFragment factory from the news module. It has only the root as parent, so the
   * subcomponent it builds carries nothing from any activity.
   */
  private static final class NFM_CNL2F_NewsListFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NFM_CNL2F_NewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent create(
        NewsListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CNL2F_NewsListFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Root-level factory for the terms dialog. The child it builds receives only the root, so it
   * sees no activity-level bindings.
   */
  private static final class FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent create(
        WorldChildrensDayTermsDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Root-level subcomponent for the terms dialog, built by
   * FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentFactory. Its parent is the root
   * alone, unlike the FM_CWCDTDF4_ and FM_CWCDTDF5_ children.
   */
  private static final class FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentImpl implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent {
    private final FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentImpl fM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, WorldChildrensDayTermsDialogFragment instance) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(WorldChildrensDayTermsDialogFragment fragment) {
    }
  }

  /**
   * The dialog subcomponent built here is a child of the add-idea activity subcomponent, so it can
   * reach that activity's bindings. The root-level FM_CWCDTDF_ variant cannot.
   */
  private static final class FM_CWCDTDF5_WorldChildrensDayTermsDialogFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

    private FM_CWCDTDF5_WorldChildrensDayTermsDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent, WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayAddIdeaActivitySubcomponentImpl = worldChildrensDayAddIdeaActivitySubcomponentImpl;


    }

    @Override
    public FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent create(
        WorldChildrensDayTermsDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CWCDTDF5_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Root-level TrainingFragment factory. The FM_CTF5_ factory covers the same fragment under the
   * add-idea activity.
   */
  private static final class FM_CTF_TrainingFragmentSubcomponentFactory implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FM_CTF_TrainingFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent create(
        TrainingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CTF_TrainingFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Root-level LinkFragment factory. The FM_CLF5_ factory covers the same fragment under the
   * add-idea activity.
   */
  private static final class FM_CLF_LinkFragmentSubcomponentFactory implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FM_CLF_LinkFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent create(
        LinkFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CLF_LinkFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * LinkFragment subcomponent whose only parent is the root, as built by
   * FM_CLF_LinkFragmentSubcomponentFactory.
   */
  private static final class FM_CLF_LinkFragmentSubcomponentImpl implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent {
    private final FM_CLF_LinkFragmentSubcomponentImpl fM_CLF_LinkFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private FM_CLF_LinkFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        LinkFragment instance) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(LinkFragment fragment) {
    }
  }

  /**
   * Creates the activity-level subcomponent. The WorldChildrensDayAddIdeaActivitySubcomponentImpl
   * it returns is the parent object that the fragment factories with the 5 suffix keep and pass
   * down.
   */
  private static final class WorldChildrensDayAddIdeaActivitySubcomponentFactory implements ActivitiesModule_ContributeWorldChildrensDayAddIdeaActivity.WorldChildrensDayAddIdeaActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WorldChildrensDayAddIdeaActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public ActivitiesModule_ContributeWorldChildrensDayAddIdeaActivity.WorldChildrensDayAddIdeaActivitySubcomponent create(
        WorldChildrensDayAddIdeaActivity instance) {
      // An activity subcomponent is never built without its activity. Every fragment factory that
      // hangs off it therefore also has a non-null parent.
      Preconditions.checkNotNull(instance);
      return new WorldChildrensDayAddIdeaActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Root-level PandoraNewsListFragment factory. The FM_CPNLF5_ factory covers the same fragment
   * under the add-idea activity.
   */
  private static final class FM_CPNLF_PandoraNewsListFragmentSubcomponentFactory implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FM_CPNLF_PandoraNewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent create(
        PandoraNewsListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CPNLF_PandoraNewsListFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * WorldChildrensDayIdeasListPageFragment factory parented by the add-idea activity subcomponent.
   * FM_CWCDILPF_ is the root-level variant.
   */
  private static final class FM_CWCDILPF5_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

    private FM_CWCDILPF5_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayAddIdeaActivitySubcomponentImpl = worldChildrensDayAddIdeaActivitySubcomponentImpl;


    }

    @Override
    public FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent create(
        WorldChildrensDayIdeasListPageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CWCDILPF5_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Root-level factory for the ideas list page. The child it creates is given only the root.
   */
  private static final class FM_CWCDILPF_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FM_CWCDILPF_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent create(
        WorldChildrensDayIdeasListPageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CWCDILPF_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * EditDeleteBottomSheetFragment factory from the news module, with the root as its only parent.
   */
  private static final class NFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent create(
        EditDeleteBottomSheetFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Third factory for WorldChildrensDayTermsDialogFragment, and the only one whose parent is a
   * WorldChildrensDayIdeaDetailsActivity subcomponent. FM_CWCDTDF_ is the root-level one and
   * FM_CWCDTDF5_ hangs off the add-idea activity. A change to what the dialog needs must be
   * carried through all three paths.
   */
  private static final class FM_CWCDTDF4_WorldChildrensDayTermsDialogFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private FM_CWCDTDF4_WorldChildrensDayTermsDialogFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;


    }

    @Override
    public FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent create(
        WorldChildrensDayTermsDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CWCDTDF4_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl, instance);
    }
  }

  /**
   * TrainingFragment subcomponent whose only parent is the root, as built by
   * FM_CTF_TrainingFragmentSubcomponentFactory.
   */
  private static final class FM_CTF_TrainingFragmentSubcomponentImpl implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent {
    private final FM_CTF_TrainingFragmentSubcomponentImpl fM_CTF_TrainingFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private FM_CTF_TrainingFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        TrainingFragment instance) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(TrainingFragment fragment) {
    }
  }

  /**
   * ArticleCategoryFragment subcomponent whose only parent is the root. The FM_CACF5_ path builds
   * a different implementation that also carries the activity subcomponent.
   */
  private static final class FM_CACF_ArticleCategoryFragmentSubcomponentImpl implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent {
    private final FM_CACF_ArticleCategoryFragmentSubcomponentImpl fM_CACF_ArticleCategoryFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private FM_CACF_ArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ArticleCategoryFragment instance) {
      this.appComponent = appComponent;


    }

    @Override
    public void inject(ArticleCategoryFragment fragment) {
    }
  }

  /**
   * Root-level ArticleCategoryFragment factory. It produces
   * FM_CACF_ArticleCategoryFragmentSubcomponentImpl, never the activity-parented FM_CACF5_
   * implementation.
   */
  private static final class FM_CACF_ArticleCategoryFragmentSubcomponentFactory implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FM_CACF_ArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent create(
        ArticleCategoryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CACF_ArticleCategoryFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Root-level factory for BaseArticleCategoryFragment from the news module. It produces
   * NFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl.
   */
  private static final class NFM_CBACF_BaseArticleCategoryFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NFM_CBACF_BaseArticleCategoryFragmentSubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent create(
        BaseArticleCategoryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl(appComponent, instance);
    }
  }

}
