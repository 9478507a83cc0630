/*
 * Derives whether the app is in the foreground from a count of started activities, and notifies
 * registered listeners only when that state flips. attachBaseContext stores the instance in a
 * static field, and onCreate then picks the main-process or other-process hook, with subclasses
 * overriding those hooks instead of onCreate. In the main process, ActivityTracker is registered;
 * it feeds the started-activity count, keeps a reference to the top activity, and marks every
 * created window as secure. Listener registration is posted to the main looper, which is where
 * lifecycle callbacks deliver the transitions.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import app.lifecycle.AppStateListener;
import app.text.StringDecoder;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 带有化前台和后台的功能
 */
public abstract class BaseApplication extends MultiDexApplication {

    public Handler mHandler;
    public List<AppStateListener> mForegroundChangeCallbacks;

    /**
     * Static state set by attachBaseContext and by the ActivityTracker callbacks; it is only
     * meaningful once the application has been attached.
     */
    @SuppressLint("StaticFieldLeak")
    public static BaseApplication sApplication;
    @SuppressLint("StaticFieldLeak")
    public static Activity sTopActivity;
    public static int sStartedActivityCount = 0;
    public static boolean previousForeground;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sApplication = this;
    }

    public BaseApplication() {
        mForegroundChangeCallbacks = new ArrayList<>();
        mHandler = new Handler( Looper.getMainLooper() );
    }

    /**
     * Unchecked cast: the caller's target type is trusted, so assigning the result to the wrong
     * subclass fails with ClassCastException at the call site.
     */
    public static <T extends BaseApplication> T get() {
        return (T) sApplication;
    }

    public static Activity getTopActivity() {
        return sTopActivity;
    }

    public static boolean isInForeground() {
        return sStartedActivityCount > 0;
    }

    /**
     * Fires only on edges: for example, going from 0 to 1 with previousForeground false calls
     * onBecomeForeground, going from 1 to 2 fires nothing, and going from 1 back to 0 calls
     * onBecomeBackground.
     */
    public static void setStartedActivityCount(int count) {
        sStartedActivityCount = count;
        if (!previousForeground && isInForeground()) {
            sApplication.onBecomeForeground();
        } else if (previousForeground && !isInForeground()) {
            sApplication.onBecomeBackground();
        }
        previousForeground = isInForeground();
    }

    public void onBecomeForeground() {
        for (AppStateListener callback : mForegroundChangeCallbacks) {
            callback.onBecomeForeground();
        }
    }

    public void onBecomeBackground() {
        for (AppStateListener callback : mForegroundChangeCallbacks) {
            callback.onBecomeBackground();
        }
    }

    /**
     * From API 28 the process name can be read directly; older versions read it from a file whose
     * path is built around the pid.
     */
    private boolean isInMainProcess() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            return getPackageName().equals(getProcessName());
        }
        int pid = android.os.Process.myPid();
        InputStreamReader isr = null;
        FileInputStream isp = null;
        try {
            isp = new FileInputStream( StringDecoder.decode("") + pid + StringDecoder.decode("") );
            isr = new InputStreamReader( isp );

            StringBuilder builder = new StringBuilder();
            // Reading stops at the first zero character or at the end of the stream (read returns
            // -1), so only the leading name is compared.
            for (int i = isr.read(); i > 0; i = isr.read()) {
                builder.append( (char) i );
            }
            return builder.toString().equals( getPackageName() );

        } catch (Exception e) {
            // Any read failure counts as not being the main process, so otherProcessOnCreate runs
            // instead.
            return false;
        } finally {
            safeClose( isr );
            safeClose( isp );
        }
    }

    public void otherProcessOnCreate() {
    }

    public void mainProcessOnCreate() {
        registerActivityLifecycleCallbacks( new ActivityTracker() );
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (isInMainProcess()) {
            mainProcessOnCreate();
        } else {
            otherProcessOnCreate();
        }
    }

    /**
     * A single instance serves all activities, so activityJustStarted is shared across them.
     */
    public static class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        // set in onActivityStarted, cleared by the following resume
        public boolean activityJustStarted = false;

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            // prevent screenshot
            Window window = activity.getWindow();
            if (window == null) {
                return;
            }
            // Applied to every activity as it is created; this blocks screenshots and hides the
            // window contents in the recent-apps view.
            window.addFlags( WindowManager.LayoutParams.FLAG_SECURE );
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            setStartedActivityCount( sStartedActivityCount + 1 );
            sTopActivity = activity;
            activityJustStarted = true;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // A resume without a preceding start means a covered activity became visible again;
            // for example, A is paused under a translucent B, B finishes, A resumes, and so A
            // becomes the top activity again.
            if (!activityJustStarted) {
                sTopActivity = activity;
            }
            activityJustStarted = false;
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            setStartedActivityCount( sStartedActivityCount - 1 );
            // Clearing the reference once nothing is started keeps getTopActivity from returning a
            // background activity.
            if (sStartedActivityCount <= 0) {
                sTopActivity = null;
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {

        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {

        }
    }

    /**
     * Both add and remove are posted to the main looper, so a listener that registers or
     * unregisters while the list is being iterated cannot modify the list in the middle of that
     * loop.
     */
    public void registerForegroundChangeCallback(final AppStateListener callback) {
        mHandler.post( new Runnable() {
            @Override
            public void run() {
                mForegroundChangeCallbacks.add( callback );
            }
        } );
    }

    public void unregisterForegroundChangeCallback(final AppStateListener callback) {
        mHandler.post( new Runnable() {
            @Override
            public void run() {
                mForegroundChangeCallbacks.remove( callback );
            }
        } );
    }

    public static void safeClose(Closeable closable) {
        if (closable == null) return;
        try {
            closable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
