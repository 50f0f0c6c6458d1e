/*
 * Adds no behaviour to FrameLayout. Only the code and XML constructors exist, so it can be created
 * in code or inflated from a layout.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view that shows the shared player of an ExoPlayerWrapper while it holds it.
 */
public class MediaPlayerWidget extends FrameLayout {

    public MediaPlayerWidget(Context context) {
        super(context);
    }

    public MediaPlayerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
