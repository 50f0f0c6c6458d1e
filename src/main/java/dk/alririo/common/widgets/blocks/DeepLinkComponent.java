/*
 * Builds a bordered, themed row from the deeplink_layout resource: a left icon, a text label, a
 * right icon and a vertical divider line. Every constructor inflates the layout into this view,
 * looks up the four child views and then themes them, so the fields are set before any public
 * method runs. Callers set the label through setTextValue and reach the left icon through
 * getLeftImageView. They can also log a write event to AnalyticsManager when the user acts on the
 * row.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.analytics.model.AnalyticsEventStructure;
import dk.alririo.common.analytics.model.AnalyticsManager;
import dk.alririo.common.analytics.model.ArticleWriteEvent;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.AppUtils;

public class DeepLinkComponent extends ConstraintLayout implements BIBuildingBlock {

    private ImageView leftImageView;
    private ImageView rightImageView;
    private TextView textView;
    private View verticalLine;

    public DeepLinkComponent(@NonNull Context context) {
        super(context);
        init();
    }

    public DeepLinkComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DeepLinkComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DeepLinkComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Inflation must come first because the findViewById calls below search the children that
        // this call has just attached to the layout.
        inflate(getContext(), R.layout.deeplink_layout, this);

        leftImageView  = findViewById(R.id.leftImageViewDeepLink);
        textView       = findViewById(R.id.textViewDeepLink);
        rightImageView = findViewById(R.id.rightImageViewDeepLink);
        verticalLine = findViewById(R.id.verticalLine);
        applyTheme();
    }

    @Override
    public void applyTheme() {

        // In the layout editor preview the BIColor and FontUtils calls are skipped, and the views
        // keep their layout defaults.
        if (isInEditMode()) {
            return;
        }

        setBackgroundColor(BIColor.buttonBackground());
        leftImageView.setColorFilter(BIColor.navigationIcons());
        textView.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(this.textView, BIFont.buttonText01);
        rightImageView.setColorFilter(BIColor.navigationIcons());

        // This rounded, stroked drawable replaces the plain background colour set above. Its
        // radius of 4 and stroke width of 1 are converted with AppUtils.pxFromDp against this
        // view's context before use.
        final GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(AppUtils.pxFromDp(this.getContext(), 4));
        drawable.setStroke(AppUtils.pxFromDp(this.getContext(), 1), BIColor.generalStroke());
        drawable.setColor(BIColor.buttonBackground());

        setBackground(drawable);

        // The divider takes the same generalStroke colour as the border drawn above.
        verticalLine.setBackgroundColor(BIColor.generalStroke());

    }

    public void setTextValue(String string) {
        textView.setText(string);
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    /**
     * Builds an ArticleWriteEvent of type WRITE with the DIRECT reference and a fixed
     * building-block label, and puts the caller's value in the twelfth of its thirteen arguments.
     * The other slots are null or empty. The event goes to AnalyticsManager.trackWriteEvent, and
     * each call logs one event.
     */
    public void analyticsTrackWriteEvent(String value) {
        ArticleWriteEvent event = new ArticleWriteEvent(AnalyticsEventStructure.AnalyticsEventReference.DIRECT.getValue(),
                                                        "Building blocks - with user interaction",
                                                        AnalyticsEventStructure.AnalyticsEventType.WRITE,
                                                        null, "",
                                                        "", "", null,
                                                        null, null, null,
                                                        value, "");
        AnalyticsManager.trackWriteEvent(event);
    }
}
