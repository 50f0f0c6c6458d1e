/*
 * An error banner block that inflates an alert icon and a message, tints both with the fail colour
 * and sets a default message that setTextView can replace. A touch-down anywhere on the block
 * hides it and consumes the event.
 */
package dk.alririo.bicontent.ui.blocks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import dk.alririo.bicontent.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.widgets.blocks.BaseBuildingBlock;

public class ValidationBuildingBlock extends BaseBuildingBlock {

    private TextView textView;
    private ImageView alertImageView;

    public ValidationBuildingBlock(Context context) {
        super(context);
        init();
    }

    public ValidationBuildingBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ValidationBuildingBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ValidationBuildingBlock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor ends here, so inflation and styling happen once per instance whichever
     * constructor is used.
     */
    public void init() {
        inflate(getContext(), R.layout.validate_layout, this);
        textView = findViewById(R.id.infoTV);
        alertImageView = findViewById(R.id.alert);
        initUI();
    }

    public void initUI() {
        // In the layout editor preview the inflated layout keeps its XML defaults.
        if (isInEditMode()) {
            return;
        }

        setBackgroundColor(BIColor.contentBackground());
        alertImageView.setColorFilter(BIColor.colorFail());
        FontUtils.applyNewFont(textView, BIFont.body);

        textView.setTextColor(BIColor.colorFail());
        textView.setText("Please add a PDF or remove this block");
        drawBorder(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch-down sets the block to GONE and returns true, so the event never reaches its
        // children. Other actions use normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.setVisibility(GONE);
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setTextView(String message) {
        textView.setText(message);
    }
}
