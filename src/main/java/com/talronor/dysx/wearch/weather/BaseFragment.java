/*
 * Abstract base for the weather pages: subclasses load data and report a drawer type and a title,
 * and the base adds a short toast and a refresh request sent over the event bus.
 */
package com.talronor.dysx.wearch.weather;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talronor.dysx.constants.ResponseCodes;
import com.talronor.dysx.wearch.dynamicweather.BaseDrawer;
import com.nextjoy.library.core.event.EventManager;

public abstract class BaseFragment extends Fragment {

    /**
     * 加载界面数据
     */
    public abstract void loadData();

    /**
     * 当前的天气是哪一个
     */
    public abstract BaseDrawer.Type getDrawerType();

    /**
     * 获取标题
     */
    public abstract String getTitle();

    /**
     * 显示普通Toast
     * @param msg
     */
    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    // 页面可见时发送刷新天气事件
    protected void sendRefreshEvent(){
        // Skips the event unless the page is marked visible and still has a host activity, so
        // hidden or detached pages never request a refresh.
        if (getUserVisibleHint() && getActivity()!=null) {
            EventManager.getInstance().sendEvent(ResponseCodes.refreshWeather,0,0,null);
        }
    }

}
