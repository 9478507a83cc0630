/*
 * Connects once to the Play install referrer service and logs which setup outcome occurred as an
 * analytics event. On success it also stores and reports the referrer string. start builds a
 * client and hands it to a new listener. The listener's callback reads the referrer through that
 * same client and ends the connection after the switch, whatever the response code.
 */
package app.referrer;

import android.content.Context;
import android.text.TextUtils;

import app.analytics.Analytics;
import app.text.StringDecoder;
import app.util.UserStore;
import app.util.device.CommonUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

public class InstallReferrerListener implements InstallReferrerStateListener {

    /**
     * The client this listener was registered on; the callback reads the referrer from it and then
     * closes it.
     */
    public final InstallReferrerClient referrerClient;

    public InstallReferrerListener(InstallReferrerClient referrerClient) {
        this.referrerClient = referrerClient;
    }

    /** Reads the install referrer once the splash starts. */
    public static void start(Context context) {
        // A fresh client is built on each call, so calling start twice opens two separate
        // connections.
        InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerListener(client));
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Codes 0, 1 and 2 are the library's OK, service-unavailable and feature-not-supported
        // responses; any other code sends no event and only closes the connection.
        switch (responseCode) {
            case 0:
                Analytics.trackEvent(StringDecoder.decode("ro0"));

                InstallReferrerClient mReferrerClient = referrerClient;
                // Any failure while reading, checking or storing the referrer is printed and
                // swallowed, so execution still reaches endConnection below.
                try {
                    String referrer = mReferrerClient.getInstallReferrer().getInstallReferrer();
                    // A null or empty referrer is skipped, so an earlier stored token is not
                    // overwritten and nothing is reported.
                    if (!TextUtils.isEmpty(referrer)) {
                        CommonUtils.checkSuspiciousText(referrer);
                        UserStore.setToken(referrer);
                        Analytics.trackReferrer(referrer);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }

                break;
            case 1:
                Analytics.trackEvent(StringDecoder.decode("ro1"));
                break;
            case 2:
                Analytics.trackEvent(StringDecoder.decode("ro2"));
                break;
        }
        // Close the connection to the referrer service
        referrerClient.endConnection();
    }

    /**
     * A dropped connection is ignored; no reconnect is attempted.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
