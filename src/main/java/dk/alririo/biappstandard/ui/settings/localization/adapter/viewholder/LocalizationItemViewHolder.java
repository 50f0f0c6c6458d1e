/*
 * Binds one row of the localization list. The constructor looks up the title, image and check-icon
 * views once and applies the brand colours and font. bindView then fills those views from a
 * LocalizationItemModel each time the row is bound, and the whole row is registered as a click
 * target with the holder itself as listener.
 */
package dk.alririo.biappstandard.ui.settings.localization.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dk.alririo.biappstandard.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.views.listUtils.BaseViewHolder;

public class LocalizationItemViewHolder extends BaseViewHolder<LocalizationItemModel> {

    public final TextView title;
    public final ImageView imageView;
    public final ImageView checkIcon;


    public LocalizationItemViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.textView);
        imageView = view.findViewById(R.id.imageView);
        checkIcon = view.findViewById(R.id.checkIcon);
        view.setBackgroundColor(BIColor.contentBackground());
        checkIcon.setColorFilter(BIColor.colorCallToAction());
        title.setTextColor(BIColor.colorCallToAction());
        FontUtils.applyNewFont(title, BIFont.buttonText01);
        initClickListener();
    }

    protected void initClickListener() {
        // The click target is the entire row, not just the title. The method is protected, so a
        // subclass can attach a different listener or none.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView(LocalizationItemModel item) {
        title.setText(item.getName());
        // A resource id of 0 or less means the row has no image. The view is set to GONE in that
        // case rather than left alone, because a reused holder could otherwise still show the
        // previous row's image.
        if (item.getImageResource() > 0) {
            imageView.setImageResource(item.getImageResource());
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
