package dk.alririo.common.views;

/**
 * Lets a container notify a fragment about visibility changes and route the back press to it.
 */
public interface IVisibilityObserver {

    /**
     * Is called when the fragment is becoming visible.
     */
    void onFragmentBecomeVisible();

    /**
     * Is called when the fragment is becoming invisible.
     */
    void onFragmentBecomeInvisible();

    /**
     * Should return if the fragment can handle onBack click.
     * @return true if it can handle true otherwise false.
     */
    boolean onBack();

    /**
     * Tells whether the fragment is destroyed.
     * @return true if destroyed - false if it isn't
     */
    boolean isDestroyed();
}
