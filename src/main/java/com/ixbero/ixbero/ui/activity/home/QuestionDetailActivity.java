/*
 * Shows one question's content, passed as HTML in the "content" intent extra and rendered into the
 * title view by initView; initData does nothing.
 */
package com.ixbero.ixbero.ui.activity.home;

import android.text.Html;
import android.widget.TextView;

import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppActivity;

public final class QuestionDetailActivity extends AppActivity {
    private TextView title;


    @Override
    protected int getLayoutId() {
        return R.layout.question_detail;
    }

    @Override
    protected void initView() {
        title = findViewById(R.id.title);

           title.setText(Html.fromHtml(getIntent().getStringExtra("content")));

    }

    @Override
    protected void initData() {

    }
}
