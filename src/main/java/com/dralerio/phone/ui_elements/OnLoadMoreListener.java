package com.dralerio.phone.ui_elements;

/**
 * Callback fired when a list needs its next page.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
