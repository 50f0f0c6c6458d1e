/*
 * Edits a rich text content item whose stored value is HTML. bindView renders that value through
 * CustomHtmlHandler into an editable text block and into a read-only text view with clickable
 * links. Each edit made in the block is written back to displayedModel as the model's value.
 * Errors are shown only on the text block.
 */
package dk.alririo.bicontent.ui.contentRenderer.edittems;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.ui.blocks.ContentCreatorError;
import dk.alririo.bicontent.ui.blocks.ContentCreatorTitleBlock;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.CusFontTextView;
import dk.alririo.common.widgets.richText.CustomHtmlHandler;

import java.util.List;

public class RichTextContentItemEditVH extends BaseContentItemEditVH {

    private RichTextContentItemEditVH(View itemView) {
        super(itemView);
        // The final fields declared below are assigned here; customHtmlHandler already exists,
        // because its initializer runs before this body.
        contentTextView = itemView.findViewById(R.id.contentTextView);
        contentCreatorTextBlock = itemView.findViewById(R.id.contentCreatorTextBlock);
        initUI();
    }

    final CusFontTextView contentTextView;
    final ContentCreatorTitleBlock contentCreatorTextBlock;
    private final CustomHtmlHandler customHtmlHandler = new CustomHtmlHandler();

    protected void initUI() {
        // The title block is switched to act as a text block.
        contentCreatorTextBlock.setUsedAsTextBlock(true);
    }

    public static RichTextContentItemEditVH newInstance(ViewGroup parent, SimpleListItemClick itemClickListener) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_item_edit_rich_text, parent, false);
        RichTextContentItemEditVH RichTextContentItemEditVH = new RichTextContentItemEditVH(view);
        RichTextContentItemEditVH.setItemClickListener(itemClickListener);
        return RichTextContentItemEditVH;
    }

    @Override
    public void bindView(ContentItemModel model) {
        super.bindView(model);

        contentCreatorHeader.setHeaderText(context.getString(R.string.contentItemTextBlockHeader));

        // Each edit is written straight to the model's value, with no debounce.
        contentCreatorTextBlock.getEditText().setValueChangedListener(s -> {
            displayedModel.setValue(s);
        });

        String text = model.getValue();

        if (!TextUtils.isEmpty(text)) {
            // Clearing the auto-link masks keeps the spans parsed from the HTML as they are,
            // instead of rescanning the text for links.
            Spanned spanned = customHtmlHandler.getFromHtmlTextFormatted(text);
            contentCreatorTextBlock.getEditText().setAutoLinkMask(0);
            contentCreatorTextBlock.setText(spanned);

            contentTextView.setTextColor(BIColor.generalText());
            FontUtils.applyNewFont(contentTextView, BIFont.body);
            contentTextView.setAutoLinkMask(0);
            contentTextView.setText(spanned);
            // LinkMovementMethod lets the link spans in the read-only view respond to taps.
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // A null or empty value clears both views, so a reused row shows none of its previous
            // text.
            contentTextView.setText("");
            contentCreatorTextBlock.setText("");
        }
    }

    @Override
    public void clearError() {
        super.clearError();
        contentCreatorTextBlock.clearError();
    }

    @Override
    public void showError(List<ContentCreatorError> errors) {
        // Only the first error is shown; the list must be non-empty.
        contentCreatorTextBlock.showError(errors.get(0));
    }
}
