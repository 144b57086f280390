/*
 * Shows a two-column staggered grid of scene images built from CityData.imageUrls, with
 * pull-to-refresh. onCreateView inflates the layout, initViews wires the grid, the adapter and the
 * refresh listener, and then loadScenes fills the list. loadScenes uses the adapter created in
 * setupAdapter, so that order must hold. A pull starts a two-second delayed reload that rebuilds
 * the same list and stops the spinner.
 */
package com.talronor.dysx.wearch.weather;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talronor.dysx.R;
import com.talronor.dysx.i.city.CityData;
import com.talronor.dysx.wearch.weather.adapter.ReleaseListAdapter;
import com.ytwl.fhtq.model.SceneBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragmentScene extends Fragment {
    private ReleaseListAdapter adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    TextView titleView;

    /**
     * This list is handed to the adapter, and loadScenes refills this same object in place rather
     * than replacing it.
     */
    List<SceneBean> sceneList = new ArrayList<>();
    //        加载视图
    private void initViews(View view) {

        recyclerView = view.findViewById(R.id.rv_list);
        refreshLayout = view.findViewById(R.id.sl_list);
        titleView = view.findViewById(R.id.tv1);
        // The spinner starts hidden and only shows when the user pulls.
        refreshLayout.setRefreshing(false);
        // 创建瀑布流布局
        //参数1：显示的列数 参数2：布局的列表方向
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 防止item切换位置
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
//          关闭局部刷新的变化动画
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false) ;
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false) ;
        // 设置不需要进行刷新动画
        recyclerView.getItemAnimator().setChangeDuration(0);
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // changes in the data need not re-measure it.
        recyclerView.setHasFixedSize(true);
        // Pushes the title below the status bar; the padding is 0 if the status bar height
        // resource is not found.
        titleView.setPadding(0,getStatusBarHeight(getActivity()),0,0);
        // 设置滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        setupAdapter();
        // 设置下拉刷新监听
        setupRefresh();
    }


    /**
     * 设置适配器
     */
    private void setupAdapter() {
        if (sceneList==null){
            sceneList = new ArrayList<>();
        }
        adapter = new ReleaseListAdapter(sceneList,getContext());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rebuilds the list from CityData.imageUrls in the map's iteration order, one SceneBean per
     * entry, with the key as the name and the value as the image URL. An empty map leaves an empty
     * grid. It must run after setupAdapter, because it calls notifyDataSetChanged on adapter.
     */
    private void loadScenes(){
        sceneList.clear();
        for (Map.Entry<String, String> image : CityData.imageUrls.entrySet()) {
            SceneBean sceneBean = new SceneBean();
            sceneBean.setName(image.getKey());
            sceneBean.setImgUrl(image.getValue());
            sceneList.add(sceneBean);
        }
        adapter.notifyDataSetChanged();

    }


    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(() -> {
            // A Handler created with no looper argument binds to the calling thread, here the UI
            // thread that runs the refresh listener, so the reload 2000 ms later touches views on
            // that thread.
            new Handler().postDelayed(() -> {
                loadScenes();
                // 加载完毕后停止刷新
                refreshLayout.setRefreshing(false);
                // The view's own context, since the fragment may have left its activity by now.
                Toast.makeText(refreshLayout.getContext(), "刷新成功", Toast.LENGTH_SHORT).show();
            }, 2000);
        });
    }

    public FragmentScene() {
    }
    public static FragmentScene newInstance() {
        return new FragmentScene();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are wired before loadScenes because loadScenes dereferences the adapter that
        // initViews creates through setupAdapter.
        View sceneView =  inflater.inflate(R.layout.activity_scebe, container, false);
        initViews(sceneView);
        loadScenes();
        return  sceneView;
     }
    /**
     * 获取状态栏高度
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform dimension is missing, so the height stays 0
        // instead of throwing; otherwise the dimension is converted to whole pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
