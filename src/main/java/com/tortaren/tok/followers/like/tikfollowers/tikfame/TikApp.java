/*
 * Application entry point that wires up process-wide services once the base class has decided this
 * is the main process. The base class sets the static application reference in attachBaseContext,
 * and this class's own attachBaseContext then publishes the same instance to VideoListLoader.
 * Startup setup runs in mainProcessOnCreate: event bus, Rx error handler, logging, utilities,
 * Firebase, notification channel, device telemetry, billing and Flurry, in that order. Ad setup is
 * not part of startup; it happens lazily the first time initMaxAd is called, using the application
 * returned by get().
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.Log;

import androidx.annotation.NonNull;

import app.billing.BillingLifecycle;
import app.feed.tasks.VideoListLoader;
import app.binding.Event;
import app.telemetry.Telemetry;
import app.text.StringDecoder;

import com.blankj.utilcode.util.Utils;
import com.google.firebase.FirebaseApp;

import io.reactivex.plugins.RxJavaPlugins;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ConfigBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.PromoTaskApiBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import org.greenrobot.eventbus.ThreadMode;

public class TikApp extends BaseApplication {

    /**
     * Static state shared across the app; config starts as a fresh ConfigBean, so readers see a
     * non-null value until something reassigns it.
     */
    public static PromoTaskApiBean sTasks;
    public static AppLovinSdk sAppLovinSdk;
    public static ConfigBean config = new ConfigBean();

    public interface InitCallback {
        void onInitFinished();
    }

    /**
     * Calls back exactly once per call: at once if the SDK field is already set, after the SDK's
     * initialization listener fires, or from the catch block if setup throws, so callers are never
     * left waiting.
     */
    public static void initMaxAd(InitCallback callback) {
        // The field is set as soon as getInstance returns, so this check passes for any later call
        // whether or not initialization has completed.
        if ( sAppLovinSdk != null ) {
            callback.onInitFinished();
            return;
        }

        try {
            Context context = get();
            final AppLovinSdkSettings settings = new AppLovinSdkSettings(context);
            sAppLovinSdk = AppLovinSdk.getInstance(StringDecoder.decode(""), settings, context);
            sAppLovinSdk.setMediationProvider( StringDecoder.decode("") );
            sAppLovinSdk.initializeSdk(new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                    // AppLovin SDK is initialized
                    callback.onInitFinished();
                }
            });

        } catch (Throwable t) {
            t.printStackTrace();
            callback.onInitFinished();
        }
    }


    @Override
    public void attachBaseContext(Context base) {
        // The base class sets the static application reference here, so it is available before
        // VideoListLoader receives its context.
        super.attachBaseContext(base);
        VideoListLoader.appContext = this;
        MultiDex.install( this );
    }

    public boolean mFromSplash = false;

    /**
     * Debug tree that prepends a fixed decoded prefix to every tag before DebugTree formats and
     * prints the message.
     */
    public static class PrefixedLogTree extends Timber.DebugTree {
        @Override
        public void log(int priority, String tag, @NonNull String message, Throwable t) {
            super.log( priority, StringDecoder.decode("") + tag, message, t );
        }
    }

    @Override
    public void mainProcessOnCreate() {
        // The base implementation registers the activity tracker first, so foreground tracking is
        // active before the services below start.
        super.mainProcessOnCreate();
        // EventBus rejects a subscriber class with no @Subscribe method, and onDefaultEvent below
        // is the method that makes this registration valid.
        EventBus.getDefault().register(this);
        // RxJava 2 passes undeliverable errors to the thread's uncaught-exception handler by
        // default, so routing them here makes them get printed instead.
        RxJavaPlugins.setErrorHandler( Throwable::printStackTrace );
        Timber.plant( new PrefixedLogTree() );
        Utils.init( this );
        FirebaseApp.initializeApp( this );

        // NotificationChannel exists only from API 26; creating a channel whose id already exists
        // does not add a second channel.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            String id = getString( R.string.channel_id );
            CharSequence name = getString( R.string.channel_name );
            // Configure the notification channel.
            NotificationManager notificationManager = null;
            try {
                notificationManager = getSystemService( NotificationManager.class );
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if ( notificationManager != null ) {
                NotificationChannel channel = new NotificationChannel( id, name,
                        NotificationManager.IMPORTANCE_HIGH );
                notificationManager.createNotificationChannel( channel );
            }
        }

        Telemetry.getInstance().collectDeviceInfo( this );

        String encodeKey = StringDecoder.decode("");
        // The billing client must be initialized with the key before a connection is started.
        BillingLifecycle.getInstance().initialize( this, encodeKey );
        // A failure to connect is only printed, so the Flurry setup after it still runs.
        try {
            BillingLifecycle.getInstance().startConnection( null );
        } catch (Throwable t) {
            t.printStackTrace();
        }
        new FlurryAgent.Builder()
                .withDataSaleOptOut( false )
                .withCaptureUncaughtExceptions( false )
                .withIncludeBackgroundSessionsInMetrics( true )
                .withLogLevel( Log.VERBOSE )
                .withPerformanceMetrics( FlurryPerformance.ALL )
                .build( this, StringDecoder.decode("") );
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/tortaren/tok/followers/like/tikfollowers/tikfame/TikApp;->onCreate()V");
        // Both calls come before super.onCreate, so they run ahead of the main-process or
        // other-process setup.
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
    }

    /**
     * Delivered on the main thread; the empty body still satisfies EventBus's requirement for a
     * subscriber method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefaultEvent(Event event) {

    }

}
