/*
 * Shows a rich text content item in a TextView, turning the HTML held in the item's value into
 * styled text with tappable links. One HTML handler belongs to each holder and is reused on every
 * bind.
 */
package dk.alririo.bicontent.ui.contentRenderer.viewItems;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.richText.CustomHtmlHandler;

public class RichTextContentItemVH extends BaseContentItemVH {

    final TextView contentTextView;

    private final CustomHtmlHandler customHtmlHandler = new CustomHtmlHandler();


    public static RichTextContentItemVH newInstance(ViewGroup parent, SimpleListItemClick itemClick) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_rich_text, parent, false);
        RichTextContentItemVH vh = new RichTextContentItemVH(v);
        vh.setItemClickListener(itemClick);
        return vh;
    }

    private RichTextContentItemVH(View itemView) {
        super(itemView);
        contentTextView =  itemView.findViewById(R.id.contentTextView);
    }


    @Override
    public void bindView(final ContentItemModel mObj) {
        super.bindView(mObj);

        String textVal = mObj.getValue();

        boolean hasText = !TextUtils.isEmpty(textVal);

        if (hasText) {
            Spanned content = customHtmlHandler.getFromHtmlTextFormatted(textVal);
            // Colour and font are applied again on each non-empty bind.
            contentTextView.setTextColor(BIColor.generalText());

            FontUtils.applyNewFont(contentTextView, BIFont.body);

            // Auto-link detection is cleared so only links already in the HTML become clickable.
            // LinkMovementMethod is what makes those link spans respond to taps.
            contentTextView.setAutoLinkMask(0);
            contentTextView.setText(content);
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        } else {
            // An empty value only clears the text. Colour, font and movement method from an
            // earlier bind stay on the recycled view.
            contentTextView.setText("");
        }
    }
}
