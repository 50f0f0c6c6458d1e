/*
 * Builds custom tab views for a TabLayout that shows a row of filter choices. applyTheme, run from
 * every constructor through init, reads the tab height and edge margin from dimension resources
 * into fields. getTabView then uses these fields to inflate one item per position, pick a start,
 * middle or end background, recolor that background's shapes with theme colors and set a
 * selection-aware text color on the title.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.AppUtils;

import java.util.Arrays;
import java.util.List;

public class StaticFilterSelectorComponent extends TabLayout implements BIBuildingBlock {

    public StaticFilterSelectorComponent(Context context) {
        super(context);
        init();
    }

    public StaticFilterSelectorComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StaticFilterSelectorComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    public View getTabView(int position, List<String> list) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View filterSelectorItem = inflater.inflate(R.layout.filter_selector_item_layout, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, tabHeight);
        // Only the first and last items get an outer margin. With a one-item list, position 0
        // matches the first check, so that item gets the start margin and, below, the start
        // background.
        if (position == 0) {
            params.setMarginStart(tabMarginStartEnd);
        } else if (position == list.size() - 1) {
            params.setMarginEnd(tabMarginStartEnd);
        }
        filterSelectorItem.setLayoutParams(params);
        String filterTitle = null;
        // A position past the end of the list leaves the title null instead of throwing.
        if (list.size() > position) {
            filterTitle = list.get(position);
        }
        int backgroundResource;
        if (position == 0) {
            backgroundResource = R.drawable.base_tab_start_bg;
        } else if (position == list.size() - 1) {
            backgroundResource = R.drawable.base_tab_end_bg;
        } else {
            backgroundResource = R.drawable.base_tab_middle_bg;
        }
        TextView titleView = filterSelectorItem.findViewById(R.id.tabTitleTextView);
        titleView.setText(filterTitle);
        FontUtils.applyNewFont(titleView, BIFont.buttonText02);
        filterSelectorItem.setBackgroundResource(backgroundResource);
        int baseButtonBg = BIColor.buttonBackground();
        int baseStroke = BIColor.generalStroke();
        int activeTxt = BIColor.generalText();
        int nonActiveTxt = BIColor.generalText();

        // The background resources must be StateListDrawables whose first three children are
        // GradientDrawables, taken as the stroke shape and two fill shapes. Otherwise the casts or
        // the index lookups throw.
        StateListDrawable filterSelectorItemDrawable = (StateListDrawable) filterSelectorItem.getBackground();
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) filterSelectorItemDrawable.getConstantState();
        Drawable[] children = drawableContainerState.getChildren();
        GradientDrawable stroke = (GradientDrawable) children[0];
        GradientDrawable first = (GradientDrawable) children[1];
        GradientDrawable second = (GradientDrawable) children[2];

        int strokePx = AppUtils.pxFromDp(getContext(), 1);
        first.setColor(baseButtonBg);
        second.setColor(baseButtonBg);
        stroke.setColor(baseStroke);
        
        // Each shape gets a 1 dp stroke in generalStroke, and the two fills take buttonBackground.
        first.setStroke(strokePx, baseStroke);
        second.setStroke(strokePx, baseStroke);
        stroke.setStroke(strokePx, baseStroke);

        // Unselected and selected map to nonActiveTxt and activeTxt, both read from
        // BIColor.generalText(), so selecting a tab does not change the title color.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_selected}, // unselected
                new int[]{android.R.attr.state_selected}  // selected
        };
        int[] textColor = new int[]{
                nonActiveTxt,
                activeTxt
        };
        titleView.setSelected(false);
        titleView.setTextColor(new ColorStateList(states, textColor));
        return filterSelectorItem;
    }
    
    

    /**
     * Filled by applyTheme and read by getTabView, so they must be set before getTabView runs,
     * which the constructors ensure.
     */
    private int tabHeight;
    private int tabMarginStartEnd;

    private void init() {
        applyTheme();
    }


    @Override
    public void applyTheme() {
        tabHeight = getContext().getResources().getDimensionPixelSize(R.dimen.tab_item_height);
        tabMarginStartEnd = getContext().getResources().getDimensionPixelSize(R.dimen.small_margin);

        List<String> tabs = Arrays.asList("All", "aaaaa", "bbbb");
    }
}
