/*
 * Binds a search-results section header in a RecyclerView: an icon, a title and a "view all"
 * button. The button is live only when the response reports more results than it returned. The
 * constructor finds the three views, routes the button's clicks to this holder and applies theme
 * colours and fonts. bindView stores the section type and decides whether to keep a load-more
 * listener, which onClick then calls with that type. onTouch hit-tests coordinates so taps on a
 * sticky copy of the header drawn by the decoration still reach the button.
 */
package dk.alririo.bichat.data.tasks.dto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bichat.R;
import dk.alririo.bichat.ui.list.adapters.ChatSearchLoadMoreListener;
import dk.alririo.bichat.ui.list.adapters.StickyHeaderDecoration;
import dk.alririo.bichat.utils.BIColorChat;
import dk.alririo.bichat.utils.BIFontChat;
import dk.alririo.common.utils.CustomFontUtil;

public class ChatSearchHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener, StickyHeaderDecoration.StickyHeaderInteractive {
	private final TextView labelHeading;
	private final TextView buttonShowMore;
	private final ImageView imageView;

	/**
	 * Section type handed back to the listener on click; replaced on every bindView.
	 */
	private String type;
	/**
	 * Null whenever there is nothing more to load, which turns onClick into a no-op.
	 */
	private ChatSearchLoadMoreListener listener;

	public ChatSearchHeaderHolder(@NonNull View itemView) {
		super(itemView);

		labelHeading = itemView.findViewById(R.id.text1);
		buttonShowMore = itemView.findViewById(R.id.text2);
		imageView = itemView.findViewById(R.id.imageView);
		buttonShowMore.setOnClickListener(this);
		applyTheme();
	}

	public void applyTheme() {
		itemView.setBackgroundColor(BIColorChat.chatSearchSectionHeaderBackgroundColor());
		imageView.setColorFilter(BIColorChat.chatSearchSectionHeaderIconColor());

		labelHeading.setTextColor(BIColorChat.chatSearchSectionHeaderTitleTextColor());
		CustomFontUtil.applyFont(labelHeading, BIFontChat.chatSearchSectionHeaderTitleFont());

		buttonShowMore.setTextColor(BIColorChat.chatSearchSectionHeaderLoadMoreTextColor());
		CustomFontUtil.applyFont(buttonShowMore, BIFontChat.chatSearchSectionHeaderLoadMoreFont());
	}

	@Override
	public void onClick(View view) {
		if (listener != null){
			listener.onLoadMore(type);
		}
	}

	public void bindView(String type, @DrawableRes int imageResource, @StringRes int labelResource, ChatSearchResponseDTO response, ChatSearchLoadMoreListener listener) {
		this.type = type;
		imageView.setImageResource(imageResource);
		labelHeading.setText(labelResource);
		// With total 25 and 10 results the button shows the all-results label with 25 and keeps
		// the listener. With total 10 and 10 results, or null results, the label is cleared and
		// the listener set to null, so a recycled holder drops the listener from its earlier
		// binding.
		if (response.getResults() == null || response.getTotal() <= response.getResults().size()){
			buttonShowMore.setText(R.string.empty_message);
			this.listener = null;
		}else{
			buttonShowMore.setText(itemView.getResources().getString(R.string.chat_search_view_all_results, response.getTotal()));
			this.listener = listener;
		}
	}

	@Override
	public boolean onTouch(float x, float y) {
		// Button bounds in the parent's coordinates: the header's offset plus the button's offset
		// inside the header.
		float buttonX = itemView.getX() + buttonShowMore.getX();
		float buttonY = itemView.getY() + buttonShowMore.getY();

		if (buttonX < x && buttonX + buttonShowMore.getWidth() > x) {
			if (buttonY < y && buttonY + buttonShowMore.getHeight() > y) {
				buttonShowMore.performClick();
			}
		}

		// The touch is reported as consumed whether or not it hit the button.
		return true;
	}
}
