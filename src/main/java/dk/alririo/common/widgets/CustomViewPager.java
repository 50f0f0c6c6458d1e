/*
 * A view pager whose paging can be switched off and that watches its own touch stream for a tap or
 * a rightward drag on the first page. onInterceptTouchEvent feeds each event to a GestureDetector
 * that calls back into this class. When onScroll or onSingleTapUp reports true, the swipe listener
 * fires and the pager claims the gesture from its parents. With paging disabled, both touch
 * methods return false so events pass through.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.viewpager.widget.ViewPager;

import dk.alririo.bicommon.R;

public class CustomViewPager extends ViewPager implements GestureDetector.OnGestureListener {

    private final GestureDetector detector;
    private boolean enabled;
    private OnClickListener onClickListener;

    private OnSwipeListener swipeListener;

    public CustomViewPager(Context context) {
        super(context);
        enabled = true;
        detector = new GestureDetector(context, this);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomViewPager, 0, 0);

        // Paging is on unless the layout sets the enabled attribute to false.
        enabled = a.getBoolean(R.styleable.CustomViewPager_enabled, true);

        a.recycle();
        detector = new GestureDetector(context, this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (onClickListener != null) {
            onClickListener.onClick();
            return true;
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Horizontal and vertical distance between the two events
        float x = e1.getX() - e2.getX();
        float y = e1.getY() - e2.getY();

        // x is negative when the finger moved right of where it went down; the check also needs
        // page 0 and a mostly horizontal movement. Example: down at x 100 and now at x 180 gives x
        // = -80, which also passes the 50 pixel distance test below.
        if (getCurrentItem() == 0 && Math.abs(x) > Math.abs(y) && x < 0) {

            Log.v("OnInterceptTouch", String.valueOf(x));

            VelocityTracker velocityTracker = VelocityTracker.obtain();
            velocityTracker.addMovement(e1);
            velocityTracker.addMovement(e2);
            // 1000 makes getXVelocity report pixels per second, which is compared against 250.
            velocityTracker.computeCurrentVelocity(1000);

            if (x < 0 && Math.abs(x) > 50 && Math.abs(velocityTracker.getXVelocity()) > 250) {
                velocityTracker.recycle();
                return true;
            }
            // false is returned when the velocity check fails.
            return false;
        }
        return false;
    }

    public void setSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void setClickListener(OnClickListener clickListener) {
        onClickListener = clickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (enabled) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (enabled) {
            // The detector returns true when onScroll or onSingleTapUp returned true, so both a
            // qualifying drag and a handled tap take this branch.
            if (detector.onTouchEvent(event)) {
                if (swipeListener != null) {
                    swipeListener.onSwipeLeftOut();
                }
                // Stops ancestors from intercepting the rest of this gesture; the else branch
                // gives that control back to them.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
                return super.onInterceptTouchEvent(event);
            }
        } else {
            return false;
        }
    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    public interface OnSwipeListener {
        void onSwipeLeftOut();
    }

    public interface OnClickListener {
        void onClick();
    }
}
