/*
 * Shows the fixed "add idea" list header, whose text and image buttons both report clicks through
 * this holder.
 */
package dk.alririo.biideasstandard.ui.list.adapters.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.biideasstandard.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.views.listUtils.BaseSingleAdapterViewHolder;

public class IdeaAddItemHeaderViewHolder extends BaseSingleAdapterViewHolder {
	protected final TextView anyIdeasText;
	protected final ConstraintLayout anyIdeasButton;
	protected final View addIdeaImageButton;

	public IdeaAddItemHeaderViewHolder(View itemView) {
		super(itemView);

		anyIdeasText = itemView.findViewById(R.id.anyIdeasText);
		anyIdeasButton = itemView.findViewById(R.id.anyIdeasButton);
		addIdeaImageButton = itemView.findViewById(R.id.addIdeaImageButton);

		// Both targets pass clicks to this holder, so a tap on either reaches the same item click
		// listener.
		anyIdeasButton.setOnClickListener(this);
		addIdeaImageButton.setOnClickListener(this);

		// Colour and font are set once here, because bindView changes nothing on later binds.
		anyIdeasText.setTextColor(itemView.getResources().getColor(R.color.ideasAccentColor));
		FontUtils.applyNewFont(anyIdeasText, BIFont.body);
	}

	@Override
	public void bindView(Object item) {
		// Static header content, nothing to bind
	}

	public void unbindView() {
		// Nothing to release
	}
}
