package com.weltatra.ztdh.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.weltatra.ztdh.app.activity.setting.AppShareActivity;
import com.weltatra.ztdh.app.app.App;
import com.weltatra.ztdh.app.base.AuthApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import appserver.AppServer;
import storage.SpStorage;
import utils.ApiConfig;

/**
 * Each test gets a fresh stand-in server (stubs/server), which ApiConfig's setting points at, a
 * fresh AuthApiClient, and Alice's token saved as a logged-in device has it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    public static final String ALICE = "tok-alice-7d1f";
    public static final String BOB = "tok-bob-42aa";

    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(0);
        System.setProperty(ApiConfig.PROPERTY, server.baseUrl());
        AuthApiClient.extraHeaders = null;
        logIn(ALICE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Saves token as the login does and starts from a fresh client, as a new process would. */
    protected void logIn(String token) {
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit().putString(SpStorage.TOKEN, token).commit();
        AuthApiClient.InstanceHolder.instance = new AuthApiClient();
    }

    /**
     * Starts the app as its launcher does, with the saved token: SplashActivity fetches the user
     * and opens the share screen, which is returned once it shows the server's posters.
     */
    protected AppShareActivity launchApp() throws ClassNotFoundException {
        Intent launch = App.instance.getPackageManager().getLaunchIntentForPackage(App.instance.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        AppShareActivity share = Robolectric.buildActivity(AppShareActivity.class, next).setup().get();
        await(() -> share.getPoster() != null);
        return share;
    }

    /** Runs the main looper until done holds, as the app's main thread would. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Keeps what an AuthApiClient callback heard. */
    public static class Result<T> implements AuthApiClient.Callback<T> {
        public int calls;
        public boolean updated;
        public T value;
        public Exception error;

        @Override
        public void onResult(boolean updated, T value) {
            calls++;
            this.updated = updated;
            this.value = value;
        }

        @Override
        public void onError(Exception exception) {
            calls++;
            error = exception;
        }

        public Result<T> await() {
            ServerTestCase.await(() -> calls > 0);
            return this;
        }
    }
}
