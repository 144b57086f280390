/*
 * Reports each tab selection to an optional listener as a change, a reselect or a double click,
 * and gates switching on the stored "under_type" preference: "0" or missing allows any tab, any
 * other value allows only tab 0, with a toast when the value is "1". IllegalStateException from
 * the base class while attaching or switching is swallowed.
 */
package com.talronor.dysx.future.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentTabHost;

import com.talronor.dysx.utils.PreferenceHelper;
import com.talronor.dysx.utils.ToastUtil;

public class MyFragmentTabHost extends FragmentTabHost {
    private OnTabClickListener tabClickListener;

    public interface OnTabClickListener {
        void onTabChanged(int tabPosition);

        void onTabReselected(int tabPosition);

        void onTabDoubleClick(int tabPosition);
    }

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        try {
            super.onAttachedToWindow();
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Static, so shared by every instance, and set only on reselects: reselects at 1000 and 1300
     * ms (diff 300) make the second a double click, and a third at 1900 ms (diff 600) is a plain
     * reselect.
     */
    private static long lastClickTime;

    @Override
    public void setCurrentTab(int index) {
        String under_type = PreferenceHelper.ins().getStringShareData("under_type", "0");
        // The listener hears about the click before the switch, and even when the gate below
        // blocks it.
        if (index == getCurrentTab()) {
            long currentTime = System.currentTimeMillis();
            long timeDiff = currentTime - lastClickTime;
            // While lastClickTime is still 0 the first reselect has a huge gap and counts as a
            // plain reselect.
            if (0 < timeDiff && timeDiff < 500) {
                if (tabClickListener != null) {
                    tabClickListener.onTabDoubleClick(index);
                }
            } else {
                if (tabClickListener != null) {
                    tabClickListener.onTabReselected(index);
                }
            }
            lastClickTime = currentTime;
        } else {
            if (tabClickListener != null) {
                tabClickListener.onTabChanged(index);
            }
        }
        try {
            if (under_type.equals("0"))
                super.setCurrentTab(index);
            else {
                if (index == 0) {
                    super.setCurrentTab(index);
                } else {
                    // Read again with default "", so only the exact value "1" shows the toast;
                    // other non-"0" values block the switch silently.
                    String under_type_open = PreferenceHelper.ins().getStringShareData("under_type", "");
                    //"1"为青少年模式
                    if (under_type_open.equals("1")) {
                        ToastUtil.showToast("口袋影视：青少年模式开启");
                    }
                }
            }
        } catch (IllegalStateException e) {
        }
    }

    public void setTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }
}
