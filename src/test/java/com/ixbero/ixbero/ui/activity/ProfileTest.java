/*
 * Tests the personal data screens. Before each test it signs in, sets a known profile through
 * user/updateUser and opens the personal data screen, waiting until the name row shows that name.
 * Tests tap rows to get the edit intents, build the edit activities from those intents and drive
 * their inputs. They then check the saved values by reading user/allDetail back from the server.
 * bar reads a row's value text, and user reads one field of the stored user.
 */
package com.ixbero.ixbero.ui.activity;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixbero.ixbero.AppTestCase;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.ui.activity.mine.ChangePersonalDataActivity;
import com.ixbero.ixbero.ui.activity.mine.ChangePersonalHeightActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.FormBody;

/**
 * Personal data: the detail, editing name, gender and birthday, editing height and weight.
 */
public class ProfileTest extends AppTestCase {

    private String token;
    private PersonalDataActivity personal;

    @Before
    public void open() throws Exception {
        token = signIn();
        // hight is the field name that the server accepts and that user() reads back.
        call("user/updateUser", token, new FormBody.Builder().add("realname", "张三").add("gender", "1")
                .add("birthday", "1990-05-17").add("hight", "170").add("weight", "60").build());
        personal = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        // Waiting for the name makes sure the detail has loaded before any row is read.
        waitFor(() -> bar(R.id.realname).equals("张三"));
    }

    @Test
    public void showsTheDetailAndReloadsAfterAnEdit() throws Exception {
        // The stored gender 1 is shown as its label, and height and weight get cm and kg suffixes.
        assertEquals("男", bar(R.id.gender));
        assertEquals("1990-05-17", bar(R.id.birthday));
        assertEquals("170cm", bar(R.id.height));
        assertEquals("60kg", bar(R.id.weight));
        ShadowActivity.IntentForResult edit = click(R.id.realname);
        assertEquals(ChangePersonalDataActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The name is changed on the server first. Delivering RESULT_OK for the edit request then
        // makes the screen reload and show the new name.
        update("realname", "王五");
        shadowOf(personal).receiveResult(edit.intent, RESULT_OK, null);
        waitFor(() -> bar(R.id.realname).equals("王五"));
    }

    @Test
    public void editsNameGenderAndBirthday() throws Exception {
        // The birthday row opens the same edit screen as the name row, and the test builds that
        // screen from the row's intent.
        ChangePersonalDataActivity edit = Robolectric.buildActivity(ChangePersonalDataActivity.class,
                click(R.id.birthday).intent).setup().get();
        ((EditText) edit.findViewById(R.id.realNameEt)).setText("李四");
        // The first gender option is selected, and the check below shows that it is saved as
        // gender 2.
        edit.findViewById(R.id.genderLayout1).performClick();
        assertEquals(R.mipmap.login_check_f, shadowOf(edit.findViewById(R.id.genderIv1).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.login_uncheck_m, shadowOf(edit.findViewById(R.id.genderIv2).getBackground()).getCreatedFromResId());
        edit.setDate("1985-11-03");
        // A flush lets the date change settle before saving.
        waitFor(() -> true);
        edit.findViewById(R.id.btn).performClick();
        waitFor(edit::isFinishing);
        // The edit screen reports RESULT_OK, which is what makes the personal data screen reload.
        assertEquals(RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("李四", user("realname"));
        assertEquals("2", user("gender"));
        assertEquals("1985-11-03", user("birthday"));
    }

    @Test
    public void aBirthdayOnThe31stIsKept() throws Exception {
        ChangePersonalDataActivity edit = Robolectric.buildActivity(ChangePersonalDataActivity.class,
                click(R.id.birthday).intent).setup().get();
        // The day list is sized for November's 30 days when the 31st is set
        edit.setDate("1985-11-03");
        waitFor(() -> true);
        edit.setDate("1985-10-31");
        waitFor(() -> true);
        edit.findViewById(R.id.btn).performClick();
        waitFor(edit::isFinishing);
        assertEquals("1985-10-31", user("birthday"));
    }

    @Test
    public void editsHeightWithTheRulerAndWeight() throws Exception {
        ChangePersonalHeightActivity edit = Robolectric.buildActivity(ChangePersonalHeightActivity.class,
                click(R.id.height).intent).setup().get();
        EditText height = edit.findViewById(R.id.heightEt);
        // The height field starts from the 170 stored in the setup.
        assertEquals("170", height.getText().toString());
        // Dragging the ruler 10 ticks (10 px each at mdpi) to the left adds 10
        View ruler = edit.findViewById(R.id.heightRuler);
        // All the events share one timestamp, so they are read only by action and position.
        long t = SystemClock.uptimeMillis();
        // The finger goes down at x 200 and moves to 100, a drag of 100 px to the left. At 10 px
        // per tick this is 10 ticks, so 170 becomes 180.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 200}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 20, 0));
        }
        assertEquals("180", height.getText().toString());
        ((EditText) edit.findViewById(R.id.weightEt)).setText("65");
        edit.findViewById(R.id.btn).performClick();
        waitFor(edit::isFinishing);
        assertEquals(RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("180", user("hight"));
        assertEquals("65", user("weight"));
    }

    private ShadowActivity.IntentForResult click(int id) {
        personal.findViewById(id).performClick();
        return shadowOf(personal).getNextStartedActivityForResult();
    }

    /** The right-hand text of a row of the personal data screen. */
    private String bar(int id) {
        // Each row keeps its value in its second child.
        return ((TextView) ((ViewGroup) personal.findViewById(id)).getChildAt(1)).getText().toString();
    }

    private void update(String key, String value) throws Exception {
        call("user/updateUser", token, new FormBody.Builder().add(key, value).build());
    }

    /**
     * The field is returned as a string, and a missing field throws.
     */
    private String user(String key) throws Exception {
        JsonObject user = call("user/allDetail", token, null).getAsJsonObject("data").getAsJsonObject("user");
        return user.get(key).getAsString();
    }
}
