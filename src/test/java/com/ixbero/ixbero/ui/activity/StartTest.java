/*
 * Tests signing in with an SMS code, the home screen's home, record and mine tabs, the settings
 * screen, and the two ways back to sign-in: logging out and a rejected token. Each test builds its
 * screens with Robolectric and reads started activities from the shadows; most sign in through
 * `signIn` first, while the SMS test works through the login screen itself. The SMS codes come
 * from the test server through `server.lastSmsCode`, and the sign-in state is checked in the MMKV
 * default store, where the token and user id are kept. `assertStarted` takes the next started
 * intent and checks its class, so each call uses up one start.
 */
package com.ixbero.ixbero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixbero.ixbero.AppTestCase;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.other.SPUtils;
import com.ixbero.ixbero.ui.activity.heartport.HeartPortListActivity;
import com.ixbero.ixbero.ui.activity.heartport.HeartReportDetailActivity;
import com.ixbero.ixbero.ui.activity.home.BindDeviceActivity;
import com.ixbero.ixbero.ui.activity.home.HertCollectActivity;
import com.ixbero.ixbero.ui.activity.order.OrderListActivity;
import com.othershe.calendarview.weiget.CalendarView;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The start: sign-in, the home screen's three tabs, settings, and the way back to sign-in.
 */
public class StartTest extends AppTestCase {

    @Test
    public void signInWithTheSmsCode() {
        // No `signIn` here: the test starts with no stored token, so the login screen stays open.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_password_forget_phone)).setText(MOBILE);
        // The countdown view both asks for a code and then counts down, so after the toast its
        // text holds 60.
        login.findViewById(R.id.cv_password_forget_countdown).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((TextView) login.findViewById(R.id.cv_password_forget_countdown)).getText().toString().contains("60"));

        EditText code = login.findViewById(R.id.et_password_forget_code);
        code.setText(server.lastSmsCode(MOBILE));
        login.findViewById(R.id.btn_password_forget_commit).performClick();
        // This refusal comes before any request is sent, so the toast is checked at once, without
        // `waitFor`.
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.agreementCb).performClick();
        // Picks a code that is surely wrong: if the issued code is "000000" it types "111111",
        // otherwise "000000".
        code.setText("000000".equals(server.lastSmsCode(MOBILE)) ? "111111" : "000000");
        login.findViewById(R.id.btn_password_forget_commit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must store no token.
        assertNull(MMKV.defaultMMKV().decodeString("token"));

        String used = server.lastSmsCode(MOBILE);
        login.findViewById(R.id.cv_password_forget_countdown).performClick();
        // A new code only counts once the server's last code differs from `used`, so the test
        // types the fresh one and not the rejected one.
        waitFor(() -> server.lastSmsCode(MOBILE) != null && !server.lastSmsCode(MOBILE).equals(used));
        code.setText(server.lastSmsCode(MOBILE));
        login.findViewById(R.id.btn_password_forget_commit).performClick();
        waitFor(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Besides the token, the login stores the user id, "1" for this user.
        assertEquals("1", MMKV.defaultMMKV().decodeString("user_id"));

        // Signed in, the launcher goes straight on to the home screen
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a token stored, a new login screen finishes during setup and does not wait for
        // input.
        assertTrue(again.isFinishing());
    }

    @Test
    public void homeShowsTheBannersAndItsEntriesLeadOn() throws Exception {
        signIn();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ViewPager banner = home.findViewById(R.id.main_banner);
        waitFor(() -> banner.getAdapter() != null);
        // Three banner pages, each with one dot in `ll_dot`.
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(3, ((android.view.ViewGroup) home.findViewById(R.id.ll_dot)).getChildCount());

        home.findViewById(R.id.heartCollectLl).performClick();
        // Without a bound device, collection is refused with a toast and starts nothing, so the
        // next started intent is null.
        assertEquals("请先绑定设备", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.bindDeviceTv).performClick();
        assertStarted(home, BindDeviceActivity.class);
        home.findViewById(R.id.heartReportLl).performClick();
        assertStarted(home, HeartPortListActivity.class);

        // Writes the bound-device keys directly instead of binding, then calls `onResume` of the
        // first fragment by hand so that it reads them again.
        SPUtils.put(home, "deviceAddress", "C8:47:8C:00:57:50");
        SPUtils.put(home, "deviceName", "WP-ECG");
        fragment(home, 0).onResume();
        assertEquals(View.VISIBLE, home.findViewById(R.id.hasBindDeviceLayout).getVisibility());
        assertEquals("WP-ECG", ((TextView) home.findViewById(R.id.deviceName)).getText().toString());
        home.findViewById(R.id.heartCollectLl).performClick();
        assertStarted(home, HertCollectActivity.class);

        // The banner's timer ends with the screen
        ScheduledExecutorService timer = ReflectionHelpers.getField(fragment(home, 0), "scheduledExecutorService");
        controller.pause().stop().destroy();
        assertTrue(timer.isShutdown());
    }

    @Test
    public void recordTabMarksTheDaysAndListsADay() throws Exception {
        // Uploads a zeroed 190-byte recording for this user, so today has one record and a dot in
        // the calendar.
        upload(signIn(), new byte[190]);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CalendarView calendar = home.findViewById(R.id.calendar);
        RecyclerView list = home.findViewById(R.id.rv);
        // The calendar shows days without a leading zero, so the day of the month is turned into
        // plain text.
        String today = String.valueOf(LocalDate.now().getDayOfMonth());
        waitFor(() -> list.getAdapter().getItemCount() == 1 && dayText(calendar, today).contains("•"));

        list.getChildAt(0).performClick();
        Intent detail = assertStarted(home, HeartReportDetailActivity.class);
        // The record's id is passed on as the string extra "id".
        assertEquals("1", detail.getStringExtra("id"));

        // Month paging, then back to today through the title bar
        TextView title = home.findViewById(R.id.titleDate);
        LocalDate next = LocalDate.now().plusMonths(1);
        home.findViewById(R.id.nextMonth).performClick();
        // The title reads year, 年, month, 月; `plusMonths(1)` takes a December date to January of
        // the next year, and the label must follow.
        assertEquals(next.getYear() + "年" + next.getMonthValue() + "月", title.getText().toString());
        java.util.ArrayList<View> todayViews = new java.util.ArrayList<>();
        // The button back to today is found by its text inside the title bar, not by an id.
        home.findViewById(R.id.titleBar).findViewsWithText(todayViews, "今天", View.FIND_VIEWS_WITH_TEXT);
        todayViews.get(0).performClick();
        assertEquals(LocalDate.now().getYear() + "年" + LocalDate.now().getMonthValue() + "月", title.getText().toString());
    }

    @Test
    public void mineTabShowsTheUserAndOpensItsScreens() throws Exception {
        signIn();
        // Gives the user 3 uses, the value the mine tab must show in `num`.
        server.grantUses(MOBILE, 3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A swipe to the record page colours the record tab, not the home tab
        ((ViewPager) home.findViewById(R.id.vp_home_pager)).setCurrentItem(1, true);
        int theme = home.getColor(R.color.color_theme);
        assertEquals(theme, ((TextView) home.findViewById(R.id.tv_home_tab_record)).getCurrentTextColor());
        assertNotEquals(theme, ((TextView) home.findViewById(R.id.tv_home_tab_home)).getCurrentTextColor());
        home.findViewById(R.id.tv_home_tab_mine).performClick();
        TextView num = home.findViewById(R.id.num);
        waitFor(() -> "3".equals(num.getText().toString()));

        home.findViewById(R.id.mine_order).performClick();
        assertStarted(home, OrderListActivity.class);
        home.findViewById(R.id.protocolRl1).performClick();
        // The privacy link is built from the test server's URL plus `file/privacy.html`.
        assertEquals(server.url() + "file/privacy.html",
                assertStarted(home, BrowserActivity.class).getStringExtra("url"));
        home.findViewById(R.id.setLayout).performClick();
        assertStarted(home, SettingActivity.class);
    }

    @Test
    public void logOutReturnsToSignIn() throws Exception {
        String token = signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.sb_setting_exit).performClick();
        waitFor(setting::isFinishing);
        assertStarted(setting, LoginActivity.class);
        assertNull(MMKV.defaultMMKV().decodeString("token"));
        // After logout the old token is refused by the server with code 401.
        assertEquals(401, call("user/allDetail", token, null).get("code").getAsInt());
    }

    @Test
    public void aTokenFailureLeadsBackToSignIn() throws Exception {
        signIn();
        // A token the server rejects; the exit click then sends a request that fails on it.
        MMKV.defaultMMKV().encode("token", "expired");
        Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(R.id.sb_setting_exit).performClick();
        // The login screen is started from the application, not from the settings screen, so it is
        // read from the application's shadow; `peek` waits without using up the intent that the
        // next line takes.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(MMKV.defaultMMKV().decodeString("token"));
    }

    private static Intent assertStarted(Activity activity, Class<?> screen) {
        // `getNextStartedActivity` removes the intent it returns, so repeated calls check starts
        // in order; with no start left it is null and the next line throws NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Fragment fragment(HomeActivity home, int position) {
        // The index is the fragment manager's list order; the tests treat position 0 as the home
        // page.
        return home.getSupportFragmentManager().getFragments().get(position);
    }

    private static String dayText(CalendarView calendar, String day) {
        java.util.List<View> cells = new java.util.ArrayList<>();
        // Text search also matches days that contain the digits, such as "11" and "21" for "1".
        calendar.findViewsWithText((java.util.ArrayList<View>) cells, day, View.FIND_VIEWS_WITH_TEXT);
        for (View cell : cells) {
            String text = ((TextView) cell).getText().toString();
            // Only a cell whose text is the day alone or starts with the day and a line break
            // counts, and only if it holds the dot; with none, "" makes the caller's
            // `contains("•")` false and it keeps polling.
            if (text.startsWith(day + "\n") || text.equals(day)) {
                if (text.contains("•")) {
                    return text;
                }
            }
        }
        return "";
    }
}
