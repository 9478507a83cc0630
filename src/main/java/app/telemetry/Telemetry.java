/*
 * Holds a lazily created singleton with an OkHttpClient that logs full request and response bodies
 * through Timber, plus a device info map filled once in the background. collectDeviceInfo queues a
 * task on the single-thread executor that fills deviceInfo and then opens infoReady. reportEvent
 * and reportInstallEvent queue ReportTasks on the same executor, and each task waits on infoReady
 * before sending. Because the only worker runs tasks in submission order, collectDeviceInfo must
 * be called before any report is queued. Otherwise that report blocks the worker and the
 * collection task never runs.
 */
package app.telemetry;

import android.content.Context;
import android.os.ConditionVariable;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.text.StringDecoder;

import app.view.binding.helper.KeyBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.settings.Endpoints;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import timber.log.Timber;
import okhttp3.logging.HttpLoggingInterceptor;

public class Telemetry {

    public static final String logTag = StringDecoder.decode("");
    public static final String apiHost = HttpUrl.get(Endpoints.telemetryUrl).host();
    public Context appContext;
    public OkHttpClient client;
    public static Telemetry instance;
    /**
     * One worker thread, so queued tasks run one at a time in the order they were submitted.
     */
    public static final ExecutorService executor = Executors.newScheduledThreadPool(1);

    /**
     * Filled only by the collection task and read by ReportTask after infoReady opens; the
     * open/block pair makes the finished map visible to the reader.
     */
    public Map<String, String> deviceInfo = new HashMap<>();
    /**
     * Starts closed and is opened once, never closed again, so every later block returns
     * immediately.
     */
    public ConditionVariable infoReady = new ConditionVariable(false);

    public Telemetry() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(String message) {
                Timber.tag(logTag).d(message);
            }
        });
        // BODY level logs headers and full bodies of every call made through this client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static Telemetry getInstance() {
        if (instance == null) {
            instance = new Telemetry();
        }
        return instance;
    }

    public static void reportEvent(String msg) {
        HashMap<String, String> params = new HashMap<>();
        // The path returned by KeyBuilder.putAndNextKey becomes the report's last path segment,
        // and params become its query.
        String path = KeyBuilder.putAndNextKey("t1", params, msg, "rp2");
        executor.execute(new ReportTask(path, params));
    }

    public void collectDeviceInfo(Context context) {
        appContext = context.getApplicationContext();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits one second before collecting; an interruption is printed and
                    // collection continues.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                String androidId;
                // On failure the key is still filled with an empty string, so every report carries
                // it.
                try {
                    androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Throwable e) {
                    e.printStackTrace();
                    androidId = "";
                }
                deviceInfo.put(StringDecoder.decode("d1"), androidId);

                // Country and language come from the app's current configuration locale.
                String country = appContext.getResources().getConfiguration().locale.getCountry();
                deviceInfo.put(StringDecoder.decode("d2"), country);

                deviceInfo.put(StringDecoder.decode("d3"), StringDecoder.decode(""));

                deviceInfo.put(StringDecoder.decode("d4"), appContext.getResources().getConfiguration().locale.getLanguage());

                String advertisingId = "";
                try {
                    // The advertising ID lookup runs here, off the main thread; on failure the
                    // empty default is kept.
                    advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(appContext).getId();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                deviceInfo.put(StringDecoder.decode("d5"), advertisingId);

                deviceInfo.put(StringDecoder.decode("d6"), appContext.getPackageName());

                // Raw offset in milliseconds is divided by 3,600,000 and rounded. UTC+5:30 gives
                // 19,800,000 ms, then 5.5, then 6. UTC−3:30 gives −3.5, then −3. Daylight saving
                // is not included in the raw offset.
                String tz = String.valueOf(Math.round(TimeZone.getDefault().getRawOffset() * 1F / (3600 * 1000)));
                deviceInfo.put(StringDecoder.decode("d7"), tz);

                deviceInfo.put(StringDecoder.decode("d8"), StringDecoder.decode(""));

                // Opened only after every put, so waiting ReportTasks see the complete map.
                infoReady.open();

                Timber.tag(StringDecoder.decode("")).d(StringDecoder.decode(""));
            }
        });

    }

    public static void reportInstallEvent(String apiKey, String referrer, String medium, String source, String campaign, String domain, String keyword) {
        // Returns without reporting when the referrer is empty or lacks the required prefix.
        if (TextUtils.isEmpty(referrer) || !referrer.startsWith(StringDecoder.decode(""))) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode("i1"), apiKey);
        params.put(StringDecoder.decode("i2"), referrer);
        params.put(StringDecoder.decode("i3"), medium);
        params.put(StringDecoder.decode("i4"), source);
        params.put(StringDecoder.decode("i5"), campaign);
        params.put(StringDecoder.decode("i6"), domain);
        params.put(StringDecoder.decode("i7"), keyword);
        params.put(StringDecoder.decode("i8"), StringDecoder.decode(""));
        String path = StringDecoder.decode("rp1");

        executor.execute(new ReportTask(path, params));
    }


}
