/*
 * Works in two passes per frame. getItemOffsets reserves room above each section's first row equal
 * to the header's measured height. onDrawOver paints the headers into that room and records each
 * painted holder in drawnHeaders. Holders are cached per header id but rebound, measured and laid
 * out on every use. Touch handling hit-tests against drawnHeaders, so it always follows the last
 * frame drawn.
 */
package dk.alririo.bichat.ui.list.adapters;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws the adapter's section header above the first item of each section, and keeps the header of the
 * top section stuck to the top of the list until the next header pushes it up. Headers are drawn, not laid
 * out, so a tap on a drawn header is handed to its holder when that is StickyHeaderInteractive (add this
 * decoration as the list's item touch listener too).
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    /**
     * A header holder that handles taps; x and y are in the list's coordinates.
     */
    public interface StickyHeaderInteractive {
        boolean onTouch(float x, float y);
    }

    private final StickyHeaderAdapter adapter;
    /**
     * Keyed by header id; entries are never removed, so each id keeps its holder as long as the
     * decoration lives.
     */
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();
    /**
     * Holders painted in the last onDrawOver, in draw order; cleared at the start of each frame.
     */
    private final List<RecyclerView.ViewHolder> drawnHeaders = new ArrayList<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    private boolean hasHeader(int position) {
        // Example: header ids A, A, B put headers at positions 0 and 2.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    /**
     * One holder per header id, bound again for the given position on each use.
     */
    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            headers.put(id, holder);
        }
        adapter.onBindHeaderViewHolder(holder, position);
        View header = holder.itemView;
        // Headers span the list's inner width exactly and choose their own height. Laying out at
        // 0,0 is enough because drawing translates the canvas.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return holder;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
            // The gap equals the header's height, so a header painted at the child's top minus its
            // height fills it exactly.
            outRect.top = getHeader(parent, position).itemView.getMeasuredHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        drawnHeaders.clear();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The first visible child always gets a header, even in mid-section, because it
            // carries the sticky one.
            if (position == RecyclerView.NO_POSITION || (i > 0 && !hasHeader(position))) {
                continue;
            }
            RecyclerView.ViewHolder holder = getHeader(parent, position);
            View header = holder.itemView;
            int height = header.getMeasuredHeight();
            int top = child.getTop() - height;
            if (i == 0) {
                // Clamping to 0 pins the header while its section's first row scrolls under the
                // top edge.
                top = Math.max(0, top);
                // The next section's header pushes this one up.
                for (int j = 1; j < count; j++) {
                    int next = parent.getChildAdapterPosition(parent.getChildAt(j));
                    if (next != RecyclerView.NO_POSITION && adapter.getHeaderId(next) != adapter.getHeaderId(position)) {
                        // Example: a 30px sticky header clamped to 0, with the next section's row
                        // at top 50 and its own 30px header, gives min(0, 50-30-30) = -10. The old
                        // header is pushed up 10px.
                        top = Math.min(top, parent.getChildAt(j).getTop() - getHeader(parent, next).itemView.getMeasuredHeight() - height);
                        break;
                    }
                }
            }
            int left = parent.getPaddingLeft();
            // Translation makes the header view report the spot where it is painted, so getX and
            // getY in headerAt match what is drawn.
            header.setTranslationX(left);
            header.setTranslationY(top);
            canvas.save();
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
            drawnHeaders.add(holder);
        }
    }

    private RecyclerView.ViewHolder headerAt(float x, float y) {
        for (RecyclerView.ViewHolder holder : drawnHeaders) {
            View header = holder.itemView;
            if (x >= header.getX() && x < header.getX() + header.getWidth()
                    && y >= header.getY() && y < header.getY() + header.getHeight()) {
                return holder;
            }
        }
        return null;
    }

    /**
     * Takes the gestures that start on a drawn header, so the item below it is not clicked.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Only ACTION_DOWN decides; once it is intercepted, the rest of that gesture arrives in
        // onTouchEvent.
        return e.getActionMasked() == MotionEvent.ACTION_DOWN && headerAt(e.getX(), e.getY()) != null;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        RecyclerView.ViewHolder holder = headerAt(e.getX(), e.getY());
        // Fires only when ACTION_UP lands on a header, hit-tested again at the release point;
        // lifting outside every header does nothing.
        if (e.getActionMasked() == MotionEvent.ACTION_UP && holder instanceof StickyHeaderInteractive) {
            ((StickyHeaderInteractive) holder).onTouch(e.getX(), e.getY());
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
