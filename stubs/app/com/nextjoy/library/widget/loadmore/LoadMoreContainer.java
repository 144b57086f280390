// Stand-in for the in-house library's load-more contract (com.nextjoy.library.widget.loadmore).
package com.nextjoy.library.widget.loadmore;

public interface LoadMoreContainer {
    /** Ends a load: {@code hasMore} false stops further loads. */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
