/*
 * Full-screen pager for browsing a list of SceneBean images handed over in the launching Intent.
 * onCreate sets the layout and lets the content run under the status bar. It then calls initView
 * to find the views, and initData after it, because initData uses those views. initData builds an
 * ImagePagerAdapter, jumps to the start page and keeps the title and the first- and last-page
 * toasts in step with every page change.
 */
package com.talronor.dysx.wearch.util.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.talronor.dysx.R;
import com.talronor.dysx.wearch.weather.adapter.ImagePagerAdapter;
import com.ytwl.fhtq.model.SceneBean;

import java.util.List;

public class ImageActivity extends AppCompatActivity {
    private ViewPager2 viewPager;
    private TextView titleTextView;
    private List<SceneBean> sceneBeanList;
    private int startPosition;

    private ImageView  iv_close;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        // From API 21 the layout extends behind a transparent status bar. On 4.4 the translucent
        // flag is used instead, and below 4.4 the window is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4到5.0
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


        initView();
        initData();
    }

    private void initView() {
        viewPager = findViewById(R.id.viewPager);
        titleTextView = findViewById(R.id.title);
        iv_close=findViewById(R.id.iv_close);
        // The layout runs under the status bar, so the close button is padded down by the bar's
        // height to stay tappable.
        iv_close.setPadding(0,getStatusBarHeight(this),0,0);
    }
    /**
     * Looks up the platform dimen "status_bar_height" by name. When the lookup returns id 0 the
     * result stays 0, and no padding is added.
     */
    public static int getStatusBarHeight(Context context){
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height","dimen","android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initData() {
        // 获取传递过来的图片数据和起始位置
        sceneBeanList = (List<SceneBean>) getIntent().getSerializableExtra("sceneList");
        // When the Intent carries no "startPosition" the pager opens on the first item, index 0.
        startPosition = getIntent().getIntExtra("startPosition", 0);

        // 设置ViewPager2的适配器和当前位置
        ImagePagerAdapter adapter=new ImagePagerAdapter(sceneBeanList);
        viewPager.setAdapter(adapter);
        // The page is set before the change callback is registered, so the calls below handle the
        // title and toasts for the opening page.
        viewPager.setCurrentItem(startPosition);

        iv_close.setOnClickListener(v->finish());
        // 设置标题的初始内容
        updateTitle(startPosition);

        // 检查是否为第一个页面和最后一个页面
        checkIfFirstPage(startPosition);
        checkIfLastPage(startPosition);

        // From here on every page the user swipes to refreshes the title and may show a boundary
        // toast.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // 页面切换时更新标题
                updateTitle(position);

                // 检查是否为第一个页面和最后一个页面
                checkIfFirstPage(position);
                checkIfLastPage(position);
            }
        });
    }
    /**
     * position must be a valid index into sceneBeanList.
     */
    private void updateTitle(int position) {
        // 根据当前位置从数据列表中获取相应的标题内容
        SceneBean sceneBean = sceneBeanList.get(position);
        String title = sceneBean.getName();

        // 更新标题TextView的内容
        titleTextView.setText(title);
    }
    /**
     * With a single-item list, position 0 is both first and last, so both toasts are shown.
     */
    private void checkIfLastPage(int position) {
        // 判断是否为最后一个页面
        if (position == sceneBeanList.size() - 1) {
            // 显示已经是最后一张的提示
            Toast.makeText(this, "已经是最后一张了", Toast.LENGTH_SHORT).show();
        }
    }
    private void checkIfFirstPage(int position) {
        // 判断是否为第一个页面
        if (position == 0) {
            // 显示已经是第一张的提示
            Toast.makeText(this, "已经是第一张了", Toast.LENGTH_SHORT).show();
        }
    }
}
