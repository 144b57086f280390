/*
 * Hosts the main weather screen: a pager of weather pages for the stored city, with an animated
 * weather background and a second weather view that both follow the selected page's drawer type.
 * onCreateView builds the view once and caches it, sets up the window to draw under the status
 * bar, loads the pages and hands eventListener to EvtRunManager; onDestroy passes that listener to
 * delect. Location flows through checkLocationPermission, which on a grant calls startLocation; a
 * successful fix sends a city-changed event that eventListener turns into a page reload. Refresh
 * events repaint both weather views, and location-denied events show the locate entry again.
 */
package com.talronor.dysx.wearch.weather;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talronor.dysx.AppConfig;
import com.talronor.dysx.GameVideoApplication;
import com.talronor.dysx.R;
import com.talronor.dysx.constants.ResponseCodes;
import com.talronor.dysx.future.main.acitivity.MainActivity;
import com.talronor.dysx.location.amap.LocationHelper;
import com.talronor.dysx.server.net.HeaderUtils;
import com.talronor.dysx.utils.DialogUtils;
import com.talronor.dysx.utils.EvtRunManager;
import com.talronor.dysx.utils.PreferenceHelper;
import com.talronor.dysx.utils.permission.OnPermissionListener;
import com.talronor.dysx.utils.permission.PermissionUtil;
import com.talronor.dysx.wearch.dynamicweather.DynamicWeatherView;
import com.talronor.dysx.wearch.util.views.WearchView;
import com.talronor.dysx.wearch.weather.api.ApiManager;
import com.talronor.dysx.wearch.widget.MxxFragmentPagerAdapter;
import com.talronor.dysx.wearch.widget.MxxViewPager;
import com.nextjoy.library.core.event.EventListener;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends com.nextjoy.library.base.BaseFragment {
    private final static String TAG = "MainFragment";

    /**
     * This field is static, so the font loaded from assets in the first onCreateView is shared by
     * every instance and outlives the fragment.
     */
    public static Typeface typeface;

    private MxxViewPager viewPager;
    private DynamicWeatherView weatherView;
    private WearchView wearchView;


    private MainFragment mainFragmentRef = null;
    private View rootView;
    public View moreLayout;
    private View cityLocateLayout;
    /**
     * Fine and coarse location are requested together in checkLocationPermission.
     */
    private String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Dispatches three event codes: a refresh repaints the views from the current page, a city
     * change rebuilds the pages with step 0, and a denied location shows the locate entry again.
     * Other codes are ignored.
     */
    private EventListener eventListener = new EventListener() {
        @Override
        public void handleMessage(int evtCode, int arg1, int arg2, Object o) {
            if (evtCode == ResponseCodes.refreshWeather) {
                    refreshWeather();
            }else if (evtCode == ResponseCodes.cityChanged) {
                LogUtil.d("MainFragment"+"  ===== refresh");
                try {
                    loadWeatherPages(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (evtCode == ResponseCodes.locationDenied) {
                showLocateEntry();
            }
        }
    };

    /**
     * Both outcomes stop the helper and call AppConfig.afterLocation, and so does any exception
     * thrown while starting. Only a success sends cityChanged, which reloads the pages through
     * eventListener.
     */
    private void startLocation() {
        try {
            LocationHelper.getInstance(GameVideoApplication.instance).start();
            LocationHelper.getInstance(GameVideoApplication.instance).setCallback(new LocationHelper.LocationCallback() {
                @Override
                public void onLocationSuccess(double latitude, double longitude) {
                    LocationHelper.getInstance(GameVideoApplication.instance).stop();

                    AppConfig.afterLocation();
                    EventManager.getInstance().sendEvent(ResponseCodes.cityChanged, 0,
                            0, null);
                }

                @Override
                public void onLocationError(int errorCode, String errorInfo) {
                    LocationHelper.getInstance(GameVideoApplication.instance).stop();
                    AppConfig.afterLocation();
                }
            });
        } catch (Exception e) {
            AppConfig.afterLocation();
        }
    }

    /**
     * Marks the first run and the main permission as done in preferences, and calls commit only
     * after both values are stored.
     */
    private void saveFirstRunFlags() {
        PreferenceHelper.ins().storeIntShareData("isfirst", 1);
        PreferenceHelper.ins().storeIntShareData("main_permission", 1);
        PreferenceHelper.ins().commit();
    }

    //定位入口
    public void showLocateEntry() {
        cityLocateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Both views take the drawer type of the pager's current page. Any exception, for example from
     * a null adapter before the first loadWeatherPages, is printed, and the views keep their
     * previous state.
     */
    public void refreshWeather() {
        try {
            weatherView.setDrawerType(((SimpleFragmentPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem()).getDrawerType());
            wearchView.setWeatherType(((SimpleFragmentPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem()).getDrawerType(), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once; later calls return the cached rootView, so listeners,
        // window flags and the first page load are not repeated when the fragment's view is
        // recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_main_new, null);
            View cityView = rootView.findViewById(R.id.city);
            View vTitle = rootView.findViewById(R.id.v_title);
            cityLocateLayout = rootView.findViewById(R.id.rl_getcity);
            // With the switch off, the locate entry stays hidden and gets no click listener.
            if (AppConfig.locationSwitch == 1) {//安全开关
                cityLocateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the entry first; a denied request later shows it again through the
                        // locationDenied event. The host is cast to MainActivity, so this click
                        // requires that activity.
                        cityLocateLayout.setVisibility(View.GONE);
                        if (getActivity() != null) {
                            checkLocationPermission();
                            ((MainActivity) getActivity()).initLocationPermission("weather", "为了获取所在城市的天气信息，需要获取设备的定位权限；该权限仅用于快速获取当地天气信息，其中包括未来24小时<font color='#DC336C'>温度，降雨，风力，湿度</font>等信息,如果您拒绝开启，将无法使用上述功能.");
                        }
                    }
                });
            } else {
                cityLocateLayout.setVisibility(View.GONE);
            }


            if (typeface == null) {
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/mxx_font2.ttf");
            }
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams p = getActivity().getWindow().getAttributes();
                p.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getActivity().getWindow().setAttributes(p);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
            }

            // On Lollipop and later, the translucent flag set above is cleared again and replaced
            // by a transparent status bar that the window draws, with the content laid out
            // underneath it. Older versions get the translucent flag.
            Window window = getActivity().getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                int option = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                window.getDecorView().setSystemUiVisibility(option);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            viewPager = rootView.findViewById(R.id.main_viewpager);
            moreLayout = rootView.findViewById(R.id.rl_mc);

            wearchView = rootView.findViewById(R.id.wearch_view);
            wearchView.setClouView(rootView.findViewById(R.id.rl_yintian_duoyun));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                viewPager.setPadding(0, FragmentScene.getStatusBarHeight(getActivity()), 0, 0); //顶部留出状态栏高度
            }
            // Fades the pager from transparent to opaque over 260 ms; setAnimation schedules the
            // fade for the next time the view is drawn instead of starting it now.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(260);
            viewPager.setAnimation(alphaAnimation);

            weatherView = rootView.findViewById(R.id.main_dynamicweatherview);
            // weatherView and wearchView must be assigned before this call, since its page
            // listener uses both of them.
            loadWeatherPages(0);


            // The title spacer is sized to the status bar so the header starts below it; its
            // height becomes 0 if the resource is missing.
            vTitle.getLayoutParams().height = FragmentScene.getStatusBarHeight(getActivity());
            //定位城市
            cityView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserModifyAddressActivity.startActivity(getActivity());
                }
            });
            // Runs only inside the cached-view branch, so the listener is handed over once per
            // instance; onDestroy passes the same instance to delect.
            EvtRunManager.Companion.startEvent(eventListener);
        }
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Failures while releasing, pausing or resuming the background view are ignored here
            // and in onPause and onResume.
            weatherView.release();
        } catch (Exception e) {
        }
        EvtRunManager.Companion.delect(eventListener);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item ids are handled here, so every selection goes to the superclass.
        switch (item.getItemId()) {
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            weatherView.pause();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once checkLocationPermission has stored a grant, the locate entry is hidden on every
        // resume.
        if (PreferenceHelper.ins().getBooleanShareData("isLaodPermission", false)) {
            cityLocateLayout.setVisibility(View.GONE);
        }

        try {
            weatherView.resume();
        } catch (Exception e) {
        }
    }


    /**
     * Returns the static font, which is null until some MainFragment has built its view.
     */
    public static Typeface getTypeface(Context context) {
        return typeface;
    }


    public MxxViewPager getViewPager() {
        return viewPager;
    }


    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * 获取权限
     */
    public void checkLocationPermission() {
        LogUtil.d("预获取权限"+HeaderUtils.getIsMainPermission(getActivity())+"---"+AppConfig.locationSwitch+"--"+PreferenceHelper.ins().getIntShareData("applock", 1));
        // There are three outcomes. If HeaderUtils already reports the main permission, nothing
        // happens. If the location switch is on, an explanation dialog is shown and the
        // permissions are requested. Otherwise only the first-run flags are saved.
        if (HeaderUtils.getIsMainPermission(getActivity())) {
        } else if (AppConfig.locationSwitch == 1) {
            final Dialog dialog = DialogUtils.toastDialogMain(getActivity(), true,
                    "定位权限使用说明", "      为了获取所在城市的天气信息，需要获取设备的定位权限；该权限仅用于快速获取当地天气信息，其中包括未来24小时<font color='#DC336C'>温度，降雨，风力，湿度</font>等信息,如果您拒绝开启，将无法使用上述功能.");
            PermissionUtil.requestPermission(getActivity(), locationPermissions, new OnPermissionListener() {
                @Override
                public void onGranted() {
                    // onResume checks this stored flag to keep the locate entry hidden.
                    PreferenceHelper.ins().storeBooleanShareData("isLaodPermission", true);
                    PreferenceHelper.ins().commit();
                    saveFirstRunFlags();
                    startLocation();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onDenied() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // This goes through the event bus instead of a direct call; eventListener
                    // handles it by showing the locate entry.
                    EventManager.getInstance().sendEvent(ResponseCodes.locationDenied, 0,
                            0, null);
                }
            });
        } else {
            saveFirstRunFlags();
        }
    }

    /**
     * @param step 1:显示最后一页 2:显示第一页并预加载全部 其他:显示第一页
     */
    public void loadWeatherPages(int step) {
        // Empty stored values fall back to a fixed default city name and code.
        String cityName = PreferenceHelper.ins().getStringShareData("cityname", "");
        String adcode =PreferenceHelper.ins().getStringShareData("adcode", "");
        if (cityName.equals("")){
            cityName = "北京市";
        }
        if (adcode.equals("")){
            adcode = "110100";
        }
        // Only one area is ever added, so pages always has length 1. Each page starts from the
        // cached weather for its area id.
        List<ApiManager.Area> areas = new ArrayList<>();
        areas.add(new ApiManager.Area(cityName, adcode));
        BaseFragment[] pages = new BaseFragment[areas.size()];
        for (int a = 0; a < areas.size(); a++) {
            ApiManager.Area area = areas.get(a);
            pages[a] = WeatherFragment.newInstance(area, ApiManager.getCachedWeather(getActivity(), area.id));
        }

        // Every call installs a new adapter built on this fragment's child fragment manager and a
        // fresh listener.
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager(), pages));
        // Each page selection repaints both weather views from the selected page's drawer type.
        viewPager.setOnPageChangeListener(new MxxViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                weatherView.setDrawerType(((SimpleFragmentPagerAdapter) viewPager.getAdapter()).getItem(position).getDrawerType());
                wearchView.setWeatherType(((SimpleFragmentPagerAdapter) viewPager.getAdapter()).getItem(position).getDrawerType(), getActivity());
            }
        });
        // With one page, step 1 gives an offscreen limit of 1 and current item 1 - 1 = 0. Step 2
        // gives the same limit and item 0. Any other step only sets item 0.
        if (step == 1) {
            viewPager.setOffscreenPageLimit(pages.length);
            viewPager.setCurrentItem(pages.length - 1, false);
        } else if (step == 2) {
            viewPager.setOffscreenPageLimit(pages.length);
            viewPager.setCurrentItem(0, false);
        } else {
            viewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Pager adapter over a fixed array of pages. getItem returns the same instance for a position
     * every time and marks it retained, so that fragment object is kept across recreation of its
     * host activity.
     */
    public static class SimpleFragmentPagerAdapter extends MxxFragmentPagerAdapter {

        private BaseFragment[] fragments;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page's view is detached from the container before the base class handles the
            // removal.
            container.removeView(((Fragment) object).getView());
            super.destroyItem(container, position, object);
        }

        public SimpleFragmentPagerAdapter(FragmentManager fm, BaseFragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is wrapped in a white font tag and parsed as HTML, so any markup inside a
            // title is parsed along with it.
            return Html.fromHtml("<font color='#FFFFFF'>" + fragments[position].getTitle() + "</font>");
        }

        @Override
        public BaseFragment getItem(int position) {
            BaseFragment fragment = fragments[position];
            fragment.setRetainInstance(true);
            return fragment;
        }

    }
}
