package dk.alririo.pandora.di.components;
import dagger.internal.Preconditions;
import dk.alririo.bichat.di.ChatActivitiesModule_ContributeConversationDetailsActivity;
import dk.alririo.bichat.di.ChatFragmentsModule_ContributeConversationsDialogFragment;
import dk.alririo.bichat.ui.details.ConversationDetailsActivity;
import dk.alririo.bichat.ui.list.ConversationsDialogFragment;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeAddIdeaCommentActivity;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeaGroupsFragment;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeasListPageFragment;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity;
import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeAddYammerArticleActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeAddYammerArticleSetGroupActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeYammerNewsDetailsActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeYammerWhoReactedActivity;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributePrivateGroupsListFragment;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributeYammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.YammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.YammerNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupActivity;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListFragment;
import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedActivity;

// Subcomponent factories for the activities and fragments of the Yammer, Ideas and Chat
// features. Each factory creates its subcomponent from the activity or fragment it is given.
public final class DaggerAppComponent implements AppComponent {
    /**
     * The root keeps a reference to itself so it can be passed into every factory and subcomponent
     * built here. All the nested classes are static, so they have no implicit outer instance. This
     * field is their only route back to the root's bindings.
     */
    private final DaggerAppComponent appComponent = this;

    /**
     * Subcomponent for ConversationDetailsActivity. It holds the root component and nothing taken
     * from the activity.
     */
    private static final class ConversationDetailsActivitySubcomponentImpl
      implements ChatActivitiesModule_ContributeConversationDetailsActivity.ConversationDetailsActivitySubcomponent {
        private final ConversationDetailsActivitySubcomponentImpl conversationDetailsActivitySubcomponentImpl = this;
        private final DaggerAppComponent appComponent;

        /**
         * The activity argument is accepted so the factory can pass the instance it was given, but
         * it is not stored. Only the root reference is kept.
         */
        private ConversationDetailsActivitySubcomponentImpl(
                DaggerAppComponent appComponent,
                ConversationDetailsActivity conversationDetailsActivityArg
        ) {
            this.appComponent = appComponent;
        }

        // Nothing to inject into this activity.
        @Override
        public void inject(ConversationDetailsActivity arg0) {
        }
    }

    /**
     * Factory for YammerWhoReactedActivity subcomponents. Its only state is the root, so every
     * subcomponent it makes hangs directly off the root.
     */
    private static final class YammerWhoReactedActivitySubcomponentFactory
      implements YammerActivityModule_ContributeYammerWhoReactedActivity.YammerWhoReactedActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        /**
         * Private constructor, so only code inside DaggerAppComponent can create this factory.
         */
        private   YammerWhoReactedActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Each call builds a new subcomponent and caches nothing. Two calls with the same activity
         * give two separate subcomponents.
         */
        @Override
        public YammerActivityModule_ContributeYammerWhoReactedActivity.YammerWhoReactedActivitySubcomponent create(
                YammerWhoReactedActivity instance) {
            // Dagger's Preconditions.checkNotNull throws NullPointerException on null. A null
            // activity therefore fails here, before any subcomponent object exists.
            Preconditions.checkNotNull(instance);
            return new YammerWhoReactedActivitySubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Creates YammerArticleCategoryFragment subcomponents for fragments under the
     * AddYammerArticleSetGroupActivity subcomponent. YFM_CYACF2 and YFM_CYACF3 implement the same
     * factory interface and differ only in which activity subcomponent they pass on. Each fragment
     * subcomponent must be created by the factory tied to its own host activity.
     */
    private static final class YFM_CYACF4_YammerArticleCategoryFragmentSubcomponentFactory
      implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        /**
         * Passed into every fragment subcomponent this factory creates, so those subcomponents can
         * reach the host activity's bindings as well as the root's.
         */
        private final AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl;

        private   YFM_CYACF4_YammerArticleCategoryFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.addYammerArticleSetGroupActivitySubcomponentImpl =
                    addYammerArticleSetGroupActivitySubcomponentImpl;
        }

        /**
         * Passes the stored activity subcomponent on unchanged. Every fragment subcomponent from
         * this factory shares the same parent.
         */
        @Override
        public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent create(
                YammerArticleCategoryFragment instance) {
            // Rejects a null fragment with NullPointerException, as the activity factories do.
            Preconditions.checkNotNull(instance);
            return new YFM_CYACF4_YammerArticleCategoryFragmentSubcomponentImpl(
                    appComponent ,
                    addYammerArticleSetGroupActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Creates PrivateGroupsListFragment subcomponents whose parent is the
     * AddYammerArticleSetGroupActivity subcomponent. The YFM_CPGLF2 and YFM_CPGLF3 factories serve
     * the same fragment type under other activities.
     */
    private static final class YFM_CPGLF4_PrivateGroupsListFragmentSubcomponentFactory
      implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        /**
         * This is the parent for every fragment subcomponent created here. It is fixed when the
         * factory is constructed and cannot change afterwards.
         */
        private final AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl;

        private   YFM_CPGLF4_PrivateGroupsListFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.addYammerArticleSetGroupActivitySubcomponentImpl =
                    addYammerArticleSetGroupActivitySubcomponentImpl;
        }

        @Override
        public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent create(
                PrivateGroupsListFragment instance) {
            Preconditions.checkNotNull(instance);
            return new YFM_CPGLF4_PrivateGroupsListFragmentSubcomponentImpl(
                    appComponent ,
                    addYammerArticleSetGroupActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Factory for AddYammerArticleSetGroupActivity subcomponents. The subcomponent it returns is
     * the parent that the YFM_CYACF4 and YFM_CPGLF4 fragment factories expect.
     */
    private static final class AddYammerArticleSetGroupActivitySubcomponentFactory
      implements YammerActivityModule_ContributeAddYammerArticleSetGroupActivity.AddYammerArticleSetGroupActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   AddYammerArticleSetGroupActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public YammerActivityModule_ContributeAddYammerArticleSetGroupActivity.AddYammerArticleSetGroupActivitySubcomponent create(
                AddYammerArticleSetGroupActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AddYammerArticleSetGroupActivitySubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Creates YammerArticleCategoryFragment subcomponents whose parent is the
     * AddYammerArticleActivity subcomponent. Its counterparts for other host activities are
     * YFM_CYACF2 and YFM_CYACF4.
     */
    private static final class YFM_CYACF3_YammerArticleCategoryFragmentSubcomponentFactory
      implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        /**
         * The host activity's subcomponent, given to each fragment subcomponent created here.
         */
        private final AddYammerArticleActivitySubcomponentImpl addYammerArticleActivitySubcomponentImpl;

        private   YFM_CYACF3_YammerArticleCategoryFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                AddYammerArticleActivitySubcomponentImpl addYammerArticleActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.addYammerArticleActivitySubcomponentImpl =
                    addYammerArticleActivitySubcomponentImpl;
        }

        @Override
        public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent create(
                YammerArticleCategoryFragment instance) {
            Preconditions.checkNotNull(instance);
            return new YFM_CYACF3_YammerArticleCategoryFragmentSubcomponentImpl(
                    appComponent ,
                    addYammerArticleActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Creates PrivateGroupsListFragment subcomponents whose parent is the AddYammerArticleActivity
     * subcomponent.
     */
    private static final class YFM_CPGLF3_PrivateGroupsListFragmentSubcomponentFactory
      implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private final AddYammerArticleActivitySubcomponentImpl addYammerArticleActivitySubcomponentImpl;

        private   YFM_CPGLF3_PrivateGroupsListFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                AddYammerArticleActivitySubcomponentImpl addYammerArticleActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.addYammerArticleActivitySubcomponentImpl =
                    addYammerArticleActivitySubcomponentImpl;
        }

        @Override
        public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent create(
                PrivateGroupsListFragment instance) {
            Preconditions.checkNotNull(instance);
            return new YFM_CPGLF3_PrivateGroupsListFragmentSubcomponentImpl(
                    appComponent ,
                    addYammerArticleActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Factory for AddYammerArticleActivity subcomponents. The subcomponent it returns is the
     * parent used by the YFM_CYACF3 and YFM_CPGLF3 fragment factories.
     */
    private static final class AddYammerArticleActivitySubcomponentFactory
      implements YammerActivityModule_ContributeAddYammerArticleActivity.AddYammerArticleActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   AddYammerArticleActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public YammerActivityModule_ContributeAddYammerArticleActivity.AddYammerArticleActivitySubcomponent create(
                AddYammerArticleActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AddYammerArticleActivitySubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Creates YammerArticleCategoryFragment subcomponents whose parent is the
     * YammerNewsDetailsActivity subcomponent.
     */
    private static final class YFM_CYACF2_YammerArticleCategoryFragmentSubcomponentFactory
      implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        /**
         * The host activity's subcomponent, given to each fragment subcomponent created here.
         */
        private final YammerNewsDetailsActivitySubcomponentImpl yammerNewsDetailsActivitySubcomponentImpl;

        private   YFM_CYACF2_YammerArticleCategoryFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                YammerNewsDetailsActivitySubcomponentImpl yammerNewsDetailsActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.yammerNewsDetailsActivitySubcomponentImpl =
                    yammerNewsDetailsActivitySubcomponentImpl;
        }

        @Override
        public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent create(
                YammerArticleCategoryFragment instance) {
            Preconditions.checkNotNull(instance);
            return new YFM_CYACF2_YammerArticleCategoryFragmentSubcomponentImpl(
                    appComponent ,
                    yammerNewsDetailsActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Creates PrivateGroupsListFragment subcomponents whose parent is the
     * YammerNewsDetailsActivity subcomponent.
     */
    private static final class YFM_CPGLF2_PrivateGroupsListFragmentSubcomponentFactory
      implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private final YammerNewsDetailsActivitySubcomponentImpl yammerNewsDetailsActivitySubcomponentImpl;

        private   YFM_CPGLF2_PrivateGroupsListFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                YammerNewsDetailsActivitySubcomponentImpl yammerNewsDetailsActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.yammerNewsDetailsActivitySubcomponentImpl =
                    yammerNewsDetailsActivitySubcomponentImpl;
        }

        @Override
        public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent create(
                PrivateGroupsListFragment instance) {
            Preconditions.checkNotNull(instance);
            return new YFM_CPGLF2_PrivateGroupsListFragmentSubcomponentImpl(
                    appComponent ,
                    yammerNewsDetailsActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Factory for YammerNewsDetailsActivity subcomponents. The subcomponent it returns is the
     * parent used by the YFM_CYACF2 and YFM_CPGLF2 fragment factories.
     */
    private static final class YammerNewsDetailsActivitySubcomponentFactory
      implements YammerActivityModule_ContributeYammerNewsDetailsActivity.YammerNewsDetailsActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   YammerNewsDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public YammerActivityModule_ContributeYammerNewsDetailsActivity.YammerNewsDetailsActivitySubcomponent create(
                YammerNewsDetailsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new YammerNewsDetailsActivitySubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Factory for ConversationsDialogFragment subcomponents. Unlike the Yammer and Ideas fragment
     * factories, it holds no activity subcomponent, so the fragment's subcomponent sits directly
     * under the root.
     */
    private static final class ConversationsDialogFragmentSubcomponentFactory
      implements ChatFragmentsModule_ContributeConversationsDialogFragment.ConversationsDialogFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   ConversationsDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ChatFragmentsModule_ContributeConversationsDialogFragment.ConversationsDialogFragmentSubcomponent create(
                ConversationsDialogFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ConversationsDialogFragmentSubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Factory for ConversationDetailsActivity subcomponents. It passes the activity on, but the
     * subcomponent keeps only the root.
     */
    private static final class ConversationDetailsActivitySubcomponentFactory
      implements ChatActivitiesModule_ContributeConversationDetailsActivity.ConversationDetailsActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   ConversationDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ChatActivitiesModule_ContributeConversationDetailsActivity.ConversationDetailsActivitySubcomponent create(
                ConversationDetailsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ConversationDetailsActivitySubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Creates IdeaGroupsFragment subcomponents directly under the root, with no host activity
     * subcomponent. Compare IFM_CIGF4 and IFM_CIGF5, which implement the same interface but attach
     * to an activity.
     */
    private static final class IFM_CIGF_IdeaGroupsFragmentSubcomponentFactory
      implements IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   IFM_CIGF_IdeaGroupsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent create(
                IdeaGroupsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new IFM_CIGF_IdeaGroupsFragmentSubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Creates IdeasListPageFragment subcomponents directly under the root. IFM_CILPF4 and
     * IFM_CILPF5 are the versions tied to a host activity.
     */
    private static final class IFM_CILPF_IdeasListPageFragmentSubcomponentFactory
      implements IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   IFM_CILPF_IdeasListPageFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent create(
                IdeasListPageFragment instance) {
            Preconditions.checkNotNull(instance);
            return new IFM_CILPF_IdeasListPageFragmentSubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Creates IdeaGroupsFragment subcomponents whose parent is the CampaignIdeaDetailsActivity
     * subcomponent.
     */
    private static final class IFM_CIGF5_IdeaGroupsFragmentSubcomponentFactory
      implements IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        /**
         * The host activity's subcomponent, given to each fragment subcomponent created here.
         */
        private final CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl;

        private   IFM_CIGF5_IdeaGroupsFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.campaignIdeaDetailsActivitySubcomponentImpl =
                    campaignIdeaDetailsActivitySubcomponentImpl;
        }

        @Override
        public IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent create(
                IdeaGroupsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new IFM_CIGF5_IdeaGroupsFragmentSubcomponentImpl(
                    appComponent ,
                    campaignIdeaDetailsActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Creates IdeasListPageFragment subcomponents whose parent is the CampaignIdeaDetailsActivity
     * subcomponent.
     */
    private static final class IFM_CILPF5_IdeasListPageFragmentSubcomponentFactory
      implements IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private final CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl;

        private   IFM_CILPF5_IdeasListPageFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.campaignIdeaDetailsActivitySubcomponentImpl =
                    campaignIdeaDetailsActivitySubcomponentImpl;
        }

        @Override
        public IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent create(
                IdeasListPageFragment instance) {
            Preconditions.checkNotNull(instance);
            return new IFM_CILPF5_IdeasListPageFragmentSubcomponentImpl(
                    appComponent ,
                    campaignIdeaDetailsActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Factory for CampaignIdeaDetailsActivity subcomponents. The subcomponent it returns is the
     * parent used by the IFM_CIGF5 and IFM_CILPF5 fragment factories.
     */
    private static final class CampaignIdeaDetailsActivitySubcomponentFactory
      implements IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity.CampaignIdeaDetailsActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   CampaignIdeaDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity.CampaignIdeaDetailsActivitySubcomponent create(
                CampaignIdeaDetailsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CampaignIdeaDetailsActivitySubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Creates IdeaGroupsFragment subcomponents whose parent is the AddIdeaCommentActivity
     * subcomponent.
     */
    private static final class IFM_CIGF4_IdeaGroupsFragmentSubcomponentFactory
      implements IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        /**
         * The host activity's subcomponent, given to each fragment subcomponent created here.
         */
        private final AddIdeaCommentActivitySubcomponentImpl addIdeaCommentActivitySubcomponentImpl;

        private   IFM_CIGF4_IdeaGroupsFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                AddIdeaCommentActivitySubcomponentImpl addIdeaCommentActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.addIdeaCommentActivitySubcomponentImpl = addIdeaCommentActivitySubcomponentImpl;
        }

        @Override
        public IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent create(
                IdeaGroupsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new IFM_CIGF4_IdeaGroupsFragmentSubcomponentImpl(
                    appComponent ,
                    addIdeaCommentActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Creates IdeasListPageFragment subcomponents whose parent is the AddIdeaCommentActivity
     * subcomponent.
     */
    private static final class IFM_CILPF4_IdeasListPageFragmentSubcomponentFactory
      implements IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private final AddIdeaCommentActivitySubcomponentImpl addIdeaCommentActivitySubcomponentImpl;

        private   IFM_CILPF4_IdeasListPageFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                AddIdeaCommentActivitySubcomponentImpl addIdeaCommentActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.addIdeaCommentActivitySubcomponentImpl = addIdeaCommentActivitySubcomponentImpl;
        }

        @Override
        public IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent create(
                IdeasListPageFragment instance) {
            Preconditions.checkNotNull(instance);
            return new IFM_CILPF4_IdeasListPageFragmentSubcomponentImpl(
                    appComponent ,
                    addIdeaCommentActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Factory for AddIdeaCommentActivity subcomponents. The subcomponent it returns is the parent
     * used by the IFM_CIGF4 and IFM_CILPF4 fragment factories.
     */
    private static final class AddIdeaCommentActivitySubcomponentFactory
      implements IdeasActivitiesModule_ContributeAddIdeaCommentActivity.AddIdeaCommentActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   AddIdeaCommentActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IdeasActivitiesModule_ContributeAddIdeaCommentActivity.AddIdeaCommentActivitySubcomponent create(
                AddIdeaCommentActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AddIdeaCommentActivitySubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

}
