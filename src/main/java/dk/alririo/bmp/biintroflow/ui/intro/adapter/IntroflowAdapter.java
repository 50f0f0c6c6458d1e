/*
 * Feeds a list of IntroStep pages to a ViewPager through FragmentPagerAdapter, asking each step
 * for its own fragment.
 */
package dk.alririo.bmp.biintroflow.ui.intro.adapter;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class IntroflowAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept by reference, so the page count follows its size, and getItem expects a
     * position from zero to size minus one.
     */
    private final List<IntroStep> steps;

    public IntroflowAdapter(FragmentManager fragmentManager, List<IntroStep> steps) {
        super(fragmentManager);
        this.steps = steps;
    }

    @Override
    public Fragment getItem(int position) {
        IntroStep item = steps.get(position);
        Log.d("IntroFlowAdapter", "getItem()  position: " + position + "   step.id " + item.id);
        return item.getFragmentInstance();
    }

    @Override
    public int getCount() {
        return steps.size();
    }
}
