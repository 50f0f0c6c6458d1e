/*
 * Card that styles itself as soon as it is built: no elevation, 4dp corners, 8dp margins on every
 * side and the card background color, or cyan in the layout editor preview. The dp values go
 * through dpToPixel, and the margins are set by replacing the view's layout params.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import dk.alririo.common.ui.themes.BIColor;

/**
 * Creates base card which is used to forms base of content in application.
 */
public class BaseCard extends CardView implements BIBuildingBlock {

    public BaseCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BaseCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        applyTheme();
    }

    @Override
    public void applyTheme() {
        setMyCardElevation(0);
        setMyCardCornerRadius(4f);

        setMyCardMargin();
        setMyCardBackgroundColor(isInEditMode() ? Color.CYAN : BIColor.cardBackground());

    }

    private void setMyCardMargin() {

        // Full width and content height; these new params replace whatever the view had, each time
        // applyTheme runs.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int marginPixels = dpToPixel(8);

        params.setMargins(marginPixels, marginPixels, marginPixels, marginPixels);
        this.setLayoutParams(params);
    }

    public void setMyCardElevation(float elevation) {
        this.setElevation(dpToPixel(elevation));
    }

    public void setMyCardCornerRadius(float radius) {
        this.setRadius(dpToPixel(radius));
    }

    public void setMyCardBackgroundColor(int color) {
        this.setCardBackgroundColor(color);
    }

    private int dpToPixel(float value) {
        // Multiplies by screen density and truncates: at density 2.625, 8dp gives 21px, while 4dp
        // gives 10.5, cut to 10px.
        return (int)(value * this.getContext().getResources().getDisplayMetrics().density);
    }
}
