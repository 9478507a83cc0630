/*
 * Runs one timed promotion. Its schedule text becomes Schedule slots, and hasActiveSchedule picks
 * the slot covering the current time as current. start calls hasActiveSchedule first, then posts a
 * one-second ticker on the main-thread handler. Each tick saves progress through the owning
 * PromoteQueue and, unless the task is a fixed placeholder, gives the TimeListener the remaining
 * fraction and text. Past the end, the ticker notifies the StopListener, and reset clears
 * listeners, timing and pending ticks.
 */
package app.promote.queue;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ProductPriceBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个 Promote 下按时间段执行的任务
 */
public class PromoteTask {

    public final List<ProductPriceBean> products;

    public final int promoteType;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final List<Schedule> schedules = new ArrayList<>();

    /**
     * Set by hasActiveSchedule to the first active slot, or null when none is active; start and
     * saveProgress read it.
     */
    public Schedule current = null;

    public PromoteCallback callback;

    public TimeListener timeListener;

    public StopListener stopListener;

    /**
     * In seconds; start copies it from current.length, and it is added to startTime to find the
     * end.
     */
    public long duration;
    public boolean running = false;
    public boolean stopped = false;
    /**
     * True only for the placeholder built by the duration constructor, which is always active and
     * sends no time updates.
     */
    public boolean fixed = false;

    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Once the end passes, progress is saved a last time, the stop listener is told, and
            // reset drops listeners and pending ticks; the ticker is not reposted.
            if (startTime + duration <= nowSeconds()) {
                if (running) {
                    //已到结束时间
                    saveProgress(PromoteTask.this);
                    stopped = true;
                    if (stopListener != null) {
                        stopListener.onPromoteStopped(PromoteTask.this);
                    }
                    reset();
                }
            } else {
                saveProgress(PromoteTask.this);
                if (timeListener != null && !fixed) {
                    long remainSec = startTime + duration - nowSeconds();
                    final boolean isPremium = promoteType == 2;
                    int h = (int) (remainSec / 3600);
                    int m = (int) (remainSec % 3600 / 60);
                    int s = (int) (remainSec % 60);
                    // both countdown patterns are hidden: the platform's elapsed-time form, hours only when there are any
                    String txt = DateUtils.formatElapsedTime(remainSec);
                    // Fraction of time left: with a 600 s duration and 150 s remaining, progress
                    // is 0.25 and the text reads 02:30.
                    float progress = remainSec * 1.0f / duration;
                    timeListener.onPromoteTimeChanged(PromoteTask.this, progress, txt);
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 每隔 4 秒保存一次已进行的时长
     */
    public static void saveProgress(PromoteTask task) {
        // Writes only when the elapsed seconds are a multiple of 4. Tasks without a callback,
        // which here means any task outside the queue rotation, never save. The value combines the
        // elapsed seconds and the slot label under a key ending with the queue's type.
        if (task.callback != null && ((nowSeconds() - task.startTime) % 4 == 0)) {
            PromoteQueue mgr = (PromoteQueue) task.callback;
            String txt = String.format(StringDecoder.decode(""), (nowSeconds() - task.startTime), task.current.label);
            PromoteQueue.prefs.edit().putString(StringDecoder.decode("") + mgr.type, txt).apply();
        }
    }

    /**
     * Epoch seconds when the run began; null until start sets it, and null again after reset.
     */
    public Long startTime;

    /**
     * If the schedule text does not parse, schedules stay empty, so the task is never active.
     */
    public PromoteTask(List<ProductPriceBean> products, int type, String time) {
        this.products = products;
        this.promoteType = type;
        schedules.addAll(Schedule.parseList(time));
    }

    public PromoteTask(long duration) {
        this.products = Collections.emptyList();
        this.promoteType = -1;
        schedules.add(new Schedule(-1, duration, StringDecoder.decode("")));
        fixed = true;
    }

    public void reset() {
        startTime = null;
        stopListener = null;
        running = false;
        current = null;
        timeListener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void start() {
        // hasActiveSchedule runs first and refreshes current, so a task whose slot has lapsed or
        // whose end time has passed is not started; a repeat call while running is ignored.
        if (!hasActiveSchedule() || current == null || running) {
            return;
        }
        running = true;
        if (startTime == null) {
            // An open slot (start -1) counts from now. A weekly slot counts from its own start, so
            // a run begun 10 minutes into a 60-minute slot has 50 minutes left.
            startTime = current.start == -1 ? nowSeconds() : current.start;
        }
        duration = current.length;
        handler.post(ticker);
    }

    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public boolean hasActiveSchedule() {
        if (fixed) {
            current = schedules.get(0);
            return true;
        }
        if (products == null || products.isEmpty()) {
            return false;
        }
        // A started task whose end time has passed stays inactive until reset clears startTime.
        if (startTime != null && (startTime + duration <= nowSeconds())) {
            // 已达到结束时间
            return false;
        }
        // 是否有有效的 Schedule
        boolean hasActive = false;
        for (Schedule schedule : schedules) {
            // The first slot that is open or covers the current second wins; a slot ending exactly
            // now is already over, since the end is exclusive.
            boolean active = schedule.start == -1
                    || (schedule.start <= nowSeconds() && (schedule.start + schedule.length > nowSeconds()));
            if (active) {
                hasActive = true;
                current = schedule;
                break;
            }
        }
        if (!hasActive) {
            current = null;
        }
        return hasActive;
    }

    /**
     * 结束事件通知
     * 本实例内的promote结束后，callback被触发
     */
    public interface StopListener {
        void onPromoteStopped(PromoteTask promote);
    }

    /**
     * 时间变更通知
     * 本实例内的promote开始后，每秒发送剩余时间变更通知
     */
    public interface TimeListener {
        void onPromoteTimeChanged(PromoteTask promote, float progress, String time);
    }

    /**
     * 进度保存回调，由 PromoteQueue 实现
     */
    public interface PromoteCallback {
    }

    public static class Schedule {

        /**
         * Maps day keys to Calendar day constants; parseSlot matches by prefix, so a leading part
         * of a key selects that day.
         */
        public static final Map<String, Integer> dayCodes = new HashMap<>();

        public final long start;
        public final long length;
        public final String label;

        public Schedule(long start, long length, String label) {
            this.start = start;
            this.length = length;
            this.label = label;
        }

        /**
         * Returns a raw List holding Schedule objects. Text starting with the marker decoded from
         * s0 gives one open slot of the number that follows, read as minutes. Other text is split
         * into slots, and a slot that fails to parse is skipped. Any other error yields an empty
         * list.
         */
        public static List parseList(String text) {
            if (TextUtils.isEmpty(text)) {
                return Collections.emptyList();
            }
            try {
                List<Schedule> result = new ArrayList<>();
                if (text.startsWith(StringDecoder.decode("s0"))) {
                    int min = Integer.parseInt(text.substring(2));
                    long duration = min * 60;
                    result.add(new Schedule(-1, duration, text));
                } else {
                    String[] split = text.split(StringDecoder.decode("s1"));
                    for (String s : split) {
                        try {
                            Schedule schedule = parseSlot(s);
                            result.add(schedule);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }
                return result;
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return Collections.emptyList();
        }

        /**
         * Expects a date part and a minute count joined by one separator; the date part holds day,
         * hour and minute separated by spaces. The slot starts at that weekday and time in the
         * current calendar week, in the local time zone.
         */
        public static Schedule parseSlot(String text) {
            String[] sps = text.split(StringDecoder.decode("s2"));
            String dateText = sps[0];
            int min = Integer.parseInt(sps[1]);
            long duration = min * 60;

            int dayIdx = -1, hour = -1, min2 = -1;
            String[] split = dateText.split(" ");
            String day = split[0].toLowerCase();
            hour = Integer.parseInt(split[1]);
            min2 = Integer.parseInt(split[2]);
            for (Map.Entry<String, Integer> e : dayCodes.entrySet()) {
                if (e.getKey().startsWith(day)) {
                    dayIdx = e.getValue();
                    break;
                }
            }

            // An unmatched day leaves dayIdx at -1 and throws, which parseList catches to drop
            // just this slot.
            if (dayIdx < 1) {
                throw new UnsupportedOperationException(StringDecoder.decode("") + day);
            }

            Calendar today = Calendar.getInstance();
            today.set(Calendar.DAY_OF_WEEK, dayIdx);
            today.set(Calendar.HOUR_OF_DAY, hour);
            today.set(Calendar.MINUTE, min2);
            today.set(Calendar.SECOND, 0);
            // Example: the MONDAY entry with hour 9 and minute 30 resolves to this week's Monday
            // at 09:30:00 in epoch seconds; the leftover milliseconds vanish in the division.
            long start = today.getTimeInMillis() / 1000;

            return new Schedule(start, duration, text);
        }

        static {
            // 解码结果未被使用
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            dayCodes.put(StringDecoder.decode("w1"), Calendar.MONDAY);
            dayCodes.put(StringDecoder.decode("w2"), Calendar.TUESDAY);
            dayCodes.put(StringDecoder.decode("w3"), Calendar.WEDNESDAY);
            dayCodes.put(StringDecoder.decode("w4"), Calendar.THURSDAY);
            dayCodes.put(StringDecoder.decode("w5"), Calendar.FRIDAY);
            dayCodes.put(StringDecoder.decode("w6"), Calendar.SATURDAY);
            dayCodes.put(StringDecoder.decode("w7"), Calendar.SUNDAY);
        }
    }

}
