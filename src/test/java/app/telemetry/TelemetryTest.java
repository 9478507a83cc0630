/*
 * Sends one purchase report through Telemetry and checks that it reaches the telemetry host with
 * each value in its own query parameter. The test wraps the singleton's shared client in an
 * interceptor that records the URL and status of every call whose path ends in /rp1. It then waits
 * on a bounded queue, because the report is sent from another thread.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.settings.Endpoints;
import app.stubs.StubServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {

    @Test
    public void thePurchaseReportReachesTheTelemetryHostWithItsValuesInPlace() throws Exception {
        StubServers.startOnce();
        BlockingQueue<Object[]> sent = new ArrayBlockingQueue<>(4);
        Telemetry telemetry = Telemetry.getInstance();
        // The interceptor passes every call on unchanged and records only /rp1 calls. If four
        // entries are already queued, offer drops the new one rather than block the sending
        // thread.
        telemetry.client = telemetry.client.newBuilder().addInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            if (chain.request().url().encodedPath().endsWith("/rp1")) sent.offer(new Object[]{chain.request().url(), response.code()});
            return response;
        }).build();

        Telemetry.reportInstallEvent("u-9", "GPA.1-2-3", "coins_100", "inapp", "0.99", "100", "");

        Object[] report = sent.poll(20, TimeUnit.SECONDS);
        assertNotNull("nothing reported", report);
        HttpUrl url = (HttpUrl) report[0];
        assertEquals(200, report[1]);
        assertEquals(HttpUrl.get(Endpoints.telemetryUrl).port(), url.port());
        assertEquals("rp1", url.pathSegments().get(url.pathSize() - 1));
        String[] values = {"u-9", "GPA.1-2-3", "coins_100", "inapp", "0.99", "100"};
        // Values map by position to i1 to i6, so values[2], "coins_100", must be in i3. The empty
        // seventh argument is not checked.
        for (int i = 0; i < values.length; i++) assertEquals(values[i], url.queryParameter("i" + (i + 1)));
        // the device info collected at start goes with it
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), url.queryParameter("d6"));
    }
}
