/*
 * Shows one news source as a selectable tag and recolours it with the app's primary colour when it
 * is selected or cleared. bindView only sets the source name. The whole item view forwards clicks
 * to the holder itself. setTagSelected stores the selection flag and then recolours the child
 * drawables of the item's state-list background to match it.
 */
package dk.alririo.pandora.ui.articles.adapter.viewholder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.R;

public class TagViewHolder extends BaseViewHolder<BINewsSource> {

    public TextView title;

    /**
     * Stores the last value passed to setTagSelected, which setTagTheme reads.
     */
    private boolean isSelected;

    public TagViewHolder(View view) {

        super(view);

        title = view.findViewById(R.id.textView);
        initClickListener();
    }

    protected void initClickListener() {
        // The holder itself is registered as the click listener. The method is protected so that a
        // subclass can attach a different one.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindView(BINewsSource newsSource) {
        title.setText(newsSource.getName());
    }

    public void setTagSelected(boolean isSelected) {
        // The flag is stored before setTagTheme runs, because the theme reads the field and not a
        // parameter.
        this.isSelected = isSelected;
        title.setSelected(isSelected);

        setTagTheme();
    }

    private void setTagTheme() {
        final int primaryColor = ApplicationController.getInstance().getColorPrimary();

        // The item background must be a StateListDrawable with at least three GradientDrawable
        // children. Otherwise the casts or the array index below throw.
        StateListDrawable background = (StateListDrawable) itemView.getBackground().mutate();
        // The background is mutated first, so its constant state and children belong to this view
        // alone and colour changes do not reach other views using the same background.
        DrawableContainer.DrawableContainerState stateBg =
                (DrawableContainer.DrawableContainerState) background.getConstantState();
        Drawable[] children = stateBg.getChildren();

        // The children are taken by position, as normal, selected and pressed, so they must appear
        // in that order in the background.
        GradientDrawable normal = (GradientDrawable) children[0];
        GradientDrawable selected = (GradientDrawable) children[1];
        GradientDrawable pressed = (GradientDrawable) children[2];

        // The selected and pressed children always get the primary colour, whatever the flag.
        // setStroke's width of 2 is in pixels.
        selected.setColor(primaryColor);
        pressed.setColor(primaryColor);
        selected.setStroke(2, primaryColor);

        // Only the normal fill and the text colour depend on the flag. When selected, the fill is
        // primary and the text white. When not selected, the fill is transparent and the text
        // primary.
        if (isSelected) {
            normal.setColor(primaryColor);
            title.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
        } else {
            normal.setColor(ApplicationController.getInstance().getResources().getColor(R.color.transparent));
            title.setTextColor(primaryColor);
        }
    }
}
