/*
 * Starts the local servers from two JSON files and points AppConfig.serverUrl at them, either per
 * test as a JUnit rule or once through start. It also stores a signed-in user in the shared
 * preferences and polls conditions while draining the main looper.
 */
package com.talronor.dysx;

import static org.junit.Assert.fail;

import com.talronor.dysx.utils.PreferenceHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs the stand-in servers around each test (as a JUnit rule, pointing the app at them) and waits
 * for answers that arrive on the main looper.
 */
public class TestServers extends ExternalResource {
    /**
     * Public and non-final so a test can stop it and put another server in its place; after() then
     * stops whichever server is current.
     */
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public static StandInServer start() throws Exception {
        StandInServer server = StandInServer.start("stubs/server/backend.json", "stubs/server/weather.json");
        AppConfig.serverUrl = server.url();
        return server;
    }

    public static void signIn() {
        PreferenceHelper.ins().storeShareStringData("user", "{\"uid\":\"1001\",\"token\":\"t-1001\",\"nickname\":\"影迷小王\",\"mobile\":\"13800000001\"}");
        PreferenceHelper.ins().commit();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 10 ms so background answers can post, then runs what reached the main
        // looper; after 10 s of wall time the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer within 10 s");
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
