/*
 * Runs the app from its launcher entry inside one Robolectric test. launch opens the launcher
 * activity, then, until the time is up, idles the main looper in 200 ms steps. Whenever the
 * application or the current top screen has started another activity, it builds that one and makes
 * it the new top. start builds each screen through setup and, when start.user is set, acts on a
 * login or guide screen before returning. run starts the stub servers, launches, prints
 * texts(root) and draws the decor view into an ARGB bitmap.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.stubs.StubServers;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.LoginActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.UseGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (not part of the test run): starts the manifest's launcher
 * activity the way Android does, lets the main looper run, follows the screens it opens,
 * prints the visible screen's texts and saves a screenshot to target/screen.png. It starts the backend and
 * TikTok stand-ins (stubs/app/stubs) in the same JVM first. A login screen logs in the user -Dstart.user names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Starts the launcher and follows the activities it starts; returns the top one. */
    public static Activity launch(int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top = start(intent);
        // idleFor moves the looper's clock, not the wall clock, so only the 50 ms sleeps and the
        // real work count against this deadline. Five seconds therefore allow roughly 100 rounds.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            // The application's queue is checked before the top activity's. One intent is taken
            // per round, and one without a component, such as a view intent, is taken and dropped.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) next = shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null) top = start(next);
            Thread.sleep(50);
        }
        return top;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // Only explicit intents reach here. The component's class is loaded and driven through
        // create, start, resume and visible by setup.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        String user = System.getProperty("start.user");
        if (user != null && activity instanceof LoginActivity) { // the TikTok user -Dstart.user names logs in
            ((LoginActivity) activity).mBinding.enterNameEt.setText(user);
            ((LoginActivity) activity).mBinding.enterTtUNameContinueTv.performClick();
        }
        // Each click moves the guide on one page, and the click on the last page finishes it,
        // which ends the loop.
        while (user != null && activity instanceof UseGuideActivity && !activity.isFinishing()) { // and steps through the guide
            ((UseGuideActivity) activity).mBinding.stepTv.performClick();
        }
        return activity;
    }

    /**
     * Collects the text of every non-empty TextView under view, depth first in child order.
     * Buttons and EditTexts count, since they extend TextView. A view that is not VISIBLE drops
     * its whole subtree.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void run() throws Exception {
        StubServers.startOnce();
        Activity top = launch(Integer.getInteger("start.seconds", 5));
        View root = top.getWindow().getDecorView();
        System.out.println("Screen: " + top.getClass().getName());
        for (String text : texts(root)) System.out.println("  " + text);
        // Each side is at least 1 because createBitmap rejects a zero size, which a decor view
        // that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory has to exist for
        // the stream to open.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
