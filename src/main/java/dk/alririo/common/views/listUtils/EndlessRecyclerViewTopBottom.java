/*
 * A RecyclerView that pages data in both directions. ListState holds the current offset, counts,
 * threshold and pager. EndlessScrollListener turns vertical scroll deltas into onSwipeVertical
 * calls, which ask the Pager for another page and set the refreshing flag. While that flag is set,
 * no further page is requested and flings are stopped, until the caller clears it with
 * setRefreshing(false). LayoutManagerWrapper adapts linear, grid and staggered layouts. A layout
 * manager must be set before non-animated scrolling, and setPager must run before any load can
 * start.
 */
package dk.alririo.common.views.listUtils;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Objects;

public final class EndlessRecyclerViewTopBottom extends RecyclerView {

    /**
     * adapters implementing this can be scrolled to an item by its id
     */
    public interface IEndlessRecyclerViewAdapter {
        /**
         * implementers should return the position of the item with the given id
         * or the NO_POSITION const if it is not found
         */
        int getItemPosition(Long id);
    }

    /**
     * Offset of the page that is currently being loaded.
     */
    private static class LoadInProgress {
        /**
         * Offset of the most recently requested page. resetState sets it, onSwipeVertical updates
         * it, and onSwipeVertical copies it back into currentOffset on each call.
         */
        public int offset;
    }

    public interface Pager {
        /**
         * top is true for requests made when scrolling up near the first positions, with offset
         * set to the current offset plus the loaded count. It is false for requests near the last
         * positions, with offset lowered by one page.
         */
        void onLoadMore(boolean top, int offset, int totalAvailableItemsCount);
    }

    private static final class LayoutManagerWrapper {

        /**
         * Resolves visible positions and scrolling for a specific layout manager type.
         */
        private interface LayoutManagerResolver {
            int findLastVisibleItemPosition(LayoutManager layoutManager);

            int findFirstVisibleItemPosition(LayoutManager layoutManager);

            void scrollToPositionWithOffset(int listPosition, int i);
        }

        /**
         * GridLayoutManager is a LinearLayoutManager, so it takes the first branch. Any other type
         * throws, which makes setLayoutManager fail for it.
         */
        private static LayoutManagerResolver getResolver(final LayoutManager layoutManager) {
            // Only linear (including grid) and staggered grid layout managers are supported.
            if (layoutManager instanceof LinearLayoutManager) {
                return new LayoutManagerResolver() {
                    @Override
                    public int findLastVisibleItemPosition(LayoutManager layoutManager) {
                        // Only completely visible items count. If none is fully visible this gives
                        // -1, which onSwipeVertical treats as being at the top.
                        return ((LinearLayoutManager)layoutManager).findLastCompletelyVisibleItemPosition();
                    }

                    @Override
                    public int findFirstVisibleItemPosition(LayoutManager layoutManager) {
                        return ((LinearLayoutManager)layoutManager).findFirstCompletelyVisibleItemPosition();
                    }

                    // This uses the captured layoutManager instead of a parameter, and i is the
                    // pixel offset from the start edge.
                    @Override
                    public void scrollToPositionWithOffset(int listPosition, int i) {
                        ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(listPosition, i);
                    }
                };
            } else {
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    return new LayoutManagerResolver() {
                        @Override
                        public int findLastVisibleItemPosition(LayoutManager layoutManager) {
                            // Returns the highest last-visible position over all spans, for
                            // example spans [7, 9, 8] give 9. It expects at least one span.
                            final int[] positions = ((StaggeredGridLayoutManager)layoutManager).
                                    findLastVisibleItemPositions(null);
                            int p = positions[0];
                            for (int i = 1; i < positions.length; i++) {
                                if (p < positions[i]) {
                                    p = positions[i];
                                }
                            }

                            return p;
                        }

                        @Override
                        public int findFirstVisibleItemPosition(LayoutManager layoutManager) {
                            // Always 0, so with any threshold of 1 or more, every upward scroll on
                            // a staggered grid counts as near the top.
                            return 0;
                        }

                        @Override
                        public void scrollToPositionWithOffset(int listPosition, int i) {
                            // not supported for staggered grids
                        }
                    };
                } else {
                    throw new IllegalArgumentException("unsupported layout manager: " + layoutManager);
                }
            }
        }

        final LayoutManager layoutManager;
        private final LayoutManagerResolver resolver;

        /**
         * The resolver is picked once here, so an unsupported manager throws before it is used.
         */
        LayoutManagerWrapper(LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            resolver = getResolver(layoutManager);
        }

        int findLastVisibleItemPosition() {
            return resolver.findLastVisibleItemPosition(layoutManager);
        }

        int findFirstVisibleItemPosition() {
            return resolver.findFirstVisibleItemPosition(layoutManager);
        }

        void scrollToPositionWithOffset(int listPosition) {
            // An offset of 0 aligns the target item with the start edge.
            resolver.scrollToPositionWithOffset(listPosition, 0);
        }
    }

    /**
     * Inner (non-static) class that reads the enclosing view's adapter, layout wrapper and
     * refreshing flag.
     */
    public class ListState {

        /**
         * Visible positions at the moment the last page request was made.
         */
        private int firstVisibleItemPosition, lastVisibleItemPosition;

        private int currentOffset;
        private int previousTotalItemCount;
        private int pageSize;

        /**
         * Set to the item count before a bottom request and to 0 before a top request, and exposed
         * for callers to restore the scroll position.
         */
        private int scrollPositionToBeKept;

        /**
         * The number of items from an edge at which a load is triggered. It defaults to 1 and must
         * stay positive.
         */
        private int threshold;
        private int startingOffsetIndex;

        private int totalAvailableItemsCount;
        /**
         * Stays true until the first resetState call. The layout listener also reads it to keep
         * the list at the bottom before the first page.
         */
        private boolean firstLoad;

        private final LoadInProgress loadInProgress;
        private Pager pager;

        public ListState() {
            currentOffset = 0;

            threshold = 1;
            previousTotalItemCount = 0;
            totalAvailableItemsCount = 0;
            startingOffsetIndex = 0;

            firstLoad = true;
            loadInProgress = new LoadInProgress();
        }

        public void setPager(@NonNull Pager pager) {
            this.pager = pager;
        }

        void setThreshold(final int threshold) {
            if (threshold <= 0) {
                throw new IllegalArgumentException("illegal threshold: " + threshold);
            }

            this.threshold = threshold;
        }

        public void setTotalAvailableItemsCount(int totalAvailableItemsCount) {
            this.totalAvailableItemsCount = totalAvailableItemsCount;
        }

        public LoadInProgress getLoadInProgress() {
            return loadInProgress;
        }

        public int getFirstVisibleItemPosition() {
            return firstVisibleItemPosition;
        }

        public int getLastVisibleItemPosition() {
            return lastVisibleItemPosition;
        }

        public int getScrollPositionToBeKept() {
            return scrollPositionToBeKept;
        }

        /**
         * Only the first call has any effect: page size and starting offset are fixed afterwards.
         * Later count changes must go through setTotalAvailableItemsCount.
         */
        public void resetState(final int startingOffsetIndex, final int pageSize, final int totalAvailableItemsCount) {
            if (firstLoad) {
                this.pageSize = pageSize;

                this.startingOffsetIndex = startingOffsetIndex;
                this.currentOffset = startingOffsetIndex;
                this.previousTotalItemCount = 0;
                this.totalAvailableItemsCount = totalAvailableItemsCount;
                this.firstLoad = false;

                // Now the first offset in progress is also the first offset
                loadInProgress.offset = startingOffsetIndex;
            }
        }

        /**
         * Called while scrolling or flinging.
         *
         * @return True if some data load is executed.
         */
        public boolean onSwipeVertical(boolean up) {
            // Without an adapter nothing is measured or requested.
            final RecyclerView.Adapter adapter = getAdapter();
            if (adapter == null) {
                return false;
            }

            final int lastVisiblePosition = layoutManagerWrapper.findLastVisibleItemPosition();
            final int firstVisiblePosition = layoutManagerWrapper.findFirstVisibleItemPosition();
            final int totalItemCount = adapter.getItemCount();

            final boolean down = !up;

            // A shrinking list resets to the starting offset. If it is now empty, the in-progress
            // offset is reset as well, so the next request starts there.
            if (totalItemCount < previousTotalItemCount) {
                this.currentOffset = this.startingOffsetIndex;
                this.previousTotalItemCount = totalItemCount;
                if (totalItemCount == 0) {
                    loadInProgress.offset = this.currentOffset;
                }
            }

            // These run on every call, so currentOffset always follows the last requested offset,
            // not the last completed load.
            this.previousTotalItemCount = totalItemCount;
            this.currentOffset = loadInProgress.offset;

            // While refreshing, no further request is made. The caller has to call
            // setRefreshing(false) once the page has arrived.
            if (!isRefreshing()) {
                final int size = adapter.getItemCount();
                final boolean nearTop = (up && firstVisiblePosition <= threshold);
                // For example, 20 items, last visible 19 and threshold 1 give 20 - 19 = 1 <= 1,
                // which counts as near the bottom.
                final boolean nearBottom = (down && size - lastVisiblePosition <= threshold);

                if (nearBottom) {
                    // Load the previous page
                    if (currentOffset > 0) {
                        // For example, currentOffset 30 with pageSize 20 requests offset 10. At
                        // currentOffset 10 it requests max(0, -10) = 0. At 0 nothing is requested.
                        loadInProgress.offset = Math.max(0, currentOffset - pageSize);
                        listState.scrollPositionToBeKept = totalItemCount;
                        listState.firstVisibleItemPosition = firstVisiblePosition;
                        listState.lastVisibleItemPosition = lastVisiblePosition;
                        setRefreshing(true);
                        pager.onLoadMore(false, loadInProgress.offset, totalAvailableItemsCount);
                        return true;
                    }

                    return false;
                } else {
                    if (nearTop) {
                        // Load the next page
                        if (currentOffset + totalItemCount < totalAvailableItemsCount) {
                            loadInProgress.offset = currentOffset;
                            listState.scrollPositionToBeKept = 0;
                            listState.firstVisibleItemPosition = firstVisiblePosition;
                            listState.lastVisibleItemPosition = lastVisiblePosition;
                            setRefreshing(true);
                            pager.onLoadMore(true, loadInProgress.offset + totalItemCount, totalAvailableItemsCount);
                            return true;
                        }

                        return false;
                    }
                }
            }

            return false;
        }
    }

    private final class EndlessScrollListener extends OnScrollListener {

        /**
         * Vertical velocity of the last fling; only its sign is used. It keeps that value until
         * the next fling.
         */
        private int direction;

        EndlessScrollListener(Pager pager) {
            // The pager is only checked here, not stored; ListState holds it.
            Objects.requireNonNull(pager, "pager is null");
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == SCROLL_STATE_IDLE) {
                // A fling that ends at an edge produces no further scroll delta. A synthetic dy of
                // plus or minus 10 is sent so the edge check still runs in that direction.
                if (direction != 0 && !recyclerView.canScrollVertically(direction)) {
                    onScrolled(recyclerView, 0, direction > 0 ? 10 : -10);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy of 0, as in a horizontal-only scroll, triggers no check.
            final boolean down = dy > 0;
            final boolean up = dy < 0;

            if (up) {
                listState.onSwipeVertical(true);
            } else if (down) {
                listState.onSwipeVertical(false);
            }
        }
    }

    /**
     * The no-argument constructor binds to the looper of the thread creating the view, which is
     * normally the main thread.
     */
    private final Handler handler = new Handler();
    private final Runnable notifyDataSetChangedRunnable = () -> getAdapter().notifyDataSetChanged();
    private EndlessScrollListener endlessScrollListener;

    private View.OnLayoutChangeListener onLayoutChangeListener;

    private final ListState listState = new ListState();
    private LayoutManagerWrapper layoutManagerWrapper;

    /**
     * The last position passed to scrollListTo(int, boolean). It is reused by
     * scrollListToSavedPosition and by ListPosition.Current, and starts at 0.
     */
    protected int listPos;

    /**
     * onSwipeVertical sets this when it requests a page. Only setRefreshing(false) clears it.
     */
    private boolean refreshing;

    /**
     * Starts as Bottom. A fling sets None, and scrollListTo records whichever position it was
     * given.
     */
    private ListPosition listPosition = ListPosition.Bottom;

    public EndlessRecyclerViewTopBottom(final @NonNull Context context) {
        this(context, null);
    }

    public EndlessRecyclerViewTopBottom(final @NonNull Context context, final @Nullable AttributeSet set) {
        this(context, set, 0);
    }

    public EndlessRecyclerViewTopBottom(final @NonNull Context context, final @Nullable AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    @Override
    public void setLayoutManager(final @Nullable LayoutManager layout) {
        // The wrapper is built before the parent call, so an unsupported manager throws before the
        // RecyclerView is changed.
        layoutManagerWrapper = (layout == null ? null : new LayoutManagerWrapper(layout));
        super.setLayoutManager(layout);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (endlessScrollListener != null) {
            endlessScrollListener.setDirection(velocityY);
        }
        listPosition = ListPosition.None;

        // While a page is loading, the fling is replaced by a zero-velocity one, so the list does
        // not fling past the loading edge.
        if (refreshing) {
            return super.fling(0, 0);
        } else {
            return super.fling(velocityX, velocityY);
        }
    }

    public void setPager(@Nullable Pager pager) {
        if (pager != null) {
            listState.setPager(pager);
            endlessScrollListener = new EndlessScrollListener(pager);
            addOnScrollListener(endlessScrollListener);

            // Scroll to the bottom on layout while the first page has not been loaded yet.
            onLayoutChangeListener = (view, i, i1, i2, i3, i4, i5, i6, i7) -> {
                if (listState.firstLoad && listState.currentOffset == 0) {
                    scrollListTo(ListPosition.Bottom, false);
                }
            };

            addOnLayoutChangeListener(onLayoutChangeListener);
        } else {
            // Clearing the pager removes both listeners and also clears any fling and touch
            // listener, but ListState keeps the pager it already had.
            if (endlessScrollListener != null) {
                removeOnScrollListener(endlessScrollListener);
                endlessScrollListener = null;
            }

            setOnFlingListener(null);

            if (onLayoutChangeListener != null) {
                removeOnLayoutChangeListener(onLayoutChangeListener);
                onLayoutChangeListener = null;
            }

            setOnTouchListener(null);
        }
    }

    public void setThreshold(final int threshold) {
        listState.setThreshold(threshold);
    }

    public void setRefreshing(boolean refresh) {
        // This only changes the flag. true blocks new page requests and flings, and the caller
        // must pass false after delivering the page.
        if (refresh) {
            System.currentTimeMillis();
        }
        if (refreshing == refresh) {
            return;
        }
        refreshing = refresh;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private void notifyDataSetChanged() {
        // The adapter must not be notified while the RecyclerView is computing its layout,
        // so the notification is posted instead in that case.
        if (isComputingLayout()) {
            handler.post(notifyDataSetChangedRunnable);
        } else {
            getAdapter().notifyDataSetChanged();
        }
    }

    // region List state management

    public void resetState(final int startingOffsetIndex, final int pageSize, final int totalAvailableItemsCount) {
        // Forwards to ListState, where only the first call takes effect.
        listState.resetState(startingOffsetIndex, pageSize, totalAvailableItemsCount);
    }

    public void setTotalAvailableItemsCount(final int totalAvailableItemsCount) {
        listState.setTotalAvailableItemsCount(totalAvailableItemsCount);
    }

    public int getTotalAvailableItemsCount() {
        return listState.totalAvailableItemsCount;
    }

    public ListState getListState() {
        return listState;
    }
    // endregion

    // region List scroll management

    public ListPosition getListPosition() {
        return listPosition;
    }

    public void scrollListToSavedPosition(boolean animate) {
        // Uses the saved listPos. The non-animated path needs a layout manager, because the
        // wrapper is null otherwise.
        if (animate) {
            smoothScrollToPosition(listPos);
        } else {
            layoutManagerWrapper.scrollToPositionWithOffset(listPos);
        }
    }

    public void scrollListTo(int listPos, boolean animate) {
        // The position is stored before scrolling, so later Current and saved-position scrolls
        // return to it.
        this.listPos = listPos;
        if (animate) {
            smoothScrollToPosition(this.listPos);
        } else {
            layoutManagerWrapper.scrollToPositionWithOffset(this.listPos);
        }
    }

    /**
     * The position is recorded even for None, which returns without scrolling.
     */
    public void scrollListTo(ListPosition listPosition, boolean animate) {
        this.listPosition = listPosition;
        if (listPosition == ListPosition.None) {
            return;
        }
        int listPos = 0;
        if (listPosition == ListPosition.Top) {
            listPos = 0;
        } else if (listPosition == ListPosition.Current) {
            listPos = this.listPos;
            // A saved position of -1 means there is nothing to return to, so nothing scrolls.
            if (listPos == -1) {
                return;
            }
        } else if (listPosition == ListPosition.Bottom) {
            // Bottom maps to the last index, for example 20 items give 19. With no adapter the
            // position stays 0.
            if(getAdapter()!=null)
                listPos = getAdapter().getItemCount() - 1;
        }
        scrollListTo(listPos, animate);
    }

    /**
     * will scroll to item with id
     * if not possible it will scroll to bottom
     */
    public void scrollListToItem(Long id, boolean animate) {
        // Scrolls to the bottom when the adapter does not implement IEndlessRecyclerViewAdapter or
        // the id is not found.
        int position = NO_POSITION;
        // only an endless adapter implements a method to get the position related to an id

        if (getAdapter() instanceof IEndlessRecyclerViewAdapter)
            position = ((IEndlessRecyclerViewAdapter) getAdapter()).getItemPosition(id);


        if (position == NO_POSITION) { // no position
            listPosition = ListPosition.Bottom;
            scrollListTo(listPosition, animate);
        } else {
            // Marks the list as Current, and scrollListTo(int) saves the item's position into
            // listPos for later returns.
            listPosition = ListPosition.Current;
            scrollListTo(position, animate);
        }
    }
    // endregion
}
