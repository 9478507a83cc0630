/*
 * Calls six analytics entry points under Robolectric and captures what reaches Firebase Analytics
 * through a shadow. It compares that with the events FlurryAgent recorded, so both loggers must
 * get the same events, in the same order, with the same parameter keys.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import com.flurry.android.FlurryAgent;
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
@Config(shadows = AnalyticsTest.FirebaseSpy.class, instrumentedPackages = "com.google.firebase.analytics")
public class AnalyticsTest {
    /**
     * Static so that the shadow, which Robolectric creates itself, can add to it. Each entry is
     * the event name followed by its sorted key set, for example "x[a, b]".
     */
    static final List<String> firebase = new ArrayList<>();

    /** Records what reaches Firebase Analytics' entry point. */
    @Implements(FirebaseAnalytics.class)
    public static class FirebaseSpy {
        @Implementation
        public void logEvent(String name, Bundle params) {
            // TreeSet sorts the keys, so the order of keys in the bundle cannot affect the
            // comparison.
            firebase.add(name + new TreeSet<>(params.keySet()));
        }
    }

    @Test
    public void eachEventReachesBothLoggersUnderItsOwnName() {
        Analytics.logSubsShow();
        Analytics.logRewardedShow();
        Analytics.logTabSelected("tab");
        Analytics.trackReferrer("ref");
        Analytics.logEvent("k", "v");
        AdImpressionTracker.track(null);

        List<String> flurry = new ArrayList<>();
        for (Object[] event : FlurryAgent.events) {
            // Built the same way as the Firebase entries, so the two lists compare element by
            // element.
            flurry.add(event[0] + "" + new TreeSet<>(((Map<String, String>) event[1]).keySet()));
        }
        assertEquals(firebase, flurry);
        HashSet<String> names = new HashSet<>();
        // The name is the part before the '[' that opens the key set.
        for (String event : firebase) names.add(event.substring(0, event.indexOf('[')));
        // Six distinct names from the six calls means no two entry points share an event name.
        assertEquals(6, names.size());
        assertFalse(names.contains(""));
        // the two values of one event keep their own keys
        assertEquals(2, firebase.get(4).split(",").length);
    }
}
