package dk.alririo.pandora.di.components;
import dagger.internal.Preconditions;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleWithContentFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentStep2Fragment;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributeSyncAfterLoginActivity;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeArticleCategoryFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeLinkFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributePandoraNewsListFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeTrainingFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment;
import dk.alririo.pandora.ui.articles.ArticleCategoryFragment;
import dk.alririo.pandora.ui.articles.PandoraNewsListFragment;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayIdeaDetailsActivity;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayIdeasListPageFragment;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayTermsDialogFragment;
import dk.alririo.pandora.ui.link.LinkFragment;
import dk.alririo.pandora.ui.link.TrainingFragment;

/**
 * Suppresses unchecked and raw-type warnings anywhere in this class; removing it changes only
 * compiler output, not behaviour.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  // Builds the subcomponent for one SyncAfterLoginActivity instance. It is static, so the parent
  // component must be passed in explicitly rather than reached through an outer instance.
  private static final class SyncAfterLoginActivitySubcomponentFactory implements ActivitiesModule_ContributeSyncAfterLoginActivity.SyncAfterLoginActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SyncAfterLoginActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivitiesModule_ContributeSyncAfterLoginActivity.SyncAfterLoginActivitySubcomponent create(SyncAfterLoginActivity activity) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on a null activity. A
      // missing activity therefore fails here, not later during injection.
      Preconditions.checkNotNull(activity);
      return new SyncAfterLoginActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Same role as the SyncAfterLoginActivity factory, but for WorldChildrensDayIdeaDetailsActivity.
  // Each activity gets its own subcomponent, built from the one shared root.
  private static final class WorldChildrensDayIdeaDetailsActivitySubcomponentFactory implements ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity.WorldChildrensDayIdeaDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WorldChildrensDayIdeaDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity.WorldChildrensDayIdeaDetailsActivitySubcomponent create(WorldChildrensDayIdeaDetailsActivity activity) {
      // A null activity is rejected here with NullPointerException before any subcomponent is
      // built.
      Preconditions.checkNotNull(activity);
      return new WorldChildrensDayIdeaDetailsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Fragment subcomponent for TrainingFragment when it is hosted under the SyncAfterLoginActivity
  // subcomponent. It keeps references to both the root and that activity subcomponent, so it can
  // reach bindings from either.
  private static final class FM_CTF3_TrainingFragmentSubcomponentImpl implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent {
    private final FM_CTF3_TrainingFragmentSubcomponentImpl fM_CTF3_TrainingFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    /**
     * The root and the activity subcomponent must be the same instances the factory was given.
     * Passing a different parent would resolve bindings against the wrong scope.
     */
    private FM_CTF3_TrainingFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl,
        TrainingFragment fragment) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    /**
     * Injects no members into TrainingFragment; calling it leaves the fragment as it was.
     */
    @Override
    public void inject(TrainingFragment fragment) {

    }
  }

  // LinkFragment counterpart of the TrainingFragment subcomponent above, with the same parent
  // references and the same SyncAfterLoginActivity parent.
  private static final class FM_CLF3_LinkFragmentSubcomponentImpl implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent {
    private final FM_CLF3_LinkFragmentSubcomponentImpl fM_CLF3_LinkFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private FM_CLF3_LinkFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl,
        LinkFragment fragment) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    /**
     * Injects no members into LinkFragment.
     */
    @Override
    public void inject(LinkFragment fragment) {

    }
  }

  // Creates TrainingFragment subcomponents tied to one SyncAfterLoginActivity subcomponent. The
  // same contribution also exists under WorldChildrensDayIdeaDetailsActivity as the FM_CTF4
  // factory. The 3 and 4 suffixes keep the two classes apart, because each is bound to a different
  // parent type.
  private static final class FM_CTF3_TrainingFragmentSubcomponentFactory implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private FM_CTF3_TrainingFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent create(
        TrainingFragment fragment) {
      // A null fragment throws NullPointerException here, so a subcomponent is never created
      // without its fragment.
      Preconditions.checkNotNull(fragment);
      return new FM_CTF3_TrainingFragmentSubcomponentImpl(appComponent, syncAfterLoginActivitySubcomponentImpl, fragment);
    }
  }

  // Creates LinkFragment subcomponents under a SyncAfterLoginActivity subcomponent. Its
  // counterpart under WorldChildrensDayIdeaDetailsActivity is FM_CLF4.
  private static final class FM_CLF3_LinkFragmentSubcomponentFactory implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private FM_CLF3_LinkFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent create(
        LinkFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CLF3_LinkFragmentSubcomponentImpl(appComponent, syncAfterLoginActivitySubcomponentImpl, fragment);
    }
  }

  // Creates WorldChildrensDayIdeasListPageFragment subcomponents under a SyncAfterLoginActivity
  // subcomponent. Every subcomponent it builds shares that one activity subcomponent as its
  // parent.
  private static final class FM_CWCDILPF3_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private FM_CWCDILPF3_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent create(
        WorldChildrensDayIdeasListPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CWCDILPF3_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(appComponent, syncAfterLoginActivitySubcomponentImpl, fragment);
    }
  }

  // Creates PandoraNewsListFragment subcomponents under a SyncAfterLoginActivity subcomponent. Its
  // counterpart under WorldChildrensDayIdeaDetailsActivity is FM_CPNLF4.
  private static final class FM_CPNLF3_PandoraNewsListFragmentSubcomponentFactory implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private FM_CPNLF3_PandoraNewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent create(
        PandoraNewsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CPNLF3_PandoraNewsListFragmentSubcomponentImpl(appComponent, syncAfterLoginActivitySubcomponentImpl, fragment);
    }
  }

  // Creates WorldChildrensDayTermsDialogFragment subcomponents under a SyncAfterLoginActivity
  // subcomponent. Only a suffix-3 factory for this dialog is present.
  private static final class FM_CWCDTDF3_WorldChildrensDayTermsDialogFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private FM_CWCDTDF3_WorldChildrensDayTermsDialogFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent create(
        WorldChildrensDayTermsDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CWCDTDF3_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(appComponent, syncAfterLoginActivitySubcomponentImpl, fragment);
    }
  }

  // Creates ArticleCategoryFragment subcomponents under a SyncAfterLoginActivity subcomponent. Its
  // counterpart under WorldChildrensDayIdeaDetailsActivity is FM_CACF4.
  private static final class FM_CACF3_ArticleCategoryFragmentSubcomponentFactory implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private FM_CACF3_ArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent create(
        ArticleCategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CACF3_ArticleCategoryFragmentSubcomponentImpl(appComponent, syncAfterLoginActivitySubcomponentImpl, fragment);
    }
  }

  // TrainingFragment factory for fragments hosted in WorldChildrensDayIdeaDetailsActivity. It has
  // the same interface as FM_CTF3 but holds a different parent. Which factory is used decides
  // which activity scope the fragment's bindings come from.
  private static final class FM_CTF4_TrainingFragmentSubcomponentFactory implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private FM_CTF4_TrainingFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent create(
        TrainingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CTF4_TrainingFragmentSubcomponentImpl(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl, fragment);
    }
  }

  // LinkFragment factory under WorldChildrensDayIdeaDetailsActivity; the mirror of FM_CLF3.
  private static final class FM_CLF4_LinkFragmentSubcomponentFactory implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private FM_CLF4_LinkFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent create(
        LinkFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CLF4_LinkFragmentSubcomponentImpl(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl, fragment);
    }
  }

  // WorldChildrensDayIdeasListPageFragment factory under WorldChildrensDayIdeaDetailsActivity; the
  // mirror of FM_CWCDILPF3.
  private static final class FM_CWCDILPF4_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private FM_CWCDILPF4_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent create(
        WorldChildrensDayIdeasListPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CWCDILPF4_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl, fragment);
    }
  }

  // PandoraNewsListFragment factory under WorldChildrensDayIdeaDetailsActivity; the mirror of
  // FM_CPNLF3.
  private static final class FM_CPNLF4_PandoraNewsListFragmentSubcomponentFactory implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private FM_CPNLF4_PandoraNewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent create(
        PandoraNewsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CPNLF4_PandoraNewsListFragmentSubcomponentImpl(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl, fragment);
    }
  }

  // ArticleCategoryFragment factory under WorldChildrensDayIdeaDetailsActivity; the mirror of
  // FM_CACF3.
  private static final class FM_CACF4_ArticleCategoryFragmentSubcomponentFactory implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private FM_CACF4_ArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent create(
        ArticleCategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CACF4_ArticleCategoryFragmentSubcomponentImpl(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl, fragment);
    }
  }

  // Creates EditArticleWithContentStep2Fragment subcomponents whose parent is a
  // PandoraNewsDetailsActivity subcomponent. The fragment and its module come from the news
  // library package, but they are installed here under an app activity.
  private static final class NFM_CEAWCS2F2_EditArticleWithContentStep2FragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CEAWCS2F2_EditArticleWithContentStep2FragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent create(
        EditArticleWithContentStep2Fragment fragment) {
      // A null step-2 fragment throws NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new NFM_CEAWCS2F2_EditArticleWithContentStep2FragmentSubcomponentImpl(appComponent, pandoraNewsDetailsActivitySubcomponentImpl, fragment);
    }
  }

  // Creates EditArticleWithContentFragment subcomponents under a PandoraNewsDetailsActivity
  // subcomponent. Both edit-with-content steps share the same parent instance.
  private static final class NFM_CEAWCF2_EditArticleWithContentFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CEAWCF2_EditArticleWithContentFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent create(
        EditArticleWithContentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NFM_CEAWCF2_EditArticleWithContentFragmentSubcomponentImpl(appComponent, pandoraNewsDetailsActivitySubcomponentImpl, fragment);
    }
  }

  // Creates EditArticleFragment subcomponents under a PandoraNewsDetailsActivity subcomponent,
  // alongside the two with-content edit fragments.
  private static final class NFM_CEAF2_EditArticleFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CEAF2_EditArticleFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent create(
        EditArticleFragment fragment) {
      // A null EditArticleFragment is rejected here with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new NFM_CEAF2_EditArticleFragmentSubcomponentImpl(appComponent, pandoraNewsDetailsActivitySubcomponentImpl, fragment);
    }
  }
}
