/*
 * Checks the exchange-record list, the record detail and the logistics screens against canned
 * server replies. Each test logs in, queues replies with answer, starts a screen with
 * ShopTestCase's start and waits for its asynchronous load. It then checks the shown texts, hidden
 * or disabled buttons, and the form fields sent. The order helper builds the record JSON that both
 * the list and the detail replies reuse.
 */
package com.alritix.rcovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.alritix.rcovery.ui.main.activity.ExchangeRecordActivity;
import com.alritix.rcovery.ui.main.activity.LogisticsInfoActivity;
import com.alritix.rcovery.ui.main.activity.RecordInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends ShopTestCase {

    /**
     * Extra key that carries the list type into ExchangeRecordActivity and the order id into the
     * detail and logistics screens.
     */
    static final String ONE = "INTENT_DATA_ONE";
    final int rv = R.id.mRecyclerView;

    /**
     * Builds one order record. exchange adds the goods block and shipped adds the express fields,
     * so order(4, "2", true, true) is a shipped exchange order with id 4 and status "2". The
     * address is split into site and house number so the detail can be checked for joining them.
     */
    static String order(int id, String status, boolean exchange, boolean shipped) {
        return "{\"id\":" + id + ",\"order_status\":\"" + status + "\",\"order_time\":\"2026-01-02\",\"clothes\":\"衣服\""
                + ",\"siteDO\":{\"site\":\"某路\",\"house_number\":\"1号\"}"
                + (exchange ? ",\"goodsDO\":{\"id\":7,\"goods_name\":\"保温杯\",\"goods_price\":20}" : "")
                + (shipped ? ",\"expressCompanyName\":\"顺丰\",\"express_delivery_no\":\"SF1\"" : "") + "}";
    }

    @Test
    public void recordsListConfirmReceiptAndOpenDetail() throws Exception {
        login();
        // Statuses "2" and "3" split the rows: row 0 must read in transit and offer the confirm
        // button, while row 1 must hide it.
        answer("findOrder", "{\"pages\":1,\"records\":[" + order(4, "2", true, true) + "," + order(3, "3", true, true) + "]}");
        ExchangeRecordActivity list = start(ExchangeRecordActivity.class, new Intent().putExtra(ONE, 2));
        View l = v(list);
        waitFor(() -> rows(l, rv) == 2);
        sent("findOrder", "orderType=2", "pageNumber=1");
        assertEquals("运输中", text(row(l, rv, 0), R.id.tv_record_state));
        assertFalse(row(l, rv, 1).findViewById(R.id.tv_confirm).isShown());

        // Queued before the click so the confirm request finds its reply; request then takes the
        // findOrder reload that follows a successful confirmation.
        answer("confirmReceipt", "\"已确认收货\"");
        row(l, rv, 0).findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        sent("confirmReceipt", "orderId=4");
        request("findOrder");

        row(l, rv, 0).performClick();
        Intent info = started(list, RecordInfoActivity.class);
        // Row 0 is order 4, and the id must travel as a long extra: an int extra would make
        // getLongExtra return the default 0.
        assertEquals(4L, info.getLongExtra(ONE, 0));
        assertEquals("2", info.getStringExtra("INTENT_DATA_TWO"));

        // In the type 1 list, even status "2" with express data leaves the confirm button hidden.
        answer("findOrder", "{\"pages\":1,\"records\":[" + order(1, "2", false, true) + "]}");
        View mine = v(start(ExchangeRecordActivity.class, new Intent().putExtra(ONE, 1)));
        waitFor(() -> rows(mine, rv) == 1);
        sent("findOrder", "orderType=1");
        assertEquals("衣服", text(row(mine, rv, 0), R.id.tv_record_name));
        assertFalse(row(mine, rv, 0).findViewById(R.id.tv_confirm).isShown());
    }

    @Test
    public void detailShowsStateConfirmsReceiptAndOpensLogistics() throws Exception {
        login();
        answer("findOrderById", order(4, "2", true, true));
        RecordInfoActivity info = start(RecordInfoActivity.class, new Intent().putExtra(ONE, 4L).putExtra("INTENT_DATA_TWO", "2"));
        View d = v(info);
        waitFor(() -> text(d, R.id.tv_state).equals("运输中"));
        assertEquals("保温杯", text(d, R.id.tv_goods_name));
        assertEquals("某路1号", text(d, R.id.tv_address));
        assertEquals("顺丰", text(d, R.id.tv_express_company));

        answer("confirmReceipt", "\"已确认收货\"");
        // Both replies are queued before the click because confirming is followed by a reload of
        // the detail, and only a status "3" reload changes the state and disables the button.
        answer("findOrderById", order(4, "3", true, true));
        click(d, R.id.btn_submit_goods);
        waitFor(() -> text(d, R.id.tv_state).equals("订单已到达"));
        sent("confirmReceipt", "orderId=4");
        assertFalse(d.findViewById(R.id.btn_submit_goods).isEnabled());

        click(d, R.id.linear_express);
        assertEquals(4L, started(info, LogisticsInfoActivity.class).getLongExtra(ONE, 0));

        // Status "1" without express fields: the company line shows the not-shipped text and the
        // receipt button is hidden.
        answer("findOrderById", order(1, "1", false, false));
        View r = v(start(RecordInfoActivity.class, new Intent().putExtra(ONE, 1L).putExtra("INTENT_DATA_TWO", "1")));
        waitFor(() -> text(r, R.id.tv_state).equals("已下订单"));
        assertEquals("未运输", text(r, R.id.tv_express_company));
        assertFalse(r.findViewById(R.id.btn_submit_goods).isShown());
    }

    @Test
    public void logisticsShowsStatusAndTraceAndRefreshes() throws Exception {
        login();
        String trace = "{\"time\":\"10:00\",\"status\":\"已揽收\"}";
        String base = "{\"company\":\"顺丰\",\"no\":\"SF1\",\"status_detail\":";
        // status_detail arrives as a code and is shown translated: IN_TRANSIT here and SIGNED
        // after the toolbar refresh, whose reply also doubles the trace rows.
        answer("logisticsInformation", base + "\"IN_TRANSIT\",\"lists\":[" + trace + "]}");
        View g = v(start(LogisticsInfoActivity.class, new Intent().putExtra(ONE, 4L)));
        waitFor(() -> text(g, R.id.tv_express_status).equals("运输中"));
        sent("logisticsInformation", "orderId=4");
        assertEquals("顺丰", text(g, R.id.tv_express_company));
        assertEquals("SF1", text(g, R.id.tv_express_number));
        assertEquals("已揽收", text(row(g, rv, 0), R.id.tv_logistics_status));

        answer("logisticsInformation", base + "\"SIGNED\",\"lists\":[" + trace + "," + trace + "]}");
        click(g, R.id.btn_toolbar_right);
        waitFor(() -> text(g, R.id.tv_express_status).equals("已签收") && rows(g, rv) == 2);
    }
}
