/*
 * Shows a link content item either as a plain link row or, when the item has media, as a media
 * block with a title line. bindView picks the label, using the caption when present and the value
 * otherwise, and writes it to both text views. It then makes only one of the two visible,
 * depending on whether there is media, and always passes the item's media to the media component.
 * Each click target (the link row, the title text and a tap on an image) ends in onClick, which
 * opens the value, never the caption, as a web address and logs an analytics event.
 */
package dk.alririo.bicontent.ui.contentRenderer.viewItems;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.configs.ContentUIProperties;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.interfaces.IContentStandardApplication;
import dk.alririo.bicontent.ui.blocks.MediaContentComponent;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.blocks.DeepLinkComponent;

import java.util.List;

public class LinkContentItemVH extends BaseContentItemVH implements View.OnClickListener {

    /**
     * Reloaded from the application's content handler on each bind.
     */
    protected ContentUIProperties uiProperties;

    protected final DeepLinkComponent deepLinkComponent;
    protected final MediaContentComponent mediaContentComponent;
    protected final TextView contentLinkTitleViewModeText;


    public static LinkContentItemVH newInstance(ViewGroup parent, SimpleListItemClick itemClick) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_link, parent, false);
        LinkContentItemVH vh = new LinkContentItemVH(v);
        vh.setItemClickListener(itemClick);
        return vh;
    }
    
    private LinkContentItemVH(View itemView) {
        super(itemView);

        // link - default display of link.
        deepLinkComponent = itemView.findViewById(R.id.linkViewEmptyThumbnailRoot);
        mediaContentComponent = itemView.findViewById(R.id.linkThumbnailMediaContentComponent);
        contentLinkTitleViewModeText = itemView.findViewById(R.id.contentLinkTitleViewModeText);
        
        contentLinkTitleViewModeText.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(contentLinkTitleViewModeText, BIFont.body);

        deepLinkComponent.getLeftImageView().setImageResource(R.drawable.ic_hyperlink);

        // Tints any compound drawables of the title text with the navigation icon colour.
        contentLinkTitleViewModeText.setCompoundDrawableTintList(ColorStateList.valueOf(BIColor.navigationIcons()));
        
        // initUI is protected and called from the constructor, so an override runs before the
        // subclass's own fields are set.
        initUI();
    }

    protected void initUI() {
        // Media component click opens the link
        mediaContentComponent.setListener(new MediaContentComponent.Listener() {
            @Override
            public void onImageClick(int position, View view) {
                // Image taps are sent to onClick so they open the link like the other targets. The
                // edit and camera callbacks do nothing, and bindView keeps the component out of
                // edit mode.
                LinkContentItemVH.this.onClick(view);
            }

            @Override
            public void onEditImageAction(int position, View view, Uri fileUri) {

            }

            @Override
            public void onTakePictureButtonAction(View actionView) {

            }
        });

        deepLinkComponent.setOnClickListener(this);
        contentLinkTitleViewModeText.setOnClickListener(this);
    }


    @Override
    public void bindView(final ContentItemModel mObj) {
        super.bindView(mObj);
        uiProperties = ((IContentStandardApplication) BaseApplicationController.getInstance()).getContentStandardApplicationHandler().getUIProperties(BaseApplicationController.getInstance());
        String linkValue = mObj.getValue();

        String linkTitle = mObj.getCaption();
        List<BIMedia> narrativeMedias = mObj.getMedia();

        // Example: a caption "Docs" with a web address as value shows "Docs", while a tap still
        // opens the address. With an empty caption the address itself is shown.
        if (!TextUtils.isEmpty(linkTitle)) {
            linkValue = linkTitle;
        }

        deepLinkComponent.setTextValue(linkValue);
        contentLinkTitleViewModeText.setText(linkValue);

        // A null media list counts as no media.
        boolean hasMedia = narrativeMedias != null && narrativeMedias.size() > 0;
        
        // With media, the short title text replaces the link row under the thumbnails. Without
        // media, the link row with its hyperlink icon is shown.
        if (hasMedia) {
            contentLinkTitleViewModeText.setVisibility(View.VISIBLE);
            deepLinkComponent.setVisibility(View.GONE);
        } else {
            contentLinkTitleViewModeText.setVisibility(View.GONE);
            deepLinkComponent.setVisibility(View.VISIBLE);
        }

        // Edit mode is switched off on every bind, before the media are handed over.
        mediaContentComponent.setEditMode(false);
        mediaContentComponent.updateMedias(mObj.getMedia());

    }


    @Override
  public void onClick(View v) {
        // Reads displayedModel, so bindView must have run before any click.
        AppUtils.openWebAddress(context, displayedModel.getValue());

    deepLinkComponent.analyticsTrackWriteEvent("LinkTapped");
    }

}
