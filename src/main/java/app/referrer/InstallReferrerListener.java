package app.referrer;

import android.content.ServiceConnection;
import android.text.TextUtils;

import app.analytics.Analytics;
import app.text.StringDecoder;
import app.util.UserStore;

import b.a.c.a.c_2;

public class InstallReferrerListener implements c_2 {

    public final b.a.c.a.a referrerClient;

    public InstallReferrerListener(b.a.c.a.a referrerClient) {
        this.referrerClient = referrerClient;
    }

    @Override
    public void a(int responseCode) {
        switch (responseCode) {
            case 0:
                Analytics.trackEvent(StringDecoder.decode(""));

                b.a.c.a.a mReferrerClient = referrerClient;
                try {
                    String referrer = mReferrerClient.a().a.getString("install_referrer");
                    if (!TextUtils.isEmpty(referrer)) {
                        b.f.d.m.b_2.g(referrer);
                        UserStore.setToken(referrer);
                        Analytics.trackReferrer(referrer);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }

                break;
            case 1:
                Analytics.trackEvent(StringDecoder.decode(""));
                break;
            case 2:
                Analytics.trackEvent(StringDecoder.decode(""));
                break;
        }
        // Close the connection to the referrer service
        b.a.c.a.b_2 referrerClientImpl = (b.a.c.a.b_2) referrerClient;
        referrerClientImpl.a_4 = 3;
        ServiceConnection mServiceConnection = referrerClientImpl.d;
        if (mServiceConnection != null) {
            b.a.a.d_2.b("InstallReferrerClient", "Unbinding from service.");
            referrerClientImpl.b_4.unbindService(referrerClientImpl.d);
            referrerClientImpl.d = null;
        }
        referrerClientImpl.c = null;
    }
}
