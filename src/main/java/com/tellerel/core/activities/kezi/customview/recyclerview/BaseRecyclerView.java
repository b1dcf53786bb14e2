/*
 * A pull-to-refresh container that builds its own list view, adapter and layout manager during
 * construction and routes gestures to two optional callbacks. Subclasses supply the adapter and
 * the layout manager through the two abstract factories. The scroll listener switches the
 * adapter's scrolling flag and Glide's request state. It fires the load-more callback when an idle
 * list shows its last item after a downward scroll. A pull gesture goes through onRefresh to the
 * refresh callback, and onRecyclerViewReady runs once everything is wired.
 */
package com.tellerel.core.activities.kezi.customview.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.tellerel.core.activities.kezi.customview.recyclerview.adapter.BaseAdapter;

public abstract class BaseRecyclerView<LAYOUT extends RecyclerView.LayoutManager, ADAPTER extends BaseAdapter>
        extends SwipeRefreshLayout
        implements SwipeRefreshLayout.OnRefreshListener {//刷新
    protected RecyclerView recyclerView;
    protected LAYOUT layoutManager;
    public ADAPTER adapter;
    protected Context context;
    private BaseRecyclerView.OnLoadMoreListener loadMoreListener;//接口 加载更多数据
    private BaseRecyclerView.OnRefreshCallback refreshCallback;//刷新
    /**
     * Follows the sign of dy in the latest onScrolled call; any non-positive dy clears it,
     * including the 0,0 call the list makes after a layout.
     */
    private boolean scrolledDown = false;

    public BaseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // This runs from the constructor, so subclass overrides of createAdapter, getLayoutParam
        // and onRecyclerViewReady execute before the subclass's own field initializers and
        // constructor body, and they must not rely on those fields.
        this.initRecyclerView();
    }

    public void setLoadMoreListener(BaseRecyclerView.OnLoadMoreListener onLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener;
    }

    public void setRefreshCallback(BaseRecyclerView.OnRefreshCallback onRefreshCallback) {
        this.refreshCallback = onRefreshCallback;
    }

    public void initRecyclerView() {
        this.recyclerView = new RecyclerView(this.context);//创建新的RecyclerView对象
        this.adapter = this.createAdapter();
        this.layoutManager = this.getLayoutParam();
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (BaseRecyclerView.this.adapter != null) {
                        BaseRecyclerView.this.adapter.setScrolling(false);
                        // Rebinds every row once motion stops, so rows bound while the scrolling
                        // flag was true are drawn again with it false.
                        BaseRecyclerView.this.adapter.notifyDataSetChanged();
                    }

                    try {
                        // Glide's requests for this view's context resume when idle and pause while scrolling;
                        // any exception from either call is swallowed so the scroll callback keeps
                        // going.
                        Glide.with(BaseRecyclerView.this.getContext()).resumeRequests();
                    } catch (Exception e) {
                    }

                    // Stays 0 for layout managers outside the linear family, so for those the
                    // load-more check can only pass when the list holds exactly one item.
                    int pos = 0;
                    if (BaseRecyclerView.this.layoutManager instanceof LinearLayoutManager) {
                        pos = ((LinearLayoutManager) BaseRecyclerView.this.layoutManager).findLastCompletelyVisibleItemPosition();
                    } else if (BaseRecyclerView.this.layoutManager instanceof GridLayoutManager) {
                        pos = ((GridLayoutManager) BaseRecyclerView.this.layoutManager).findLastCompletelyVisibleItemPosition();
                    }
                    //接口更多
                    if (pos == BaseRecyclerView.this.layoutManager.getItemCount() - 1 && BaseRecyclerView.this.scrolledDown && BaseRecyclerView.this.loadMoreListener != null) {
                        // Example: with 20 items the last fully visible position must be 19 and
                        // the last scroll delta positive, so a list that comes to rest at the
                        // bottom after an upward scroll does not trigger it.
                        BaseRecyclerView.this.loadMoreListener.onLoadMore();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (BaseRecyclerView.this.adapter != null) {
                        BaseRecyclerView.this.adapter.setScrolling(true);
                    }

                    try {
                        Glide.with(BaseRecyclerView.this.getContext()).pauseRequests();
                    } catch (Exception e) {
                    }
                }

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    BaseRecyclerView.this.scrolledDown = true;
                } else {
                    BaseRecyclerView.this.scrolledDown = false;
                }

            }
        });
        this.recyclerView.setAdapter(this.adapter);//设置Adapter
        this.recyclerView.setLayoutManager(this.layoutManager);//设置定制展示View

        //设置回收池缓存数量
        if (this.recyclerView.getRecycledViewPool() != null) {
            // Lets up to 10 detached views of view type 0, the default type, wait for reuse before
            // extra ones are dropped.
            this.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        }

        this.recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.addView(this.recyclerView);
        this.setOnRefreshListener(this);
        this.onRecyclerViewReady();
    }


    @Override
    public void onRefresh() {
        // With a callback the spinner keeps running until its owner calls setRefreshing(false);
        // without one it is stopped at once so the pull does not hang.
        if (this.refreshCallback != null) {
            this.refreshCallback.onRefresh();
        } else {
            this.setRefreshing(false);
        }

    }

    public ADAPTER getAdapter() {
        return this.adapter;
    }

    public LAYOUT getLayoutManager() {
        return this.layoutManager;
    }//选择界面布局

    /**
     * Called once during construction; it may return null, and the scroll handling checks the
     * adapter for null before using it.
     */
    public abstract ADAPTER createAdapter();

    /**
     * Empty hook called last in initRecyclerView, after the adapter, layout manager and refresh
     * listener are in place, for subclass setup that needs the finished list.
     */
    public void onRecyclerViewReady() {
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnRefreshCallback {
        void onRefresh();
    }

    public abstract LAYOUT getLayoutParam();
}
