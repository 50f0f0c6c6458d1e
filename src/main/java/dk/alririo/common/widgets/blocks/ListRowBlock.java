/*
 * Renders a tappable list row with a left icon, a title, and a right-hand slot that can hold
 * either an info image or info text. Callers set the title with setTextTV, fill the right slot
 * with setRightType, and receive taps on the whole row through a BurgerMenuRowListener. Theming
 * runs once during construction, right after the child views are looked up.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.ImageLoadUtils;

public class ListRowBlock extends ConstraintLayout implements BIBuildingBlock {

    /**
     * Selects which right-hand view setRightType fills.
     */
    public enum ActionType {

        IMAGE_VIEW,
        TEXT_VIEW
    }


    private ImageView     leftImageView;
    private TextView      textView;
    private ImageView     infoImageView;
    private TextView      infoTextView;
    private BurgerMenuRowListener burgerMenuRowListener;

    public ListRowBlock(Context context) {
        super(context);
        init();
    }

    public ListRowBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListRowBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ListRowBlock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.buger_menu_row_layout, this);

        leftImageView  = findViewById(R.id.leftImageView);
        textView       = findViewById(R.id.textView);
        infoImageView  = findViewById(R.id.infoImageView);
        infoTextView  = findViewById(R.id.infoTextView);
        applyTheme();
    }

    /**
     * Accepts an Integer, which is used as a string resource id, or a String, which is shown as
     * is. Any other type, including null, leaves the current text unchanged.
     */
    public void setTextTV(Object title) {

        if (title instanceof Integer) {
            textView.setText((Integer)title);
        } else if (title instanceof String) {
            textView.setText((String)title);
        }
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    /**
     * Only ever makes the chosen view visible; the other view's visibility is not touched. For
     * IMAGE_VIEW, an Integer is a drawable resource and a String is loaded through ImageLoadUtils
     * without cropping. For TEXT_VIEW, value is cast to String, so it must be a String or null.
     */
    public void setRightType(ActionType type, Object value) {

        if (type == ActionType.IMAGE_VIEW) {

            infoImageView.setVisibility(VISIBLE);
            if (value instanceof  Integer) {
                infoImageView.setImageResource((Integer)value);
            } else if (value instanceof String) {
                ImageLoadUtils.loadImageToImageViewNoCrop(infoImageView, (String)value);
            }

        } else  if (type == ActionType.TEXT_VIEW) {
            infoTextView.setVisibility(VISIBLE);
            infoTextView.setText((String)value);

        }
    }

    // ==============================================================================
    //                               BIBuildingBlock
    // ==============================================================================

    @Override
    public void applyTheme() {

        // Colours and fonts go to the title and the info views only; leftImageView gets no tint
        // here.
        setBackgroundColor(BIColor.buttonBackground());
        textView.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(this.textView, BIFont.body);
        infoImageView.setColorFilter(BIColor.generalText());
        infoTextView.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(this.infoTextView, BIFont.body);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setOnClickListener(v -> {
            if (burgerMenuRowListener != null) burgerMenuRowListener.rowAction();
        });
    }

    /**
     * Passing null stops tap handling but leaves the click listener in place.
     */
    public void setBurgerMenuRowListener(BurgerMenuRowListener burgerMenuRowListener) {
        this.burgerMenuRowListener = burgerMenuRowListener;
    }

    public interface BurgerMenuRowListener {

        void rowAction();
    }

}
