/*
 * onCreateView wires the views, the toolbar and the view model (bound to the feature id from the
 * arguments) and creates both adapters; onViewCreated then observes the view model's LiveData. The
 * Realm-backed conversation list and the search list share the screen, and showList picks the
 * visible one from the search text and the empty flag. Search requests run through one Disposable,
 * so only the newest is live. Their answers merge into searchResults, which the search adapter
 * renders. Conversation taps and search hits both end in openConversation.
 */
package dk.alririo.bichat.ui.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bichat.R;
import dk.alririo.bichat.data.models.ChatConversation;
import dk.alririo.bichat.data.tasks.dto.ChatSearchItemDTO;
import dk.alririo.bichat.data.tasks.dto.ChatSearchRequestDTO;
import dk.alririo.bichat.data.tasks.dto.ChatSearchResponseDTO;
import dk.alririo.bichat.services.utils.SyncChatManager;
import dk.alririo.bichat.ui.create.CreateConversationActivity;
import dk.alririo.bichat.ui.details.ConversationDetailsActivity;
import dk.alririo.bichat.ui.list.adapters.ChatSearchAdapter;
import dk.alririo.bichat.ui.list.adapters.ChatSearchLoadMoreListener;
import dk.alririo.bichat.ui.list.adapters.ConversationsListAdapter;
import dk.alririo.bichat.ui.list.adapters.StickyHeaderDecoration;
import dk.alririo.common.ui.ViewModelDialogFragment;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The conversations of one chat feature, newest message first, refreshed from the server whenever the
 * screen shows. Typing in the search field swaps the list for the search results (participants and
 * messages, each under a sticky header); a result or a conversation opens its details, and the toolbar's
 * add button starts a new conversation.
 */
public class ConversationsDialogFragment extends ViewModelDialogFragment implements TextWatcher, ChatSearchLoadMoreListener {

    /**
     * Argument key for the feature id: newInstance writes it and onCreateView reads it, with 0 if
     * the key is absent.
     */
    public static final String FEATURE_ID_KEY = "FEATURE_ID_KEY";
    /**
     * Request code for the create screen; its OK result opens the new conversation.
     */
    protected static final int NEW_CONVERSATION_REQ_CODE = 47;
    /**
     * Hits per section in the first search for a text. It is also the size asked for when loading
     * more for a section that was never loaded.
     */
    protected static final int SEARCH_PAGE_SIZE = 5;

    @Inject
    public RealmProvider realmProvider;

    protected ConversationsViewModel viewModel;
    protected ConversationsListAdapter listAdapter;
    protected ChatSearchAdapter searchAdapter;
    protected RecyclerView recyclerView;
    protected RecyclerView searchRecyclerView;
    protected EditText searchView;
    protected View dismissSearchButton;
    protected View noDataScreen;
    protected View progressBar;
    /**
     * Latest answer per result type. A full search replaces the whole map, and a per-type search
     * replaces one entry.
     */
    private final Map<String, ChatSearchResponseDTO> searchResults = new HashMap<>();
    /**
     * The one pending search; later requests dispose it so that an older, slower answer cannot
     * overwrite a newer one.
     */
    private Disposable searchDisposable;

    public static ConversationsDialogFragment newInstance(long featureId) {
        ConversationsDialogFragment fragment = new ConversationsDialogFragment();
        Bundle args = new Bundle();
        args.putLong(FEATURE_ID_KEY, featureId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_conversations_layout, container, false);
        ToolbarComponent toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchRecyclerView = view.findViewById(R.id.searchRecyclerView);
        searchView = view.findViewById(R.id.searchView);
        dismissSearchButton = view.findViewById(R.id.dismissSearchButton);
        noDataScreen = view.findViewById(R.id.noDataScreen);
        progressBar = view.findViewById(R.id.progressBar);

        toolbar.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_close);
        toolbar.setRightButtonAction1(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_baseline_add_circle_outline_24);
        toolbar.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void leftButtonAction() {
                dismiss();
            }

            @Override
            public void firstRightButtonAction() {
                // An empty draft holding only the feature id and no participants goes to the view
                // model. The view model sends it back through the add-conversation event observed
                // in onViewCreated.
                ChatConversation conversation = new ChatConversation();
                conversation.setFeatureId(viewModel.getFeatureId());
                conversation.setParticipants(new ArrayList<>());
                viewModel.openAddConversation(conversation);
            }

            @Override
            public void secondRightButtonAction() {
            }
        });

        // Order matters: the Realm provider and feature id are set before initRealm. The adapter
        // below reads the view model's Realm and filtered list only after that call.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ConversationsViewModel.class);
        viewModel.setRealmProvider(realmProvider);
        viewModel.setFeatureId(requireArguments().getLong(FEATURE_ID_KEY));
        viewModel.initRealm();

        listAdapter = new ConversationsListAdapter(viewModel.getFilteredConversationList(), conversationClick, viewModel.getRealm());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(listAdapter);

        // The decoration both draws the headers and listens for touches, so taps on a drawn header
        // reach its holder rather than the row underneath.
        searchAdapter = new ChatSearchAdapter(searchResultClick, this);
        StickyHeaderDecoration headerDecoration = new StickyHeaderDecoration(searchAdapter);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecyclerView.setAdapter(searchAdapter);
        searchRecyclerView.addItemDecoration(headerDecoration);
        searchRecyclerView.addOnItemTouchListener(headerDecoration);

        searchView.addTextChangedListener(this);
        // Clearing the text fires afterTextChanged with an empty text, which cancels any search
        // and brings back the conversation list.
        dismissSearchButton.setOnClickListener(v -> searchView.setText(""));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The emitted value is ignored: showList reads the flag from the LiveData itself, so
        // afterTextChanged can call it too.
        viewModel.getEmptyConversationsData().observe(getViewLifecycleOwner(), empty -> showList());
        viewModel.getLoadingConversationData().observe(getViewLifecycleOwner(),
                resource -> progressBar.setVisibility(resource.getStatus().isLoading() ? View.VISIBLE : View.INVISIBLE));
        viewModel.getOpenConversationDetailsEvent().observe(getViewLifecycleOwner(),
                conversation -> openConversation(conversation.getServerId(), 0));
        viewModel.getOpenAddConversationEvent().observe(getViewLifecycleOwner(), conversation -> {
            Intent intent = new Intent(getActivity(), CreateConversationActivity.class);
            intent.putExtra("DATA_KEY", conversation);
            intent.putExtra("editTypeExtra", CreateConversationActivity.ActionType.NEW_CONVERSATION);
            startActivityForResult(intent, NEW_CONVERSATION_REQ_CODE);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a details or create screen reloads the list.
        viewModel.refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null until the first search; disposing here drops a pending answer that would otherwise
        // update the adapter of a destroyed view.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NEW_CONVERSATION_REQ_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The created conversation's server id comes back under DATA_KEY; if the extra is
            // missing, id 0 is opened.
            openConversation(data.getLongExtra("DATA_KEY", 0), 0);
        }
    }

    protected void openConversation(long conversationServerId, long messageServerId) {
        Intent intent = new Intent(getActivity(), ConversationDetailsActivity.class);
        intent.putExtra("CONVERSATION_SERVER_ID_KEY", conversationServerId);
        intent.putExtra("REACTION_SERVER_ID_KEY", messageServerId);
        startActivity(intent);
    }

    /**
     * Shows the search results while there is search text, else the conversations or the empty screen.
     */
    protected void showList() {
        // Example: the text "an" over an empty conversation list shows only the search list and
        // the dismiss button; clearing the text then shows the no-data screen.
        boolean searching = !TextUtils.isEmpty(searchView.getText());
        // Boolean.TRUE.equals counts a value that is not set yet (null) as not empty.
        boolean empty = Boolean.TRUE.equals(viewModel.getEmptyConversationsData().getValue());
        searchRecyclerView.setVisibility(searching ? View.VISIBLE : View.GONE);
        dismissSearchButton.setVisibility(searching ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(!searching && !empty ? View.VISIBLE : View.GONE);
        noDataScreen.setVisibility(!searching && empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Searches all result types, or with a type only that one (all its hits), whose answer then replaces
     * that section alone.
     */
    protected void search(String text, String type, int size) {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        long featureId = viewModel.getFeatureId();
        // featureId is read on the calling thread before the callable moves to the io scheduler.
        // The answer is a map keyed by result type and is applied on the main thread.
        searchDisposable = Single.fromCallable(() -> SyncChatManager.getSearchResults(featureId, new ChatSearchRequestDTO(text, type, size)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(results -> {
                    // A null type means a full search: the old sections are dropped, so a type
                    // missing from the new answer disappears.
                    if (type == null) {
                        searchResults.clear();
                        searchResults.putAll(results);
                    } else if (results.containsKey(type)) {
                        // Reached only when the answer holds the requested type; otherwise the
                        // shown section stays as it was.
                        searchResults.put(type, results.get(type));
                    }
                    // On success the adapter gets this same merged map. On failure it gets null,
                    // while searchResults keeps its previous sections.
                    searchAdapter.setAdapterData(searchResults);
                }, error -> searchAdapter.setAdapterData(null));
    }

    @Override
    public void onLoadMore(String type) {
        // Asks for the section's total so that one request loads all its hits. Example: a
        // "message" section showing 5 of 23 is searched again with size 23.
        ChatSearchResponseDTO shown = searchResults.get(type);
        search(searchView.getText().toString(), type, shown == null ? SEARCH_PAGE_SIZE : shown.getTotal());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each change to a non-empty text starts a fresh full search. An empty text only cancels
        // the pending one and leaves searchResults hidden by showList.
        if (editable.length() > 0) {
            search(editable.toString(), null, SEARCH_PAGE_SIZE);
        } else if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        showList();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    protected final SimpleListItemClick conversationClick = new SimpleListItemClick() {
        @Override
        public void onItemClick(int position, View view) {
            // A null item (checked here) makes the tap do nothing.
            ChatConversation conversation = listAdapter.getItem(position);
            if (conversation != null) {
                viewModel.openConversationDetails(conversation);
            }
        }

        @Override
        public void onItemLongClick(int position, View view) {
        }
    };

    protected final SimpleListItemClick searchResultClick = new SimpleListItemClick() {
        @Override
        public void onItemClick(int position, View view) {
            ChatSearchItemDTO item = searchAdapter.getItem(position);
            // A result with id 0 cannot be opened. Only a "message" hit passes its own id as the
            // target message; other hits open their conversation with 0.
            if (item != null && item.getId() != 0) {
                openConversation(item.getConversationId(), "message".equals(item.getType()) ? item.getId() : 0);
            }
        }

        @Override
        public void onItemLongClick(int position, View view) {
        }
    };
}
