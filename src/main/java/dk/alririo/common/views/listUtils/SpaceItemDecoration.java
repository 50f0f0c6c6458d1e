package dk.alririo.common.views.listUtils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing around list items; works only with a LinearLayoutManager, otherwise getOrientation
 * throws.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

  private static final boolean DEFAULT_ADD_SPACE_ABOVE_FIRST_ITEM = true;
  private static final boolean DEFAULT_ADD_SPACE_BELOW_LAST_ITEM = true;

  private final int horizontalSpace;
  private final int verticalSpace;

  private final boolean addSpaceAboveFirstItem;
  private final boolean addSpaceBelowLastItem;
  private Paint fillPaint;
  private Integer backgroundColor;

  private final Rect mBounds = new Rect();

  /**
   * Constructor for the Space Item decorator
   * @param horizontalSpace the space to put between the items (left and right sides)
   * @param verticalSpace the space to put between the items (for top and bottom sides)
   * @param addSpaceAboveFirstItem if true, a space will be added above the top of the first item.
   * @param addSpaceBelowLastItem if true, a space will be added at the end of the last item.
   */
  public SpaceItemDecoration(int horizontalSpace, int verticalSpace,
                             boolean addSpaceAboveFirstItem,
                             boolean addSpaceBelowLastItem) {
    this.horizontalSpace = horizontalSpace;
    this.verticalSpace = verticalSpace;
    this.addSpaceAboveFirstItem = addSpaceAboveFirstItem;
    this.addSpaceBelowLastItem = addSpaceBelowLastItem;
  }

  /**
   * Constructor for the ItemDecoration
   * @param space the space to put between the items
   */
  public SpaceItemDecoration(int space) {
    this(space, DEFAULT_ADD_SPACE_ABOVE_FIRST_ITEM, DEFAULT_ADD_SPACE_BELOW_LAST_ITEM);
  }

  public SpaceItemDecoration(int space,
                             boolean addSpaceAboveFirstItem, boolean addSpaceBelowLastItem) {
    this(space, space, addSpaceAboveFirstItem, addSpaceBelowLastItem);
  }

  public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
    this(horizontalSpace, verticalSpace, DEFAULT_ADD_SPACE_ABOVE_FIRST_ITEM, DEFAULT_ADD_SPACE_BELOW_LAST_ITEM);
  }

  /**
   *
   * @param outRect Rect to receive the output.
   * @param view    The child view to decorate
   * @param parent  RecyclerView this ItemDecoration is decorating
   * @param state   The current state of RecyclerView.
   */
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    // Every item but the first gets the leading space, so each gap is one space wide; the first
    // item gets it only when addSpaceAboveFirstItem is set.
    if ( ( addSpaceAboveFirstItem && parent.getChildLayoutPosition(view) < 1)
            ||(parent.getChildLayoutPosition(view) >= 1)) {
      if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
        outRect.top = verticalSpace;
      } else {
        outRect.left = horizontalSpace;
      }
    }

    // Uses the adapter position, which may be NO_POSITION (-1) for removed views, so those get no
    // trailing space.
    if (addSpaceBelowLastItem && parent.getChildAdapterPosition(view) == getTotalItemCount(parent)-1) {
      if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
        outRect.bottom = verticalSpace;
      } else {
        outRect.right = horizontalSpace;
      }
    }

    // Cross-axis sides always get the space, so items are inset from both edges of the list.
    if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
      outRect.left = horizontalSpace;
      outRect.right = horizontalSpace;
    } else {
      outRect.bottom = verticalSpace;
      outRect.top = verticalSpace;
    }
  }

  private int getTotalItemCount(RecyclerView parent) {
    RecyclerView.Adapter adapter = parent.getAdapter();
    // Throws if no adapter is set.
    return adapter.getItemCount();
  }

  private int getOrientation(RecyclerView parent) {
    if( ! (parent.getLayoutManager() instanceof LinearLayoutManager)) {
      throw new IllegalStateException("SpaceItemDecoration can only be used with a LinearLayoutManager.");
    }
    return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
  }

  /**
   * Setting a color turns on drawing behind items; the Paint is made once and reused.
   */
  public void setBackgroundColor(Integer backgroundColor) {

    this.backgroundColor = backgroundColor;
    if( fillPaint == null) {
      fillPaint =  new Paint();
    }
    fillPaint.setColor(backgroundColor);
  }

  @Override
  public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
    if( this.backgroundColor != null) {
      // Skips drawing before a layout manager is set.
      if( parent.getLayoutManager() != null)
      drawSpacers(c, parent);
    } else {
      super.onDraw(c, parent, state);
    }
  }

  /**
   * Fills each child's bounds including decoration and margins, so the spacing area shows the
   * background color.
   */
  private void drawSpacers(final Canvas c, final RecyclerView parent) {
    c.save();
    int childCount = parent.getChildCount();
    for (int j = 0; j < childCount; j++) {
      View child = parent.getChildAt(j);
      parent.getDecoratedBoundsWithMargins(child, mBounds);
      c.drawRect(mBounds, this.fillPaint);
    }
    c.restore();
  }
}
