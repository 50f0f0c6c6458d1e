/*
 * Adapts ContactItem rows for a selectable list: each row inflates the chat user layout into a
 * ContactItemViewHolder sharing the adapter's click callback, item ids come from each contact's
 * server id, and selected positions get a highlight colour while others are painted white.
 */
package dk.alririo.bichat.ui.create.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.alririo.bichat.R;
import dk.alririo.bichat.data.models.ContactItem;
import dk.alririo.common.views.adapters.SelectionAdapterIds;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import java.util.List;

public class SelectConversationUsersAdapter extends SelectionAdapterIds<ContactItem, ContactItemViewHolder> {

    protected List<ContactItem> data;
    protected SimpleListItemClick listItemClick;

    public SelectConversationUsersAdapter(List<ContactItem> contacts, boolean selectOriginal, SimpleListItemClick itemClick){
        super(itemClick);
        data = contacts;
        listItemClick = itemClick;
    }

    /**
     * Leaves data null.
     */
    public SelectConversationUsersAdapter(SimpleListItemClick itemClick) {
       super(itemClick);
       listItemClick = itemClick;

    }


    @Override
    public long getItemId(int position) {
       // Item ids come from the server id, so two contacts with the same server id share one id.
       return getItem(position).getServerId();
    }

  @Override
  public long getItemId(ContactItem obj) {
    return obj.getServerId();
  }


   @Override
   public ContactItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Passing false to inflate leaves attaching the row to the list, which adds it itself.
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_user_item_layout, parent, false);

      return new ContactItemViewHolder(v, listItemClick);
   }


   @Override
   protected void applySelectionBackground(int pos, ContactItemViewHolder holder) {
         holder.itemView.setBackgroundColor(
                 isSelected(pos)?
                         holder.itemView.getResources().getColor( R.color.selected_coversation_user_colour):
                         holder.itemView.getResources().getColor(R.color.white)
         );
   }

}
