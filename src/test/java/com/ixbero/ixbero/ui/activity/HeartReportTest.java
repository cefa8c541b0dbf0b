/*
 * Drives the heart report screens from end to end against the StubServer. Each test signs in and
 * uploads recordings built from WAVE. Some tests then move records along on the server by granting
 * uses, pushing a record for interpretation or filing a report. Each test then builds the list,
 * detail, PDF or playback activity and waits until its views show the server's data. The helpers
 * build the detail activity, pick a status tab and return the resumed page's list, read dialog
 * texts, and encode WAVE into 19-byte frames.
 */
package com.ixbero.ixbero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixbero.ixbero.AppTestCase;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.ui.activity.heartport.HeartPortFragment;
import com.ixbero.ixbero.ui.activity.heartport.HeartPortListActivity;
import com.ixbero.ixbero.ui.activity.heartport.HeartReportDetailActivity;
import com.ixbero.ixbero.ui.activity.heartport.HertPortPlayBackActivity;
import com.ixbero.ixbero.ui.activity.heartport.PortPdfActivity;
import com.ixvora.wootoplib.views.RealTimeEcgView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Heart reports: the list by status, the detail, applying for interpretation, replay and the PDF.
 */
public class HeartReportTest extends AppTestCase {

    /** Three seconds at 250 Hz of a one-per-second sine around the 12-bit midpoint. */
    private static final List<Integer> WAVE = new ArrayList<>();

    static {
        // There are 750 samples. Sample i sits at i/250 seconds, so the sine runs three full
        // cycles. An amplitude of 500 around 2048 keeps every value between 1548 and 2548, which
        // fits in 12 bits.
        for (int i = 0; i < 750; i++) {
            WAVE.add(2048 + (int) Math.round(500 * Math.sin(2 * Math.PI * i / 250)));
        }
    }

    /**
     * The token from signIn is kept for the test's direct API calls.
     */
    private String token;

    @Before
    public void signInUser() throws Exception {
        token = signIn();
    }

    @Test
    public void listShowsCountsAndPagesByStatus() throws Exception {
        // With twelve records the all tab needs two pages: the first load shows 10 and loading
        // more shows 12.
        for (int i = 0; i < 12; i++) {
            upload(token, frames());
        }
        // Granting one use and pushing record 1, then filing a report for record 2, leaves 10 of
        // the 12 records in the first status. This gives the tab counts checked below.
        server.grantUses(MOBILE, 1);
        call("heartRecord/pushRecord", token, new FormBody.Builder().add("record_id", "1").build());
        server.fileReport("2");
        ActivityController<HeartPortListActivity> c = Robolectric.buildActivity(HeartPortListActivity.class).setup();
        RecyclerView tabs = c.get().findViewById(R.id.rv_home_tab);
        // The test waits until the four tabs exist and the last one shows its count, then reads
        // the other three.
        waitFor(() -> tabs.getChildCount() == 4 && text(tabs.getChildAt(3), R.id.tv_tab_item_title).equals("已解读(1)"));
        assertEquals("全部(12)", text(tabs.getChildAt(0), R.id.tv_tab_item_title));
        assertEquals("未解读(10)", text(tabs.getChildAt(1), R.id.tv_tab_item_title));
        assertEquals("解读中(1)", text(tabs.getChildAt(2), R.id.tv_tab_item_title));

        // Position 0 is the tab that lists every record.
        RecyclerView all = page(c.get(), 0);
        waitFor(() -> all.getAdapter().getItemCount() == 10);
        // A failed load-more leaves the next one to ask for the same page
        System.setProperty("ixbero.host", server.url() + "down/");
        // The refresh layout has to finish its animations before it accepts another load-more.
        settle();
        refreshLayout(all).autoLoadMore();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        System.setProperty("ixbero.host", server.url());
        settle();
        // With the host restored, the retry must reach 12 items. This shows that the failed page
        // was requested again and not skipped.
        refreshLayout(all).autoLoadMore();
        waitFor(() -> all.getAdapter().getItemCount() == 12);
        // A thirteenth record now exists on the server, yet a refresh shows 10 items: refreshing
        // starts again from the first page instead of appending.
        upload(token, frames());
        settle();
        refreshLayout(all).autoRefresh();
        waitFor(() -> all.getAdapter().getItemCount() == 10);

        // Tab 3 holds the reported record. Its average heart rate must equal the server report's
        // value followed by the fixed suffix.
        RecyclerView reported = page(c.get(), 3);
        waitFor(() -> reported.getAdapter().getItemCount() == 1);
        assertEquals(report("2").getAsJsonObject("heart_rate").get("ave_heart_rate").getAsString() + "次/分钟",
                text(reported.getChildAt(0), R.id.ave_heart_rate));
        // The status icon is identified by the resource id of the drawable that was set as its
        // background.
        assertEquals(R.mipmap.report_list_tag_yijiedu, shadowOf(reported.getChildAt(0)
                .findViewById(R.id.statusIv).getBackground()).getCreatedFromResId());
        // Tab 2 holds the single record that was pushed for interpretation.
        RecyclerView applied = page(c.get(), 2);
        waitFor(() -> applied.getAdapter().getItemCount() == 1);

        // The pages that the system re-creates with the screen keep their status
        c.recreate();
        // After recreation the list comes from the restored fragment, so this checks that the
        // restored fragment still filters by tab 2's status.
        RecyclerView again = page(c.get(), 2);
        settle();
        waitFor(() -> again.getAdapter().getItemCount() == 1);
    }

    @Test
    public void detailShowsSummaryUntilReported() throws Exception {
        // For a record that has no report yet, the summary appears, the apply button stays enabled
        // and the PDF button only shows a toast.
        String id = upload(token, frames());
        Activity detail = detail(id);
        // The device serial comes from upload's form, so seeing it means the detail answer has
        // arrived.
        waitFor(() -> text(detail, R.id.device_sn).equals("WP0001"));
        // The value 180 is the time_long that upload sent.
        assertEquals("有效时长：180", text(detail, R.id.long_time2));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.noReportLayout).getVisibility());
        assertTrue(detail.findViewById(R.id.applyReportBtn).isEnabled());
        detail.findViewById(R.id.portPdfBtn).performClick();
        assertEquals("暂无报告", ShadowToast.getTextOfLatestToast());

        // Once a use is granted and the record is pushed, a newly built detail screen shows the
        // apply button disabled with a different label.
        server.grantUses(MOBILE, 1);
        call("heartRecord/pushRecord", token, new FormBody.Builder().add("record_id", id).build());
        Activity again = detail(id);
        waitFor(() -> text(again, R.id.applyReportBtn).equals("解读中"));
        assertFalse(again.findViewById(R.id.applyReportBtn).isEnabled());
    }

    @Test
    public void reportedDetailShowsReportAndOpensPdf() throws Exception {
        String id = upload(token, frames());
        // fileReport attaches a report to this record on the server. The expected values are then
        // read straight from the detail API.
        server.fileReport(id);
        JsonObject report = report(id).getAsJsonObject("heart_report");
        Activity detail = detail(id);
        waitFor(() -> text(detail, R.id.title).equals("报告编号：" + report.get("report_sn").getAsString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detailReported).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.noReportLayout).getVisibility());
        assertEquals("签发机构：" + report.get("hospital_name").getAsString(), text(detail, R.id.orgTv));
        assertEquals("设备ID：WP0001", text(detail, R.id.deviceIdTv));

        detail.findViewById(R.id.portPdfBtn).performClick();
        // The detail screen passes the report's report_site_url to the PDF screen in the url
        // extra.
        Intent start = shadowOf(detail).getNextStartedActivity();
        assertEquals(report.get("report_site_url").getAsString(), start.getStringExtra("url"));
        Activity pdf = Robolectric.buildActivity(PortPdfActivity.class, start).setup().get();
        // The PDF screen downloads the file, opens it with a viewer and then finishes, so the test
        // waits for it to finish.
        waitFor(pdf::isFinishing);
        Intent view = shadowOf(pdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file is handed to the viewer as a content URI of the app's file provider.
        assertEquals("com.ixbero.ixbero.fileprovider", view.getData().getAuthority());
        assertEquals("100%", text(pdf, R.id.progressTv));
        // The download is stored under files/reports and named by record id. The %PDF check
        // confirms that the stored file is the served PDF.
        File file = new File(pdf.getFilesDir(), "reports/report_" + id + ".pdf");
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("%PDF"));
    }

    @Test
    public void reportedRecordWithoutItsReportStillReplays() throws Exception {
        String id = upload(token, frames());
        // After the report is filed, the next statement removes it from the server's reports map
        // by reflection. This leaves a record that counts as reported but has no report to show.
        server.fileReport(id);
        ((Map<?, ?>) ReflectionHelpers.getField(ReflectionHelpers.getField(server, "store"), "reports")).remove(id);
        Activity detail = detail(id);
        waitFor(() -> detail.findViewById(R.id.detailReported).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.playback).performClick();
        // Playback still starts, using the record's file_site_url.
        assertEquals(server.records(MOBILE).get(0).get("file_site_url"),
                shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void applyingWithUsesPushesAndRefreshesTheList() throws Exception {
        upload(token, frames());
        // Two uses are granted, so the dialog should show 2 and the push should succeed.
        server.grantUses(MOBILE, 2);
        ActivityController<HeartPortListActivity> c = Robolectric.buildActivity(HeartPortListActivity.class).setup();
        RecyclerView all = page(c.get(), 0);
        waitFor(() -> all.getAdapter().getItemCount() == 1);
        // Tapping the row starts the detail screen, and the test builds that screen from the
        // captured intent.
        all.getChildAt(0).performClick();
        Activity detail = Robolectric.buildActivity(HeartReportDetailActivity.class,
                shadowOf(c.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> text(detail, R.id.device_sn).equals("WP0001"));
        Dialog dialog = apply(detail);
        assertEquals("2", dialogText(R.id.num));
        dialog.findViewById(R.id.confirm).performClick();
        waitFor(() -> dialogText(R.id.title).equals("数据已上传，等待医生判读"));
        // After the confirm, the server status of the record becomes 2. Compare this with the test
        // without uses, where the status stays 1.
        assertEquals(2, server.records(MOBILE).get(0).get("status"));
        // Confirming the follow-up dialog closes the detail screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertTrue(detail.isFinishing());

        // Pausing and resuming the list makes it reload, so the row's tag turns into the one for
        // records being interpreted.
        c.pause().resume();
        waitFor(() -> R.mipmap.report_list_tag_jieduzhong == shadowOf(all.getChildAt(0)
                .findViewById(R.id.statusIv).getBackground()).getCreatedFromResId());
    }

    @Test
    public void applyingWithoutUsesOpensTheServiceList() throws Exception {
        // No uses are granted here, so applying cannot push the record.
        Activity detail = detail(upload(token, frames()));
        waitFor(() -> text(detail, R.id.device_sn).equals("WP0001"));
        Dialog dialog = apply(detail);
        // The row that shows the remaining-uses count is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.numLayout).getVisibility());
        dialog.findViewById(R.id.confirm).performClick();
        // Confirming opens the service list and does not push, which is why the status below stays
        // 1.
        assertTrue(shadowOf(detail).getNextStartedActivity().getComponent().getClassName().endsWith("ServiceListActivity"));
        assertEquals(1, server.records(MOBILE).get(0).get("status"));
    }

    @Test
    public void replayDrawsTheRecordedFrames() throws Exception {
        Activity detail = detail(upload(token, frames()));
        waitFor(() -> text(detail, R.id.device_sn).equals("WP0001"));
        detail.findViewById(R.id.playback).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<HertPortPlayBackActivity> c = Robolectric.buildActivity(HertPortPlayBackActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        // ecgList holds the samples that the playback screen decoded from the downloaded frames.
        List<Integer> drawn = ReflectionHelpers.getField(c.get(), "ecgList");
        waitFor(() -> drawn.size() >= 50);
        // The drawn samples must form a contiguous run inside WAVE. This shows that frames() and
        // the app's decoder use the same bit layout.
        assertTrue(Collections.indexOfSubList(WAVE, drawn) >= 0);

        // On a new surface, a positive sample is drawn above the middle of the trace.
        RealTimeEcgView ecg = c.get().findViewById(R.id.ecgView);
        ecg.surfaceCreated(ecg.getHolder());
        // Screen y grows downward, so a point above the middle has a top below half the height.
        // Checking that the height is above 0 keeps an unmeasured view from passing.
        ecg.drawECG(new int[]{0, 500});
        RectF trace = new RectF();
        ReflectionHelpers.<Path>getField(ecg, "path").computeBounds(trace, true);
        assertTrue(ecg.getHeight() > 0 && trace.top < ecg.getHeight() / 2f);
        c.destroy();
    }

    /** Taps apply and gives the dialog that answers it. */
    private static Dialog apply(Activity detail) {
        detail.findViewById(R.id.applyReportBtn).performClick();
        // dialogText returns "" while no dialog is shown, so the condition can be polled before
        // the dialog appears.
        waitFor(() -> !dialogText(R.id.title).isEmpty());
        return ShadowDialog.getLatestDialog();
    }

    /** The text of a view in the latest dialog, or "" when it has none. */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This guards against there being no dialog yet and against a view that is not found.
        View view = dialog == null ? null : dialog.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    private static Activity detail(String id) {
        return Robolectric.buildActivity(HeartReportDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
    }

    private JsonObject report(String id) throws Exception {
        // The report object is taken from inside the detail answer's data.
        return call("heartRecord/detail?id=" + id, token, null).getAsJsonObject("data").getAsJsonObject("report");
    }

    /** Taps a status tab and gives its page's list. */
    private static RecyclerView page(Activity activity, int position) {
        RecyclerView tabs = activity.findViewById(R.id.rv_home_tab);
        // The tabs are filled in once the counts arrive, so the test waits for all four before
        // tapping one.
        waitFor(() -> tabs.getChildCount() == 4);
        tabs.getChildAt(position).performClick();
        ViewPager pager = activity.findViewById(R.id.vp_home_pager);
        // Tapping a tab moves the pager, and the test waits for the pager to reach that position.
        waitFor(() -> pager.getCurrentItem() == position);
        // Only the shown page is resumed; after a re-creation it is a fragment the system restored
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HeartPortFragment && f.isResumed()).findFirst().get()
                .requireView().findViewById(R.id.rv_status_list);
    }

    /** Lets the refresh layout's animations run out, so that it takes the next pull. */
    private static void settle() {
        // This advances the main looper's clock by two seconds, which is long enough for the pull
        // animations in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static SmartRefreshLayout refreshLayout(View list) {
        // This relies on the list's direct parent being the SmartRefreshLayout.
        return (SmartRefreshLayout) list.getParent();
    }

    /** The raw 19-byte frames of WAVE: ten 12-bit samples in bytes 2 to 16, two per three bytes. */
    private static byte[] frames() {
        // 750 samples at ten per frame make 75 frames of 19 bytes each, which is 1425 bytes. Bytes
        // 0, 1, 17 and 18 of each frame stay zero.
        byte[] out = new byte[WAVE.size() / 10 * 19];
        for (int i = 0; i < WAVE.size(); i += 2) {
            // The offset is frame i/10 times 19, plus 2, plus 3 bytes for each pair. For example,
            // i = 12 gives 19 + 2 + 3 = 24.
            int a = WAVE.get(i), b = WAVE.get(i + 1), o = i / 10 * 19 + 2 + i % 10 / 2 * 3;
            // The low 8 bits of a go into the first byte.
            out[o] = (byte) a;
            // The middle byte holds the top 4 bits of a in its low nibble and the low 4 bits of b
            // in its high nibble. For a = 2048 (0x800), the first byte is 0x00 and the low nibble
            // here is 0x8.
            out[o + 1] = (byte) (a >> 8 & 0xf | (b & 0xf) << 4);
            // b shifted down by 4 puts its top 8 bits in the third byte.
            out[o + 2] = (byte) (b >> 4);
        }
        return out;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
