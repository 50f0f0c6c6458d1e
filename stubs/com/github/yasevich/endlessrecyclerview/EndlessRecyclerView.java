// Stand-in for endless-recyclerview (com.github.yasevich, not served by Maven Central): a RecyclerView that asks its
// pager for the next page when the list is scrolled (or laid out) to within the threshold of its end, and shows the
// progress view as the last row while that page loads.
package com.github.yasevich.endlessrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessRecyclerView extends RecyclerView {

    public interface Pager {
        boolean shouldLoad();

        void loadNextPage();
    }

    private final ProgressAdapter progressAdapter = new ProgressAdapter();
    private Pager pager;
    private int threshold = 1;
    private boolean refreshing;

    public EndlessRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public EndlessRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkEnd();
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter == null ? null : new ConcatAdapter(adapter, progressAdapter));
    }

    public void setPager(@Nullable Pager pager) {
        this.pager = pager;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setProgressView(@LayoutRes int layout) {
        progressAdapter.layout = layout;
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing != refreshing) {
            this.refreshing = refreshing;
            // Posted: this is called from scroll and layout callbacks, where the adapter may not be notified.
            post(progressAdapter::notifyDataSetChanged);
        }
    }

    private void checkEnd() {
        if (refreshing || pager == null || getAdapter() == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (getAdapter().getItemCount() - last <= threshold && pager.shouldLoad()) {
            setRefreshing(true);
            pager.loadNextPage();
        }
    }

    private final class ProgressAdapter extends Adapter<ViewHolder> {
        int layout;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return refreshing && layout != 0 ? 1 : 0;
        }
    }
}
