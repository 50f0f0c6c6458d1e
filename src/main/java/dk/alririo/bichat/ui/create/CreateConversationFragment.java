/*
 * Lets the user pick contacts for a conversation and save them under a name. Contacts are fetched
 * page by page through GetConversationUsersTask, filtered by the search box, and each response is
 * merged into data. The list then shows the current selection moved to the top. Selection lives in
 * tmpSelected and the adapter and is seeded from the conversation's participants. A tap in
 * single-select mode or the Done button leads to onSave, which sends the id, name and selected ids
 * through GetConversationTask. Each subscriber is disposed before a new request of its kind
 * starts, and outcomes go to the activity controller as EDIT_COMPLETE or EDIT_CANCELED.
 */
package dk.alririo.bichat.ui.create;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.yasevich.endlessrecyclerview.EndlessRecyclerView;
import com.google.android.gms.common.util.CollectionUtils;

import dk.alririo.bichat.R;
import dk.alririo.bichat.data.models.ChatConversation;
import dk.alririo.bichat.data.models.ContactItem;
import dk.alririo.bichat.data.tasks.GetConversationTask;
import dk.alririo.bichat.data.tasks.GetConversationUsersTask;
import dk.alririo.bichat.data.tasks.dto.GetChatConversationRequestDTO;
import dk.alririo.bichat.data.tasks.dto.GetChatUsersRequestDTO;
import dk.alririo.bichat.interfaces.ChatStandardApplicationHandler;
import dk.alririo.bichat.interfaces.IChatStandardApplication;
import dk.alririo.bichat.ui.create.adapters.SelectConversationUsersAdapter;
import dk.alririo.bichat.utils.BIColorChat;
import dk.alririo.bichat.utils.BIFontChat;
import dk.alririo.bireactions.services.model.reaction.PaginatedResponseDTO;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.utils.CustomFontUtil;
import dk.alririo.common.utils.PlatformUtils;
import dk.alririo.common.views.Controller;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.views.listUtils.SpaceItemDecoration;
import dk.alririo.common.widgets.CusFontTextView;
import dk.alririo.common.widgets.InfoDialog;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class CreateConversationFragment
		extends BaseFragment
		implements View.OnClickListener, TextWatcher, EndlessRecyclerView.Pager {
	/**
	 * Holds ActionType.name(), which is read back as a String rather than an enum.
	 */
	private static final String ACTION_TYPE_KEY = "action_type_key";
	private static final String ADD_ACTION = "add";
	/**
	 * With 1, any non-empty text searches; deleting text down to empty only hides the dismiss
	 * button and does not reload.
	 */
	private static final int MIN_SEARCH_CHARS = 1;
	private static final String RENAME_ACTION = "rename";


	/**
	 * An ActionType name such as "NEW_CONVERSATION", compared as a string in the item click
	 * handler.
	 */
	protected String actionType;
	protected ChatConversation chatConversation;
	protected CusFontTextView chatSelectPeopleDescription;
	protected GetContactItemsSubscriber contactItemsSubscriber;
	protected View conversationRoot;
	protected CreateConversationSubscriber createConversationSubscriber;
	/**
	 * Set by a selection tap so that the next response with a non-zero offset is skipped once; a
	 * response at offset 0 always goes through and clears it.
	 */
	protected boolean disableLoadMore;
	protected View dismissSearchButton;
	protected CusFontTextView groupChatInfo;
	protected EditText groupName;
	protected LinearLayout groupNameLayout;
	protected SelectConversationUsersAdapter listAdapter;
	protected View noDataScreen;
	protected View progressBar;
	protected EndlessRecyclerView recyclerView;
	protected EditText searchView;
	protected ToolbarComponent toolbarComponent;
	/**
	 * Contacts shown first in the list; replaced from the adapter on each tap, and its size
	 * decides both the group name and the Done-button checks.
	 */
	protected List<ContactItem> tmpSelected = new ArrayList<>();
	/**
	 * True while fewer items are loaded than the server total; shouldLoad returns it.
	 */
	protected boolean canLoadMore = false;
	protected TextView no_data_description;
	/**
	 * Name typed before exactly one contact was selected, restored when the selection moves away
	 * from one.
	 */
	private String groupNameTemporaryValue;
	/**
	 * Server results only, in load order; its size is the offset of the next page.
	 */
	protected final List<ContactItem> data = new ArrayList<>();
	/**
	 * Taken from the application singleton when the fragment is constructed; the cast requires the
	 * application to implement IChatStandardApplication.
	 */
	final ChatStandardApplicationHandler chatStandardApplicationHandler = ((IChatStandardApplication) BaseApplicationController
			.getInstance()).getChatStandardApplicationHandler();
	final SimpleListItemClick contactItemSimpleListItemClick = new SimpleListItemClick() {
		@Override
		public void onItemClick(final int position, View view) {
			PlatformUtils.hideKeyboard(getActivity());
			// This saves before the toggle below, so the request carries the selection as it stood
			// before this tap.
			if (listAdapter.getMaxSelection() == 1) {
				onSave();
			}
			// Counted before toggling so the branch below can tell the selection has just left a
			// count of one.
			int existingSelectedItemCount = listAdapter.getSelectedIds().size();
			listAdapter.toggleSelection(position);
			tmpSelected = listAdapter.getItems(true);
			disableLoadMore = true;
			// Moves the selection to the front; for example, with data [A,B,C], selecting C gives
			// [C,A,B].
			List<ContactItem> items = concatenateSelectedData(data, tmpSelected);
			listAdapter.setItems(items);

			//Change group name when single user
			if (actionType.equals("NEW_CONVERSATION")) {
				// Exactly one contact selected: the typed name is remembered, then replaced by the
				// contact's name and locked.
				if (listAdapter.getSelectedIds().size() == 1) {
					ContactItem contactItem = tmpSelected.get(0);
					groupNameTemporaryValue = groupName.getText().toString();
					groupName.setText(contactItem.getName());
					groupName.setEnabled(false);
				}
				else if (existingSelectedItemCount == 1) {
					// The count was one before this tap and is no longer one, so the remembered
					// name comes back and editing is allowed again.
					groupName.setText(groupNameTemporaryValue);
					groupName.setEnabled(true);
				}
			}
		}

		@Override
		public void onItemLongClick(final int position, View view) {
		}
	};

	private void initData() {
		// Reads back what newInstance stored; onCreateView calls this before anything reads
		// chatConversation.
		this.chatConversation = getArguments().getParcelable("data");
		this.actionType = getArguments().getString(ACTION_TYPE_KEY);
	}

	public static CreateConversationFragment newInstance(final ChatConversation chatConversation,
			CreateConversationActivity.ActionType actionType) {
		CreateConversationFragment f = new CreateConversationFragment();
		Bundle b = new Bundle();
		b.putParcelable("data", chatConversation);
		// name() is called on actionType, so it must not be null.
		b.putString(ACTION_TYPE_KEY, actionType.name());
		f.setArguments(b);
		return f;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Ignores text changes that arrive before the views are bound.
		if (dismissSearchButton == null) {
			return;
		}
		if (editable.toString().length() >= MIN_SEARCH_CHARS) {
			// Builds a request with the whole current text as the filter and no offset, unlike
			// loadNextPage.
			GetChatUsersRequestDTO getUsersDTO = new GetChatUsersRequestDTO();
			getUsersDTO.setFilter(searchView.getText().toString());

			loadItems(getUsersDTO);
			dismissSearchButton.setVisibility(View.VISIBLE);
		}
		else {
			dismissSearchButton.setVisibility(View.GONE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.chat_users_list_fragment, container, false);
		conversationRoot = view.findViewById(R.id.conversationRoot);
		recyclerView = view.findViewById(R.id.recyclerView);
		noDataScreen = view.findViewById(R.id.noDataScreen);
		no_data_description = view.findViewById(R.id.no_data_description);
		toolbarComponent = view.findViewById(R.id.toolbar);
		chatSelectPeopleDescription = view.findViewById(R.id.chatSelectPeopleDescription);
		searchView = view.findViewById(R.id.searchView);
		dismissSearchButton = view.findViewById(R.id.dismissSearchButton);
		groupName = view.findViewById(R.id.groupNameEditText);
		groupNameLayout = view.findViewById(R.id.groupName);
		groupChatInfo = view.findViewById(R.id.groupChatInfo);
		progressBar = view.findViewById(R.id.progressBar);

		// Must run before groupName.setText and loadItems below, which both read chatConversation.
		initData();

		this.toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_close);

		no_data_description.setText(R.string.chatSearchNoResultsFound);

		chatSelectPeopleDescription.setTextColor(BIColorChat.chatSelectPeopleDescriptionTextColor());
		CustomFontUtil.applyFont(chatSelectPeopleDescription, BIFontChat.chatSelectPeopleDescriptionFont());
		groupChatInfo.setTextColor(BIColorChat.chatSelectPeopleDescriptionTextColor());
		CustomFontUtil.applyFont(groupChatInfo, BIFontChat.chatSelectPeopleDescriptionFont());

		initListeners();
		this.toolbarComponent.setRightButtonAction1(ToolbarComponent.ActionType.TEXT_BUTTON, R.string.btn_title_done);

		// Needs a non-null conversation, as does the initial loadItems call below.
		groupName.setText(chatConversation.getName());

		initList();

		// The first load uses whatever text the search box holds.
		GetChatUsersRequestDTO getUsersDTO = new GetChatUsersRequestDTO();
		getUsersDTO.setFilter(searchView.getText().toString());
		loadItems(getUsersDTO);

		return view;
	}

	protected void initListeners() {
		this.toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
			@Override
			public void leftButtonAction() {
				PlatformUtils.hideKeyboard(getActivity());
				getActivityController().acceptOperation(Controller.EDIT_CANCELED);
			}

			@Override
			public void firstRightButtonAction() {
				PlatformUtils.hideKeyboard(getActivity());
				if (validateSave()) {
					// One selected contact needs no name check because getGroupName then uses that
					// contact's name; with several, the typed name must be non-empty, and each
					// path logs a different analytics action.
					if (tmpSelected.size() == 1) {
						onSave();
						chatStandardApplicationHandler.trackAnalyticsActionArticleWrite(ADD_ACTION, "");
					}
					else if (validateGroupName()) {
						onSave();
						chatStandardApplicationHandler.trackAnalyticsActionArticleWrite(RENAME_ACTION, "");
					}
				}
			}

			@Override
			public void secondRightButtonAction() {
			}
		});
		conversationRoot.setOnClickListener(this);
		dismissSearchButton.setOnClickListener(this);
		searchView.addTextChangedListener(this);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	private void initList() {
		this.listAdapter = new SelectConversationUsersAdapter(contactItemSimpleListItemClick);
		// With no cap, the single-select shortcut in the click handler is not taken.
		this.listAdapter.setMaxSelection(Integer.MAX_VALUE);

		// The conversation's participants start selected in both tmpSelected and the adapter.
		if (chatConversation != null) {
			tmpSelected.clear();
			tmpSelected.addAll(chatConversation.getParticipants());
			listAdapter.setSelectedItems(chatConversation.getParticipants());
		}

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(linearLayoutManager);
		this.recyclerView.addItemDecoration(
				new SpaceItemDecoration(0, AppUtils.pxFromDp(requireContext(), 8f), true, true));
		this.recyclerView.setProgressView(R.layout.chat_loading_more_item);
		this.recyclerView.setAdapter(listAdapter);
		// Paging goes through shouldLoad and loadNextPage on this fragment.
		this.recyclerView.setPager(this);
	}

	@Override
	public void onClick(View view) {
		final int id = view.getId();

		PlatformUtils.hideKeyboard(getActivity());
		if (id == R.id.dismissSearchButton) {
			// The listener is detached while the text is cleared so afterTextChanged does not
			// react to this change; the reload below runs instead.
			this.searchView.removeTextChangedListener(this);
			this.searchView.setText("");
			this.searchView.addTextChangedListener(this);
			this.dismissSearchButton.setVisibility(View.GONE);

			// Reloads the list with an empty filter after the search box is cleared.
			GetChatUsersRequestDTO getUsersDTO = new GetChatUsersRequestDTO();
			getUsersDTO.setFilter(searchView.getText().toString());
			loadItems(getUsersDTO);
		}
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int before, int i2) {
	}

	@Override
	public boolean shouldLoad() {
		final boolean load = this.canLoadMore;

		if (!load) {
			// When paging has ended, the list's loading indicator is turned off on a later UI pass
			// via post.
			recyclerView.post(() -> recyclerView.setRefreshing(false));
		}
		return load;
	}

	protected boolean validateGroupName() {
		// Only an exactly empty string fails, so a name of spaces passes.
		if (getGroupName().equals("")) {
			InfoDialog errorDialog = InfoDialog
					.newInstance(getString(R.string.general_error), getString(R.string.groupNameMissingErrorMessage),
							getString(R.string.btn_title_ok));
			showDialog(errorDialog, "infoDialog");

			return false;
		}
		return true;
	}

	@Override
	public void loadNextPage() {
		GetChatUsersRequestDTO getUsersDTO = new GetChatUsersRequestDTO();
		// The next page starts at the number of loaded server items, not counting selected items
		// put in front of the loaded results.
		getUsersDTO.setOffset(data.size());
		getUsersDTO.setFilter(searchView.getText().toString());
		loadItems(getUsersDTO);
	}

	protected boolean validateSave() {
		// Checks the adapter's selection count, not tmpSelected.
		if (listAdapter.getSelectedCount() <= 0) {
			InfoDialog errorDialog = InfoDialog
					.newInstance(getString(R.string.general_error), getString(R.string.chatStartConversationSelectUserHeader),
							getString(R.string.btn_title_ok));
			showDialog(errorDialog, "infoDialog");

			return false;
		}
		else {
			return true;
		}
	}

	protected void onSave() {
		// The indicator is hidden by CreateConversationSubscriber on either success or error.
		showLoadingListData();

		GetChatConversationRequestDTO request = new GetChatConversationRequestDTO();
		// Sends the conversation's server id, getGroupName and the server ids of the adapter's
		// selected items.
		request.setId(chatConversation.getServerId());
		request.setName(getGroupName());
		List<Long> selected = new ArrayList<>();
		for (ContactItem contactItem : listAdapter.getItems(true)) {
			selected.add(contactItem.getServerId());
		}
		request.setUserIds(selected);

		if (this.createConversationSubscriber != null) {
			// Only the most recent save delivers a result; an earlier pending one is disposed.
			this.createConversationSubscriber.dispose();
		}

		this.createConversationSubscriber = new CreateConversationSubscriber();

		new GetConversationTask(this.chatConversation.getFeatureId(), request, null)
				.execute(this.createConversationSubscriber);
	}

	private String getGroupName() {
		// One selected contact names the conversation after that contact; with zero or several
		// selected, the text field is used.
		if (tmpSelected.size() == 1) {
			return tmpSelected.get(0).getName();
		}
		else {
			return groupName.getText().toString();
		}
	}

	private void loadItems(GetChatUsersRequestDTO getUsersDTO) {
		if (this.contactItemsSubscriber != null) {
			// Disposing the previous subscriber means only the latest query reaches onItemsLoaded,
			// even while typing fast.
			this.contactItemsSubscriber.dispose();
		}

		showLoadingListData();

		this.contactItemsSubscriber = new GetContactItemsSubscriber();

		new GetConversationUsersTask(chatConversation.getFeatureId(), getUsersDTO)
				.execute(this.contactItemsSubscriber);
	}

	private void onItemsLoaded(PaginatedResponseDTO<ContactItem> response) {
		// Responses that arrive after the fragment is destroyed are dropped.
		if (isDestroyed()) {
			return;
		}
		if (response != null && !CollectionUtils.isEmpty(response.getResults())) {
			noDataScreen.setVisibility(View.INVISIBLE);
			recyclerView.setVisibility(View.VISIBLE);
			if (this.listAdapter != null) {
				// Offset 0 always replaces data. A later page is appended unless disableLoadMore
				// is set, in which case that page is skipped and the flag cleared.
				if (!this.disableLoadMore || response.getRequestOffset() == 0) {
					if (response.getRequestOffset() == 0) {
						data.clear();
						disableLoadMore = false;
					}

					data.addAll(response.getResults());
					// For example, with a total of 45 and pages of 20, loading gives 20 and then
					// 40, which keep paging on, then 45, which stops it.
					canLoadMore = data.size() < response.getTotal();
					final List<ContactItem> items = concatenateSelectedData(data, this.tmpSelected);
					this.listAdapter.setSelectedItems(this.tmpSelected);
					this.listAdapter.setItems(items);
				}
				else {
					disableLoadMore = false;
				}
			}
		}
		else if (response == null || response.getRequestOffset() == 0 || data.isEmpty()) {
			// A null response or an empty first page hides the list, and canLoadMore is left
			// as it was.
			noDataScreen.setVisibility(View.VISIBLE);
			// An empty later page with data already loaded shows nothing new and keeps the current
			// list.
			recyclerView.setVisibility(View.INVISIBLE);
		}
		// Runs on every path past the destroyed check.
		hideLoadingListData();
	}

	/**
	 * Matches by server id, so a loaded copy of a selected contact is dropped even if it is a
	 * different object; the remaining items keep their order.
	 */
	private List<ContactItem> concatenateSelectedData(List<ContactItem> allItems, List<ContactItem> tmpSelected) {
		List<Long> tmpSelectedIds = tmpSelected.stream().map(ContactItem::getServerId).collect(Collectors.toList());
		List<ContactItem> combinedList = new ArrayList<>(allItems);
		List<ContactItem> removeList = new ArrayList<>();
		combinedList.stream().filter(contactItem -> tmpSelectedIds.contains(contactItem.getServerId()))
				.forEach(removeList::add);

		combinedList.removeAll(removeList);
		// Selected contacts are put first in tmpSelected order even when absent from allItems, so
		// a new filter does not hide them.
		combinedList.addAll(0, tmpSelected);

		return combinedList;
	}

	private void showLoadingListData() {
		// progressBar is null until onCreateView binds it, so earlier calls do nothing.
		if (progressBar == null) {
			return;
		}

		progressBar.setVisibility(View.VISIBLE);
	}

	private void hideLoadingListData() {
		if (progressBar == null) {
			return;
		}

		progressBar.setVisibility(View.INVISIBLE);
	}

	/**
	 * Only success is handled here; each response goes to onItemsLoaded.
	 */
	public final class GetContactItemsSubscriber
			extends DefaultSingleSubscriber<PaginatedResponseDTO<ContactItem>> {

		@Override
		public void onSuccess(PaginatedResponseDTO<ContactItem> response) {
			onItemsLoaded(response);
		}
	}

	class CreateConversationSubscriber
			extends DefaultSingleSubscriber<Long> {

		@Override
		public void onSuccess(Long id) {
			hideLoadingListData();

			HashMap<String, String> eventParams = new HashMap<>();
			// Logs the ConversationAdd event with an empty parameter map.
			BaseApplicationController.getInstance().getTrackingManager().trackEventWithName("ConversationAdd",
					null, eventParams);

			getActivityController().acceptOperation(Controller.EDIT_COMPLETE, new long[]{id});
		}

		@Override
		public void onError(Throwable t) {
			// Calls the base error handling first, then hides the indicator and shows a generic
			// error through AppUtils.
			super.onError(t);
			hideLoadingListData();

			AppUtils.treatRxTaskError(getFragmentManager(), t, getString(R.string.general_error),
					getString(R.string.general_error_request_description));
		}
	}
}
