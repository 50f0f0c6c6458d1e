/*
 * Backs a RecyclerView list of Yammer groups with a single row layout and tracks which group ids
 * are selected. Selection is kept in a sparse map keyed by group id rather than by row position,
 * so a flag follows its group even if rows move. Each bind copies the id's flag into the holder
 * before the holder draws the row. Every selection change redraws the whole list.
 */
package dk.alririo.biyammerstandard.ui.adapter;

import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.biyammerstandard.R;
import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.biyammerstandard.ui.adapter.viewholder.YammerGroupViewHolder;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import java.util.ArrayList;
import java.util.List;

public class AddYammerArticleGroupsAdapter extends RecyclerView.Adapter<YammerGroupViewHolder>{

	private ArrayList<YammerGroupDTO> data;
	private SimpleListItemClick listItemClick;
	private boolean supportMultiSelection = false;
	/**
	 * Maps group id to its selected flag; an id never put here reads as unselected.
	 */
	private LongSparseArray<Boolean> selectedIds = new LongSparseArray<>();
	/**
	 * Holds the id, not a row position, of the group picked last in single selection mode; starts
	 * at 0.
	 */
	private long lastSelectedItemPosition = 0;

	/**
	 * Copies the caller's list, so later changes to it do not reach the adapter.
	 */
	public AddYammerArticleGroupsAdapter(SimpleListItemClick itemClick, List<YammerGroupDTO> list){
		this.listItemClick = itemClick;
		data = new ArrayList<>();
		data.addAll(list);
	}

	@Override
	public int getItemViewType(int position) {
		// Only one row type exists, so one layout serves every row.
		return 0;
	}

	@Override
	public YammerGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		int layoutId = R.layout.yammer_group_list_item;
		View view = LayoutInflater.from(parent.getContext())
				.inflate(layoutId, parent, false);
		RecyclerView.ViewHolder holder = new YammerGroupViewHolder(view);
		return (YammerGroupViewHolder)holder;
	}

	@Override
	public void onBindViewHolder(@NonNull YammerGroupViewHolder holder, int position) {
		YammerGroupDTO item = data.get(position);

		// The flag must be set before bindView, which reads it to show or hide the tick image.
		boolean isSelected = selectedIds.get(item.id, false);
		holder.setSelected(isSelected);

		holder.bindView(item);
		holder.setItemClickListener(listItemClick);

	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	/**
	 * Keeps the given list itself rather than copying it, unlike the constructor; getData likewise
	 * hands out the live list.
	 */
	public void setData(ArrayList<YammerGroupDTO> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	public ArrayList<YammerGroupDTO> getData() {
		return data;
	}

	public YammerGroupDTO getItem(int position) {
		// Returns null when data is null or the position is past the end.
		if (data != null && position <= data.size() - 1)
			return data.get(position);
		else
			return null;
	}

	public void selectItemById(long itemId) {
		// Multi mode flips the id's flag, so a second tap on the same group deselects it.
		if (supportMultiSelection) {
			boolean isSelected = selectedIds.get(itemId, false);
			selectedIds.put(itemId, !isSelected);
		} else {
			// Single mode clears the previous id and marks the new one; picking 5 and then 7
			// leaves {5:false, 7:true}.
			long aux = lastSelectedItemPosition;
			lastSelectedItemPosition = itemId;
			selectedIds.put(aux, false);
			selectedIds.put(lastSelectedItemPosition, true);
		}

		notifyDataSetChanged();
	}

	public void setSelectedIds(List<Long> ids) {
		// A null list just clears every selection. The clear does not reset
		// lastSelectedItemPosition, and in single mode only the last id in the list stays
		// selected, because each call unmarks the one before.
		selectedIds.clear();
		if(ids == null)
			return;
		for (Long id : ids) {
			selectItemById(id);
		}
	}

	public void selectItem(int position) {
		YammerGroupDTO item = data.get(position);
		selectItemById(item.id);
	}

	public LongSparseArray<Boolean> getSelectedIds(){
		return selectedIds;
	}

}
