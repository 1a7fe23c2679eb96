/*
 * Checks the version check that LoginActivity or MainActivity runs at start. The reply's version
 * and force flag decide whether a dialog appears and whether it can be cancelled. Confirming
 * starts a download from the test server into external storage, shown by a progress dialog, and
 * then an install intent through the app's file provider. A failed download closes the progress
 * and shows a toast; a forced update then asks again.
 */
package com.alritix.rcovery.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.alritix.rcovery.AppTestCase;
import com.alritix.rcovery.ui.account.LoginActivity;
import com.alritix.rcovery.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The update check at start shows the dialog, downloads the package and starts its install. */
public class UpdateCheckTest extends AppTestCase {

    /**
     * Write permission is granted before each test so the download does not stop at a permission
     * prompt.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The reply must be queued before the activity is built, because the check is sent during
     * setup; the package address points at the test server's /apk/ path.
     */
    private Activity startWithVersion(Class<? extends Activity> screen, int num, int force, String apk) {
        answer("isReplaceApp", "{\"version_num\":" + num + ",\"is_force\":" + force
                + ",\"replace_message\":\"修复问题\",\"replace_address\":\"" + server.url("/apk/" + apk) + "\"}");
        return Robolectric.buildActivity(screen).setup().get();
    }

    private AlertDialog updateDialog() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Scans every shown dialog and keeps the last ProgressDialog; null if the confirmation opened
     * none.
     */
    private ProgressDialog confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog progress = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog) progress = (ProgressDialog) d;
        }
        return progress;
    }

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        // Body served for the package path, compared later with the saved file.
        answers.put("r2.apk", "APK-BYTES");
        Activity login = startWithVersion(LoginActivity.class, 2, 0, "r2.apk");
        // The app reports version 1, so reply version 2 counts as newer and version 1 does not.
        assertEquals("versionNum=1", request("isReplaceApp").getBody().readUtf8());
        AlertDialog dialog = updateDialog();
        assertTrue(shadowOf(dialog).isCancelable());
        ProgressDialog progress = confirm(dialog);

        Intent[] install = new Intent[1];
        // Other started intents are skipped until the ACTION_VIEW install intent appears.
        waitFor(() -> {
            Intent i = shadowOf(login).getNextStartedActivity();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
            return install[0] != null;
        });
        assertEquals("content://com.alritix.rcovery.provider/apk/r2.apk", install[0].getData().toString());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The read grant lets the installer open the content URI.
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(Environment.getExternalStorageDirectory(), "rcovery/APK/r2.apk");
        assertEquals("APK-BYTES", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        // The progress dialog must be dismissed after a successful download.
        assertFalse(progress.isShowing());
    }

    @Test
    public void failedDownloadEndsProgressAndForcedUpdateAsksAgain() throws Exception {
        // no answer for the package: the server refuses it with 404
        ProgressDialog optional = confirm(startAndGetDialog(LoginActivity.class, 0));
        waitFor(() -> !optional.isShowing());
        assertEquals("更新包下载失败", ShadowToast.getTextOfLatestToast());
        login();
        // With a login, MainActivity runs the check; is_force 1 makes the dialog forced.
        AlertDialog forced = startAndGetDialog(MainActivity.class, 1);
        ProgressDialog progress = confirm(forced);
        // After the failed forced download, a new AlertDialog, distinct from the first, must be
        // showing.
        waitFor(() -> !progress.isShowing() && ShadowDialog.getLatestDialog() != forced
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    private AlertDialog startAndGetDialog(Class<? extends Activity> screen, int force) throws Exception {
        startWithVersion(screen, 2, force, "gone.apk");
        return updateDialog();
    }

    @Test
    public void sameVersionIsQuietForcedCannotBeCancelled() throws Exception {
        // Reply version 1 equals the app's, so no dialog may appear; request takes that check so
        // it is not confused with the next one.
        startWithVersion(LoginActivity.class, 1, 0, "r1.apk");
        request("isReplaceApp");
        login(); // a logged-in user gets the check from the main screen
        startWithVersion(MainActivity.class, 3, 1, "r3.apk");
        AlertDialog forced = updateDialog();
        int alerts = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog) alerts++;
        }
        // Exactly one AlertDialog in total proves the same-version start showed none.
        assertEquals(1, alerts);
        assertFalse(shadowOf(forced).isCancelable());
    }
}
