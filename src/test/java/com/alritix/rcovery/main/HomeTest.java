/*
 * Drives MainActivity's three tabs and the screens reached from the home tab. Replies are queued
 * with answer before a screen starts, because each screen fetches during setup. Screens started by
 * a click are read from the shadow's started intents and built from them, and result-based pickers
 * are completed with receiveResult. Pull-to-refresh runs with animations off, and one test swaps
 * RxJava's io scheduler to deliver replies after MainActivity is destroyed.
 */
package com.alritix.rcovery.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alritix.rcovery.AppTestCase;
import com.alritix.rcovery.R;
import com.alritix.rcovery.ui.main.MainActivity;
import com.alritix.rcovery.ui.main.activity.AddAddressActivity;
import com.alritix.rcovery.ui.main.activity.AddressActivity;
import com.alritix.rcovery.ui.main.activity.GuideH5Activity;
import com.alritix.rcovery.ui.main.activity.MsgActivity;
import com.alritix.rcovery.ui.main.activity.MsgDetailActivity;
import com.alritix.rcovery.ui.main.activity.RecoveryActivity;
import com.alritix.rcovery.ui.main.frament.HomeMainFragment;
import com.alritix.rcovery.ui.main.frament.HomeMallFragment;
import com.alritix.rcovery.ui.main.frament.HomeMeFragment;
import com.alritix.rcovery.widght.CommonRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;


public class HomeTest extends AppTestCase {

    /**
     * Sites 7 and 8 in the address list reply; the order form is expected to show site and house
     * number joined, such as 西湖1号.
     */
    private static final String SITE7 = "{\"id\":7,\"site\":\"西湖\",\"house_number\":\"1号\"}";
    private static final String SITE8 = "{\"id\":8,\"site\":\"滨江\",\"house_number\":\"2号\"}";
    /**
     * Shared by openRecovery and openAddresses: the booking screen and the result request it made
     * for the address picker.
     */
    private RecoveryActivity recovery;
    private IntentForResult pick;

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in, opens MainActivity on the home tab, taps the view and returns the intent it started. */
    private Intent tapOnHome(int id) {
        // The home tab loads the personal center and message count as it opens, so both get
        // replies even when the test does not check them.
        login();
        answer("personalCenter", "{}");
        answer("getMsgNumber", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Pulls to refresh, animations off: the paused clock would never end them. */
    private static void pull(CommonRefreshLayout l) {
        // Close durations and minimum loading time set to zero, so refreshing ends without clock
        // time passing.
        l.setDurationToClose(0);
        l.setDurationToCloseHeader(0);
        l.setLoadingMinTime(0);
        l.autoRefresh();
    }

    @Test
    public void bottomBarSwitchesTabsAndOneBackOnlyWarns() throws Exception {
        login();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // Parallel arrays indexed by tab: 0 home, 1 mall, 2 me.
        int[] tabs = {R.id.rl_tab_home, R.id.rl_tab_mall, R.id.rl_tab_me};
        int[] texts = {R.id.tv_tab_home, R.id.tv_tab_mall, R.id.tv_tab_me};
        int[] icons = {R.id.iv_tab_home, R.id.iv_tab_mall, R.id.iv_tab_me};
        int[] on = {R.mipmap.icon_tab_shouyezhong_2x, R.mipmap.icon_tab_shangchengzhong_2x, R.mipmap.icon_tab_wodezhong_2x};
        int[] off = {R.mipmap.icon_tab_shouye_2x, R.mipmap.icon_tab_shangcheng_2x, R.mipmap.icon_tab_wode_2x};
        Class<?>[] frags = {HomeMainFragment.class, HomeMallFragment.class, HomeMeFragment.class};
        // Visits mall, me and then home, so each tab is selected coming from another and home is
        // reselected after being left.
        for (int t : new int[]{1, 2, 0}) {
            click(main, tabs[t]);
            for (int i = 0; i < 3; i++) {
                // Only the selected tab's label is yellow; every other label is grey.
                assertEquals(ContextCompat.getColor(main, i == t ? R.color.color_yellow : R.color.color_999),
                        ((TextView) main.findViewById(texts[i])).getCurrentTextColor());
                ImageView icon = main.findViewById(icons[i]);
                // Each icon must come from its on or off image, checked through the resource id it
                // was created from.
                assertEquals(i == t ? on[i] : off[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only the fragment of the selected tab may be visible.
                assertEquals(frags[t].isInstance(f), f.isVisible());
            }
        }
        // True means the key was consumed; a single back press only shows the warning toast and
        // keeps the screen.
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());

        // a recreated screen takes back the restored tabs and keeps the selected one
        click(main, tabs[1]);
        MainActivity again = c.recreate().get();
        // Exactly three fragments after recreation, so restored tabs are reused and not added a
        // second time.
        assertEquals(3, again.getSupportFragmentManager().getFragments().size());
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            assertEquals(f instanceof HomeMallFragment, f.isVisible());
        }
        assertEquals(ContextCompat.getColor(again, R.color.color_yellow), ((TextView) again.findViewById(texts[1])).getCurrentTextColor());
    }

    @Test
    public void homeShowsStatsBadgeAndRefreshes() throws Exception {
        login();
        answer("personalCenter", "{\"integral\":12,\"sumUpSend\":3,\"sumUpEarnings\":40}");
        answer("getMsgNumber", "5");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        TextView badge = main.findViewById(R.id.tv_msg_number);
        // integral fills the gold field and getMsgNumber's reply fills the badge, which must be
        // visible.
        waitFor(() -> text(main, R.id.tv_gold).equals("12") && badge.isShown() && text(main, R.id.tv_msg_number).equals("5"));
        assertEquals("3", text(main, R.id.tv_delivery));
        assertEquals("40", text(main, R.id.tv_all_gold));

        CommonRefreshLayout pull = main.findViewById(R.id.mRefreshLayout);
        // A reply with only integral changes the gold field to 13.
        answer("personalCenter", "{\"integral\":13}");
        pull(pull);
        waitFor(() -> text(main, R.id.tv_gold).equals("13") && !pull.isRefreshing());
        // A refused refresh shows the toast, ends refreshing and leaves the last value, 13, in
        // place.
        refuse("personalCenter", "登录已过期");
        pull(pull);
        waitFor(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()) && !pull.isRefreshing());
        assertEquals("13", text(main, R.id.tv_gold));

        // Pairs of reply and expected badge: 99 stays 99, 100 becomes 99+, and 0 hides the badge
        // (null stands for hidden).
        for (String[] n : new String[][]{{"99", "99"}, {"100", "99+"}, {"0", null}}) {
            answer("getMsgNumber", n[0]);
            // Pausing and resuming makes MainActivity fetch the message count again.
            c.pause().resume();
            waitFor(() -> n[1] == null ? badge.getVisibility() != View.VISIBLE : n[1].equals(badge.getText().toString()));
        }
    }

    @Test
    public void guidePageLoadsFromBaseUrlWithToken() throws Exception {
        GuideH5Activity guide = Robolectric.buildActivity(GuideH5Activity.class, tapOnHome(R.id.linear_guide)).setup().get();
        ShadowWebView web = shadowOf((WebView) guide.findViewById(R.id.webView));
        // The guide page URL is built from the test server's base URL.
        assertEquals(server.url("/api/guide/getGuide").toString(), web.getLastLoadedUrl());
        // The page load carries the login token as a login_token header.
        assertEquals("token-1", web.getLastAdditionalHttpHeaders().get("login_token"));
    }

    /**
     * Builds one page of ten notices with ids from to from+9, such as page(11, 2) giving ids 11 to
     * 20 out of 2 pages in total.
     */
    private static String page(int from, int pages) {
        StringBuilder b = new StringBuilder("{\"pages\":" + pages + ",\"records\":[");
        for (int i = from; i < from + 10; i++) {
            b.append(i == from ? "" : ",").append("{\"id\":").append(i).append(",\"headine\":\"通知").append(i).append("\"}");
        }
        return b.append("]}").toString();
    }

    private static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    private MsgActivity openMessages() throws Exception {
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class, tapOnHome(R.id.iv_msg)).setup().get();
        // Opening the messages screen makes two seeNotice requests; errorAndEmptyLayoutsRetry
        // likewise waits for two toasts.
        request("seeNotice");
        request("seeNotice");
        return msg;
    }

    @Test
    public void pagedListLoadsMoreRefreshesAndOpensDetail() throws Exception {
        answer("seeNotice", page(1, 2));
        MsgActivity msg = openMessages();
        RecyclerView list = msg.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        answer("seeNotice", page(11, 2));
        // Scrolling to position 9, the last of ten rows, must load page 2 and grow the list to 20.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        sent("seeNotice", "pageNumber=2");

        list.scrollToPosition(12);
        waitFor(() -> list.findViewHolderForAdapterPosition(12) != null);
        // Position 12 is on the second page, which starts at id 11 at position 10, so the row must
        // be id 13.
        View row = list.findViewHolderForAdapterPosition(12).itemView;
        assertEquals("通知13", ((TextView) row.findViewById(R.id.tv_msg_headine)).getText().toString());
        row.performClick();
        Intent open = shadowOf(msg).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), open.getComponent().getClassName());
        answer("seeOneNotice", "{\"id\":13,\"headine\":\"停机\",\"text\":\"维护\",\"time\":\"2024-05-05 10:00\"}");
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, open).setup().get();
        waitFor(() -> text(detail, R.id.tv_title).equals("停机"));
        assertEquals("维护", text(detail, R.id.tv_msg));
        assertEquals("2024-05-05 10:00", text(detail, R.id.tv_time));
        sent("seeOneNotice", "noticeId=13");

        answer("seeNotice", page(1, 1));
        // Refreshing asks for page 1 again and replaces the 20 rows with that page's 10.
        pull(msg.findViewById(R.id.mCommonRefreshLayout));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        sent("seeNotice", "pageNumber=1");
    }

    @Test
    public void errorAndEmptyLayoutsRetry() throws Exception {
        refuse("seeNotice", "服务器繁忙");
        MsgActivity msg = openMessages();
        // Both opening requests are refused, so the error layout and two toasts are expected.
        waitFor(() -> shown(msg, R.id.status_layout_error) && ShadowToast.shownToastCount() == 2);
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
        answer("seeNotice", "{\"pages\":0,\"records\":[]}");
        // Tapping the error layout retries; an empty page reply switches to the empty layout.
        msg.findViewById(R.id.status_layout_error).performClick();
        waitFor(() -> shown(msg, R.id.status_layout_empty));
        answer("seeNotice", page(1, 1));
        // The empty layout's retry view fetches again, and a full page shows the list.
        msg.findViewById(R.id.status_layout_retry).performClick();
        RecyclerView list = msg.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.isShown() && list.getAdapter().getItemCount() == 10);
    }

    private void openRecovery() throws Exception {
        recovery = Robolectric.buildActivity(RecoveryActivity.class, tapOnHome(R.id.linear_goods)).setup().get();
    }

    private AddressActivity openAddresses() throws Exception {
        click(recovery, R.id.tv_address);
        // Request code 101 identifies the address pick in the booking screen's result handling.
        pick = shadowOf(recovery).getNextStartedActivityForResult();
        assertEquals(101, pick.requestCode);
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, pick.intent).setup().get();
        // Gives the picker a calling activity, as when it is started for a result.
        shadowOf(list).setCallingActivity(recovery.getComponentName());
        return list;
    }

    private void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        // Waits after the click so work from the reply is applied before the test checks its
        // effects.
        waitFor(() -> true);
    }

    private View row(AddressActivity a, int position) throws Exception {
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void bookingRefusesEachBadFieldThenOrdersWithPickedAddress() throws Exception {
        openRecovery();
        // et_phone appears twice: first a number that must fail the format check, then a valid
        // one.
        int[] fields = {R.id.et_recovery_type, R.id.et_recovery_weight, R.id.et_name, R.id.et_phone, R.id.et_phone};
        String[] values = {"衣服", "5", "张三", "12345678901", "13800138000"};
        // Each submit reports the first bad field. With five fields and six toasts, the last round
        // finds all fields filled and asks for an address.
        String[] toasts = {"请填写回收物品信息", "请填写回收物品重量", "请填写姓名", "请填写联系电话", "联系电话格式不正确", "请选择地址"};
        for (int i = 0; i < toasts.length; i++) {
            click(recovery, R.id.tv_submit);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) {
                ((EditText) recovery.findViewById(fields[i])).setText(values[i]);
            }
        }

        answer("selelctSite", "{\"pages\":1,\"records\":[" + SITE7 + "]}");
        AddressActivity addresses = openAddresses();
        row(addresses, 0).performClick();
        // Tapping a row returns result 200 and finishes the picker; receiveResult then hands that
        // result back to the booking screen.
        assertEquals(200, shadowOf(addresses).getResultCode());
        assertTrue(addresses.isFinishing());
        shadowOf(recovery).receiveResult(pick.intent, 200, shadowOf(addresses).getResultIntent());
        assertEquals("西湖1号", text(recovery, R.id.tv_address));

        refuse("recycleOrder", "地址不存在");
        click(recovery, R.id.tv_submit);
        // siteId is 7, the id of the picked site.
        sent("recycleOrder", "clothes=衣服", "weight=5", "name=张三", "phone=13800138000", "siteId=7");
        waitFor(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!recovery.isFinishing());
        // The success toast is the app's own text, not the server's reply string.
        answer("recycleOrder", "\"预约成功\"");
        click(recovery, R.id.tv_submit);
        waitFor(recovery::isFinishing);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressesAddEditAndDelete() throws Exception {
        answer("selelctSite", "{\"pages\":1,\"records\":[" + SITE7 + "]}");
        openRecovery();
        AddressActivity addresses = openAddresses();
        sent("selelctSite", "pageNumber=1", "pageSize=10");
        click(addresses, R.id.btn_toolbar_right);
        IntentForResult add = shadowOf(addresses).getNextStartedActivityForResult();
        // The add form is opened with 0 in INTENT_DATA_ONE, and the edit form below with 1.
        assertEquals(0, add.intent.getIntExtra("INTENT_DATA_ONE", -1));
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, add.intent).setup().get();
        ((EditText) form.findViewById(R.id.et_city)).setText("滨江");
        ((EditText) form.findViewById(R.id.et_address)).setText("2号");
        answer("insertSite", "\"添加成功\"");
        click(form, R.id.tv_submit);
        sent("insertSite", "site=滨江", "houseNumber=2号");
        waitFor(form::isFinishing);
        assertEquals(200, shadowOf(form).getResultCode());
        // Queued before the result is delivered, because receiving it reloads the list, which must
        // then hold both sites.
        answer("selelctSite", "{\"pages\":1,\"records\":[" + SITE7 + "," + SITE8 + "]}");
        shadowOf(addresses).receiveResult(add.intent, 200, null);

        row(addresses, 1).findViewById(R.id.tv_edit).performClick();
        IntentForResult edit = shadowOf(addresses).getNextStartedActivityForResult();
        assertEquals(1, edit.intent.getIntExtra("INTENT_DATA_ONE", -1));
        // The edit form loads its site by id, 8 here, and fills the fields.
        answer("selelctOneSite", SITE8);
        AddAddressActivity f = Robolectric.buildActivity(AddAddressActivity.class, edit.intent).setup().get();
        waitFor(() -> text(f, R.id.et_address).equals("2号"));
        assertEquals("滨江", text(f, R.id.et_city));
        sent("selelctOneSite", "id=8");
        click(f, R.id.tv_delete);
        // Queued after tapping delete but before confirming in the dialog, which is what sends the
        // request.
        answer("deleteSite", "\"删除成功\"");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        sent("deleteSite", "id=8");
        waitFor(f::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tabAnswersArrivingAfterMainIsDestroyedThrowNothing() throws Exception {
        login();
        answer("personalCenter", "{\"integral\":12,\"name\":\"小王\",\"img\":\"1-a.png\"}");
        answer("getMsgNumber", "5");
        // io work is held by the TestScheduler until triggerActions, which runs only after
        // MainActivity is destroyed.
        TestScheduler late = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> late);
        List<Throwable> thrown = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this list, which must stay empty.
        RxJavaPlugins.setErrorHandler(thrown::add);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        late.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        // Shows the held count request really went out once triggered.
        request("getMsgNumber");
        assertEquals(new ArrayList<Throwable>(), thrown);
    }
}
