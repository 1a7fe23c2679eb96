/*
 * Robolectric tests for the "me" tab of MainActivity. They cover the profile fields,
 * pull-to-refresh, the entry buttons that start activities, changing the avatar from the gallery
 * or the camera with its upload, and the nickname dialog. Each test first calls openMeTab, which
 * logs in, queues a personalCenter reply, builds MainActivity, switches to the tab and stores the
 * HomeMeFragment root in `me`. The helpers text and defaultHeader read from that view. Each server
 * reply is queued with answer or refuse before the click that sends its request. Clearing requests
 * just before that click keeps earlier calls out of what is checked.
 */
package com.alritix.rcovery.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alritix.rcovery.AppTestCase;
import com.alritix.rcovery.R;
import com.alritix.rcovery.ui.account.SettingActivity;
import com.alritix.rcovery.ui.main.MainActivity;
import com.alritix.rcovery.ui.main.activity.ExchangeRecordActivity;
import com.alritix.rcovery.ui.main.activity.MsgActivity;
import com.alritix.rcovery.ui.main.frament.HomeMeFragment;
import com.alritix.rcovery.widght.CommonRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import okhttp3.mockwebserver.RecordedRequest;

public class MeTabTest extends AppTestCase {

    private MainActivity main;
    private View me;

    /**
     * Builds the personalCenter JSON for the test server and registers "image <img>" in answers
     * under the image name. A null name leaves the name key out entirely. For example,
     * profile("小王", "1-a.png") gives name 小王, phone 13800000000, an img URL ending in
     * /files/1-a.png, sumUpEarnings 30, todayEarnings 5 and todaySend 2. The metric assertions in
     * the first test read back these values.
     */
    private String profile(String name, String img) {
        answers.put(img, "image " + img);
        return "{" + (name == null ? "" : "\"name\":\"" + name + "\",") + "\"phone\":\"13800000000\",\"img\":\""
                + server.url("/files/" + img) + "\",\"sumUpEarnings\":30,\"todayEarnings\":5,\"todaySend\":2}";
    }

    /**
     * The personalCenter reply is queued before setup() so the fragment's first load receives it.
     * The loop keeps the root of the last HomeMeFragment found. If none is attached, `me` keeps
     * its old value, which is null in a fresh test.
     */
    private void openMeTab(String profile) throws Exception {
        login();
        answer("personalCenter", profile);
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.findViewById(R.id.rl_tab_me).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMeFragment) {
                me = f.requireView();
            }
        }
    }

    /**
     * Runs everything queued on the paused main looper, so posted UI work and callbacks finish
     * before the next assertion.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    /**
     * True only when iv_header's drawable was created from the default-header mipmap. Any other
     * drawable, such as an image loaded from the server, counts as not default.
     */
    private boolean defaultHeader() {
        return shadowOf(((ImageView) me.findViewById(R.id.iv_header)).getDrawable()).getCreatedFromResId() == R.mipmap.icon_default_header_3x;
    }

    /**
     * Pops the next started activity, so consecutive calls check the starts in click order. It
     * returns the class name followed by the INTENT_DATA_ONE extra, which is 0 when the extra is
     * absent; for example, ExchangeRecordActivity's name followed by "1".
     */
    private String started() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getComponent().getClassName() + intent.getIntExtra("INTENT_DATA_ONE", 0);
    }

    @Test
    public void profileShowsUserRefreshesAndOpensEntries() throws Exception {
        openMeTab(profile("小王", "1-a.png"));
        // Name and header image arrive asynchronously, so both are awaited before the synchronous
        // field checks.
        waitFor(() -> text(R.id.tv_username).equals("小王") && !defaultHeader());
        assertEquals("13800000000", text(R.id.tv_phone));
        assertEquals("30", text(R.id.tv_all_gold));
        assertEquals("5", text(R.id.tv_gold));
        assertEquals("2", text(R.id.tv_delivery));

        // The refreshed profile has no name and an empty img. The assertions after the refresh
        // expect the username to fall back to 益回收 and the header to return to the default image.
        answer("personalCenter", "{\"phone\":\"13900000000\",\"img\":\"\"}");
        CommonRefreshLayout pull = me.findViewById(R.id.mCommonRefreshLayout);
        // Zero close and minimum-loading times keep the refresh from waiting on animation timing,
        // so the wait below can see isRefreshing turn false.
        pull.setDurationToClose(0);
        pull.setDurationToCloseHeader(0);
        pull.setLoadingMinTime(0);
        pull.autoRefresh();
        waitFor(() -> text(R.id.tv_phone).equals("13900000000") && !pull.isRefreshing());
        assertEquals("益回收", text(R.id.tv_username));
        assertTrue(defaultHeader());

        // Expected extras: my recovery passes 1 and my exchange passes 2 to the same activity,
        // while messages and settings pass none, so they read 0.
        click(me, R.id.linear_my_recovery);
        assertEquals(ExchangeRecordActivity.class.getName() + 1, started());
        click(me, R.id.linear_my_exchange);
        assertEquals(ExchangeRecordActivity.class.getName() + 2, started());
        click(me, R.id.linear_my_message);
        assertEquals(MsgActivity.class.getName() + 0, started());
        click(me, R.id.iv_setting);
        assertEquals(SettingActivity.class.getName() + 0, started());
    }

    @Test
    public void galleryPickAfterPermissionIsUploadedAndProfileReloaded() throws Exception {
        openMeTab(profile("小王", "1-a.png"));
        click(me, R.id.iv_header);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_photo);
        // The answer must use the request code of the permission request the photo item just made,
        // or the fragment would not match it to its pending action.
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        main.onRequestPermissionsResult(code, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("你已拒绝权限", ShadowToast.getTextOfLatestToast());

        // Once storage permission is granted, the same two clicks skip the prompt and start a
        // GET_CONTENT picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(me, R.id.iv_header);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_photo);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A real temp file with known bytes lets the upload body be checked for both the file name
        // and its content.
        File file = File.createTempFile("head", ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write("picked bytes".getBytes());
        }
        // Both replies are queued before the result is delivered, because delivering it triggers
        // the upload and then the profile reload.
        answer("fileUpload", "\"ok\"");
        answer("personalCenter", profile("小王", "2-b.jpg"));
        requests.clear();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        String body = request("fileUpload").getBody().readUtf8();
        assertTrue(body, body.contains("name=\"file\"; filename=\"" + file.getName() + "\"") && body.contains("picked bytes"));
        // The reload must fetch the new image path, 2-b.jpg, and leave a non-default header.
        waitFor(() -> requests.toString().contains("GET /files/2-b.jpg") && !defaultHeader());
    }

    @Test
    public void failedCameraUploadKeepsLastImage() throws Exception {
        // Camera and storage are granted up front, so the camera item starts the capture intent
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMeTab(profile("小王", "1-a.png"));
        waitFor(() -> !defaultHeader());
        click(me, R.id.iv_header);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_make_photo);
        Intent shot = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture file is written in the external cache dir under the last segment of the
        // EXTRA_OUTPUT uri. This is where the upload is expected to read it from.
        try (OutputStream out = new FileOutputStream(new File(main.getExternalCacheDir(), output.getLastPathSegment()))) {
            out.write("camera bytes".getBytes());
        }
        refuse("fileUpload", "上传失败");
        requests.clear();
        // The camera result carries no data intent; the photo is found through the output uri
        // given earlier.
        shadowOf(main).receiveResult(shot, Activity.RESULT_OK, null);
        assertTrue(request("fileUpload").getBody().readUtf8().contains("camera bytes"));
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed upload, the previously loaded image stays and the choice dialog is
        // closed.
        assertFalse(defaultHeader());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nameDialogSavesTrimmedNameAndReloads() throws Exception {
        openMeTab(profile("小王", "1-a.png"));
        click(me, R.id.tv_username);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), R.id.tv_dialog_sure);
        // An empty nickname only shows a toast and keeps the dialog open.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_dialog_name)).setText(" 老李 ");
        answer("updateName", "\"修改成功\"");
        answer("personalCenter", profile("老李", "1-a.png"));
        requests.clear();
        click(dialog.getWindow().getDecorView(), R.id.tv_dialog_sure);
        assertFalse(dialog.isShowing());
        RecordedRequest update = request("updateName");
        // The form body must carry the name without its surrounding spaces, percent-encoded,
        // matching the trimmed save the test name describes.
        assertEquals("name=%E8%80%81%E6%9D%8E", update.getBody().readUtf8());
        waitFor(() -> text(R.id.tv_username).equals("老李"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // On a refused update, the toast shows the app's own 修改失败 text and the displayed name
        // stays 老李.
        refuse("updateName", "昵称不可用");
        click(me, R.id.tv_username);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_name)).setText("坏名");
        click(dialog.getWindow().getDecorView(), R.id.tv_dialog_sure);
        waitFor(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("老李", text(R.id.tv_username));
    }
}
