/*
 * Shows a Realm collection of ideas in a RecyclerView with a fixed "add idea" header at position
 * 0. Every data item is shifted down one row, and that offset is applied consistently to counts,
 * binding and view types.
 */
package dk.alririo.biideasstandard.ui.list.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideasstandard.R;
import dk.alririo.biideasstandard.ui.list.adapters.viewholder.IdeaAddItemHeaderViewHolder;
import dk.alririo.biideasstandard.ui.list.adapters.viewholder.IdeaItemViewHolder;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

public class IdeaListAdapter extends RealmRecyclerViewAdapter<Idea, RecyclerView.ViewHolder> {
	public static final int TYPE_ITEM_ADD_IDEA_HEADER = 1; // Header type in recycler view
	public static final int TYPE_ITEM_IDEA = 2; // real content items

	protected final SimpleListItemClick listener;
	protected final Realm realm;

	public IdeaListAdapter(OrderedRealmCollection<Idea> data,
	                       SimpleListItemClick listener, Realm realm) {
		// Auto-updates on collection changes and on changes to individual items.
		super(data, true, true);
		this.listener = listener;
		this.realm = realm;
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup view, int viewType) {
		BaseViewHolder vh;
		View v;

		// Every type other than the header gets an idea row, and both kinds share the same click
		// listener.
		if (viewType == TYPE_ITEM_ADD_IDEA_HEADER) {
			v = LayoutInflater.from(view.getContext())
					.inflate(R.layout.idea_list_add_item_header, view, false);
			vh = new IdeaAddItemHeaderViewHolder(v);
		} else {
			v = LayoutInflater.from(view.getContext()).inflate(R.layout.idea_list_item, view, false);
			vh = new IdeaItemViewHolder(v, realm);
		}
		vh.setItemClickListener(this.listener);
		return vh;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// Note the +1 buffer at the top
		if (position > 0 && position < getDataSize()) {
			if (viewHolder instanceof BaseViewHolder) {
				((BaseViewHolder) viewHolder).bindView(getData().get(position - 1));
			}
		}
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		// Idea rows are unbound before recycling; header rows are left as they are.
		if (holder instanceof IdeaItemViewHolder) {
			((IdeaItemViewHolder) holder).unbindView();
		}
		super.onViewRecycled(holder);
	}

	protected int getDataSize() {
		// Null data gives 0, so no row is bound in onBindViewHolder.
		return getData() != null ? getData().size() + 1 : 0;
	}

	@Override
	public int getItemCount() {
		return super.getItemCount() + 1;
	}

	/**
	 * @return Count without the +1 buffer at the top of the list
	 */
	public int getItemCountOriginal() {
		return super.getItemCount();
	}

	@Override
	public int dataOffset() {
		// Note the +1 buffer at the top
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? TYPE_ITEM_ADD_IDEA_HEADER : TYPE_ITEM_IDEA;
	}
}
