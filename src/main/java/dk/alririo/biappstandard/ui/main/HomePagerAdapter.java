/*
 * Pager adapter backed by a fixed array of home item models. Page count, titles and page fragments
 * all come from that array by index, and getItem returns whatever fragment the model's
 * getFragmentInstance gives. It also records the fragment the pager last marked as primary, so
 * callers can reach the shown page without asking the fragment manager.
 */
package dk.alririo.biappstandard.ui.main;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dk.alririo.common.ui.models.HomeItemModel;

/**
 * Home adapter holding the fragments in the bottom nav.
 */

public class HomePagerAdapter extends FragmentPagerAdapter {

    /**
     * The array is kept exactly as passed and is not copied, so changes the caller makes to it
     * show up here.
     */
    private final HomeItemModel[] data;

    private Fragment localCurrentPrimaryItem = null;

    public HomePagerAdapter(FragmentManager fm, HomeItemModel[] data) {
        super(fm);
        this.data = data;
    }

    public HomeItemModel[] getData() {
        return data;
    }

    /**
     * Positions outside 0 to length-1 throw ArrayIndexOutOfBoundsException, as do getItem and
     * getPageTitle.
     */
    public HomeItemModel getDataItem(int position) {
        return data[position];
    }


    @Override
    public Fragment getItem(int position) {
        HomeItemModel homeItemModel = data[position];
        return homeItemModel.getFragmentInstance();
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data[position].getTitle();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);

        Fragment fragment = (Fragment) object;
        // The check only skips a redundant write; either way the field ends up holding the latest
        // primary fragment.
        if (fragment != localCurrentPrimaryItem) {
            localCurrentPrimaryItem = fragment;
        }
    }

    public Fragment getLocalCurrentPrimaryItem() {
        return localCurrentPrimaryItem;
    }
}
