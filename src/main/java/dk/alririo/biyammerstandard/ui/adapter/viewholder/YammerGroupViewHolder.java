/*
 * Row view holder for one Yammer group: it shows the group's name, and shows the tick image only
 * when the adapter has marked the row selected.
 */
package dk.alririo.biyammerstandard.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dk.alririo.biyammerstandard.R;
import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.common.views.listUtils.BaseViewHolder;

public class YammerGroupViewHolder extends BaseViewHolder<YammerGroupDTO> {

	public TextView title;
	public ImageView groupSelectedImageView;
	/**
	 * The adapter sets this through setSelected before each bindView, and bindView only reads it.
	 * A reused holder therefore keeps its old flag unless setSelected runs again.
	 */
	private boolean isSelected;

	public YammerGroupViewHolder(View itemView) {
		super(itemView);

		title = itemView.findViewById(R.id.textView);
		groupSelectedImageView = itemView.findViewById(R.id.groupSelectedImageView);

		initClickListener();
	}

	protected void initClickListener() {
		// Sends row taps to the holder itself, which BaseViewHolder handles as a
		// View.OnClickListener.
		itemView.setOnClickListener(this);
	}

	@Override
	public void bindView(YammerGroupDTO item) {
		title.setText(item.name);
		groupSelectedImageView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}
}
