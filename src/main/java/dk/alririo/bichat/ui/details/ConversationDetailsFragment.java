/*
 * Drives one chat conversation screen: it reads the conversation, message and user ids from its
 * arguments, fetches the conversation through GetConversationTask, and in
 * GetConversationSubscriber.onSuccess reads it back from the fragment's own Realm and hands it to
 * afterConversationLoaded. That method wires the paginated message list widget, the message edit
 * widget, the click listeners and LiveData observers, and then loads the first page of messages
 * from the server. Each successful page load also marks the conversation as read on the server and
 * zeroes its new-message count in Realm. The Realm instance, currentConversation (a managed Realm
 * object) and the two CompositeDisposables are shared by all of these steps and are released in
 * onDestroy. uiProperties is only assigned in afterConversationLoaded, so the click handlers and
 * showConversationInfo rely on the conversation having been loaded first.
 */
package dk.alririo.bichat.ui.details;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import dk.alririo.bichat.R;
import dk.alririo.bichat.data.models.ChatConversation;
import dk.alririo.bichat.data.models.ContactItem;
import dk.alririo.bichat.data.tasks.GetConversationTask;
import dk.alririo.bichat.data.tasks.dto.GetChatConversationRequestDTO;
import dk.alririo.bichat.data.tasks.dto.SetUnreadConversationStatusRequestDTO;
import dk.alririo.bichat.interfaces.ChatStandardApplicationHandler;
import dk.alririo.bichat.interfaces.IChatStandardApplication;
import dk.alririo.bichat.models.ChatUIProperties;
import dk.alririo.bichat.services.utils.SyncChatManager;
import dk.alririo.bichat.utils.BIColorChat;
import dk.alririo.bichat.utils.BIFontChat;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactions.services.model.reaction.GetPaginatedReactionsRequestDTO;
import dk.alririo.bireactions.services.model.reaction.PaginatedResponseDTO;
import dk.alririo.bireactions.services.model.reaction.ReactionDTO;
import dk.alririo.bireactionstandardutils.ui.BaseTextReactionPaginatedItemsHandler;
import dk.alririo.bireactionstandardutils.ui.TextReactionEditWidget;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.analytics.model.AnalyticsArticleEvent;
import dk.alririo.common.analytics.model.AnalyticsEventStructure;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.liveData.Status;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.utils.CustomFontUtil;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.utils.PlatformUtils;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.Controller;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.views.listUtils.ListPosition;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.ConfirmationDialog;
import dk.alririo.common.widgets.CusFontTextView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the click listener for the header buttons, the listener for save and delete results from
 * the edit widget, and the listener for page requests from the list widget.
 */
public class ConversationDetailsFragment extends BaseFragment implements View.OnClickListener,
        TextReactionEditWidget.ReactionEditListener, ChatListPaginatedWidget.ChatListListener {

    /**
     * Page size for every message request: initParams copies it into the items handler and
     * loadMoreMessages reads it back from there.
     */
    public static final Integer BATCH_SIZE = 20;
    /**
     * Request code for the edit screen; onActivityResult stops early when that screen returns
     * RESULT_OK.
     */
    protected static final int EDIT_CONVERSATION_REQ_CODE = 45;
    /**
     * Replaced by the id the fetch task returns, through initParams, so every later request and
     * the active-conversation marker use the resolved id.
     */
    protected long conversationServerId;
    /**
     * Filled by Bundle.getLong, which gives 0 when the key is absent; getConversation treats 0
     * like null and sends no user-id request.
     */
    protected Long conversationWithUserId;
    /**
     * Message to scroll to after the first load; passed as searchId to loadMessages.
     */
    protected Long conversationMessageServerId;
    protected long featureId;
    /**
     * Managed Realm object read through the fragment's realm, so it is only valid while that realm
     * is open and must be changed inside a transaction.
     */
    protected ChatConversation currentConversation;
    protected boolean isEditable = false;
    /**
     * True when the conversation has no topic; the list then hides per-message user info.
     */
    protected boolean personalConversation = true;
    protected boolean conversationReceivedCommentNotification;
    protected boolean startedFromNotification;
    protected ImageButton rightButton;
    protected View bottomLoadingProgress;
    protected View topLoadingProgress;
    protected View reactionsConstraintLayout;
    protected ViewGroup detailsRootLayout;
    protected ImageButton leftButton;
    protected ViewGroup inactiveUserContainer;
    protected Handler handler;
    @Inject
    public RealmProvider realmProvider;
    protected ImageView conversationIcon;
    protected TextView conversationIconText;
    protected CusFontTextView conversationTitleText;
    protected ImageView titleImageView;
    protected ChatUIProperties uiProperties;
    protected View feedbackContainer;
    /**
     * Sends new messages and edits existing ones; it reports back through the ReactionEditListener
     * callbacks below.
     */
    private ChatMesssageEditWidget textReactionEditWidget;
    /**
     * Shows the paginated messages and asks for more pages through onLoadMoreMessages.
     */
    private ChatListPaginatedWidget textReactionsListWidget;
    /**
     * Opened by initRealm and closed in onDestroy; currentConversation and the participant copies
     * depend on it.
     */
    private Realm realm;
    private final CompositeDisposable updateReactionsContainer = new CompositeDisposable();
    /**
     * Keeps the sort and page settings and the local Realm query for the conversation's reactions.
     * Its reaction types must match the list sent in loadMoreMessages, or the local and server
     * results cover different rows.
     */
    private final BaseTextReactionPaginatedItemsHandler baseTextReactionItemsHandler = new BaseTextReactionPaginatedItemsHandler(
            "Conversation", new String[]{"ConversationMessage", "UserLeftGroup", "UserRemovedFromGroup", "GroupCreated", "UserJoinedGroup"});
    /**
     * Holds the message-load and leave subscriptions; once disposed in onDestroy, RxJava disposes
     * anything added to it later straight away.
     */
    private final CompositeDisposable disposableList = new CompositeDisposable();

    /**
     * Handles taps inside a message row; the position is looked up in the list adapter, and a null
     * item ends the handling.
     */
    protected final SimpleListItemClick onCommentItemClickListener = new SimpleListItemClick() {
        @Override
        public void onItemClick(int position, View view) {
            Reaction textReaction = textReactionsListWidget.getListAdapter().getItem(position);
            if (textReaction == null) {
                return;
            }

            int viewId = view.getId();
            // While conversation interaction is disabled, the edit, like and reply buttons in a
            // row do nothing; taps on the avatar and on the attached image still work.
            if (uiProperties.isDisabledConversationInteraction()
                    && (viewId == R.id.commentEditButton
                    || viewId == R.id.likeCommentButton
                    || viewId == R.id.replyToCommentButton)) {
                return;
            }

            // A tap on the row image opens the same edit menu as a long click.
            if (view.getId() == R.id.image) {
                textReactionEditWidget.openEditCommentMenu(textReaction, view);
            } else if (view.getId() == R.id.commentImage) {
                // A message with no media URL has nothing to open, so the tap is ignored.
                if (TextUtils.isEmpty(textReaction.getMediaUrl())) {
                    return;
                }
                String imageUrl = textReaction.getMediaUrl();
                AppUtils.openImageScreen(getActivity(), imageUrl);
            }
        }

        // A long click anywhere on a row opens the edit menu for that message.
        @Override
        public void onItemLongClick(final int position, View view) {
            final Reaction textReaction = textReactionsListWidget.getListAdapter().getItem(position);
            if (textReaction == null) {
                return;
            }
            textReactionEditWidget.openEditCommentMenu(textReaction, view);
        }
    };
    /**
     * Only one fetch is kept: getConversation disposes the previous subscriber before it creates a
     * new one.
     */
    private GetConversationSubscriber getConversationSubscriber;
    /**
     * Created once and then reused, with its feature id, request and conversation id overwritten
     * for each fetch.
     */
    private GetConversationTask getConversationTask;

    /**
     * Builds the fragment with the three ids that onCreateView reads back under the same keys. The
     * feature id and the two notification flags are not set here, so they come out as 0 and false
     * unless another caller adds them.
     */
    public static ConversationDetailsFragment newInstance(long conversationServerId, long messageServerId, long conversationWithUserId) {
        ConversationDetailsFragment cfd = new ConversationDetailsFragment();
        Bundle args = new Bundle();
        args.putLong("CONVERSATION_SERVER_ID_KEY", conversationServerId);
        args.putLong("REACTION_SERVER_ID_KEY", messageServerId);
        args.putLong("USER_ID_KEY", conversationWithUserId);
        cfd.setArguments(args);
        return cfd;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views and reads the arguments only; the widgets are built in onViewCreated and
        // the data arrives after the fetch.
        View rootView = inflater.inflate(R.layout.conversation_details_layout, container, false);

        leftButton = rootView.findViewById(R.id.leftButton);
        titleImageView = rootView.findViewById(R.id.titleImageView);

        rightButton = rootView.findViewById(R.id.rightButton);
        feedbackContainer = rootView.findViewById(R.id.feedbackContainer);
        conversationIcon = rootView.findViewById(R.id.userIcon);
        conversationIconText = rootView.findViewById(R.id.userIconText);
        conversationTitleText = rootView.findViewById(R.id.conversationTitleText);
        reactionsConstraintLayout = rootView.findViewById(R.id.reactionsConstraintLayout);
        topLoadingProgress = rootView.findViewById(R.id.topLoadingProgress);
        bottomLoadingProgress = rootView.findViewById(R.id.bottomLoadingProgress);

        detailsRootLayout = rootView.findViewById(R.id.detailsRootLayout);
        inactiveUserContainer = rootView.findViewById(R.id.inactiveUserContainer);
        // Arguments that are missing give 0 or false. The message id is boxed to a non-null 0L, so
        // loadMessages later takes its scroll-to-item path with id 0.
        Bundle args = getArguments();
        if (args != null) {
            conversationServerId = args.getLong("CONVERSATION_SERVER_ID_KEY");
            featureId = args.getLong("IDEAS_LIST_FEATURE_ID_KEY");
            startedFromNotification = args.getBoolean("idea_started_from_notification");
            conversationReceivedCommentNotification = args.getBoolean("idea_received_comment_notification");
            conversationMessageServerId = args.getLong("REACTION_SERVER_ID_KEY");
            conversationWithUserId = args.getLong("USER_ID_KEY");
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Realm has to be open before the widgets are built and before the fetch result is
        // read from it.
        initRealm();

        // Both widgets must exist before initUI, which calls initUI on the list widget.
        textReactionsListWidget = new ChatListPaginatedWidget("Ticket", "TicketComment",
                reactionsConstraintLayout, (BaseActivity) getActivity(), realmProvider, onCommentItemClickListener);
        textReactionsListWidget.setChatListListener(this);

        // The fragment passes itself in so the edit widget can report save, delete and click
        // events back to it.
        textReactionEditWidget = new ChatMesssageEditWidget("Conversation", "ConversationMessage",
                feedbackContainer, (BaseActivity) getActivity(),
                realmProvider,
                this);
        initUI();
        handler = new Handler();

        // A conversation that is already held skips the network fetch; otherwise the fetch result
        // comes back through GetConversationSubscriber.onSuccess.
        if (currentConversation != null) {
            afterConversationLoaded(conversationServerId);
        } else {
            getConversation(conversationServerId, conversationMessageServerId, conversationWithUserId);
        }
    }

    /**
     * Runs only once currentConversation is set. The order matters: the handler parameters are set
     * before the widgets read data, uiProperties before showConversationInfo uses it, and the
     * observers before the first load.
     */
    private void afterConversationLoaded(long conversationId) {
        initParams(conversationId);
        // If the conversation cannot be read, a toast is shown and the screen finishes instead of
        // being wired.
        if (!afterConversationInitialized()) {
            returnToListWithError();
            return;
        }
        // The application-level chat handler decides the UI rules for this conversation, such as
        // whether interaction is disabled.
        uiProperties = ((IChatStandardApplication) BaseApplicationController.getInstance())
                .getChatStandardApplicationHandler()
                .getUiProperties(getActivity(), currentConversation);
        // Sender details are shown only in topic conversations, since a personal chat has just one
        // other person.
        textReactionsListWidget.setShowUserInfo(!personalConversation);
        textReactionsListWidget.init(currentConversation.getFeatureId(), currentConversation.getServerId());
        textReactionsListWidget.initData(baseTextReactionItemsHandler.getTopLevelTextReactions());

        textReactionEditWidget.init(currentConversation.getFeatureId(), currentConversation.getServerId());
        initListeners();
        initObservers();
        showConversationInfo();
        // First load starts at offset 0 with the full-screen loading state. It passes the target
        // message id so the list scrolls to that message afterwards.
        loadMessages(0, conversationMessageServerId, true);
        textReactionsListWidget.initUI();
        rightButton.setVisibility(View.VISIBLE);

        // For a one-to-one chat the right button is a tinted add icon that starts a new group
        // (onClick); for a group chat it opens the options menu.
        if (!"GROUP_CHAT".equals(currentConversation.getTopic())) {
            int colorPrimary = BaseApplicationController.getInstance().getColorPrimary();

            Drawable contactIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_add_circle_outline_24,
                    requireContext().getTheme());
            if (contactIcon != null) {
                rightButton.setImageDrawable(AppUtils.getColoredDrawable(contactIcon, colorPrimary));
            }
        } else {
            rightButton.setImageResource(R.drawable.ic_options);
        }

        // The READ analytics event is sent only once per fragment, here, because it needs the
        // loaded conversation's id and name.
        if (!screenTrackingEventSentAfterFragmentBecomeVisible) {
            screenTrackingEventSentAfterFragmentBecomeVisible = true;
            BaseApplicationController.getInstance().trackEvent(getAnalyticsEventParam());
        }
    }

    /**
     * Marks this conversation as active in the chat handler while the screen is in the foreground.
     * onPause and onDestroy set the marker back to null.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Moves focus to the title so the message input does not take focus on resume.
        conversationTitleText.requestFocus();
        ((IChatStandardApplication) BaseApplicationController.getInstance()).getChatStandardApplicationHandler()
                .setActiveConversation(conversationServerId);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((IChatStandardApplication) BaseApplicationController.getInstance()).getChatStandardApplicationHandler().setActiveConversation(null);
    }

    /**
     * Releases everything in reverse of setup: the active marker, the observers, the pending
     * fetch, the Realm, the Rx subscriptions, the items handler and the edit widget. After
     * realm.close() the managed currentConversation can no longer be read.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((IChatStandardApplication) BaseApplicationController.getInstance()).getChatStandardApplicationHandler().setActiveConversation(null);
        ((IChatStandardApplication) BaseApplicationController.getInstance()).getChatStandardApplicationHandler().getNewMessageEvent().removeObservers(this);
        if (getConversationSubscriber != null) {
            getConversationSubscriber.dispose();
        }
        if (realm != null) {
            realm.close();
        }
        updateReactionsContainer.dispose();
        baseTextReactionItemsHandler.getOnConversationUpdateStatusUpdatedEvent().removeObservers(this);
        baseTextReactionItemsHandler.onCleared();
        disposableList.dispose();
        if (textReactionEditWidget != null) {
            textReactionEditWidget.onDestroy();
        }
    }

    /**
     * Settings give the newest messages first, 20 per page: offset 0 returns the 20 most recent by
     * createdTimestamp.
     */
    public void initParams(long conversationId) {
        conversationServerId = conversationId;
        baseTextReactionItemsHandler.setPageSize(BATCH_SIZE);
        baseTextReactionItemsHandler.setSortBy("createdTimestamp");
        baseTextReactionItemsHandler.setSortAscending(false);
    }

    /**
     * Opens a Realm only when none is open, so calling it again costs nothing. If injection has
     * not set realmProvider, the application controller is used as the provider.
     */
    public void initRealm() {
        if (realm == null || realm.isClosed()) {
            if (realmProvider == null) {
                realmProvider = BaseApplicationController.getInstance();
            }
            realm = realmProvider.getRealm();
        }
    }

    /**
     * Returns false when reading the conversation throws, and afterConversationLoaded then reports
     * an error. A null currentConversation also ends in the catch and returns false.
     */
    public boolean afterConversationInitialized() {
        initRealm();
        try {
            ChatConversation conversation = currentConversation;

            if (conversation == null) {
                getActivityController().acceptOperation(Controller.FINISH);
            }
            // A null topic means a personal conversation; only the GROUP_CHAT topic allows
            // editing.
            personalConversation = conversation.getTopic() == null;
            isEditable = "GROUP_CHAT".equals(conversation.getTopic());
            // The handler's local reaction query is scoped to this feature and conversation id; it
            // must be set before initTextReactionsRealm opens the query.
            baseTextReactionItemsHandler.initParams(currentConversation.getFeatureId(), conversationServerId);
            baseTextReactionItemsHandler.setRealmProvider(realmProvider);
            baseTextReactionItemsHandler.initTextReactionsRealm();
            return true;
        } catch (Exception e) {
            Log.e("ConversationDetailsVM", "Corrupted conversation data \n+ " + e.getMessage());
            return false;
        }
    }

    /**
     * Shows or hides the blocking progress indicator and disables or re-enables every field under
     * the root layout with it. Hiding also clears the top and bottom page spinners.
     */
    private void displayLoadingDialog(boolean show) {
        if (show) {
            getActivityController().acceptOperation(Controller.SHOW_INDETEREMINATE_PROGRESS);
            PlatformUtils.changeFieldState(detailsRootLayout, false);
        } else {
            getActivityController().acceptOperation(Controller.HIDE_INDETEREMINATE_PROGRESS);
            PlatformUtils.changeFieldState(detailsRootLayout, true);
            setLoadingPosition(RefreshingPosition.NONE);
        }
    }

    /**
     * Applies the chat theme colours and fonts before any data arrives. The right button stays
     * INVISIBLE until afterConversationLoaded knows the conversation type.
     */
    protected void initUI() {
        conversationTitleText.setTextColor(BIColorChat.chatConversationMessageHeaderParticipantNameTextColor());
        CustomFontUtil.applyFont(conversationTitleText,
                BIFontChat.chatConversationMessageHeaderParticipantNameFont());

        View inactiveUserContainerBackground = inactiveUserContainer.findViewById(R.id.backgroundView);
        TextView titleText = inactiveUserContainer.findViewById(R.id.titleText);
        if (titleText != null) {
            titleText.setTextColor(BIColorChat.chatConversationMessageSpeechBubbleInactiveUserTextColor());
            CustomFontUtil.applyFont(titleText,
                    BIFontChat.chatConversationMessageSpeechBubbleInactiveUserFont());
        }
        // The tint goes on the whole inactive-user container once it has a backgroundView child;
        // that view is only checked for presence.
        if (inactiveUserContainerBackground != null) {
            ViewCompat.setBackgroundTintList(inactiveUserContainer, ColorStateList.valueOf(
                    BIColorChat.chatConversationMessageSpeechBubbleInactiveUserBackgroundColor()));
        }
        leftButton.setImageResource(R.drawable.ic_arrow_back);
        rightButton.setImageResource(R.drawable.ic_options);
        rightButton.setVisibility(View.INVISIBLE);
        textReactionsListWidget.initUI();
    }

    protected void initListeners() {
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        textReactionEditWidget.initListeners();
    }

    /**
     * All observers are bound to the view lifecycle, so they stop when the view is destroyed.
     */
    protected void initObservers() {
        // A successful conversation update redraws the header; any other status shows the
        // save-error dialog with the resource's message.
        baseTextReactionItemsHandler.getOnConversationUpdateStatusUpdatedEvent().observe(getViewLifecycleOwner(),
                resource -> {
                    if (resource.getStatus() == Status.SUCCESS) {
                        showConversationInfo();
                    } else {
                        onConversationSaveError(resource.getErrorMessage());
                    }
                });
        // A successful local load of reactions tells the list widget to refresh its rows.
        baseTextReactionItemsHandler.getOnLoadTextReactionsEvent().observe(getViewLifecycleOwner(), resource -> {
            if (resource.getStatus() == Status.SUCCESS) {
                textReactionsListWidget.onDataRefreshed();
            }
        });
        final long initializedTimeStamp = System.currentTimeMillis();

        ChatStandardApplicationHandler chatStandardApplicationHandler = ((IChatStandardApplication) BaseApplicationController.getInstance())
                .getChatStandardApplicationHandler();
        // Only react to messages created after the observers were registered
        chatStandardApplicationHandler.getNewMessageEvent().observe(getViewLifecycleOwner(), message -> {
            // A new ConversationMessage reloads the newest page; a UserRemovedFromGroup event
            // closes the screen. Other types and null messages are ignored.
            if (message != null && message.getCreatedTimestamp() > initializedTimeStamp) {
                if ("ConversationMessage".equals(message.getReactionType())) {
                    onNewMessageReceived();
                } else if ("UserRemovedFromGroup".equals(message.getReactionType())) {
                    onUserRemovedFromConversation();
                }
            }
        });
        // The same active-conversation call as onResume, repeated here because observers are wired
        // after the asynchronous fetch may have finished after onResume ran.
        chatStandardApplicationHandler.setActiveConversation(conversationServerId);
    }

    private void onNewMessageReceived() {
        // Reloads the first page without the blocking progress. searchId is 0L here, not null, so
        // loadMessages takes its scroll-to-item path.
        loadMessages(0, 0L, false);
    }

    private void onUserRemovedFromConversation() {
        getActivityController().acceptOperation(Controller.FINISH);
    }

    /**
     * Fills the header from the managed conversation: the avatar, the title, the interaction state
     * and the inactive-user banner.
     */
    protected void showConversationInfo() {
        ChatConversation currentConversation = this.currentConversation;
        if (currentConversation == null) {
            return;
        }
        processCreatedByUi(currentConversation);
        // Participants without the current user; they set the title and feed the inactive-user
        // message.
        RealmResults<ContactItem> participants = currentConversation.getParticipants()
                .where().notEqualTo("serverId",
                        BaseApplicationController.getInstance().getCurrentUserId())
                .findAll();
        // With no other participants the conversation name is used. A one-to-one chat joins the
        // other names, for example two others give "A, B". A group uses its own name and hides the
        // avatar.
        if (participants.isEmpty()) {
            conversationTitleText.setText(currentConversation.getName());
        } else if (!"GROUP_CHAT".equals(currentConversation.getTopic())) {
            StringBuilder participantNamesBuilder = new StringBuilder();
            for (ContactItem user : participants) {
                if (participantNamesBuilder.length() > 0) {
                    participantNamesBuilder.append(", ");
                }
                participantNamesBuilder.append(user.getName());
            }
            conversationTitleText.setText(participantNamesBuilder.toString());
        } else {
            conversationTitleText.setText(currentConversation.getName());
            conversationIcon.setVisibility(View.GONE);
        }
        processConversationGroup(currentConversation);

        // The chat handler builds the banner text from the conversation and the other
        // participants; an empty result hides the banner.
        String inactiveUserName = ((IChatStandardApplication) BaseApplicationController.getInstance())
                .getChatStandardApplicationHandler()
                .getConversationInactiveMessage(currentConversation, participants);
        if (StringUtils.isEmpty(inactiveUserName)) {
            inactiveUserContainer.setVisibility(View.GONE);
        } else {
            TextView inactiveUserNameTextView = inactiveUserContainer.findViewById(R.id.titleText);
            if (inactiveUserNameTextView != null) {
                inactiveUserNameTextView.setText(inactiveUserName);
            }
            inactiveUserContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the first participant who is not the current user as the avatar source, whatever their
     * role.
     */
    protected void processCreatedByUi(ChatConversation currentConversation) {
        RealmList<ContactItem> participants = currentConversation.getParticipants();
        String createdByImageUrl = null;
        String createdByUserName = null;
        if (participants != null) {
            ContactItem createdBy = participants.where().notEqualTo("serverId",
                    BaseApplicationController.getInstance().getCurrentUserId())
                    .findFirst();
            if (createdBy != null) {
                createdByImageUrl = createdBy.getProfileImageUrl();
                createdByUserName = createdBy.getName();
            }
        }
        // Clears the initials text first so an old value does not remain when the image loads.
        conversationIconText.setText("");
        ImageLoadUtils.showProfileImageFallToInitials(conversationIcon, conversationIconText, createdByUserName, createdByImageUrl);
    }

    /**
     * Disabled interaction hides the input area and puts the list into its disabled mode;
     * otherwise both are enabled. The conversation parameter is not read.
     */
    protected void processConversationGroup(final ChatConversation conversation) {
        if (uiProperties.isDisabledConversationInteraction()) {
            textReactionsListWidget.setDisabled(true);
            feedbackContainer.setVisibility(View.GONE);
        } else {
            textReactionsListWidget.setDisabled(false);
            feedbackContainer.setVisibility(View.VISIBLE);
        }
    }

    protected void returnToListWithError() {
        showToast(R.string.chatStartConversationWebServiceFailed, Toast.LENGTH_LONG);
        getActivityController().acceptOperation(Controller.FINISH);
    }

    /**
     * Handles only the header buttons. Disabled interaction blocks the right button and the input
     * field but not the back button.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (uiProperties.isDisabledConversationInteraction()
                && (viewId == R.id.feedbackEditText
                || viewId == R.id.rightButton)) {
            return;
        }

        // Back leaves at once when the input is empty; a typed draft first needs confirmation.
        if (viewId == R.id.leftButton) {
            if (TextUtils.isEmpty(textReactionEditWidget.getCurrentInputText())) {
                getActivityController().acceptOperation(Controller.GO_BACK);
            } else {
                confirmLeaveConversation();
            }
        } else if (viewId == R.id.rightButton) {
            // Group chats open the options menu. A one-to-one chat instead starts the new-group
            // flow (operation 200), seeded with the current participants minus the current user.
            if ("GROUP_CHAT".equals(currentConversation.getTopic())) {
                openEditConversationMenu();
            } else {
                ChatConversation conversation = new ChatConversation();
                conversation.setFeatureId(featureId);
                // copyFromRealm makes unmanaged copies, so the list can be handed to the
                // controller apart from the fragment's Realm.
                List<ContactItem> participants = realm.copyFromRealm(currentConversation.getParticipants());
                List<ContactItem> participantsForNewGroup = new ArrayList<>();
                // Removes the current user by server id: participants {me, X} give {X}.
                for (ContactItem participant : participants) {
                    if (participant.getServerId().longValue()
                            != BaseApplicationController.getInstance().getCurrentUserId()) {
                        participantsForNewGroup.add(participant);
                    }
                }
                conversation.setParticipants(participantsForNewGroup);
                getActivityController().acceptOperation(200, conversation);
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose: the positive button discards the
     * draft and goes back, the negative one keeps editing.
     */
    protected void confirmLeaveConversation() {
        ConfirmationDialog dialog = ConfirmationDialog.newInstance(getString(R.string.chatWarningDiscardUnsentMessageAlertTitle),
                getString(R.string.chatWarningDiscardUnsentMessageAlertMessage),
                getString(R.string.chatWarningDiscardUnsentMessageAlertButtonDiscardMessage),
                getString(R.string.chatWarningDiscardUnsentMessageAlertButtonEditMessage));
        dialog.setCancelable(false);

        ConfirmationDialog.DialogListener dialogListener = new ConfirmationDialog.DialogListener() {
            @Override
            public void onPositive() {
                getActivityController().acceptOperation(Controller.GO_BACK);
            }

            @Override
            public void onNegative() {
                //Nothing to do here.
            }
        };
        dialog.setDialogListener(dialogListener);
        showDialog(dialog);
    }

    /**
     * Shows the group options anchored to the right button, with the leave item in red and the
     * edit item in the app's primary colour.
     */
    protected void openEditConversationMenu() {
        int colorPrimary = BaseApplicationController.getInstance().getColorPrimary();

        PopupMenu popupMenu = new PopupMenu(requireActivity(), rightButton);
        popupMenu.inflate(R.menu.edit_conversation_menu);
        updatePopupMenuColor(popupMenu.getMenu().findItem(R.id.leaveButton), getResources().getColor(R.color.red));
        updatePopupMenuColor(popupMenu.getMenu().findItem(R.id.editButton), colorPrimary);
        popupMenu.setOnMenuItemClickListener(editConversationPopupListener);
        popupMenu.show();
    }

    /**
     * Returns true for the two handled items so the menu consumes the click. Leaving asks for
     * confirmation first.
     */
    protected final PopupMenu.OnMenuItemClickListener editConversationPopupListener = item -> {
        int itemId = item.getItemId();
        if (itemId == R.id.editButton) {
            openEditConversation();
            return true;
        } else if (itemId == R.id.leaveButton) {
            ConfirmationDialog dialog = ConfirmationDialog.newInstance(getString(R.string.leaveGroupConfirmationTitle),
                    getString(R.string.leaveGroupConfirmationMessage), getString(R.string.btn_title_yes), getString(R.string.btn_title_no));
            dialog.setDialogListener(new ConfirmationDialog.DialogListener() {
                @Override
                public void onPositive() {
                    leaveConversation();
                }

                @Override
                public void onNegative() {
                    //Nothing to do here.
                }
            });
            showDialog(dialog);
            return true;
        }
        return false;
    };

    /**
     * Passes the group's id and name, plus unmanaged copies of the participants other than the
     * current user, to the edit screen through controller operation 201.
     */
    protected void openEditConversation() {
        ChatConversation conversation = new ChatConversation();
        conversation.setFeatureId(featureId);
        conversation.setServerId(currentConversation.getServerId());
        conversation.setName(currentConversation.getName());

        List<ContactItem> participants = realm.copyFromRealm(currentConversation.getParticipants());
        List<ContactItem> participantsForNewGroup = new ArrayList<>();
        for (ContactItem participant : participants) {
            if (participant.getServerId().longValue() != BaseApplicationController.getInstance().getCurrentUserId()) {
                participantsForNewGroup.add(participant);
            }
        }
        conversation.setParticipants(participantsForNewGroup);
        getActivityController().acceptOperation(201, conversation);
    }

    /**
     * Asks the server to remove the current user from the group on the io scheduler. On success it
     * finishes the screen on the main thread; on failure onLeaveConversationError runs.
     */
    protected void leaveConversation() {
        disposableList.add(ChatManager.leaveConversation(currentConversation.getServerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> {
                    setLoadingPosition(RefreshingPosition.NONE);
                    getActivityController().acceptOperation(Controller.FINISH);
                }, this::onLeaveConversationError));
    }

    /**
     * Called by the list widget for paging: a request from the top shows the top spinner, one from
     * the bottom shows the bottom spinner. Paging never uses a search id.
     */
    @Override
    public void onLoadMoreMessages(boolean isTop, int offset) {
        RefreshingPosition position = isTop ? RefreshingPosition.TOP : RefreshingPosition.BOTTOM;
        setLoadingPosition(position);

        disposableList.add(loadMoreMessages(offset, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paginatedItems -> {
                            onLoadTextReactionsSuccessful(paginatedItems);
                            setLoadingPosition(RefreshingPosition.NONE);
                        },
                        this::onLoadTextReactionsError));
    }

    /**
     * Shows a generic save-error dialog with the error code as its second text.
     */
    protected void onConversationSaveError(String errorCode) {
        getActivityController().acceptOperation(Controller.HIDE_INDETEREMINATE_PROGRESS);
        getActivityController().acceptOperation(Controller.SHOW_ERROR_DIALOG, new String[]{getString(R.string.cannot_save_post), errorCode});
    }

    /**
     * Colours the whole title by setting a span from 0 to its length.
     */
    protected void updatePopupMenuColor(final MenuItem item, int color) {
        SpannableString s = new SpannableString(item.getTitle().toString());
        s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
        item.setTitle(s);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.tpa_chat_post_details);
    }

    /**
     * A RESULT_OK from the edit screen is ignored here. Other results go to the edit widget first,
     * and super runs only if that widget returns true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == EDIT_CONVERSATION_REQ_CODE && resultCode == Activity.RESULT_OK) {
            return;
        }
        if (textReactionEditWidget.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Jumps to the newest message, with no animation, when the input is tapped.
     */
    @Override
    public void onTextReactionEditorClick() {
        textReactionsListWidget.getCommentsRecyclerView().scrollListTo(ListPosition.Bottom, false);
    }

    /**
     * Blocks the screen while the edit widget saves.
     */
    @Override
    public void onSaveComment() {
        displayLoadingDialog(true);
    }

    /**
     * Restores the UI, raises the list's total count by one for a new message so paging counts
     * stay right, and copies the newest message's time and text into the conversation.
     */
    @Override
    public void onSaveCommentSuccessful(boolean isNewComment) {
        displayLoadingDialog(false);
        getActivityController().acceptOperation(Controller.HIDE_KEYBOARD);
        conversationTitleText.requestFocus();
        PlatformUtils.changeFieldState(detailsRootLayout, true);

        textReactionEditWidget.onSaveCommentSuccessful(isNewComment);

        if (isNewComment) {
            int total = textReactionsListWidget.getCommentsRecyclerView().getTotalAvailableItemsCount();
            textReactionsListWidget.getCommentsRecyclerView().setTotalAvailableItemsCount(total + 1);
        }
        // The conversation is a managed object, so its last-message fields can only be set inside
        // a transaction. The newest ConversationMessage for this conversation is found by
        // createdTimestamp, descending.
        realm.executeTransaction(realm1 -> {
            Reaction reaction = realm1.where(Reaction.class)
                    .equalTo("entityId", currentConversation.getServerId())
                    .equalTo("reactionType", "ConversationMessage")
                    .sort("createdTimestamp", Sort.DESCENDING)
                    .findFirst();
            if (reaction != null) {
                currentConversation.setLastMessageTimestamp(reaction.getCreatedTimestamp());
                currentConversation.setLastMessageText(reaction.getText());
            }

            // The scroll waits 100 ms so the list can add the new row before it animates to the
            // bottom.
            handler.postDelayed(
                    () -> textReactionsListWidget.getCommentsRecyclerView().scrollListTo(ListPosition.Bottom, true),
                    100);

        });
    }

    @Override
    public void onSaveCommentError(Throwable ex) {
        // Callbacks that arrive after the fragment is destroyed are dropped, so no views are
        // touched.
        if (isDestroyed()) return;
        displayLoadingDialog(false);
        showToast(getActivity(), R.string.chat_failed_to_save_message, Toast.LENGTH_LONG);
    }

    @Override
    public void showToast(int message, int duration) {
        showToast(getActivity(), message, duration);
    }

    @Override
    public void onDeleteCommentSuccessful() {

    }

    @Override
    public void onDeleteCommentError(Throwable exception) {
        if (isDestroyed()) return;
        displayLoadingDialog(false);
        showToast(getActivity(), R.string.chat_failed_to_delete_message, Toast.LENGTH_LONG);
    }

    /**
     * Loads one page from the server. With a null searchId it scrolls to the list widget's current
     * position; otherwise, after 100 ms, it scrolls to that message. The scroll is animated only
     * when no loading screen was shown.
     */
    public void loadMessages(int offset, Long searchId, boolean showLoadingScreen) {
        displayLoadingDialog(showLoadingScreen);
        disposableList.add(loadMoreMessages(offset, searchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paginatedItems -> {
                            onLoadTextReactionsSuccessful(paginatedItems);
                            setLoadingPosition(RefreshingPosition.NONE);
                            if (searchId == null) {
                                textReactionsListWidget.getCommentsRecyclerView()
                                        .scrollListTo(textReactionsListWidget.getCommentsRecyclerView().getListPosition(),
                                                !showLoadingScreen);
                            } else {
                                handler.postDelayed(
                                        () -> textReactionsListWidget.getCommentsRecyclerView().scrollListToItem(searchId,
                                                !showLoadingScreen),
                                        100);

                            }
                        },
                        this::onLoadTextReactionsError));
    }

    /**
     * Builds the server request from the handler's page size and sort order, so it always matches
     * initParams. The reaction types must stay in step with the ones given to the items handler.
     */
    public Single<PaginatedResponseDTO<ReactionDTO>> loadMoreMessages(int newOffset, Long searchId) {
        int pageSize = baseTextReactionItemsHandler.getPageSize();
        String sortBy = baseTextReactionItemsHandler.getSortBy();
        boolean sortAscending = baseTextReactionItemsHandler.isSortAscending();

        return ChatManager.loadMoreMessagesForThread(new GetPaginatedReactionsRequestDTO(
                        newOffset,
                        pageSize,
                        sortBy,
                        sortAscending,
                        searchId,
                        conversationServerId,
                        "Conversation",
                        Arrays.asList("ConversationMessage", "UserLeftGroup", "UserRemovedFromGroup",
                                "GroupCreated", "UserJoinedGroup")),
                currentConversation.getFeatureId());
    }

    /**
     * Turns the DTOs into Reaction objects and resets the list's paging state from the response's
     * offset, size and total. It then marks the conversation read.
     */
    protected void onLoadTextReactionsSuccessful(PaginatedResponseDTO<ReactionDTO> paginatedResultsDTO) {
        displayLoadingDialog(false);
        PaginatedResponseDTO<Reaction> resultsDTOPaginatedResultsDTO = new PaginatedResponseDTO<>();
        resultsDTOPaginatedResultsDTO.setRequestOffset(paginatedResultsDTO.getRequestOffset());
        resultsDTOPaginatedResultsDTO.setRequestSize(paginatedResultsDTO.getRequestSize());
        resultsDTOPaginatedResultsDTO.setTotal(paginatedResultsDTO.getTotal());
        resultsDTOPaginatedResultsDTO.setResults(Reaction.fromDTO(getActivity(), null, paginatedResultsDTO.getResults()));
        textReactionsListWidget.getCommentsRecyclerView().resetState(resultsDTOPaginatedResultsDTO.getRequestOffset(),
                                    resultsDTOPaginatedResultsDTO.getRequestSize(), resultsDTOPaginatedResultsDTO.getTotal());

        setLoadingPosition(RefreshingPosition.NONE);
        // An empty page ends the pull-to-refresh indicator, because no new rows will arrive to end
        // it.
        if (paginatedResultsDTO.getResults() == null || paginatedResultsDTO.getResults().isEmpty()) {
            textReactionsListWidget.getCommentsRecyclerView().setRefreshing(false);
        }
        // Every successful page load, including those started by new-message events, marks the
        // conversation read.
        updateConversationLastReadTimestamp();
    }

    /**
     * Stops both the refresh indicator and the blocking progress so the screen stays usable after
     * a failed load.
     */
    private void onLoadTextReactionsError(Throwable e) {
        textReactionsListWidget.getCommentsRecyclerView().setRefreshing(false);
        displayLoadingDialog(false);
    }

    private void onLeaveConversationError(Throwable e) {
        displayLoadingDialog(false);
        showToast(R.string.chatWarningDiscardUnsentMessageAlertMessage, Toast.LENGTH_SHORT);
    }

    /**
     * Reports the current time to the server as the conversation's read time, then sets its
     * new-message count to 0 in Realm. featureId and serverId are read before the task starts.
     */
    protected void updateConversationLastReadTimestamp() {
        featureId = currentConversation.getFeatureId();
        final Long serverId = currentConversation.getServerId();
        new SingleUseCase<Boolean>() {
            @Override
            protected Boolean executeTask() throws Exception {
                SyncChatManager.setUnreadConversationStatus(featureId, new SetUnreadConversationStatusRequestDTO(serverId, new Date()));
                // Uses its own Realm, closed by try-with-resources, instead of the fragment's
                // field, because a Realm instance is bound to the thread that opened it.
                try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
                    realm.executeTransaction(realm1 -> {
                        ChatConversation conversation = realm1.where(ChatConversation.class)
                                .equalTo("serverId", serverId)
                                .findFirst();
                        if (conversation != null) {
                            conversation.setNewMessagesCount(0);
                        }
                    });
                }
                return true;
            }
        }.execute();
    }

    /**
     * With a non-zero user id the request asks for the conversation with that user; otherwise the
     * request is null and only the conversation id is sent. Example: a missing USER_ID_KEY gives
     * 0, so the request stays null.
     */
    protected void getConversation(Long conversationId, Long searchId, Long conversationWithUserId) {
        displayLoadingDialog(true);
        GetChatConversationRequestDTO request = null;
        if (conversationWithUserId != null && conversationWithUserId != 0L) {
            request = new GetChatConversationRequestDTO();
            List<Long> userIds = new ArrayList<>();
            userIds.add(conversationWithUserId);
            request.setUserIds(userIds);
        }
        // Disposing the earlier subscriber means only the most recent fetch delivers its result.
        if (getConversationSubscriber != null) {
            getConversationSubscriber.dispose();
        }
        getConversationSubscriber = new GetConversationSubscriber(conversationId, searchId, conversationWithUserId);

        if (getConversationTask == null) {
            getConversationTask = new GetConversationTask(featureId, request, conversationId);
        } else {
            getConversationTask.setFeatureId(featureId);
            getConversationTask.setGetChatConversationRequestDTO(request);
            getConversationTask.setConversationId(conversationId);
        }
        getConversationTask.execute(getConversationSubscriber);
    }

    /**
     * At most one page spinner is shown at a time; INVISIBLE keeps their layout space so the list
     * does not jump.
     */
    public void setLoadingPosition(RefreshingPosition refreshingPosition) {
        switch (refreshingPosition) {
            case NONE:
                topLoadingProgress.setVisibility(View.INVISIBLE);
                bottomLoadingProgress.setVisibility(View.INVISIBLE);
                break;
            case TOP:
                topLoadingProgress.setVisibility(View.VISIBLE);
                bottomLoadingProgress.setVisibility(View.INVISIBLE);
                break;
            case BOTTOM:
                topLoadingProgress.setVisibility(View.INVISIBLE);
                bottomLoadingProgress.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Needs currentConversation to be loaded, since it reads its id and name.
     */
    @Override
    protected AnalyticsEventStructure getAnalyticsEventParam() {
        return new AnalyticsArticleEvent(AnalyticsEventStructure.AnalyticsEventReference.DIRECT.getValue(),
                "Chat",
                AnalyticsEventStructure.AnalyticsEventType.READ,
                currentConversation.getServerId(),
                currentConversation.getName(),
                "",
                "",
                null,
                null,
                null,
                null);
    }

    public enum RefreshingPosition {
        TOP, BOTTOM, NONE
    }

    @Override
    public boolean ignoreScreenTracking() {
        return true;
    }

    /**
     * Handles the conversation fetch. On success the conversation is read back from Realm by
     * the id the task returned.
     */
    class GetConversationSubscriber extends DefaultSingleSubscriber<Long> {

        private final Long conversationId;
        private final Long messageId;
        private final Long userId;

        public GetConversationSubscriber(Long conversationId, Long messageId, Long conversationWithUserId) {
            this.conversationId = conversationId;
            this.messageId = messageId;
            this.userId = conversationWithUserId;
        }

        public Long getConversationId() {
            return conversationId;
        }

        public Long getMessageId() {
            return messageId;
        }

        public Long getUserId() {
            return userId;
        }

        /**
         * The task returns the resolved conversation id, which may differ from the one requested
         * when the fetch was made by user id. That id is used for the Realm lookup and for
         * everything afterConversationLoaded sets up.
         */
        @Override
        public void onSuccess(Long updatedConversationId) {
            displayLoadingDialog(false);
            currentConversation = realm.where(ChatConversation.class)
                    .equalTo("serverId", updatedConversationId)
                    .findFirst();
            afterConversationLoaded(updatedConversationId);
        }

        /**
         * Clears the progress and shows a general error dialog through AppUtils; the screen stays
         * open.
         */
        @Override
        public void onError(Throwable error) {
            super.onError(error);
            displayLoadingDialog(false);
            AppUtils.treatRxTaskError(getFragmentManager(), error, getString(R.string.general_error),
                    getString(R.string.general_error_request_description));
        }
    }
}
