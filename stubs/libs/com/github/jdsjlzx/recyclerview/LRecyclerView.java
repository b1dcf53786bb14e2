// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves, with only the members
// the app calls: a RecyclerView that takes an LRecyclerViewAdapter, keeps a load-more footer after
// the items (shown while load-more is on) and asks its OnLoadMoreListener for more when the list is
// scrolled to its end, until setNoMore(true); a new adapter starts over. It has no pull-to-refresh.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

public class LRecyclerView extends RecyclerView {

    private boolean loadMoreEnabled, noMore;
    private OnLoadMoreListener loadMoreListener;

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        LRecyclerViewAdapter wrapper = (LRecyclerViewAdapter) adapter;
        TextView footer = new TextView(getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        wrapper.footer = footer;
        noMore = false;
        super.setAdapter(adapter);
        showFooter();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        // no pull-to-refresh header here: every caller turns it off
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        showFooter();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        showFooter();
    }

    private void showFooter() {
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) getAdapter();
        if (adapter == null || adapter.footer == null) return;
        adapter.footer.setText(noMore ? "没有更多了" : "上拉加载更多");
        int visibility = loadMoreEnabled ? View.VISIBLE : View.GONE;
        if (adapter.footer.getVisibility() != visibility) {
            adapter.footer.setVisibility(visibility);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && loadMoreEnabled && !noMore && loadMoreListener != null && !canScrollVertically(1)) {
            loadMoreListener.onLoadMore();
        }
    }
}
