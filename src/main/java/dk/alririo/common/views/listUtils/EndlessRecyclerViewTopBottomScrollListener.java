package dk.alririo.common.views.listUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Scroll listener that requests more data when the list is scrolled towards either its top or
 * its bottom, and that also handles lists stacked from the end.
 */
public abstract class EndlessRecyclerViewTopBottomScrollListener extends
        RecyclerView.OnScrollListener {
    /**
     * Passed as dx by callers that load without a real scroll; only the stack-from-end first-page
     * branch reacts to it.
     */
    final int DUMMY_DX_NO_BOTTOM_SCROLL = 77777;
    // Direction checked when scrolling stops; 0 disables the check
    private int direction;

    /**
     * Set once by the first resetState(int, int, int); stays 0 until then, so backwards loads step
     * by 0 until it is set.
     */
    private int pageSize;
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 5;
    // The current offset index of data you have loaded
    private int currentOffset = 0;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;

    /**
     * Total items on the server side; no further page is requested once the offset plus the held
     * items reach it.
     */
    private int totalAvailableItemsCount = 0;
    private int startingOffsetIndex = 0;
    /**
     * Guards resetState(int, int, int) so only its first call takes effect; later calls are
     * ignored.
     */
    private boolean firstLoad = true;

    /**
     * Holds the offset of the pending request; it becomes currentOffset once the item count shows
     * the load landed.
     */
    private final LoadInProgress loadInProgress = new LoadInProgress();
    private final RecyclerView.LayoutManager mLayoutManager;

    /**
     * The threshold counts items, so it is scaled by span count to mean rows, e.g. 5 rows of 3
     * spans is 15 items.
     */
    public EndlessRecyclerViewTopBottomScrollListener(GridLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewTopBottomScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public EndlessRecyclerViewTopBottomScrollListener(StaggeredGridLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getDirection() {
        return direction;
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {

        // Staggered and grid layouts never set this, so top loads there compare 0 against the
        // threshold and fire as soon as the top branch is allowed.
        int lastVisibleItemPosition = 0;
        int firstVisibleItemPosition = 0;

        int totalItemCount = mLayoutManager.getItemCount();
        boolean isStackFromEnd = false;

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions =
                    ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);

        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition =
                    ((GridLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPosition();
            isStackFromEnd = ((GridLayoutManager) mLayoutManager).getStackFromEnd();

        } else if (mLayoutManager instanceof LinearLayoutManager) {
            firstVisibleItemPosition =
                    ((LinearLayoutManager) mLayoutManager).findFirstCompletelyVisibleItemPosition();
            lastVisibleItemPosition =
                    ((LinearLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPosition();
            isStackFromEnd = ((LinearLayoutManager) mLayoutManager).getStackFromEnd();
        }

        // If the total item count has shrunk, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentOffset = startingOffsetIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
                this.loadInProgress.offset = this.currentOffset;
            }
        }

        // If it’s still loading and the item count has grown since the last load, we conclude
        // the load has finished and update the current offset and total item count.
        if(loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            currentOffset = this.loadInProgress.offset;
        }

        // If it isn't currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading) {
            // Scrolls under 10 px either way are ignored so small jitter does not trigger loads.
            boolean approachedTop = dy <= -10;
            boolean approachedBottom = dy >= 10;
            // 'dx == 77777' is a dummy value signalling that the view was not actually scrolled
            boolean isTopVisible =
                    (approachedTop && !isStackFromEnd && firstVisibleItemPosition - visibleThreshold
                            < 0) ||
                            (approachedTop && isStackFromEnd && firstVisibleItemPosition
                                    - visibleThreshold < 0);

            boolean isBottomVisible =
                    (approachedBottom && isStackFromEnd && lastVisibleItemPosition
                            + visibleThreshold > totalItemCount) ||
                            (approachedBottom && !isStackFromEnd && lastVisibleItemPosition
                                    + visibleThreshold > totalItemCount);
            if (isBottomVisible) {
                if ((!isStackFromEnd) &&
                        (currentOffset + totalItemCount) < totalAvailableItemsCount) {
                    // Requests the items after those held, e.g. offset 20 with 40 held asks for
                    // position 60.
                    loadInProgress.offset = currentOffset;
                    onLoadMore(true, loadInProgress.offset + totalItemCount, totalAvailableItemsCount, view);
                    loading = true;
                    return;
                }
                //load the previous page
                else if (isStackFromEnd && currentOffset > 0) {
                    // Steps back one page, clamped at 0, e.g. offset 15 with page size 20 asks
                    // from 0.
                    loadInProgress.offset = Math.max(0, currentOffset - pageSize);
                    onLoadMore(true, loadInProgress.offset, totalAvailableItemsCount, view);
                    loading = true;
                    return;
                } else if ((isStackFromEnd && currentOffset == 0) && dx == DUMMY_DX_NO_BOTTOM_SCROLL
                        && lastVisibleItemPosition == totalItemCount - 1) {
                    //first page fully shown without scrolling, load from the start
                    loadInProgress.offset = 0;
                    onLoadMore(true, loadInProgress.offset, totalAvailableItemsCount, view);
                    loading = true;
                }
            } else if (isTopVisible) {
                if ((!isStackFromEnd) && currentOffset > 0) {
                    loadInProgress.offset = Math.max(0, currentOffset - pageSize);
                    onLoadMore(true, loadInProgress.offset, totalAvailableItemsCount, view);
                    loading = true;
                    return;
                }
                //load the next page
                else if (isStackFromEnd &&
                        (currentOffset + totalItemCount) < totalAvailableItemsCount) {
                    loadInProgress.offset = currentOffset;
                    onLoadMore(true, loadInProgress.offset + totalItemCount, totalAvailableItemsCount, view);
                    loading = true;
                }
            }
        }
    }

    public abstract void onLoadMore(boolean scrolling, int page, int totalItemsCount,
                                    RecyclerView view);

    /**
     * Returns the largest entry; an empty array gives 0.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    /**
     * The important method that allows you to reset initial parameters when your list has totally
     * changed data. Basically, if you are currently at the last page in your infinite scroll and have
     * performed a search which has triggered an entire reload, you often want to reset the total
     * configuration of your infinite scroll.
     */
    public void resetState() {
        this.currentOffset = this.startingOffsetIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    /**
     * The important method that allows you to reset initial parameters when your list needs to allow
     * for list scrolling.
     */
    public void resetState(final int startingPageIndex, final int pageSize,
                           final int totalItemCount) {
        if (this.firstLoad) {
            this.pageSize = pageSize;
            this.startingOffsetIndex = startingPageIndex;
            this.currentOffset = this.startingOffsetIndex;
            this.previousTotalItemCount = 0;
            this.loading = true;
            this.totalAvailableItemsCount = totalItemCount;
            this.firstLoad = false;
            this.loadInProgress.offset = startingPageIndex;
        }
    }

    @Override
    public void onScrollStateChanged(final RecyclerView view, final int newState) {
        super.onScrollStateChanged(view, newState);
        // When a fling ends at an edge the listener gets no further onScrolled, so a synthetic 10
        // px scroll in the stored direction is sent to check for a load.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && direction != 0
                && !view.canScrollVertically(direction)) {
            onScrolled(view, 0, direction > 0 ? 10 : -10);
        }
    }

    // Offset of the load currently in progress
    static class LoadInProgress {
        public int offset;
    }
}
