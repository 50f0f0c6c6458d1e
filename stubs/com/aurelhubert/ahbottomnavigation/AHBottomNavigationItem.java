// Stand-in for AHBottomNavigation's item (Maven Central serves only releases built on the old support library):
// a tab's title and icon.
package com.aurelhubert.ahbottomnavigation;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class AHBottomNavigationItem {

    final String title;
    final int drawableRes;

    /** The colour is for the library's coloured mode, which the app does not use. */
    public AHBottomNavigationItem(String title, @DrawableRes int resource, @ColorRes int color) {
        // The colour argument is dropped; the library's item keeps it.
        this.title = title;
        this.drawableRes = resource;
    }
}
