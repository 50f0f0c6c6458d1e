/*
 * Flattens search responses, keyed by section type, into one list for a RecyclerView and groups
 * its rows under sticky section headers. setAdapterData rebuilds both shared collections: the map
 * keeps each section's response for its header, and the list holds user conversation rows first,
 * then message rows, each tagged with its section type. A section with no results gets one
 * placeholder row whose id is 0. That id picks the view type and so the holder, while the type
 * string groups rows under a header that receives the section's response and the load-more
 * listener.
 */
package dk.alririo.bichat.ui.list.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.google.android.gms.common.util.CollectionUtils;

import dk.alririo.bichat.R;
import dk.alririo.bichat.data.tasks.dto.ChatSearchHeaderHolder;
import dk.alririo.bichat.data.tasks.dto.ChatSearchItemDTO;
import dk.alririo.bichat.data.tasks.dto.ChatSearchResponseDTO;
import dk.alririo.bichat.ui.list.adapters.viewholder.ChatSearchNoEntriesViewHolder;
import dk.alririo.bichat.ui.list.adapters.viewholder.ChatSearchViewHolder;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class which handles Search results. Results are shown in a section for users and a section for messages,
 * each with a sticky header.
 */
public class ChatSearchAdapter extends RecyclerView.Adapter<BaseViewHolder> implements StickyHeaderAdapter {
    //The data fetched from the search
    private final Map<String, ChatSearchResponseDTO> adapterData = new HashMap<>();
    //The list which matches the adapters state.
    private final List<ChatSearchItemDTO> adapterListData = new ArrayList<>();

    /**
     * Set only on result rows, never on no-results placeholders.
     */
    private final SimpleListItemClick listItemClick;
    /**
     * Handed to every bound section header, which reports the section type back through it.
     */
    private final ChatSearchLoadMoreListener chatSearchLoadMoreListener;


    public ChatSearchAdapter(SimpleListItemClick listItemClick, ChatSearchLoadMoreListener chatSearchLoadMoreListener) {
        this.listItemClick = listItemClick;
        this.chatSearchLoadMoreListener = chatSearchLoadMoreListener;
    }

    /**
     * Any row whose id is 0 is drawn as a no-results row, whatever else it holds.
     */
    @Override
    public int getItemViewType(int position) {
        //No results is always 0 as an ID (view type 1), real results are view type 0
        if (adapterListData.get(position).getId() == 0) return 1;

        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;

        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_search_no_items_layout, parent, false);
                holder = new ChatSearchNoEntriesViewHolder(view);
                break;
            case 0:
            default:
                View searchResultsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_search_item_layout, parent, false);
                holder = new ChatSearchViewHolder(searchResultsView);
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The view type is computed again from the position, so it matches the holder class that
        // onCreateViewHolder made for this type.
        int viewType = getItemViewType(position);
        ChatSearchItemDTO dto = adapterListData.get(position);

        switch (viewType) {
            case 1:
                holder.bindView(dto);
                break;
            case 0:
            default:
                ((ChatSearchViewHolder) holder).bindView(dto, position);
                // Set again on each bind, so a recycled holder always carries the listener.
                holder.setItemClickListener(listItemClick);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return adapterListData.size();
    }

    /**
     * Returns null at or past the end instead of throwing; with 3 rows, position 3 gives null,
     * while a negative position still throws.
     */
    public ChatSearchItemDTO getItem(int position) {
        if (adapterListData.size() <= position) return null;
        return adapterListData.get(position);
    }

    /**
     * Clears and adds data, and saves it to adapter.
     * No checks on if the data presented is valid.
     *
     * @param adapterData the data for the adapter/created by the search task
     */
    public void setAdapterData(Map<String, ChatSearchResponseDTO> adapterData) {
        // Both collections are cleared first, so old results never remain, even when the new input
        // is null or empty.
        this.adapterData.clear();
        this.adapterListData.clear();

        //Just in case the results are null
        if (adapterData == null || adapterData.size() <= 0) {
            // With null or empty input the list is shown empty, with no placeholders and no
            // headers.
            notifyDataSetChanged();
            return;
        }

        // The map is kept so onBindHeaderViewHolder can find each section's response by its type.
        this.adapterData.putAll(adapterData);

        List<ChatSearchItemDTO> adapterChildData = new ArrayList<>();

        BaseApplicationController controller = BaseApplicationController.getInstance();

        //Building participants
        ChatSearchResponseDTO responseUserDTO = adapterData.get("userConversations");
        // A placeholder row keeps the section and its header visible when the section has no
        // results.
        if (responseUserDTO == null || CollectionUtils.isEmpty(responseUserDTO.getResults())) {
            ChatSearchItemDTO itemDTO = new ChatSearchItemDTO();
            //used to know it's not a real item.
            itemDTO.setId(0L);
            itemDTO.setType("userConversations");
            itemDTO.setTitle(controller.getString(R.string.chatSearchNoResultsFound));
            adapterChildData.add(itemDTO);

        } else {

            //Preparing the data, so each item knows its type.
            for (ChatSearchItemDTO item : responseUserDTO.getResults()) {
                // The DTOs from the response are changed in place so that getHeaderId can group
                // them by type.
                item.setType("userConversations");
                adapterChildData.add(item);
            }
        }

        //Building messages
        ChatSearchResponseDTO responseMessageDTO = adapterData.get("message");
        if (responseMessageDTO == null || CollectionUtils.isEmpty(responseMessageDTO.getResults())) {

            ChatSearchItemDTO itemDTO = new ChatSearchItemDTO();
            //used to know it's not a real item.
            itemDTO.setId(0L);
            itemDTO.setType("message");
            itemDTO.setTitle(controller.getString(R.string.chatSearchNoResultsFound));
            adapterChildData.add(itemDTO);

        } else {

            //Preparing the data, so each item knows its type.
            for (ChatSearchItemDTO item : responseMessageDTO.getResults()) {
                item.setType("message");
                adapterChildData.add(item);
            }

        }

        // Order decides header order: for example, 2 user results and no message results give 3
        // rows, users at 0 and 1 and the message placeholder at 2.
        adapterListData.addAll(adapterChildData);

        notifyDataSetChanged();
    }


    @Override
    public long getHeaderId(int position) {
        // Rows in a run that share one type string share one header id and so one sticky header.
        return adapterListData.get(position).getType().hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_search_header_holder, parent, false);
        return new ChatSearchHeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        ChatSearchItemDTO chatSearchItemDTO = adapterListData.get(position);
        // A placeholder made because its key is missing from the map finds no response here, so
        // that header is left unbound.
        ChatSearchResponseDTO searchResponse = adapterData.get(chatSearchItemDTO.getType());

        if (searchResponse != null) {

            // These defaults stay only if the type matches neither case.
            int iconRes = -1;
            int textRes = R.string.empty_message;
            switch (chatSearchItemDTO.getType()) {
                case "userConversations":
                    textRes = R.string.chatSearchSectionHeaderParticipants;
                    iconRes = R.drawable.chat_section_users;
                    break;
                case "message":

                    textRes = R.string.chatSearchSectionHeaderMessages;
                    iconRes = R.drawable.chat_section_messages;
                    break;

            }
            ChatSearchHeaderHolder chatSearchHeaderHolder = (ChatSearchHeaderHolder) viewholder;
            // The holder gets the type string so a load-more click can report which section it
            // came from.
            chatSearchHeaderHolder.bindView(chatSearchItemDTO.getType(), iconRes, textRes, searchResponse, chatSearchLoadMoreListener);
        }

    }
}
