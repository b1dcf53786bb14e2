// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: see LRecyclerView.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
