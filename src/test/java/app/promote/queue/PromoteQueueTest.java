/*
 * Builds a premium promotion from a schedule string and checks hasActiveSchedule against the
 * current time. Yesterday's whole day is over, today's whole day is running, a slot starting now
 * is running, and an empty schedule never is.
 */
package app.promote.queue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.PriceListBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ProductPriceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PromoteQueueTest {

    static PromoteTask premium(String schedules) {
        PriceListBean list = new PriceListBean();
        list.promote_type = PriceListBean.PROMOTE_TYPE_WHOLE_PLACE;
        list.duration = schedules;
        list.products = Collections.singletonList(new ProductPriceBean());
        // PromoteQueue, given 0 and one whole-place price list, exposes the built task as premium.
        return new PromoteQueue(0, Collections.singletonList(list)).premium;
    }

    /** A whole-day weekly slot ("w1" Monday ... "w7" Sunday, hour, minute, s2 length in minutes). */
    static String wholeDay(Calendar day) {
        // Calendar counts Sunday as 1 and Saturday as 7, so (day + 5) % 7 + 1 turns Monday's 2
        // into 1 and Sunday's 1 into 7. A Wednesday gives "w3 0 0s21440".
        return "w" + ((day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1) + " 0 0s2" + 24 * 60;
    }

    @Test
    public void aPromotionRunsOnlyInsideItsWindow() {
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        assertFalse(premium(wholeDay(yesterday)).hasActiveSchedule());
        // Two slots are joined by "s1". The active one is today's, so the label of current begins
        // with today's "w" and digit.
        PromoteTask both = premium(wholeDay(yesterday) + "s1" + wholeDay(today));
        assertTrue(both.hasActiveSchedule());
        assertTrue(both.current.label.startsWith(wholeDay(today).substring(0, 2)));
        assertTrue(premium("s060").hasActiveSchedule()); // 60 minutes from now
        assertFalse(premium("").hasActiveSchedule());
    }
}
