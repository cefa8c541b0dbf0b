/*
 * Tests buying a service, the order list by status, the order detail and cancelling, each run on
 * Robolectric against the test server signed in as one user. Orders are made and cancelled
 * straight through the server API with `create` and `call`, and read back with `orders` and
 * `order`, so the tests can set up and check state without going through the screens. The screens
 * are driven by clicks on views found in RecyclerView children. `tab` selects a status tab and
 * returns the list of the page now shown, and `openDetail` reaches the detail screen by the pay
 * button of the first order.
 */
package com.ixbero.ixbero.ui.activity;

import static android.app.Activity.RESULT_OK;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.ixbero.ixbero.AppTestCase;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.ui.activity.order.OrderConfirmActivity;
import com.ixbero.ixbero.ui.activity.order.OrderDetailActivity;
import com.ixbero.ixbero.ui.activity.order.OrderListActivity;
import com.ixbero.ixbero.ui.activity.order.StatusFragment;
import com.ixbero.ixbero.ui.activity.service.ServiceListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.IOException;
import java.time.Duration;
import java.io.UncheckedIOException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;

/**
 * Services and orders: buying, the order list by status, the order detail, cancelling.
 */
public class ServiceOrderTest extends AppTestCase {

    /**
     * Set before each test by `signIn`, and sent with every direct server call (`create`,
     * `orders`, cancel) so those act as the same user the screens see.
     */
    private String token;

    @Before
    public void signInUser() throws Exception {
        token = signIn();
    }

    @Test
    public void buyingAServiceMakesAnUnpaidOrder() throws Exception {
        ServiceListActivity list = Robolectric.buildActivity(ServiceListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_status_list);
        // The list fills in asynchronously, so the children are read only after the count is 3;
        // before that, `getChildAt` gives null for a missing position.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("时效:30天", text(rv.getChildAt(0), R.id.validity_day));
        assertEquals("心电解读年卡", text(rv.getChildAt(2), R.id.title));
        assertEquals("365", text(rv.getChildAt(2), R.id.validity_day));
        assertEquals(View.GONE, rv.getChildAt(2).findViewById(R.id.old_price).getVisibility());

        // The buy click only starts the confirm screen; its intent is taken from the shadow and
        // passed to `buildActivity`, so the confirm screen gets the same extras as in the app.
        rv.getChildAt(1).findViewById(R.id.buy).performClick();
        Activity confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("心电解读月卡", text(root(confirm), R.id.title));
        assertEquals("规格:5/30天", text(root(confirm), R.id.serviceNum));
        // An empty status in `orders("")` lists every order, so 0 here shows that opening the
        // confirm screen alone creates nothing on the server.
        assertEquals(0, orders("").size());

        // Confirming creates the order with the message typed; payment is not open
        ((EditText) confirm.findViewById(R.id.message)).setText("请尽快解读");
        confirm.findViewById(R.id.payLayout).performClick();
        assertEquals("服务支付暂未开通 , 敬请期待……", ShadowToast.getTextOfLatestToast());
        // The toast comes at once, but the order is created by a server call that finishes later,
        // so the count is polled.
        waitFor(() -> orders("").size() == 1);
        assertEquals("心电解读月卡", order(0, "service_name"));
        assertEquals("39.90", order(0, "total_price"));
        assertEquals("请尽快解读", order(0, "message"));
        assertEquals("1", order(0, "status"));
    }

    @Test
    public void loadingMoreServicesAddsNoRepeats() {
        ServiceListActivity list = Robolectric.buildActivity(ServiceListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_status_list);
        SmartRefreshLayout refresh = list.findViewById(R.id.rl_status_refresh);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        // The load is started, then the looper gets 1 s; the state must have left None by then,
        // which shows that a load really ran before the count is checked.
        refresh.autoLoadMore();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(RefreshState.None, refresh.getState());
        // Each poll advances the looper 100 ms so the load's result can be delivered; the load has
        // ended once the state is back at None.
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });
        // Still 3 after a finished load: the next page added nothing that was already listed.
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void orderListPagesByStatusAndCancels() throws Exception {
        // Two unpaid orders, for services 1 and 2; the newest, for service 2, comes first in both
        // the list and `order(0, …)`.
        create("1");
        create("2");
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView unpaid = tab(activity, 1);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 2);

        // Child 0 is the service-2 order, so cancelling it leaves only the service-1 order in the
        // unpaid tab and makes the newest server order status "3".
        unpaid.getChildAt(0).findViewById(R.id.cancel).performClick();
        waitFor(() -> unpaid.getAdapter().getItemCount() == 1);
        assertEquals("3", order(0, "status"));
        assertEquals("单次心电解读", text(unpaid.getChildAt(0), R.id.title));
        // Tab 3 lists cancelled orders; the order just cancelled must appear there.
        RecyclerView cancelled = tab(activity, 3);
        waitFor(() -> cancelled.getAdapter().getItemCount() == 1);
        assertEquals("心电解读月卡", text(cancelled.getChildAt(0), R.id.title));
    }

    @Test
    public void orderListKeepsItsPagesWhenRecreated() throws Exception {
        create("1");
        create("2");
        // Ids follow creation order, so id 2 is the service-2 order, the one expected in the
        // cancelled tab.
        call("serviceOrder/cancel", token, new FormBody.Builder().add("id", "2").build());
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class).setup();
        RecyclerView cancelled = tab(controller.get(), 3);
        waitFor(() -> cancelled.getAdapter().getItemCount() == 1);
        // As after a rotation: the fragment manager re-creates the pages
        RecyclerView restored = tab(controller.recreate().get(), 3);
        waitFor(() -> restored.getAdapter().getItemCount() == 1);
        assertEquals("心电解读月卡", text(restored.getChildAt(0), R.id.title));
    }

    @Test
    public void onlyUnpaidOrdersShowCancelAndPay() throws Exception {
        create("1");
        create("2");
        call("serviceOrder/cancel", token, new FormBody.Builder().add("id", "2").build());
        RecyclerView all = tab(Robolectric.buildActivity(OrderListActivity.class).setup().get(), 0);
        waitFor(() -> all.getAdapter().getItemCount() == 2);
        // In the all tab, child 0 is the cancelled service-2 order and child 1 the unpaid one;
        // only the unpaid one shows cancel and pay.
        assertEquals(View.GONE, all.getChildAt(0).findViewById(R.id.cancel).getVisibility());
        assertEquals(View.GONE, all.getChildAt(0).findViewById(R.id.pay).getVisibility());
        assertEquals(View.VISIBLE, all.getChildAt(1).findViewById(R.id.cancel).getVisibility());
        assertEquals(View.VISIBLE, all.getChildAt(1).findViewById(R.id.pay).getVisibility());
    }

    @Test
    public void orderDetailShowsAndCancelsTheOrder() throws Exception {
        create("2");
        OrderDetailActivity detail = openDetail();
        assertEquals(order(0, "order_sn"), text(root(detail), R.id.orderSn));
        assertEquals("心电解读月卡", text(root(detail), R.id.title));
        detail.findViewById(R.id.cancel).performClick();
        // A successful cancel finishes the detail screen with RESULT_OK.
        waitFor(detail::isFinishing);
        assertEquals(RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("3", order(0, "status"));
    }

    @Test
    public void cancelOfAnOrderNoLongerUnpaidFails() throws Exception {
        create("2");
        OrderDetailActivity detail = openDetail();
        // Order 1 is cancelled on the server after the detail screen has opened, so the screen's
        // own cancel meets an order that is no longer unpaid; it shows the server's refusal and
        // stays open.
        call("serviceOrder/cancel", token, new FormBody.Builder().add("id", "1").build());
        detail.findViewById(R.id.cancel).performClick();
        waitFor(() -> "只有待付款的订单可以取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
    }

    /** Opens the detail of the first order through its pay button in the list. */
    private OrderDetailActivity openDetail() {
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView all = tab(activity, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 1);
        all.getChildAt(0).findViewById(R.id.pay).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The pay button opens the order detail, not payment, which is checked here by class name.
        assertTrue(intent.getComponent().getClassName().endsWith("OrderDetailActivity"));
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    /** Selects a status tab and gives its list: the page resumed is the one shown. */
    private static RecyclerView tab(FragmentActivity activity, int position) {
        RecyclerView tabs = activity.findViewById(R.id.rv_home_tab);
        // The four status tabs are added asynchronously, so the test waits for them before
        // clicking by position.
        waitFor(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(position).performClick();
        ViewPager pager = activity.findViewById(R.id.vp_home_pager);
        waitFor(() -> pager.getCurrentItem() == position);
        // Several StatusFragment pages can be attached at once, so the resumed one is taken as the
        // page shown; `get()` throws if no page is resumed yet.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof StatusFragment && page.isResumed())
                .findFirst().get().requireView().findViewById(R.id.rv_status_list);
    }

    private void create(String serviceId) throws Exception {
        // Only `service_id` is sent; the response is ignored and the order is checked through
        // `orders`.
        call("serviceOrder/create", token, new FormBody.Builder().add("service_id", serviceId).build());
    }

    /**
     * Wraps IOException as UncheckedIOException so it can be called inside the lambdas given to
     * `waitFor`.
     */
    private JsonArray orders(String status) {
        try {
            return call("serviceOrder/lists?status=" + status, token, null).getAsJsonObject("data").getAsJsonArray("lists");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A field of the newest-first i-th order on the server. */
    private String order(int i, String key) {
        // Fetches the whole list again on each call, so every value is as fresh as the server's.
        return orders("").get(i).getAsJsonObject().get(key).getAsString();
    }

    private static View root(Activity activity) {
        // The content root lets `text` find views by id in the whole layout of an activity.
        return activity.findViewById(android.R.id.content);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
