// Stand-in for the in-house library's load-more callback (com.nextjoy.library.widget.loadmore).
package com.nextjoy.library.widget.loadmore;

public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
