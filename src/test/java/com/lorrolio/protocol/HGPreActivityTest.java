/*
 * Drives HGPreActivity under Robolectric through the consent flow: the dialog and its two document
 * links, Back, the exit button, agreeing under each permission outcome, and a later launch after
 * consent. Before each test the SharedInfoService singleton is cleared, so the preferences of the
 * current test's application decide what the activity does. Agreeing is expected to store consent,
 * close the dialog, start LogoActivity exactly once and finish, whatever the permission answer.
 */
package com.lorrolio.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.Company.huocai.R;
import com.hwgame.pro.LogoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HGPreActivityTest {
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    @Before
    public void newProcess() throws Exception {
        // A new process starts with no SharedInfoService; Robolectric keeps statics between tests.
        Field instance = SharedInfoService.class.getDeclaredField("instance");
        // The field is private, so reflection must be allowed before it can be nulled.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so a dialog shown during those
     * callbacks is up when this returns.
     */
    private HGPreActivity launch() {
        return Robolectric.buildActivity(HGPreActivity.class).setup().get();
    }

    /**
     * Both titles are 8 characters with their brackets, so the span must start at the title and
     * end exactly where it ends, and be coloured 0xff2a90d8.
     */
    private ClickableSpan link(HGPreDlg dlg, String title) {
        Spanned text = (Spanned) dlg.txtContent.getText();
        int start = text.toString().indexOf(title);
        ClickableSpan[] links = text.getSpans(start, start + 8, ClickableSpan.class);
        ForegroundColorSpan[] colours = text.getSpans(start, start + 8, ForegroundColorSpan.class);
        assertEquals(1, links.length);
        assertEquals(start + 8, text.getSpanEnd(links[0]));
        assertEquals(0xff2a90d8, colours[0].getForegroundColor());
        return links[0];
    }

    @Test
    public void firstLaunchShowsConsentWithBothLinks() {
        HGPreActivity activity = launch();
        assertTrue(activity.hgPreDlg.isShowing());
        assertTrue(activity.hgPreDlg.txtContent.getText().toString().contains("《" + activity.getString(R.string.app_name) + "》"));
        link(activity.hgPreDlg, "《用户服务协议》");
        link(activity.hgPreDlg, "《隐私保护指引》");
    }

    @Test
    public void linksOpenTheirDocuments() {
        HGPreActivity activity = launch();
        Object[][] documents = {{"《用户服务协议》", TermsActivity.class, R.string.terms_text},
                {"《隐私保护指引》", PrivacyPolicyActivity.class, R.string.privacy_text}};
        for (Object[] document : documents) {
            // The span's onClick is called directly, as a tap would; the started intent's target
            // is then built to check that its txtDoc shows the matching string resource.
            link(activity.hgPreDlg, (String) document[0]).onClick(activity.hgPreDlg.txtContent);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) document[1]).getName(), intent.getComponent().getClassName());
            Activity opened = Robolectric.buildActivity(((Class<? extends Activity>) document[1]), intent).setup().get();
            assertEquals(activity.getString((Integer) document[2]),
                    ((TextView) opened.findViewById(R.id.txtDoc)).getText().toString());
        }
        // Opening either document neither dismisses the dialog nor finishes the activity, so it is
        // still there when Back returns.
        assertTrue(activity.hgPreDlg.isShowing());
    }

    @Test
    public void backKeepsTheDialog() {
        HGPreActivity activity = launch();
        // Both key events are sent, as a dialog acts on Back at key-up; the dialog must stay and
        // the activity keep running.
        activity.hgPreDlg.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.hgPreDlg.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.hgPreDlg.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitFinishesAndEndsTheProcess() {
        HGPreActivity activity = launch();
        // Starts at -1 so a click that never reaches System.exit fails the status check.
        int[] status = {-1};
        // checkExit records the code and throws, so System.exit returns control to the test. The
        // empty checkPermission allows everything else, including removing this manager
        // afterwards.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            activity.hgPreDlg.btnExit.performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        // The exception ends the click handler at System.exit, so isFinishing being true means
        // finish() ran before the exit.
        assertEquals(0, status[0]);
        assertTrue(activity.isFinishing());
    }

    /** Taps 确定; when the system is asked for the permission, answers with the given result. */
    private void agree(Integer result, boolean rationale) {
        HGPreActivity activity = launch();
        // Set before the tap so the fragment's rationale check reads it when the denial comes
        // back.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, rationale);
        activity.hgPreDlg.btnOk.performClick();
        // Idling runs the fragment transaction, whose onCreate issues the system request.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
        // Robolectric records a permission request as a start for result with
        // ACTION_REQUEST_PERMISSIONS; with result null, the next recorded start must be something
        // else.
        boolean asked = PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction());
        assertEquals(result != null, asked);
        if (asked) {
            // Mimics the system's reply: names and results matched by index, one of each.
            Intent answer = new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{STORAGE})
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
            // Delivered against the request intent so it reaches the pending permission request;
            // idling then lets the follow-up steps run.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(SharedInfoService.getInstance(activity).getIsAgreeProtocol());
        assertFalse(activity.hgPreDlg.isShowing());
        int logoScreens = 0;
        // Drains every started intent, the peeked permission request included, and counts those
        // aimed at LogoActivity; exactly one means the deny and rationale paths also continue to
        // the game just once.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            logoScreens += new ComponentName(activity, LogoActivity.class).equals(started.getComponent()) ? 1 : 0;
        }
        assertEquals(1, logoScreens);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeWithPermissionAlreadyGranted() {
        // Granted in advance, so request finds nothing missing and the system is never asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        agree(null, false);
    }

    @Test
    public void agreeAndGrant() {
        agree(PackageManager.PERMISSION_GRANTED, false);
    }

    @Test
    public void agreeAndDeny() {
        agree(PackageManager.PERMISSION_DENIED, false);
    }

    @Test
    public void agreeAndDenyWithRationale() {
        // Denial while a rationale is allowed goes to onRationalShow, yet consent and the logo
        // screen must follow just the same.
        agree(PackageManager.PERMISSION_DENIED, true);
    }

    @Test
    public void laterLaunchOpensTheLogoScreenAtOnce() throws Exception {
        agree(PackageManager.PERMISSION_GRANTED, false);
        // Reruns the @Before step to mimic a new process; the consent that agree() stored stays in
        // this test's preferences.
        newProcess();
        HGPreActivity activity = launch();
        // With consent stored the dialog is never created, and the first started intent goes to
        // LogoActivity.
        assertNull(activity.hgPreDlg);
        assertEquals(LogoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
