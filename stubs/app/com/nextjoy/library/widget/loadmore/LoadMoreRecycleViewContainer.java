// Stand-in for the in-house library's load-more list (com.nextjoy.library.widget.loadmore), which
// can't be had: holds a RecyclerView and a footer; when the list's last item comes into view while
// more is expected, it asks the handler for the next page (automatically when auto load is on).
package com.nextjoy.library.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreRecycleViewContainer extends LinearLayout implements LoadMoreContainer {
    private final TextView footer;
    private RecyclerView recyclerView;
    private LoadMoreHandler handler;
    private boolean autoLoadMore;
    private boolean loading;
    private boolean hasMore = true;

    public LoadMoreRecycleViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = (RecyclerView) getChildAt(0);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setFooterVisibility(int visibility) {
        footer.setVisibility(visibility);
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.handler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
        footer.setText(hasMore ? "上拉加载更多" : "没有更多了");
        post(this::checkLoadMore);
    }

    /** Asks for the next page when the last item shows and more is expected. */
    private void checkLoadMore() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (!autoLoadMore || loading || !hasMore || handler == null || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layout.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
            loading = true;
            footer.setText("加载中...");
            handler.onLoadMore(this);
        }
    }
}
