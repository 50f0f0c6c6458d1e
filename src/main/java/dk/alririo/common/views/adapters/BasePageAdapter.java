/*
 * Keeps a position-to-fragment map for a FragmentPagerAdapter so callers can reach the live
 * fragment at a page. Entries are added when the pager instantiates an item and removed when it
 * destroys one, so getRegisteredFragment returns null for pages not currently held.
 */
package dk.alririo.common.views.adapters;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dk.alririo.common.views.fragments.BaseFragment;

public abstract class BasePageAdapter extends FragmentPagerAdapter {
    protected final SparseArray<BaseFragment> registeredFragments = new SparseArray<>();

    public BasePageAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Every page is cast to BaseFragment, so subclasses must return BaseFragment instances
        // from getItem.
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Nullable
    public BaseFragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }
}
