/*
 * Toolbar that shows the current brand's logo in a child image view, unless the application
 * handler takes over toolbar setup. Child views exist only after inflation, so the logo is set in
 * onFinishInflate and not in the constructors.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import dk.alririo.bicommon.R;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.service.model.BrandDTO;
import dk.alririo.common.utils.ImageLoadUtils;

public class BIToolbar extends Toolbar {

    public BIToolbar(Context context) {
        super(context);
        initUI(context, null);
    }

    public BIToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context, attrs);
    }

    public BIToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        prepareToolbarUI();
    }

    /**
     * Empty hook called by every constructor, before any children are inflated; attrs is null from
     * the code-only constructor.
     */
    protected void initUI(Context context, AttributeSet attrs) { }

    private void prepareToolbarUI() {
        // A true return means the application handler has set up the toolbar itself, and the
        // default logo logic is skipped.
        if(BaseApplicationController.getInstance().getCommonApplicationHandler().prepareToolbarUI()) {
            return;
        }
        ImageView titleImageView = findViewById(R.id.titleImageView);
        // A layout without titleImageView, or a missing current brand, leaves the toolbar
        // unchanged.
        if(titleImageView != null) {
            BrandDTO currentBrand = BaseApplicationController.getInstance().getCurrentBrand();
            if(currentBrand != null) {
                ImageLoadUtils.loadImageToImageViewNoCrop(titleImageView, currentBrand.logoUrl);
            }
        }
    }
}
