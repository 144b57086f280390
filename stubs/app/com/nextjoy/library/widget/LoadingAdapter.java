// Stand-in for the in-house library's list state helper (com.nextjoy.library.widget), which can't
// be had: shows loading, empty (image and text) or a retry prompt in place of a RecyclerView.
package com.nextjoy.library.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

public class LoadingAdapter {
    private final RecyclerView recyclerView;
    private final LinearLayout stateView;
    private final ImageView image;
    private final TextView text;
    private int emptyImage;
    private String emptyText = "";
    private View.OnClickListener retryListener;

    public LoadingAdapter(FragmentActivity activity, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        stateView = new LinearLayout(activity);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        image = new ImageView(activity);
        text = new TextView(activity);
        text.setGravity(Gravity.CENTER);
        stateView.addView(image);
        stateView.addView(text);
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        parent.addView(stateView, parent.indexOfChild(recyclerView) + 1, recyclerView.getLayoutParams());
    }

    public void setLoadingBackgroundColor(int color) {
        stateView.setBackgroundColor(color);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    public void setEmptyImage(int drawableRes) {
        emptyImage = drawableRes;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    private void show(boolean list, int imageRes, String message, View.OnClickListener click) {
        recyclerView.setVisibility(list ? View.VISIBLE : View.GONE);
        stateView.setVisibility(list ? View.GONE : View.VISIBLE);
        image.setVisibility(imageRes == 0 ? View.GONE : View.VISIBLE);
        if (imageRes != 0) {
            image.setImageResource(imageRes);
        }
        text.setText(message);
        stateView.setOnClickListener(click);
    }

    public void showLoading() {
        show(false, 0, "加载中...", null);
    }

    public void showRetry() {
        show(false, 0, "加载失败，点击重试", retryListener);
    }

    /** The list, or the empty state when it has no items. */
    public void notifyDataChanged() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        adapter.notifyDataSetChanged();
        boolean empty = adapter.getItemCount() == 0;
        show(!empty, empty ? emptyImage : 0, empty ? emptyText : "", null);
    }
}
