// Stand-in for StickyNestedScrollView (me.didik.component, not served by Maven Central): a NestedScrollView that
// keeps drawing its child tagged "sticky" at the top once that child has scrolled out of view.
package me.didik.component;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class StickyNestedScrollView extends NestedScrollView {

    public StickyNestedScrollView(Context context) {
        this(context, null);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View sticky = findViewWithTag("sticky");
        if (sticky == null || sticky.getVisibility() != VISIBLE) {
            return;
        }
        int left = 0;
        int top = 0;
        for (View view = sticky; view != this && view != null; view = (View) view.getParent()) {
            left += view.getLeft();
            top += view.getTop();
        }
        if (top < getScrollY()) {
            canvas.save();
            canvas.translate(left, getScrollY());
            sticky.draw(canvas);
            canvas.restore();
        }
    }
}
