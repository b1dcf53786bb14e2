/*
 * Callback that receives a tapped row's position and the model at that position.
 */
package com.tellerel.core.activities.kezi.customview.recyclerview.callback;

import com.tellerel.core.activities.data.common.base.BaseBean;

public interface ItemClickListener<BEAN extends BaseBean> {
    void onItemClick(Integer pos, BEAN bean);
}
