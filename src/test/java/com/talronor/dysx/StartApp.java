package com.talronor.dysx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TabHost;

import com.talronor.dysx.future.main.acitivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (see README): runs MainActivity under Robolectric, lets the main looper run
 * until each tab has loaded, and writes a screenshot of each tab to target/screens/<tab>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static final int WIDTH = 720, HEIGHT = 1280;

    static void shoot(View root, String name) throws IOException {
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screens/" + name + ".png");
    }

    @Test
    public void start() throws Exception {
        TestServers.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabs = activity.findViewById(android.R.id.tabhost);
        // Robolectric's TabHost shadow keeps no tab widget children, so the tabs go by tag.
        for (String tab : new String[]{"weather", "scene", "me"}) {
            tabs.setCurrentTabByTag(tab);
            // Answers from the stand-in servers arrive on background threads: let them land.
            for (int wait = 0; wait < 40; wait++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            shoot(activity.getWindow().getDecorView(), tab);
        }
    }
}
