/*
 * Robolectric tests of the mall tab, a goods page with its exchange form, and the mall's entry
 * screens, run against canned server answers. Each test sets answers by API method name before the
 * screen asks for them. It then waits on the main looper until the expected views appear, and
 * checks the request form fields afterwards. Refusals carry a message that the screens are
 * expected to show as a toast.
 */
package com.alritix.rcovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alritix.rcovery.net.RetrofitUtils;
import com.alritix.rcovery.ui.main.MainActivity;
import com.alritix.rcovery.ui.main.activity.AddressActivity;
import com.alritix.rcovery.ui.main.activity.ExchangeActivity;
import com.alritix.rcovery.ui.main.activity.ExchangeRecordActivity;
import com.alritix.rcovery.ui.main.activity.GiftH5InfoActivity;
import com.alritix.rcovery.ui.main.activity.GoldDetailedActivity;
import com.alritix.rcovery.ui.main.activity.GoldRuleActivity;
import com.alritix.rcovery.widght.CommonRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MallTest extends ShopTestCase {

    MainActivity main;
    final int grid = R.id.mHotExchangeRecyclerView;

    /**
     * Builds one page of goods JSON with n records whose ids run from `from`. goods(13, 1, 2)
     * gives pages 2 and one record: id 13, name g13, price 20.
     */
    static String goods(int from, int n, int pages) {
        StringBuilder s = new StringBuilder("{\"pages\":" + pages + ",\"records\":[");
        for (int i = from; i < from + n; i++) {
            s.append(i > from ? "," : "").append("{\"id\":" + i + ",\"goods_name\":\"g" + i + "\",\"goods_price\":20}");
        }
        return s + "]}";
    }

    /** Opens the mall tab as the user does and returns the tab's view. */
    View mall() throws Exception {
        // The user is logged in and the balance answer is set before MainActivity starts, so the
        // first personal-centre request finds them.
        login();
        answer("personalCenter", "{\"integral\":150}");
        main = start(MainActivity.class, new Intent());
        click(v(main), R.id.rl_tab_mall);
        // waitFor with an always-true condition just idles the main looper once, letting the tab
        // switch settle.
        waitFor(() -> true);
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
    }

    @Test
    public void mallShowsBalanceAndPagedGridAndOpensGoods() throws Exception {
        // Twelve records with two pages in total, so scrolling to the end has a second page to ask
        // for.
        answer("selelctGoods", goods(1, 12, 2));
        View m = mall();
        waitFor(() -> text(m, R.id.tv_gold).equals("150") && rows(m, grid) == 12);
        sent("selelctGoods", "pageNumber=1");
        // The hot-goods grid is laid out in three columns.
        assertEquals(3, ((GridLayoutManager) ((RecyclerView) m.findViewById(grid)).getLayoutManager()).getSpanCount());

        // Page 2 fails; scrolling to the end again asks page 2 again, and its row opens its goods.
        refuse("selelctGoods", "服务器忙");
        // Reaching the end asks for page 2, and the refusal's message is shown as a toast.
        scrollToEnd(m, grid);
        waitFor(() -> "服务器忙".equals(ShadowToast.getTextOfLatestToast()));
        sent("selelctGoods", "pageNumber=2");
        answer("selelctGoods", goods(13, 1, 2));
        scrollToEnd(m, grid);
        // 13 rows means the failed attempt neither advanced the page number nor cleared the 12
        // rows already loaded.
        waitFor(() -> rows(m, grid) == 13);
        sent("selelctGoods", "pageNumber=2");
        // Row index 12 holds id 13, which is passed to the goods page as a long extra.
        row(m, grid, 12).performClick();
        assertEquals(13L, started(main, GiftH5InfoActivity.class).getLongExtra("INTENT_DATA_ONE", 0));
    }

    @Test
    public void mallErrorLayoutRetriesAndRefreshReloads() throws Exception {
        // With the first page refused, the mall shows the status manager's error view.
        refuse("selelctGoods", "服务器忙");
        View m = mall();
        waitFor(() -> shown(m, R.id.status_layout_error));
        answer("selelctGoods", goods(1, 2, 1));
        // A tap on the error view reloads, and success shows the grid again.
        click(m, R.id.status_layout_error);
        waitFor(() -> rows(m, grid) == 2 && shown(m, grid));

        answer("personalCenter", "{\"integral\":90}");
        answer("selelctGoods", goods(1, 3, 1));
        CommonRefreshLayout pull = m.findViewById(R.id.mCommonRefreshLayout);
        // Close and loading durations of zero let the refresh finish without waiting on
        // animations.
        pull.setDurationToClose(0);
        pull.setDurationToCloseHeader(0);
        pull.setLoadingMinTime(0);
        pull.autoRefresh();
        // A refresh reloads both the balance and the goods. Three rows, not five, shows that page
        // 1 replaces the list instead of appending to it.
        waitFor(() -> text(m, R.id.tv_gold).equals("90") && rows(m, grid) == 3 && !pull.isRefreshing());
    }

    @Test
    public void goodsPageLeadsToExchange() throws Exception {
        login();
        // The goods page loads its HTML by id. The exchange screen asks for the same goods through
        // the API when it opens.
        Activity gift = start(GiftH5InfoActivity.class, new Intent().putExtra("INTENT_DATA_ONE", 7L));
        WebView web = gift.findViewById(R.id.webView);
        assertEquals(RetrofitUtils.getBaseUrl() + "api/goods/getGoodsInfo?id=7", shadowOf(web).getLastLoadedUrl());
        // The answer is set before the click, since the exchange screen requests the goods as soon
        // as it starts.
        answer("selectOneGoods", "{\"id\":7,\"goods_name\":\"保温杯\",\"goods_price\":20}");
        click(v(gift), R.id.tv_exchange);
        Activity ex = next(gift, ExchangeActivity.class);
        View e = v(ex);
        waitFor(() -> text(e, R.id.tv_goods_name).equals("保温杯"));
        sent("selectOneGoods", "goodsId=7");

        // Validation is checked in order: empty name first, then a phone like 12345 refused, then
        // a valid number passing on to the address check.
        submit(e, "请输入姓名");
        ((EditText) ex.findViewById(R.id.et_name)).setText("李四");
        EditText phone = ex.findViewById(R.id.et_phone);
        phone.setText("12345");
        submit(e, "请输入正确的手机号");
        phone.setText("13800000006");
        submit(e, "请选择地址");

        click(e, R.id.tv_num);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Position 2 of the picker list is expected to set the quantity to 3 once confirmed.
        picker.getListView().performItemClick(null, 2, 2);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(e, R.id.tv_num).equals("3"));
        click(e, R.id.tv_address);
        // The address is picked through startActivityForResult, answered here with result code
        // 200, site id 5 and the address text.
        Intent pick = shadowOf(ex).getNextStartedActivityForResult().intent;
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(ex).receiveResult(pick, 200, new Intent().putExtra("INTENT_DATA_ONE", 5L).putExtra("INTENT_DATA_TWO", "某路1号"));
        assertEquals("某路1号", text(e, R.id.tv_address));

        refuse("conversionOrder", "金币不足");
        submit(e, "金币不足");
        // A refused order leaves the form open so the user can try again.
        assertFalse(ex.isFinishing());
        answer("conversionOrder", "\"兑换成功\"");
        // On success, the returned data string is shown as the toast and the screen closes.
        submit(e, "兑换成功");
        assertTrue(ex.isFinishing());
        // This consumes the refused order request, so the following check reads the successful
        // one.
        request("conversionOrder");
        // The order sends the goods id, the picked quantity, the picked site id and the phone.
        sent("conversionOrder", "goodsId=7", "purchseQuantity=3", "siteId=5", "phone=13800000006");
    }

    void submit(View e, String toast) throws Exception {
        // Toasts are cleared so that a matching toast from an earlier step cannot satisfy the
        // wait.
        ShadowToast.reset();
        click(e, R.id.tv_submit);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mallEntriesOpenGoldRecordsRulesAndExchanges() throws Exception {
        answer("selelctGoods", goods(1, 1, 1));
        // Two gold records, one negative and one positive.
        answer("integralRecord", "{\"pages\":1,\"records\":[{\"describe\":\"兑换\",\"integral\":-60},{\"describe\":\"回收\",\"integral\":100}]}");
        View m = mall();
        click(m, R.id.linear_gold_detailed);
        View gold = v(next(main, GoldDetailedActivity.class));
        waitFor(() -> rows(gold, R.id.mRecyclerView) == 2);
        assertEquals("-60", text(row(gold, R.id.mRecyclerView, 0), R.id.tv_gold_integral));
        // A positive amount gains a "+" sign, and a negative one keeps its own.
        assertEquals("+100", text(row(gold, R.id.mRecyclerView, 1), R.id.tv_gold_integral));

        click(m, R.id.linear_gold_rule);
        WebView web = next(main, GoldRuleActivity.class).findViewById(R.id.webView);
        // Only the URL is checked. The login_token header is not part of what the shadow records.
        assertEquals(RetrofitUtils.getBaseUrl() + "api/guide/getGoldRule", shadowOf(web).getLastLoadedUrl());

        click(m, R.id.linear_exchange_record);
        // The exchange-record screen is opened with an int extra of 2.
        assertEquals(2, started(main, ExchangeRecordActivity.class).getIntExtra("INTENT_DATA_ONE", 0));
        // One more looper pass runs pending main-thread work before the test ends.
        waitFor(() -> true);
    }
}
