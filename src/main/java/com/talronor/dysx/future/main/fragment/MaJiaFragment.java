/*
 * Shows a column's TV entries as titles in a three-column grid, loaded page by page through
 * API_TV.doubanlist with the column id from newInstance. initViews wires pull-to-refresh, auto
 * load-more and a LoadingAdapter that shows loading, retry and empty states, then requests the
 * first page. Every response goes through dataCallback, which treats pageId "0" as a fresh first
 * page and any other value as a page to append. Load-more requests are wrapped so that a refresh
 * started before their answer arrives makes them drop it.
 */
package com.talronor.dysx.future.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.talronor.dysx.R;
import com.talronor.dysx.server.api.API_TV;
import com.talronor.dysx.server.entry.FilterTVBean;
import com.talronor.dysx.utils.adapter.TextListAdapter;
import com.nextjoy.library.base.BaseFragment;
import com.nextjoy.library.callback.JsonArrayCallback;
import com.nextjoy.library.util.JsonUtils;
import com.nextjoy.library.widget.LoadingAdapter;
import com.nextjoy.library.widget.loadmore.LoadMoreContainer;
import com.nextjoy.library.widget.loadmore.LoadMoreHandler;
import com.nextjoy.library.widget.loadmore.LoadMoreRecycleViewContainer;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.json.JSONArray;

@SuppressLint("ValidFragment")
public class MaJiaFragment extends BaseFragment implements PtrHandler, LoadMoreHandler {
    private View rootView;
    private String columnId, columnName;
    private final String TAG = "MaJiaFragment";
    private PtrClassicFrameLayout refreshLayout;
    private LoadMoreRecycleViewContainer loadMoreContainer;
    private WrapRecyclerView recyclerView, secondRecyclerView;
    private GridLayoutManager layoutManager;
    private LoadingAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view tree is built and the first request sent only once per fragment instance; later
        // calls return the same rootView, so recreating the view does not reload the list.
        if (rootView == null) {
            rootView = View.inflate(getActivity(), R.layout.fragment_tv_majia, null);
            // Both values come from the bundle written by newInstance, so the fragment is meant to
            // be created through that factory.
            columnId = getArguments().getString("column_id");
            columnName = getArguments().getString("column_name");
            initViews();
        }
        return rootView;
    }

    public static MaJiaFragment newInstance(String columnId, String columnName) {
        MaJiaFragment fragment = new MaJiaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("column_id", columnId);
        bundle.putString("column_name", columnName);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void initViews() {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        refreshLayout.setKeepHeaderWhenRefresh(true);
        refreshLayout.setPtrHandler(this);
        loadMoreContainer = rootView.findViewById(R.id.load_more);
        recyclerView = rootView.findViewById(R.id.rv_community);
        recyclerView.setHasFixedSize(false);

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        loadMoreContainer.setFooterVisibility(View.GONE);
        loadMoreContainer.setAutoLoadMore(true);
        loadMoreContainer.setLoadMoreHandler(this);
        loadMoreContainer.setBackgroundColor(getResources().getColor(R.color.white));

        adapter = new LoadingAdapter(getActivity(), recyclerView);
        adapter.setLoadingBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        adapter.showLoading();
        adapter.setOnRetryClickListener(new View.OnClickListener() {//点击重试
            @Override
            public void onClick(View v) {
                adapter.showLoading();
                // Resetting pageId to "0" makes the response replace the list rather than extend
                // it.
                pageId = "0";
                API_TV.ins().doubanlist(TAG, columnId, pageId, dataCallback);
            }
        });
        adapter.setEmptyImage(R.drawable.his_nodata);
        adapter.setEmptyText("暂无数据");
        // Three items per row; the lookup below gives the trailing load-more row all 3 spans, so
        // with 7 items positions 0 to 6 take one span each and position 7 fills a whole row.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                //列表末尾的加载项占满一行
                if (position == tvList.size())
                    return 3;

                return 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        // Items are shown by their title; this same tvList instance is what dataCallback fills
        // before calling notifyDataChanged on the LoadingAdapter.
        recyclerView.setAdapter(new TextListAdapter<>(tvList, FilterTVBean::getTitle, null));
        pageId = "0";
        API_TV.ins().doubanlist(TAG, columnId, pageId, dataCallback);
    }

    /**
     * Paging cursor: "0" asks for the first page, otherwise it holds the tv_id of the last loaded
     * item, set by onLoadMore.
     */
    String pageId = "0";
    ArrayList<FilterTVBean> tvList = new ArrayList<>();
    /**
     * The load-more request whose page is still wanted.
     */
    JsonArrayCallback moreCallback;
    /**
     * Shared by the first load, retry, refresh and load more. pageId is read when the response
     * arrives, not when the request was sent, so a next page reaches it only through
     * moreCallback, which a refresh begun meanwhile drops.
     */
    JsonArrayCallback dataCallback = new JsonArrayCallback() {

        @Override
        public boolean onResponse(JSONArray jsonContent, int code, String msg, int totalCounts, boolean isListOver) {
            if (jsonContent != null && code == 200) {
                // Decided by pageId at response time: a first load or refresh with pageId "0"
                // replaces the list, while a load-more response after pageId became, say, "42"
                // appends.
                if (TextUtils.equals(pageId, "0")) {
                    tvList.clear();
                }
                ArrayList<FilterTVBean> mlist = JsonUtils.jsonToList(jsonContent.toString(), FilterTVBean.class);
                tvList.addAll(mlist);
                adapter.notifyDataChanged();
                // The second argument tells the container whether more pages exist: a non-empty
                // page keeps auto load-more going, an empty page ends it.
                if (mlist.size() != 0)
                    loadMoreContainer.loadMoreFinish(false, true);
                else
                    loadMoreContainer.loadMoreFinish(false, false);
            } else if (tvList.isEmpty()) {
                // A failed load with nothing shown yet offers the retry prompt.
                adapter.showRetry();
            }
            // Runs on every response, success or failure, so the pull-to-refresh header is
            // released even when nothing was loaded.
            refreshLayout.refreshComplete();
            return false;
        }
    };

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View footer) {
        // A pull only starts a refresh while the grid is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, footer);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Clearing moreCallback makes a load-more still in flight ignore its answer; otherwise it
        // would arrive while pageId is "0" and its next page would replace the refreshed list.
        moreCallback = null;
        pageId = "0";
        API_TV.ins().doubanlist(TAG, columnId, pageId, dataCallback);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Needs at least one loaded item, since get(size - 1) on an empty list throws; the last
        // item's tv_id becomes the cursor.
        pageId = tvList.get(tvList.size() - 1).getTv_id();
        moreCallback = new JsonArrayCallback() {
            @Override
            public boolean onResponse(JSONArray jsonContent, int code, String msg, int totalCounts, boolean isListOver) {
                // The && stops at the identity check when a refresh nulled moreCallback or a newer
                // load-more replaced it, so only the latest load-more reaches dataCallback.
                return moreCallback == this && dataCallback.onResponse(jsonContent, code, msg, totalCounts, isListOver);
            }
        };
        API_TV.ins().doubanlist(TAG, columnId, pageId, moreCallback);
    }

}
