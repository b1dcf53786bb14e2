// Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: see LRecyclerView.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    /** position: the item's index in the wrapped adapter. */
    void onItemClick(View view, int position);
}
