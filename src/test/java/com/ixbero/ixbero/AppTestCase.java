/*
 * Base class for the Robolectric tests. Before each test it starts a StubServer and points the app
 * at it through the ixbero.host system property; after each test it clears the property and stops
 * the server. Subclasses set up state over HTTP the way the app's screens would, using signIn and
 * upload. Both go through call, which sends one synchronous request and parses the answer as a
 * JSON object. waitFor connects the app's callbacks, which come from background threads, to the
 * test thread: it keeps draining the main looper until a condition holds or ten seconds pass.
 */
package com.ixbero.ixbero;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * Runs a test against the backend stand-in, which the app reaches through the host setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final String MOBILE = "13800138000";

    /**
     * A new server is started before each test, and subclasses read its url and call its helpers.
     */
    protected StubServer server;
    /**
     * One client serves every call made by a test instance, and call runs its requests on the test
     * thread.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void startServer() {
        server = StubServer.start();
        // This must be set before any activity is built, because the app reaches the server
        // through this setting. Tests also change it for a while to make requests fail.
        System.setProperty("ixbero.host", server.url());
    }

    @After
    public void stopServer() {
        // The property is cleared before the server stops, so it does not outlive this server.
        System.clearProperty("ixbero.host");
        server.stop();
    }

    /** Signs in as the sign-in screen does: the token and the user id go to MMKV. */
    protected String signIn() throws IOException {
        // A code is requested first and then read back from the server through lastSmsCode, not
        // from a real message.
        call("public/sendSmsCode", null, new FormBody.Builder().add("mobile", MOBILE).add("type", "0").build());
        JsonObject data = call("passport/login", null, new FormBody.Builder()
                .add("mobile", MOBILE).add("code", server.lastSmsCode(MOBILE)).build()).getAsJsonObject("data");
        // The token is both stored and returned, because tests send it as a header on their direct
        // calls.
        String token = data.get("token").getAsString();
        MMKV.defaultMMKV().encode("token", token);
        // upload reads this user_id back from MMKV when it builds its form.
        MMKV.defaultMMKV().encode("user_id", data.get("user_id").getAsString());
        return token;
    }

    /** Uploads a recording of the given frames as the collection screen does; returns the record id. */
    protected String upload(String token, byte[] frames) throws IOException {
        // This is a count of seconds since the epoch. The recording is dated as the 180 seconds
        // that end now, which matches time_long.
        long now = System.currentTimeMillis() / 1000;
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("device_name", "WP-ECG").addFormDataPart("device_sn", "WP0001")
                .addFormDataPart("user_id", MMKV.defaultMMKV().decodeString("user_id"))
                .addFormDataPart("serial", "1").addFormDataPart("version", "V1.0")
                .addFormDataPart("time_long", "180").addFormDataPart("start_unix", String.valueOf(now - 180))
                .addFormDataPart("end_unix", String.valueOf(now))
                .addFormDataPart("record_file", "record.txt",
                        RequestBody.create(MediaType.get("application/octet-stream"), frames))
                .build();
        // The call returns data.id of the answer. If the field is missing, an exception is thrown
        // and the test fails.
        return call("heartRecord/shortUploadFile/", token, body).getAsJsonObject("data").get("id").getAsString();
    }

    protected JsonObject call(String path, String token, RequestBody body) throws IOException {
        // path is appended to the server URL unchanged, so query strings are put inside path.
        Request.Builder request = new Request.Builder().url(server.url() + path);
        if (token != null) {
            // The token is sent as a header named token, and a null token sends no header.
            request.header("token", token);
        }
        // A request without a body stays a GET.
        if (body != null) {
            request.post(body);
        }
        // The try block closes the response. The body is parsed whatever the HTTP status is.
        try (okhttp3.Response response = client.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** Runs the main looper until the condition holds: answers arrive from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline uses the wall clock, because the answers come from real OkHttp threads and
        // not from the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // If the wait times out, the failure message includes the latest toast text.
            assertTrue("timed out; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            // This runs the tasks that have been posted to the main looper, which is where the
            // app's callbacks run.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives background threads time to post their results before the
                // next check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs the work that was posted together with the result. Because of this
        // step, waitFor(() -> true) just flushes the looper once.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
