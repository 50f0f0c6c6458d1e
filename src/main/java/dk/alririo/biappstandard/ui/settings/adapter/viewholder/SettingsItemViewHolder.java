/*
 * Binds a SettingsItemModel to a list row block: the row's text comes from the model's name, and
 * its left image is loaded either from the model's URL, with rounded corners and a placeholder, or
 * from its local resource. The row block is looked up once in the constructor and may be absent
 * from a layout, so every use of it is null-guarded.
 */
package dk.alririo.biappstandard.ui.settings.adapter.viewholder;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.ImageViewCompat;

import dk.alririo.biappstandard.R;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.widgets.blocks.ListRowBlock;

public class SettingsItemViewHolder extends BaseViewHolder<SettingsItemModel> {

    public final ListRowBlock burgerMenuRowComponent;

    public SettingsItemViewHolder(View itemView) {
        super(itemView);

        burgerMenuRowComponent = itemView.findViewById(R.id.menuRowComponent);

        // The holder becomes the click listener only when the row block exists, so a layout
        // without it gets no tap handling from this holder.
        if (burgerMenuRowComponent != null) {
            burgerMenuRowComponent.setOnClickListener(this);
        }
    }

    @Override
    public void bindView(SettingsItemModel settingsItemModel) {
        if (burgerMenuRowComponent != null) {
            burgerMenuRowComponent.setTextTV(settingsItemModel.getName());
        }
        // TextUtils.isEmpty treats null and "" alike, so a model built without a URL takes the
        // resource branch. A model built with the URL constructor keeps imageResource at 0, so it
        // suits only this URL branch.
        if (!TextUtils.isEmpty(settingsItemModel.getImageUrl())) {
            if (burgerMenuRowComponent != null) {
                ImageLoadUtils.loadImageToImageViewRoundCorners(burgerMenuRowComponent.getLeftImageView(),
                        settingsItemModel.getImageUrl(), R.drawable.user_placeholder);
            }
        } else {
            if (burgerMenuRowComponent != null) {
                burgerMenuRowComponent.getLeftImageView().setImageResource(settingsItemModel.getImageResource());
                // Local brand icons are tinted with the app's primary colour, other local icons keep
                // their own colours; URL images keep theirs and fall back to a placeholder.
                ImageViewCompat.setImageTintList(burgerMenuRowComponent.getLeftImageView(), settingsItemModel.isBrandIcon() ? ColorStateList.valueOf(BaseApplicationController.getInstance().getColorPrimary()) : null);
            }
        }

    }
}
