package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryEventRecordStatus;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AnalyticsTest.FirebaseSpy.class, AnalyticsTest.FlurrySpy.class},
        instrumentedPackages = {"com.google.firebase.analytics", "com.flurry.android"})
public class AnalyticsTest {
    static final List<String> firebase = new ArrayList<>();
    static final List<String> flurry = new ArrayList<>();

    /** Records what reaches Firebase Analytics' entry point. */
    @Implements(FirebaseAnalytics.class)
    public static class FirebaseSpy {
        @Implementation
        public void logEvent(String name, Bundle params) {
            firebase.add(name + new TreeSet<>(params.keySet()));
        }
    }

    /** Records what reaches Flurry's entry point. */
    @Implements(FlurryAgent.class)
    public static class FlurrySpy {
        @Implementation
        public static FlurryEventRecordStatus logEvent(String name, Map<String, String> params) {
            flurry.add(name + new TreeSet<>(params.keySet()));
            return FlurryEventRecordStatus.kFlurryEventRecorded;
        }
    }

    @Test
    public void eachEventReachesBothLoggersUnderItsOwnName() {
        Analytics.logSubsShow();
        Analytics.logRewardedShow();
        Analytics.logTabSelected("tab");
        Analytics.trackReferrer("ref");
        Analytics.logEvent("k", "v");
        JsonMapper.track(null);

        assertEquals(6, firebase.size());
        assertEquals(firebase, flurry);
        HashSet<String> names = new HashSet<>();
        for (String event : firebase) {
            String name = event.substring(0, event.indexOf('['));
            assertFalse(name.isEmpty());
            names.add(name);
        }
        assertEquals(6, names.size());
        // both parameters of a two-value event keep their own keys
        assertEquals(2, firebase.get(4).split(",").length);
    }
}
