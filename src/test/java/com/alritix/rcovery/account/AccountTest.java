/*
 * Drives the account screens by typing into fields, clicking, and waiting for toasts or started
 * activities. Each flow first gets a refusal or a bad input, then checks that the screen stays put
 * and no login is stored. It then gets a success and checks the stored token, finished screens,
 * intent flags and the request fields sent. settings chains login, MainActivity's Me tab and the
 * settings icon, so the logout and change flows start from a logged-in settings screen.
 */
package com.alritix.rcovery.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alritix.rcovery.AppTestCase;
import com.alritix.rcovery.R;
import com.alritix.rcovery.ui.account.LoginActivity;
import com.alritix.rcovery.ui.main.MainActivity;
import com.alritix.rcovery.utils.AppDataUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, reset password, settings, change password, change phone. */
public class AccountTest extends AppTestCase {

    /**
     * Login and register reply: a login token and a user whose phone matches the one typed in the
     * tests.
     */
    private static final String USER = "{\"login_token\":\"t9\",\"user\":{\"id\":1,\"phone\":\"13800000001\"}}";

    /**
     * Sets text directly, without key events, so no input filters run.
     */
    private void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private void click(Activity a, int id) {
        // Runs posted main-thread work first, so earlier replies are applied before the next
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private void toast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks the view and returns the next app screen started (permission requests skipped). */
    private Intent open(Activity a, int id) throws Exception {
        click(a, id);
        // One-element array because the lambda cannot assign a local; intents without a component
        // are skipped until a screen intent shows up.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null && i.getComponent() != null) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    private Activity start(Intent intent) throws Exception {
        // Builds whatever activity the intent names, so callers need not know the class.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Needs a login first, since the settings icon sits on the Me tab of MainActivity.
     */
    private Activity settings() throws Exception {
        login();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rl_tab_me);
        return start(open(main, R.id.iv_setting));
    }

    @Test
    public void loginSavesTokenAndOpensMain() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "bad");
        click(login, R.id.tv_login); // the server answers 404: the error ends the progress dialog too
        toast("服务器错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A refusal shows the server's message as a toast and leaves the user logged out.
        refuse("login", "手机号或密码错误");
        click(login, R.id.tv_login);
        toast("手机号或密码错误");
        assertFalse(AppDataUtils.isLogined());

        type(login, R.id.et_password, "pw");
        answer("login", USER);
        Intent main = open(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("t9", AppDataUtils.getToken());
        assertEquals("13800000001", AppDataUtils.getUserInfo().getUser().getPhone());
        assertTrue(login.isFinishing());
        // Three login requests were made; the first two carried password bad, so taking them lets
        // sent check the third, which carried pw.
        request("login");
        request("login");
        sent("login", "password=pw");
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        Activity reg = start(open(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.tv_register));
        // Seven digits are rejected on the client, before any code request.
        type(reg, R.id.et_phone, "1380000");
        click(reg, R.id.btn_get_code);
        toast("请输入正确的手机号");
        type(reg, R.id.et_phone, "13800000001");
        answer("sendCoder", "\"验证码已发送\"");
        click(reg, R.id.btn_get_code);
        toast("验证码已发送");
        // The code request body holds only the phone field.
        assertEquals("phone=13800000001", body("sendCoder"));
        // The code button stays disabled after a successful send, so the code cannot be asked for
        // again at once.
        assertFalse(reg.findViewById(R.id.btn_get_code).isEnabled());

        type(reg, R.id.et_code, "123456");
        type(reg, R.id.et_password, "pw");
        refuse("register", "验证码错误");
        click(reg, R.id.tv_submit);
        toast("验证码错误");
        assertFalse(AppDataUtils.isLogined());

        answer("register", USER);
        Intent main = open(reg, R.id.tv_submit);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TASK means the login and register screens do not stay below MainActivity.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("t9", AppDataUtils.getToken());
        sent("register", "phone=13800000001", "code=123456", "password=pw");
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        Activity forget = start(open(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.tv_forget_password));
        type(forget, R.id.et_phone, "13800000001");
        answer("sendCoder", "\"验证码已发送\"");
        click(forget, R.id.btn_get_code);
        toast("验证码已发送");
        type(forget, R.id.et_code, "123456");
        type(forget, R.id.et_password, "new");
        answer("alterPasswordByPhone", "\"密码已重置\"");
        click(forget, R.id.tv_submit);
        // The toast is the app's own text, not the server's reply string, which differs.
        toast("密码修改成功");
        assertTrue(forget.isFinishing());
        sent("alterPasswordByPhone", "phone=13800000001", "code=123456", "password=new");
    }

    @Test
    public void logoutClearsTokenOnlyWhenServerLogsOut() throws Exception {
        Activity setting = settings();
        refuse("logout", "退出失败");
        // A refused logout must keep the token and the screen.
        click(setting, R.id.tv_logout);
        toast("退出失败");
        assertTrue(AppDataUtils.isLogined());
        assertFalse(setting.isFinishing());

        answer("logout", "\"已退出登录\"");
        Intent back = open(setting, R.id.tv_logout);
        // The logout request carries the stored token in the login_token header.
        assertEquals("token-1", request("logout").getHeader("login_token"));
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // Exactly these two flags, so LoginActivity starts a fresh task with nothing left behind.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, back.getFlags());
        assertFalse(AppDataUtils.isLogined());
    }

    @Test
    public void changePasswordWithOldOne() throws Exception {
        Activity update = start(open(settings(), R.id.tv_update_password));
        type(update, R.id.et_old_password, "old");
        type(update, R.id.et_new_password, "n1");
        type(update, R.id.et_new_password_two, "n2");
        // Mismatched new passwords are caught on the client with a toast.
        click(update, R.id.tv_submit);
        toast("两次输入的密码不一致");
        type(update, R.id.et_new_password_two, "n1");
        // Refused by the server with the new passwords now matching: the screen stays open.
        refuse("alterPasswordByPassword", "原密码错误");
        click(update, R.id.tv_submit);
        toast("原密码错误");
        assertFalse(update.isFinishing());
        answer("alterPasswordByPassword", "\"密码修改成功\"");
        click(update, R.id.tv_submit);
        waitFor(update::isFinishing);
        // The sent body shows the corrected second field, n1, not the earlier n2.
        sent("alterPasswordByPassword", "oldPassword=old", "newPassword=n1", "newPasswordTwo=n1");
    }

    @Test
    public void changePhoneAfterConfirmingOldOne() throws Exception {
        Activity confirm = start(open(settings(), R.id.tv_update_phone));
        type(confirm, R.id.et_phone, "13900000009");
        // The first step compares the typed phone with the account's; a mismatch is refused and
        // the screen stays open.
        refuse("comparisonPhone", "手机号与当前账号不一致");
        click(confirm, R.id.tv_submit);
        toast("手机号与当前账号不一致");
        assertFalse(confirm.isFinishing());

        type(confirm, R.id.et_phone, "13800000001");
        answer("comparisonPhone", "\"验证成功\"");
        Intent next = open(confirm, R.id.tv_submit);
        // The confirmed old phone is passed on as an extra and later sent as oldPhone in
        // updatePhone.
        assertEquals("13800000001", next.getStringExtra("INTENT_DATA_ONE"));
        assertTrue(confirm.isFinishing());

        Activity phone = start(next);
        type(phone, R.id.et_phone, "13900000009");
        answer("sendCoder", "\"验证码已发送\"");
        click(phone, R.id.btn_get_code);
        toast("验证码已发送");
        assertEquals("phone=13900000009", body("sendCoder"));
        type(phone, R.id.et_code, "654321");
        answer("updatePhone", "\"手机号修改成功\"");
        click(phone, R.id.tv_submit);
        toast("手机号修改成功");
        assertTrue(phone.isFinishing());
        sent("updatePhone", "oldPhone=13800000001", "newPhone=13900000009", "code=654321");
    }
}
