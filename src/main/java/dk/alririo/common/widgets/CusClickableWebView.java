/*
 * A ClickableWebView that reports short taps together with what was under the finger. It registers
 * itself as both touch and click listener. onTouch times each press and, for a quick one, calls
 * performClick, which lands in onClick. onClick reads the WebView hit test result and passes its
 * extra and type to the custom listener, or to the parent's handler when none is set.
 */
package dk.alririo.common.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.ahmadnemati.clickablewebview.ClickableWebView;

import java.util.Calendar;

public class CusClickableWebView extends ClickableWebView {

    /**
     * In milliseconds; a press shorter than this counts as a tap. Only the time is checked, not
     * how far the finger moved.
     */
    private static final int MAX_CLICK_DURATION = 200;
    private long startClickTime;

    protected OnCusWebViewClickListener customClickListener;

    public CusClickableWebView(Context context) {
        super(context);
        init();
    }

    public CusClickableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CusClickableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CusClickableWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CusClickableWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        init();
    }

    private void init() {
        // These two registrations route taps through onTouch and onClick; replacing either
        // listener from outside disables the short-tap detection.
        setOnClickListener(this);

        // Touch events are used to detect short taps.
        setOnTouchListener(this);
    }

    public void setOnWebViewClickListener(OnCusWebViewClickListener onWebViewClickListener) {
        customClickListener = onWebViewClickListener;
    }

    @Override
    public void onClick(View v) {
        WebView.HitTestResult hr = getHitTestResult();
        try {
            if (customClickListener != null) {
                // For a link, extra is usually the URL and type is one of the HitTestResult
                // constants.
                customClickListener.onClick(hr.getExtra(), hr.getType());
            } else {
                super.onClick(v);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startClickTime = Calendar.getInstance().getTimeInMillis();
                break;
            case MotionEvent.ACTION_UP:
                // Example: down at 1000 ms and up at 1150 ms gives 150, which is under 200, so a
                // click fires; an up at 1250 gives 250 and no click fires.
                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;

                if (clickDuration < MAX_CLICK_DURATION) {
                    //click event has occurred
                    performClick();
                }
            }
            // Always false, so the WebView still receives every event for scrolling and its own
            // link handling.
            return false;
        }
}
