/*
 * Describes one home item: a title, an icon resource, a tracking screen name and a lazily built
 * fragment. getFragmentInstance keeps the fragment from getFragment only through a weak reference,
 * so the model does not keep it alive. It reuses that fragment while it is still reachable and
 * asks getFragment for a new one once it has been collected.
 */
package dk.alririo.common.ui.models;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import dk.alririo.common.views.fragments.BaseFragment;

import java.lang.ref.WeakReference;

public abstract class HomeItemModel {

    private final String title;
    private final int icon;
    private final String trackingScreenName;
    private WeakReference<Fragment> fragmentWeakReference;

    public HomeItemModel(final String title, final int icon, final String trackingScreenName) {
        this.title = title;
        this.icon = icon;
        this.trackingScreenName = trackingScreenName;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTrackingScreenName() {
        return trackingScreenName;
    }

    /**
     * Each time the referenced fragment has been garbage-collected, a fresh one is built and the
     * reference is replaced.
     */
    public Fragment getFragmentInstance() {
        if (fragmentWeakReference != null && fragmentWeakReference.get() != null) {
            return fragmentWeakReference.get();
        } else {
            BaseFragment fragment = getFragment();
            fragmentWeakReference = new WeakReference<>(fragment);
            return fragment;
        }
    }

    /**
     * Called again whenever the previous instance is gone, so each call should return a new
     * fragment.
     */
    public abstract BaseFragment getFragment();

    public boolean notificationHandlingShouldMoveToTab(final Intent intent) {
        // by default notifications don't move to this tab; features may override.
        return false;
    }
}
