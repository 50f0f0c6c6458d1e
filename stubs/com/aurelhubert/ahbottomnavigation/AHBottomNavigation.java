// Stand-in for AHBottomNavigation (Maven Central serves only releases built on the old support library): a bottom
// bar of tabs, each an icon over its title, in the accent colour when selected and the inactive colour otherwise;
// selecting a tab (by tap or setCurrentItem) asks the listener first.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {

    public enum TitleState {
        SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE
    }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private OnTabSelectedListener listener;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private int currentItem;
    private int accentColor = 0xFF000000;
    private int inactiveColor = 0xFF747474;
    private Typeface titleTypeface;
    private float activeSize = 14;
    private float inactiveSize = 12;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        createItems();
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        createItems();
    }

    public void removeAllItems() {
        items.clear();
        createItems();
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setAccentColor(int color) {
        accentColor = color;
        createItems();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        createItems();
    }

    public void setTitleTypeface(Typeface typeface) {
        titleTypeface = typeface;
        createItems();
    }

    public void setTitleTextSizeInSp(float activeSize, float inactiveSize) {
        this.activeSize = activeSize;
        this.inactiveSize = inactiveSize;
        createItems();
    }

    public void setCurrentItem(int position) {
        if (position < 0 || position >= items.size()
                || (listener != null && !listener.onTabSelected(position, position == currentItem))) {
            return;
        }
        currentItem = position;
        createItems();
    }

    /**
     * Every tab is a plain TextView with its icon above the title, and selection shows only by
     * colour, size and title; the tab change has none of the library's animations.
     */
    private void createItems() {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            boolean active = i == currentItem;
            int color = active ? accentColor : inactiveColor;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, items.get(i).drawableRes, 0, 0);
            tab.setCompoundDrawableTintList(ColorStateList.valueOf(color));
            tab.setTextColor(color);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, active ? activeSize : inactiveSize);
            boolean showTitle = titleState == TitleState.ALWAYS_SHOW || (titleState == TitleState.SHOW_WHEN_ACTIVE && active);
            tab.setText(showTitle ? items.get(i).title : "");
            if (titleTypeface != null) {
                tab.setTypeface(titleTypeface);
            }
            final int position = i;
            tab.setOnClickListener(v -> setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
