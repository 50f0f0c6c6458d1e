/*
 * A toolbar view that inflates its own layout and finds a left button, two right image buttons, a
 * right text button and a centre logo image. It paints them in the theme's navigation colours and
 * loads the logo. Callers then choose what each slot shows through the `set...Action` methods,
 * `setBackIcon`, `setChatButton` or `showEditUI`, and wire taps through one of three listener
 * interfaces. All these methods act on the view references cached in `init`, so they can only be
 * used after construction has finished.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.ui.themes.BIImage;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.utils.ImageLoadUtils;

import org.apache.commons.lang.StringUtils;

/**
 * The fields are filled once in `init` from the inflated layout. The getters hand out these same
 * views, so callers change the live toolbar.
 */
public class ToolbarComponent extends Toolbar implements BIBuildingBlock {

    View toolbarContainer;
    ImageButton leftButton;
    ImageButton rightImageButton1;
    ImageButton rightImageButton2;
    TextView rightTextButton;
    ImageView titleImageView;

    public ToolbarComponent(Context context) {
        super(context);
        init();
    }

    public ToolbarComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ToolbarComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The order matters. The layout must be inflated before `findViewById` can resolve the
     * children, and `applyTheme` dereferences those fields, so it must run after all the lookups.
     */
    private void init() {
        inflate(getContext(), R.layout.toolbar_layout, this);
        leftButton = (ImageButton) findViewById(R.id.leftButton);
        titleImageView = (ImageView) findViewById(R.id.titleImageView);
        rightImageButton1 = (ImageButton) findViewById(R.id.rightImageButton1);
        rightImageButton2 = (ImageButton) findViewById(R.id.rightImageButton2);
        rightTextButton = (TextView) findViewById(R.id.rightTextButton);
        toolbarContainer = findViewById(R.id.toolbarContainer);
        applyTheme();
        String url = BIImage.mobileLogo();
        // `StringUtils.isEmpty` is true for both null and "". In that case the bundled logo
        // resource is used directly; otherwise the same resource is passed in as the loader's
        // fallback image.
        if (StringUtils.isEmpty(url)) {
            titleImageView.setImageResource(R.drawable.ic_app_logo);
        } else {
            ImageLoadUtils.loadImageToImageViewNoCrop(titleImageView, url, R.drawable.ic_app_logo);
        }
    }

    /**
     * Any `actionType` other than `IMAGE_BUTTON` leaves the left button untouched. An Integer is
     * taken as a drawable resource id and a String as an image address for the loader. Null or any
     * other type hides the button with GONE.
     */
    public void setLeftImageButtonAction(ActionType actionType, Object imageOfNameOfUrl) {
        if (actionType == ActionType.IMAGE_BUTTON) {
            leftButton.setVisibility(VISIBLE);
            if (imageOfNameOfUrl instanceof Integer) {
                leftButton.setImageResource((Integer) imageOfNameOfUrl);
            } else if (imageOfNameOfUrl instanceof java.net.URL) {
                String url = BIImage.mobileLogo();
                ImageLoadUtils.loadImageToImageViewNoCrop(leftButton, url);
            } else if (imageOfNameOfUrl instanceof String) {
                ImageLoadUtils.loadImageToImageViewNoCrop(leftButton, (String) imageOfNameOfUrl);
            } else { // Don't show left button
                leftButton.setVisibility(GONE);
            }
        }
    }

    /**
     * Forces the left button visible with the back arrow. The tint set in `applyTheme` stays in
     * place, so the arrow takes the navigation icon colour.
     */
    public void setBackIcon() {
        leftButton.setVisibility(VISIBLE);
        leftButton.setImageResource(R.drawable.ic_back);
    }

    /**
     * `actionType` must not be null, because switching on a null enum throws a
     * NullPointerException. For `TEXT_BUTTON`, the image button is made INVISIBLE, so it still
     * holds its space while the text button shows. An Integer there is a string resource id, not a
     * drawable.
     */
    public void setRightButtonAction1(ActionType actionType, Object imageOfNameOfUrl) {
        switch (actionType) {
            case TEXT_BUTTON:
                rightImageButton1.setVisibility(INVISIBLE);
                rightTextButton.setVisibility(VISIBLE);
                if (imageOfNameOfUrl instanceof Integer) {
                    rightTextButton.setText((int) imageOfNameOfUrl);
                } else if (imageOfNameOfUrl instanceof String) {
                    rightTextButton.setText((String) imageOfNameOfUrl);
                } else {
                    rightTextButton.setVisibility(GONE);
                }
                break;
            // This branch does not touch the text button. A caller that earlier chose
            // `TEXT_BUTTON` can hide it with `hideRightTextBtn`.
            case IMAGE_BUTTON:
                rightImageButton1.setVisibility(VISIBLE);
                if (imageOfNameOfUrl instanceof Integer) {
                    rightImageButton1.setImageResource((Integer) imageOfNameOfUrl);
                } else if (imageOfNameOfUrl instanceof java.net.URL) {
                    String url = BIImage.mobileLogo();
                    ImageLoadUtils.loadImageToImageViewNoCrop(rightImageButton1, url);
                } else if (imageOfNameOfUrl instanceof String) {
                    ImageLoadUtils.loadImageToImageViewNoCrop(rightImageButton1, (String) imageOfNameOfUrl);
                } else { // Don't show right button
                    rightImageButton1.setVisibility(GONE);
                }
                break;
        }
    }

    /**
     * Behaves like `setLeftImageButtonAction`, but for the second right slot. Any type other than
     * `IMAGE_BUTTON` is ignored.
     */
    public void setRightButtonAction2(ActionType actionType, Object imageOfNameOfUrl) {
        if (actionType == ActionType.IMAGE_BUTTON) {
            rightImageButton2.setVisibility(VISIBLE);
            if (imageOfNameOfUrl instanceof Integer) {
                rightImageButton2.setImageResource((Integer) imageOfNameOfUrl);
            } else if (imageOfNameOfUrl instanceof java.net.URL) {
                String url = BIImage.mobileLogo();
                ImageLoadUtils.loadImageToImageViewNoCrop(rightImageButton2, url);
            } else if (imageOfNameOfUrl instanceof String) {
                ImageLoadUtils.loadImageToImageViewNoCrop(rightImageButton2, (String) imageOfNameOfUrl);
            } else { // Don't show right button
                rightImageButton2.setVisibility(GONE);
            }
        }
    }

    /**
     * Shows the chat icon in the second right slot, in the navigation icon colour. When there are
     * unread messages, it adds an unread dot drawn on top.
     */
    public void setChatButton(boolean showUnreadIndicator) {
        rightImageButton2.setVisibility(VISIBLE);

        int iconColor = BIColor.navigationIcons();
        if (showUnreadIndicator) {
            // The view-level tint from `applyTheme` would recolour every layer, dot included. So
            // it is cleared here, and only the chat layer is coloured on its own before the layers
            // are stacked.
            rightImageButton2.setImageTintList(null);
            Drawable chatIcon = AppUtils.getColoredDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_chat_main), iconColor);
            Drawable dotIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_chat_dot_unread);
            // A LayerDrawable draws its layers in array order, so the dot is painted over the chat
            // icon.
            LayerDrawable ld = new LayerDrawable(new Drawable[] { chatIcon, dotIcon });
            rightImageButton2.setImageDrawable(ld);
        } else {
            // Without the dot, a single drawable is used again, so the view tint is put back to
            // colour it.
            rightImageButton2.setImageResource(R.drawable.ic_chat_main);
            rightImageButton2.setImageTintList(ColorStateList.valueOf(iconColor));
        }
    }

    @Override
    public void applyTheme() {
        // In a layout editor preview the theme lookups are skipped, so the toolbar renders with
        // the colours from the layout.
        if (isInEditMode()) {
            return;
        }
        int iconColor = BIColor.navigationIcons();
        toolbarContainer.setBackgroundColor(BIColor.navigationBackground());
        leftButton.setImageTintList(ColorStateList.valueOf(iconColor));
        rightImageButton1.setImageTintList(ColorStateList.valueOf(iconColor));
        rightImageButton2.setImageTintList(ColorStateList.valueOf(iconColor));
        rightTextButton.setTextColor(iconColor); // Text button uses the icon color
        FontUtils.applyNewFont(rightTextButton, BIFont.H1);
    }

    public ImageView getTitleImageView() {
        return titleImageView;
    }

    public void setTitleImageView(ImageView titleImageView) {
        this.titleImageView = titleImageView;
    }

    public ImageButton getLeftButton() {
        return leftButton;
    }

    public void setLeftButton(ImageButton leftButton) {
        this.leftButton = leftButton;
    }

    public ImageButton getRightImageButton1() {
        return rightImageButton1;
    }

    public ImageButton getRightImageButton2() {
        return rightImageButton2;
    }

    /**
     * A null listener leaves any existing click handlers in place. The text button and the first
     * image button both report `firstRightButtonAction`, since they share the first right slot.
     */
    public void setToolbarListener(ToolbarListener toolbarListener) {
        if (toolbarListener != null) {
            leftButton.setOnClickListener((View v) -> toolbarListener.leftButtonAction());
            rightImageButton1.setOnClickListener((View v) -> toolbarListener.firstRightButtonAction());
            rightImageButton2.setOnClickListener((View v) -> toolbarListener.secondRightButtonAction());
            rightTextButton.setOnClickListener((View v) -> toolbarListener.firstRightButtonAction());
        }
    }

    /**
     * Only the left button is wired. The right buttons keep whatever handlers they had.
     */
    public void setToolbarListener3(ToolbarListener3 toolbarListener) {
        leftButton.setOnClickListener((View v) -> toolbarListener.leftButtonAction());

    }
    /**
     * Switches to an edit layout: back arrow on the left, the given drawable on the first right
     * button, and the second right button hidden. Both click handlers are replaced, so listeners
     * set earlier for these two buttons stop firing.
     */
    public void showEditUI(Drawable saveImageId, ToolbarListener2 toolbarListener) {

        setBackIcon();
        leftButton.setVisibility(View.VISIBLE);
        rightImageButton1.setVisibility(View.VISIBLE);
        rightImageButton2.setVisibility(View.GONE);

        rightImageButton1.setImageDrawable(saveImageId);
        rightImageButton1.setOnClickListener(v -> {
            toolbarListener.firstRightButtonAction();
        });

        leftButton.setOnClickListener(v -> {
            toolbarListener.leftButtonAction();
        });
    }

    public void hideRightTextBtn(){
        rightTextButton.setVisibility(View.GONE);
    }


    public enum ActionType {
        IMAGE_BUTTON,
        TEXT_BUTTON
    }

    public interface ToolbarListener {
        void leftButtonAction();
        void firstRightButtonAction();
        void secondRightButtonAction();
    }

    public interface ToolbarListener3 {
        void leftButtonAction();
    }

    public interface ToolbarListener2 {
        void leftButtonAction();

        void firstRightButtonAction();
    }
}
