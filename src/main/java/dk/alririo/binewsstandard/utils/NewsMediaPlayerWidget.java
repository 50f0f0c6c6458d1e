/*
 * A plain FrameLayout subclass. Its two constructors cover creation from code and inflation from
 * XML, and it adds no layout, drawing or state of its own.
 */
package dk.alririo.binewsstandard.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A news view that shows the shared player of an ExoPlayerWrapper while it holds it.
 */
public class NewsMediaPlayerWidget extends FrameLayout {

    public NewsMediaPlayerWidget(Context context) {
        super(context);
    }

    public NewsMediaPlayerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
