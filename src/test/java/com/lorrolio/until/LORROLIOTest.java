/*
 * Checks LORROLIO's exit path against the SDK stub. Back on LogoActivity shows the stub's prompt,
 * and the button chosen decides whether the game finishes. With a null activity, sdkCreate and
 * sdkExit must let no exception out and report onExitFail exactly once.
 */
package com.lorrolio.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.hwgame.pro.LogoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LORROLIOTest {
    /** Starts the logo screen, presses Back and answers the SDK's exit prompt with the given button. */
    private LogoActivity backAndAnswer(int button) {
        LogoActivity activity = Robolectric.buildActivity(LogoActivity.class).setup().get();
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs whatever is posted after the stub delivers its event, before isFinishing is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void confirmedExitFinishesTheGame() {
        assertTrue(backAndAnswer(DialogInterface.BUTTON_POSITIVE).isFinishing());
    }

    @Test
    public void cancelledExitKeepsTheGame() {
        assertFalse(backAndAnswer(DialogInterface.BUTTON_NEGATIVE).isFinishing());
    }

    @Test
    public void failuresOfTheSdkReachNoFurtherThanExitFail() {
        // The stub's initSdk throws for a null activity, so this passes only if LORROLIO keeps
        // that inside.
        LORROLIO.sdkCreate(null);
        int[] fails = {0};
        LORROLIO.sdkExit(null, new HGExitCallback() {
            @Override
            public void onExitSuccess() {
            }

            @Override
            public void onExitFail() {
                fails[0]++;
            }
        });
        // Exactly one onExitFail, and no exception escaped sdkExit on the way.
        assertEquals(1, fails[0]);
    }
}
