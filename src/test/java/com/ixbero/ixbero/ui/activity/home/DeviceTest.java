/*
 * Tests the recorder screens: binding, device info, the health entries, ECG collection and the
 * recorder's WiFi, all talking to BluetoothLeService at its ADDRESS, NAME and SN. The setup grants
 * the storage and location permissions, switches the default Bluetooth adapter on, names the
 * remote device at ADDRESS so that scans can find it, and signs in. Time moves only when the main
 * looper is advanced with `idle`, so each wait in a test sets how far the scan, the connection or
 * the reconnect loop has come. The bound device is kept under SPUtils keys that `saved` reads
 * back, and private fields of the screens, such as the service, its callback and the reconnect
 * handler, are reached by reflection.
 */
package com.ixbero.ixbero.ui.activity.home;

import static android.os.Looper.getMainLooper;
import static com.ixvora.wootoplib.Ble.BluetoothLeService.ADDRESS;
import static com.ixvora.wootoplib.Ble.BluetoothLeService.NAME;
import static com.ixvora.wootoplib.Ble.BluetoothLeService.SN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbero.ixbero.AppTestCase;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.other.SPUtils;
import com.ixbero.ixbero.ui.activity.heartport.HeartPortListActivity;
import com.ixbero.ixbero.ui.activity.uploaddata.UploadDataActivity;
import com.ixvora.wootoplib.Ble.BleCallback;
import com.ixvora.wootoplib.Ble.BluetoothLeService;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The recorder's screens: binding, device info, the health entries, ECG collection and the
 * recorder's WiFi, on the recorder stand-in with Bluetooth on and permissions granted.
 */
public class DeviceTest extends AppTestCase {

    /**
     * The default adapter from the setup; the WiFi test turns it off again.
     */
    private BluetoothAdapter adapter;

    @Before
    public void radio() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Naming the device at ADDRESS is what lets a scan list it; `name(null)` leaves a scan
        // with nothing, as the restart test shows.
        name(NAME);
        signIn();
    }

    @Test
    public void bindingListsTheRecorderRunsTheChainAndOpensCollection() {
        BindDeviceActivity bind = start(BindDeviceActivity.class);
        // Advances the looper clock 8 s so the scan can run to its end before the list is checked.
        idle(8);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.deviceLl).getVisibility());
        RecyclerView list = bind.findViewById(R.id.deviceRv);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("设备编号：" + NAME, text(list.getChildAt(0), R.id.nameTv));

        bind.findViewById(R.id.connectDeviceBtn).performClick();
        // One second of looper time covers connecting and reading the device info; the info is
        // saved under the five keys and the screen goes on to collection.
        idle(1);
        assertEquals(ADDRESS, saved("deviceAddress"));
        assertEquals(SN, saved("deviceSN"));
        assertEquals(NAME, saved("deviceName"));
        assertEquals("V1.0", saved("hardwareVersion"));
        assertEquals("V2.1.3", saved("softwareVersion"));
        assertEquals(HertCollectActivity.class.getName(), next(bind));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void deviceInfoWithoutASoftwareVersionStillOpensCollection() {
        BindDeviceActivity bind = start(BindDeviceActivity.class);
        // Calls the screen's callback directly with only a name and a hardware version; the
        // missing software version is saved as "".
        BleCallback callback = ReflectionHelpers.getField(recorder(bind), "mCallback");
        callback.onDeviceInfo(Arrays.asList(NAME, "V1.0"));
        assertEquals("V1.0", saved("hardwareVersion"));
        assertEquals("", saved("softwareVersion"));
        assertEquals(HertCollectActivity.class.getName(), next(bind));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void withNoRecorderFoundRestartScansAgain() {
        name(null);
        BindDeviceActivity bind = start(BindDeviceActivity.class);
        idle(8);
        // With the device unnamed the scan ends on the no-device layout.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.noDeviceLayout).getVisibility());

        name(NAME);
        bind.findViewById(R.id.restartLl).performClick();
        // Restart shows the search layout at once, before the new scan has run.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.searchLayout).getVisibility());
        idle(8);
        assertEquals(View.GONE, bind.findViewById(R.id.noDeviceLayout).getVisibility());
        assertEquals(1, ((RecyclerView) bind.findViewById(R.id.deviceRv)).getAdapter().getItemCount());
    }

    @Test
    public void deviceInfoShowsTheRecorderAndUnbindingClearsIt() {
        bind();
        DeviceInfoActivity info = start(DeviceInfoActivity.class);
        assertEquals(NAME, text(info, R.id.deviceNameTv));
        assertEquals(SN, text(info, R.id.deviceSN));
        assertEquals("V1.0", text(info, R.id.hardwareVersionTv));
        assertEquals("V2.1.3", text(info, R.id.softwareVersion));

        info.findViewById(R.id.unBindTv).performClick();
        assertEquals("已解除绑定", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        assertEquals("", saved("deviceAddress"));
        DeviceInfoActivity again = start(DeviceInfoActivity.class);
        // All three fields are joined, so one assertion shows each is empty after unbinding.
        assertEquals("", text(again, R.id.deviceSN) + text(again, R.id.hardwareVersionTv) + text(again, R.id.softwareVersion));
    }

    @Test
    public void healthEntriesAreTitledByTypeAndLeadToBindingOrCollection() {
        String[] titles = {"血糖", "血压", "体重"};
        for (int type = 1; type <= 3; type++) {
            // Types 1 to 3 pick the title at index type − 1; the title is the first child of the
            // `titleTv` group.
            ViewGroup bar = entry(type).findViewById(R.id.titleTv);
            assertEquals(titles[type - 1], ((TextView) bar.getChildAt(0)).getText().toString());
        }
        // `goPort` uses type 1; unbound it leads to binding with a toast, bound it leads to
        // collection.
        assertEquals(BindDeviceActivity.class.getName(), goPort());
        assertEquals("请先绑定设备", ShadowToast.getTextOfLatestToast());
        bind();
        assertEquals(HertCollectActivity.class.getName(), goPort());
    }

    @Test
    public void collectionRecordsFor180SecondsUploadsAndLeadsToTheRecords() {
        HertCollectActivity collect = collect();
        assertEquals("已连接", text(collect, R.id.connectTv));
        assertEquals("电量100%", text(collect, R.id.batteryTv));
        assertEquals(View.VISIBLE, collect.findViewById(R.id.ecgView).getVisibility());
        File raw = new File(collect.getExternalFilesDir(null), "heart_data.txt");
        // After 90 of 180 seconds the raw file must hold more than 80 × 25 × 19 = 38000 bytes and
        // a whole number of 19-byte units.
        countDown(collect, 90);
        long half = raw.length();
        assertTrue(half > 80 * 25 * 19 && half % 19 == 0);
        countDown(collect, 1);
        assertTrue(raw.length() > half);
        // Nothing is uploaded while seconds remain.
        assertTrue(server.records(MOBILE).isEmpty());

        // At zero the recording is uploaded, the dialog's button turns to 查看 when it is done, and
        // the raw file is deleted.
        countDown(collect, 0);
        TextView see = ShadowDialog.getLatestDialog().findViewById(R.id.seeBtn);
        waitFor(() -> "查看".equals(see.getText().toString()));
        Map<String, Object> record = server.records(MOBILE).get(0);
        assertEquals(SN, record.get("device_sn"));
        assertEquals("180", record.get("long_time"));
        assertFalse(raw.exists());
        see.performClick();
        assertEquals(HeartPortListActivity.class.getName(), next(collect));
        assertTrue(collect.isFinishing());
    }

    @Test
    public void collectingAgainStartsAFreshRecordingWhoseCountdownStopsAtZero() throws Exception {
        bind();
        HertCollectActivity collect = start(HertCollectActivity.class);
        idle(1);
        // A recording whose upload failed is still there
        File raw = new File(collect.getExternalFilesDir(null), "heart_data.txt");
        // Seven bytes, not a multiple of 19, so the check further down shows the new recording
        // replaced this file.
        Files.write(raw.toPath(), "earlier".getBytes());
        collect.findViewById(R.id.collectBtn).performClick();
        waitFor(() -> collect.time == 179);
        // The first Timer is kept so the test can show that the second press cancelled it.
        Timer first = collect.timer;
        collect.findViewById(R.id.collectBtn).performClick();
        waitFor(() -> collect.time == 179);
        assertTrue(cancelled(first));
        idle(1);
        assertTrue(raw.length() > 0 && raw.length() % 19 == 0);

        // The last second of the countdown, ticked by the screen's own Timer
        collect.time = 1;
        waitFor(() -> collect.time == 0);
        assertTrue(cancelled(collect.timer));
        collect.findViewById(R.id.collectBtn).performClick();
        waitFor(() -> collect.time == 179);
        // Cancelled so the screen's Timer does not keep ticking after the test.
        collect.timer.cancel();
    }

    @Test
    public void failedUploadOffersToUploadAgain() {
        HertCollectActivity collect = collect();
        // With the host property on a closed port of the loopback address, the upload fails and
        // the dialog's button offers 重新上传.
        System.setProperty("ixbero.host", "http://127.0.0.1:1/");
        countDown(collect, 0);
        TextView see = ShadowDialog.getLatestDialog().findViewById(R.id.seeBtn);
        waitFor(() -> "重新上传".equals(see.getText().toString()));
        assertTrue(server.records(MOBILE).isEmpty());

        // Back on the test server's URL, the same button uploads once more and ends with one
        // record.
        System.setProperty("ixbero.host", server.url());
        see.performClick();
        waitFor(() -> "查看".equals(see.getText().toString()));
        assertEquals(1, server.records(MOBILE).size());
    }

    @Test
    public void wifiNeedsNameAndPasswordAndAConnectedRecorder() {
        bind();
        // Bluetooth is turned off after binding; the empty-field checks come before the link
        // check, which fails last.
        shadowOf(adapter).setEnabled(false);
        UploadDataActivity wifi = start(UploadDataActivity.class);
        assertEquals("请打开蓝牙", ShadowToast.getTextOfLatestToast());
        assertEquals("请输入WiFi名称和密码", submit(wifi, "", "12345678"));
        assertEquals("请输入WiFi名称和密码", submit(wifi, "home", ""));
        assertEquals("请先将底座连接电源", submit(wifi, "home", "12345678"));
    }

    @Test
    public void wifiAndUserGoToTheRecorderWhichShowsItsStatusAndUpload() throws Exception {
        bind();
        File recording = File.createTempFile("recording", ".dat");
        // 2000 units of 19 bytes, handed to the service through RECORDING_PROPERTY; the finally
        // block clears it and deletes the file so no other test sees it.
        Files.write(recording.toPath(), new byte[2000 * 19]);
        System.setProperty(BluetoothLeService.RECORDING_PROPERTY, recording.getPath());
        try {
            UploadDataActivity wifi = start(UploadDataActivity.class);
            idle(4);
            assertEquals(R.mipmap.upload_icon_bluetooth_link, image(wifi, R.id.bleIv));
            assertEquals(R.mipmap.upload_icon_wifi_unlink, image(wifi, R.id.wifiIv));
            // Before WiFi is sent the recorder has no server connection and the button says so.
            assertEquals("连接服务器失败", text(wifi, R.id.btnLoginCommit));

            submit(wifi, "home", "12345678");
            assertEquals("正在连接...", text(wifi, R.id.btnLoginCommit));
            idle(1.1);
            assertEquals(R.mipmap.upload_icon_wifi_link, image(wifi, R.id.wifiIv));
            assertEquals("上传中...21%", text(wifi, R.id.btnLoginCommit));
            idle(1);
            assertEquals("连接成功,等待上传...", text(wifi, R.id.btnLoginCommit));
        } finally {
            System.clearProperty(BluetoothLeService.RECORDING_PROPERTY);
            recording.delete();
        }
    }

    @Test
    public void leavingTheRecorderScreensStopsReconnectingAndClosesTheLink() {
        // Runs the whole path twice: leaving while a reconnect is pending, then leaving with the
        // link up.
        for (boolean dropped : new boolean[]{true, false}) {
            ActivityController<BindDeviceActivity> bind = Robolectric.buildActivity(BindDeviceActivity.class).setup();
            idle(8);
            bind.get().findViewById(R.id.connectDeviceBtn).performClick();
            idle(0.35);
            leave(bind, dropped);
            assertEquals("断开连接", text(bind.get(), R.id.connectTv));

            ActivityController<HertCollectActivity> collect = Robolectric.buildActivity(HertCollectActivity.class).setup();
            idle(1);
            leave(collect, dropped);
            assertEquals("断开连接", text(collect.get(), R.id.connectTv));

            ActivityController<UploadDataActivity> wifi = Robolectric.buildActivity(UploadDataActivity.class).setup();
            idle(1);
            // Dropping the link on the WiFi screen starts the reconnect loop; after 1 s the link
            // is back and the loop is no longer pending.
            recorder(wifi.get()).disconnect();
            idle(1);
            // The link is back: the screen stops reconnecting
            assertEquals(R.mipmap.upload_icon_bluetooth_link, image(wifi.get(), R.id.bleIv));
            assertFalse(reconnecting(wifi.get()));
            leave(wifi, dropped);
            assertEquals(R.mipmap.upload_icon_bluetooth_unlink, image(wifi.get(), R.id.bleIv));
        }
    }

    /** Binds the recorder through the bind screen. */
    private void bind() {
        BindDeviceActivity bind = start(BindDeviceActivity.class);
        idle(8);
        bind.findViewById(R.id.connectDeviceBtn).performClick();
        idle(1);
    }

    /**
     * Binds, opens the collection and starts it. The screen's Timer ticks in wall time: after
     * its first tick the test cancels it and gives the ticks to the screen's handler itself
     * (countDown), once a second of the looper's clock.
     */
    private HertCollectActivity collect() {
        bind();
        HertCollectActivity collect = start(HertCollectActivity.class);
        idle(1);
        collect.findViewById(R.id.collectBtn).performClick();
        waitFor(() -> collect.time == 179);
        // The Timer is cancelled after its first tick, so from here on only `countDown` moves the
        // time.
        collect.timer.cancel();
        return collect;
    }

    private static void countDown(HertCollectActivity collect, int left) {
        // Each pass advances the looper 1 s, sends message 1 and runs it; from 179,
        // `countDown(collect, 90)` sends 89 messages if each lowers the time by one, and loops
        // until the time is no longer above `left`.
        while (collect.time > left) {
            idle(1);
            collect.handler.sendEmptyMessage(1);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Whether a Timer of the screen has been cancelled: it then takes no more tasks. */
    private static boolean cancelled(Timer timer) {
        try {
            // `Timer.schedule` throws IllegalStateException once the Timer is cancelled; on a live
            // Timer the no-op runs once and does nothing.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    /**
     * The user leaves a screen whose link is up, or has just dropped so that the screen
     * reconnects; after that nothing reconnects.
     */
    private static void leave(ActivityController<?> screen, boolean dropped) {
        if (dropped) {
            recorder(screen.get()).disconnect();
            // 0.05 s is enough for the reconnect runnable to be posted, and it must still be
            // pending.
            idle(0.05);
            assertTrue(reconnecting(screen.get()));
        }
        screen.get().finish();
        // After finishing, the screen goes through pause, stop and destroy; 3 s of looper time
        // then lets any leftover reconnect fire, and none may be pending.
        screen.pause().stop().destroy();
        idle(3);
        assertFalse(reconnecting(screen.get()));
    }

    private static BluetoothLeService recorder(Activity screen) {
        // Reads the screen's private service field by name, so the screens must all use this field
        // name.
        return ReflectionHelpers.getField(screen, "mBluetoothLeService");
    }

    /** Whether the screen's reconnect loop is pending on its handler. */
    private static boolean reconnecting(Activity screen) {
        Handler handler = ReflectionHelpers.getField(screen, "mHandler");
        // `Handler.hasCallbacks` needs API 29 or later; it is true while `mRunnable` is queued on
        // `mHandler`.
        return handler.hasCallbacks(ReflectionHelpers.getField(screen, "mRunnable"));
    }

    private static EmptyActivity entry(int type) {
        // The `type` extra picks the entry's title.
        Intent intent = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(EmptyActivity.class, intent).setup().get();
    }

    private static String goPort() {
        EmptyActivity entry = entry(1);
        entry.findViewById(R.id.goPort).performClick();
        assertTrue(entry.isFinishing());
        return next(entry);
    }

    /** Fills in the WiFi and sends it; gives the latest toast. */
    private static String submit(Activity wifi, String ssid, String password) {
        ((TextView) wifi.findViewById(R.id.wifiNameEt)).setText(ssid);
        ((TextView) wifi.findViewById(R.id.wifiPwdEt)).setText(password);
        wifi.findViewById(R.id.btnLoginCommit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private void name(String name) {
        shadowOf(adapter.getRemoteDevice(ADDRESS)).setName(name);
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void idle(double seconds) {
        // Fractions are cut to whole milliseconds: 0.35 gives 350 ms, 1.1 gives 1100 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    private static String saved(String key) {
        // Reads with a default of "", so a key that was never saved also reads as "".
        return (String) SPUtils.get(RuntimeEnvironment.getApplication(), key, "");
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static int image(Activity activity, int id) {
        // Gives the resource id the background drawable was made from, which is how the link icons
        // are told apart.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(android.R.id.content), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
