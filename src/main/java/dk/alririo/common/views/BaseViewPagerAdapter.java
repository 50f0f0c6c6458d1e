package dk.alririo.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A Base view pager adapter.
 *
 * @param <D> the type parameter
 */
public class BaseViewPagerAdapter<D> extends PagerAdapter {

    protected final LayoutInflater inflater;

    /** Reference to the item click actionTaker. */
    protected final WeakReference<ActionTaker> actionTakerReference;
    protected ArrayList<D> data;

    /**
     * Instantiates a new base view pager adapter.
     *
     * @param context     the context
     * @param actionTaker the action taker
     */
    public BaseViewPagerAdapter(Context context, ActionTaker actionTaker) {
        inflater = LayoutInflater.from(context);
        actionTakerReference = new WeakReference<>(actionTaker);
    }

    /**
     * Copies the list into the adapter's own list, so later changes to the caller's list do not
     * affect the pager. A null list throws.
     */
    public void setData(List<D> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public D getItemAtPosition(int position) {
        // Out-of-range positions return null, but negative positions are not checked.
        if (data != null && data.size() > position) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages use the page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base PagerAdapter throws here, so subclasses must override this to create pages.
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the view from the ViewPager.
        container.removeView((View) object);
    }

    /**
     * Calls notifyDataSetChanged, so the pager is told that the count dropped.
     */
    public void clear() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }
}
