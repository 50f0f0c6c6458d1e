/*
 * Base for the application's chat callbacks. It holds UI properties, the active conversation id
 * and a live event for new messages. It also offers helpers for sizing and loading images,
 * building an inactive-contacts notice and sending a write analytics event. The constructor builds
 * uiProperties from getUiProperties(), which subclasses override to customise the builder. Because
 * that runs inside the base constructor, an override cannot yet see the subclass's own field
 * values. configureDynamicImage picks an image height from an aspect ratio and the parent width,
 * and loadReactionImage takes its placeholder and error drawables from uiProperties.
 */
package dk.alririo.bichat.interfaces;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import dk.alririo.bichat.R;
import dk.alririo.bichat.data.models.ChatConversation;
import dk.alririo.bichat.data.models.ContactItem;
import dk.alririo.bichat.models.ChatUIProperties;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.analytics.model.AnalyticsEventStructure;
import dk.alririo.common.analytics.model.AnalyticsManager;
import dk.alririo.common.analytics.model.ArticleWriteEvent;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.widgets.DynamicImageView;

import io.realm.RealmResults;

/**
 * Base handler for the call backs from the chat components to the application
 */
public abstract class ChatStandardApplicationHandler {

	/**
	 * Null means no conversation is active.
	 */
	protected Long activeConversation = null;

	protected ChatUIProperties uiProperties;
	/**
	 * One instance for the handler's lifetime, returned unchanged by getNewMessageEvent, so all
	 * observers share it.
	 */
	private final MutableLiveData<Reaction> newMessageEvent = new MutableLiveData<>();

	public ChatStandardApplicationHandler() {
		initNewsUIProperties();
	}

	protected void initNewsUIProperties() {
		uiProperties = getUiProperties().build();
	}

	protected ChatUIProperties.Builder getUiProperties() {
		return ChatUIProperties.newBuilder();
	}

	public abstract boolean onChangedNotificationsSettings(Context context);

	/**
	 * Creates and returns the set UI properties (set in the builder from subclass)
	 */
	public ChatUIProperties getUiProperties(Context context, ChatConversation conversation) {

		// Starts from a fresh builder rather than the cached uiProperties and adds go-to-top
		// colours from the application. The context and conversation arguments are not read.
		return getUiProperties()
				.goToTopBackgroundColor(BaseApplicationController.getInstance().getColorPrimary())
				.goToTopIconColor(BaseApplicationController.getInstance().getResources().getColor(R.color.main_background))
				.build();
	}

	public MutableLiveData<Reaction> getNewMessageEvent() {
		return newMessageEvent;
	}

	/**
	 * Returns the active conversation id, or null if none is active
	 */
	public Long getActiveConversation() {
		return activeConversation;
	}

	/**
	 * Sets the active conversation
	 *
	 * @param activeConversation the active conversation id
	 */
	public void setActiveConversation(Long activeConversation) {
		this.activeConversation = activeConversation;
	}

	public void loadDynamicImageWithAspectRatio(View parentView, DynamicImageView imageView, double aspectRatio) {
		configureDynamicImage(parentView, imageView, aspectRatio, uiProperties.getImageMinHeight(), true);
	}

	public static void configureDynamicImage(View parentView, DynamicImageView imageView, double aspectRatio, int minHeightDP, boolean crop) {
		final int minHeightPX;

		minHeightPX = AppUtils.pxFromDp(imageView.getContext(), minHeightDP);

		// Cropping zeroes the view's height so the ratio drives it. Without cropping, the minimum
		// height is used and the ratio is forced to 0, so the fixed-height branch runs.
		if (crop) {
			imageView.setHeight(0);
		} else {
			imageView.setHeight(minHeightPX);
			aspectRatio = 0;
		}

		// -1 leaves the layout height untouched
		int actualHeight;
		if (aspectRatio == 0) {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setAspectRatio(0);
			actualHeight = crop ? -1 : minHeightPX;
		} else {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setAspectRatio(aspectRatio);
			int width = parentView.getMeasuredWidth();
			if (width > 0) {
				// For a parent 1080 px wide and ratio 1.5 the height becomes 720 px. Before layout
				// the width is 0, so the layout params are left alone.
				actualHeight = (int) (width / aspectRatio);
			} else {
				actualHeight = -1;
			}
		}

		if (actualHeight != -1) {
			ViewGroup.LayoutParams params = imageView.getLayoutParams();
			params.height = actualHeight;
			imageView.setLayoutParams(params);
		}
	}

	/**
	 * Created lazily by getMessageImageListener and then reused for every reaction image.
	 */
	private RequestListener<Drawable> reactionImageListener;

	public void loadReactionImage(Reaction reaction, DynamicImageView imageView) {
		String reactionMediaUrl = reaction.getMediaUrl();

		RequestOptions options = new RequestOptions();
		if (uiProperties.getMessageLoadingDrawable() != null) {
			options = options.placeholder(uiProperties.getMessageLoadingDrawable());
		}
		if (uiProperties.getMessageDefaultDrawable() != null) {
			options = options.error(uiProperties.getMessageDefaultDrawable());
		}
		options = options.centerCrop().dontAnimate();

		// An empty or null URL hides the view instead of showing the placeholder.
		if (!TextUtils.isEmpty(reactionMediaUrl)) {
			imageView.setVisibility(View.VISIBLE);
			ImageLoadUtils.loadImageToImageView(options, imageView, reactionMediaUrl, getMessageImageListener());
		} else {
			imageView.setVisibility(View.GONE);
		}
	}

	protected RequestListener<Drawable> getMessageImageListener() {
		if (reactionImageListener == null) {
			reactionImageListener = new RequestListener<Drawable>() {
				@Override
				public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					// With no error drawable configured, a failed load hides the image view and
					// returns true, so Glide does not apply an error resource. Otherwise it
					// returns false and Glide shows the error drawable.
					if (uiProperties.getMessageDefaultDrawable() == null && target instanceof DrawableImageViewTarget) {
						((DrawableImageViewTarget) target).getView().setVisibility(View.GONE);
						return true;
					}
					return false;
				}

				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					return false;
				}
			};
		}
		return reactionImageListener;
	}

	@SuppressWarnings("unused")
	public String getConversationInactiveMessage(ChatConversation conversation, RealmResults<ContactItem> contactItems) {
		// The Realm count checks first that some contact is inactive, and the method returns null
		// when none is or the list is null. For two inactive contacts the result is a space, the
		// first name, a space, the second name, a space and the localised message.
		if (contactItems != null && contactItems.where().equalTo("active", false).count() > 0) {
			StringBuilder strbuff = new StringBuilder();
			for (ContactItem cItem : contactItems) {
				if (!cItem.isActive()) {
					strbuff.append(" ").append(cItem.getName());
				}
			}
			strbuff.append(" ").append(BaseApplicationController.getInstance().getString(R.string.chatInactiveUserMessage));
			return strbuff.toString();
		}
		return null;
	}

	@SuppressWarnings("unused")
	public void trackAnalyticsActionArticleWrite(String action, String objectId){
		// Sends a direct-reference write event in the "Chat" category with the object id and
		// action; the other fields are empty or null.
		AnalyticsManager.trackWriteEvent(
				new ArticleWriteEvent(AnalyticsEventStructure.AnalyticsEventReference.DIRECT.getValue(),
						"Chat",
						AnalyticsEventStructure.AnalyticsEventType.WRITE, null,
						objectId,
						"",
						"",
						null,
						null,
						null,
						null,
						action,
						""));
	}
}
