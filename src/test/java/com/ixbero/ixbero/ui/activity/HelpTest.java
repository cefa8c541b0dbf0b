/*
 * Tests the help screens against the StubServer after signing in. These are the feedback form with
 * picked pictures, the paged message list, the FAQ list and its answer, recovery from a failed FAQ
 * refresh, the video screen and the built-in browser. Each test builds an activity, drives its
 * views directly and waits on the main looper. It then checks what the screen shows or what the
 * server received, and uses file to fetch what the server serves.
 */
package com.ixbero.ixbero.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixbero.ixbero.AppTestCase;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.ui.activity.home.QuestionDetailActivity;
import com.ixbero.ixbero.ui.activity.home.QuestionListActivity;
import com.ixbero.ixbero.ui.activity.message.MessageListActivity;
import com.ixbero.ixbero.ui.activity.mine.AdviceActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Feedback, messages, the FAQ, the video and the browser.
 */
public class HelpTest extends AppTestCase {

    /**
     * The token from signIn is used for direct calls that fetch expected values.
     */
    private String token;

    @Before
    public void signInUser() throws Exception {
        token = signIn();
    }

    @Test
    public void feedbackSendsTextAndPictures() throws Exception {
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        // A temporary PNG with three known bytes, which the test compares with what the server
        // stored.
        File png = File.createTempFile("shot", ".png");
        Files.write(png.toPath(), new byte[]{1, 2, 3});
        Uri content = Uri.parse("content://gallery/pictures/7");
        // The shadow content resolver answers this content URI with two known bytes.
        shadowOf(advice.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(new byte[]{4, 5}));
        // The file is picked twice and then the content URI once, so three pictures are queued.
        pick(advice, Uri.fromFile(png));
        pick(advice, Uri.fromFile(png));
        pick(advice, content);
        // The first picture is deleted: the others move up to slots 1 and 2
        GridView grid = advice.findViewById(R.id.pictureGv);
        // Deleting the first picture leaves two pictures plus the add cell, which gives a count of
        // 3.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_delete).performClick();
        assertEquals(3, grid.getAdapter().getCount());
        ((EditText) advice.findViewById(R.id.contentEt)).setText("希望增加夜间模式");
        advice.findViewById(R.id.typeRb2).performClick();
        advice.findViewById(R.id.submitBtn).performClick();
        // The screen finishes only after a successful submit, so the files can be checked after
        // this.
        waitFor(advice::isFinishing);
        // The two pictures that remain are stored in order as 1 and 2. The file keeps its .png
        // extension and the content URI is stored as .jpg.
        assertArrayEquals(new byte[]{1, 2, 3}, file("advice_1_1.png"));
        assertArrayEquals(new byte[]{4, 5}, file("advice_1_2.jpg"));
    }

    @Test
    public void feedbackWithoutTextIsRefused() {
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        advice.findViewById(R.id.submitBtn).performClick();
        // A single flush lets the toast from the tap be posted.
        waitFor(() -> true);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // When there is no text, the form stays open.
        assertFalse(advice.isFinishing());
    }

    @Test
    public void messagesListAndPage() throws Exception {
        // Each upload creates one message. With eleven uploads, the first page shows 10 and a
        // second page brings 1 more.
        for (int i = 0; i < 11; i++) {
            upload(token, new byte[19]);
        }
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_status_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("记录消息", text(list.getChildAt(0), R.id.type_txt));
        assertTrue(text(list.getChildAt(0), R.id.content).contains("采集的心电数据已上传"));
        // onLoadMore is called directly with the refresh layout instead of scrolling the list.
        activity.onLoadMore(activity.findViewById(R.id.rl_status_refresh));
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void questionOpensItsAnswer() throws Exception {
        QuestionListActivity activity = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_status_list);
        // The first question from the API gives the expected title and content.
        JsonObject first = call("other/question", token, null).getAsJsonArray("data").get(0).getAsJsonObject();
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(first.get("title").getAsString(), text(list.getChildAt(0), R.id.title));
        list.getChildAt(0).findViewById(R.id.title).performClick();
        Activity detail = Robolectric.buildActivity(QuestionDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The answer text sits in a view with the id title inside the activity's content root.
        assertEquals(first.get("content").getAsString(), text(detail.findViewById(android.R.id.content), R.id.title));
    }

    @Test
    public void failedQuestionRefreshEndsAndTheNextPullLoads() {
        QuestionListActivity activity = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_status_list);
        SmartRefreshLayout refresh = activity.findViewById(R.id.rl_status_refresh);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // With the host moved under down/, the next refresh fails.
        System.setProperty("ixbero.host", server.url() + "down/");
        // autoRefresh returns true only when it starts a refresh, so this also shows that the
        // layout was idle.
        assertTrue(refresh.autoRefresh());
        // Returning to None shows that a failed refresh is still finished and does not stay
        // spinning.
        waitFor(() -> refreshEnded(refresh));

        System.setProperty("ixbero.host", server.url());
        // The second pull must start again after the failure and then load items.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> refreshEnded(refresh));
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void videoPlaysTheServersFile() throws Exception {
        Activity activity = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        // The VideoView is the first child of the play view.
        VideoView video = (VideoView) ((ViewGroup) activity.findViewById(R.id.pv_video_play_view)).getChildAt(0);
        waitFor(() -> shadowOf(video).getVideoURIString() != null);
        // The expected URL is read from other/show.
        String url = call("other/show", token, null).getAsJsonObject("data").get("file_url").getAsString();
        assertEquals(url, shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
        // The file named by the last segment of the URL must be served with content.
        assertTrue(file(url.substring(url.lastIndexOf('/') + 1)).length > 0);
        // The title text is the second child of the titleTv group.
        assertEquals("操作视频", ((TextView) ((ViewGroup) activity.findViewById(R.id.titleTv)).getChildAt(1)).getText());
    }

    @Test
    public void browserLoadsTheUserAgreement() throws Exception {
        String url = "file:///android_asset/用户协议.html";
        // start builds an intent on the application. The shadow captures that intent and the test
        // replays it to build the browser screen.
        BrowserActivity.start(RuntimeEnvironment.getApplication(), url);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebView web = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get().findViewById(R.id.wv_browser_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The bundled asset must be the page named by the URL.
        try (InputStream page = RuntimeEnvironment.getApplication().getAssets().open("用户协议.html")) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<title>用户协议</title>"));
        }
    }

    /** Answers the system picker that the add cell opens with a picture. */
    private static void pick(AdviceActivity advice, Uri uri) {
        GridView grid = advice.findViewById(R.id.pictureGv);
        // The last cell of the grid is the add cell, which opens the picker.
        grid.performItemClick(null, grid.getCount() - 1, 0);
        ShadowActivity.IntentForResult picker = shadowOf(advice).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The result is delivered as if the user had picked uri.
        shadowOf(advice).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Lets the refresh layout's animations run; true once it is back at rest. */
    private static boolean refreshEnded(SmartRefreshLayout refresh) {
        // Each poll advances the looper by 100 ms, so waitFor moves the animations forward until
        // the state returns to None.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return refresh.getState() == RefreshState.None;
    }

    /** A file the server serves. */
    private byte[] file(String name) throws Exception {
        // The server serves stored files under files/.
        try (InputStream in = new URL(server.url() + "files/" + name).openStream()) {
            return in.readAllBytes();
        }
    }

    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
