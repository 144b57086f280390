/*
 * Robolectric tests for the two background services: MainService's timer on the main looper, and
 * AssistService's local binder.
 */
package com.talronor.dysx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.talronor.dysx.future.main.service.AssistService;
import com.talronor.dysx.future.main.service.MainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void mainServiceTicksAfterOneSecondThenEveryFive() {
        // tickCount is static, so it is reset first or an earlier run would skew the counts.
        MainService.tickCount = 0;
        Robolectric.buildService(MainService.class).create().get();
        // Simulated clock trace: nothing at 999 ms, the first tick at 1000 ms, then ten more
        // seconds add ticks at 6 s and 11 s, giving 3.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(0, MainService.tickCount);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(1, MainService.tickCount);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(3, MainService.tickCount);
    }

    @Test
    public void assistServiceBinderHandsOutTheService() {
        AssistService service = Robolectric.buildService(AssistService.class).create().get();
        // onBind is called directly, without a client connection, and the binder must hand back
        // this very instance.
        AssistService.LocalBinder binder = (AssistService.LocalBinder) service.onBind(new Intent());
        assertSame(service, binder.getService());
    }
}
