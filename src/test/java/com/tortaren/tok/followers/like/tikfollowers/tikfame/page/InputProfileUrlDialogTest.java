/*
 * Checks that InputProfileUrlDialog hands back the profile link only after something is entered.
 * The confirm button on an empty field leaves the callback unfired and getInput null. The same
 * button on a link padded with spaces fires onFinish and returns the link trimmed. It uses
 * OrderTests' static helpers but not its per-test setup, so it only closes its screens after each
 * test.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page;

import static com.tortaren.tok.followers.like.tikfollowers.tikfame.page.OrderTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.dialog.ActionCallbackAdapter;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class InputProfileUrlDialogTest {

    @After
    public void endScreens() throws Exception {
        tearDown();
    }

    @Test
    public void theLinkIsHandedBackOnlyWhenEntered() {
        AppCompatActivity activity = start(AppCompatActivity.class, null);
        InputProfileUrlDialog input = new InputProfileUrlDialog();
        AtomicBoolean done = new AtomicBoolean();
        input.setCallback(new ActionCallbackAdapter() {
            @Override
            public void onFinish() {
                done.set(true);
            }
        });
        input.show(activity.getSupportFragmentManager());
        // Runs pending transactions so the dialog's view exists before requireView reads it.
        dialog(activity.getSupportFragmentManager(), InputProfileUrlDialog.class);
        input.requireView().findViewById(R.id.positiveBtn).performClick();
        assertFalse(done.get());
        assertNull(input.getInput());
        ((EditText) input.requireView().findViewById(R.id.contentEt)).setText(" https://www.tiktok.com/@alice ");
        input.requireView().findViewById(R.id.positiveBtn).performClick();
        assertTrue(done.get());
        assertEquals("https://www.tiktok.com/@alice", input.getInput());
    }
}
