/*
 * Measures the grid at its full content height and takes over touches in edit mode. A release then
 * moves the edited item to the cell under the finger through a DynamicGridAdapterInterface
 * adapter. startEditMode records the item and stops parents from intercepting. The drop handling
 * in onTouchEvent calls the drop listener, or ends edit mode itself when none is set.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;

import dk.alririo.common.widgets.dynamicgrid.DynamicGridAdapterInterface;

/**
 * Grid view as tall as its content (for use inside a scroll view) whose cells can be moved: after
 * startEditMode a cell follows the finger and is dropped where it is released.
 */
public class WrappingGridView extends GridView {

    public interface OnDropListener {
        void onActionDrop();
    }

    private OnDropListener onDropListener;
    private int editPosition = INVALID_POSITION;

    public WrappingGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrappingGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the size in 30 bits, so MAX_VALUE >> 2 is the largest size. With
        // AT_MOST the grid measures every row and reports their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setOnDropListener(OnDropListener onDropListener) {
        this.onDropListener = onDropListener;
    }

    public void startEditMode(int position) {
        editPosition = position;
        requestDisallowInterceptTouchEvent(true);
    }

    public void stopEditMode() {
        editPosition = INVALID_POSITION;
        requestDisallowInterceptTouchEvent(false);
    }

    public boolean isEditMode() {
        return editPosition != INVALID_POSITION;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEditMode() && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            int dropPosition = pointToPosition((int) event.getX(), (int) event.getY());
            ListAdapter adapter = getAdapter();
            // Items are reordered only on a release over a different cell. Dragging item 2 and
            // releasing on cell 5 calls reorderItems(2, 5); a cancel, or a release on cell 2 or on
            // a gap, changes nothing.
            if (event.getAction() == MotionEvent.ACTION_UP && dropPosition != INVALID_POSITION
                    && dropPosition != editPosition && adapter instanceof DynamicGridAdapterInterface) {
                ((DynamicGridAdapterInterface) adapter).reorderItems(editPosition, dropPosition);
            }
            // When a listener is set, it must end edit mode, because stopEditMode is then not
            // called here.
            if (onDropListener != null) {
                onDropListener.onActionDrop();
            } else {
                stopEditMode();
            }
            return true;
        }
        // While editing, all other events are consumed, so the grid neither scrolls nor reports
        // clicks.
        return isEditMode() || super.onTouchEvent(event);
    }
}
