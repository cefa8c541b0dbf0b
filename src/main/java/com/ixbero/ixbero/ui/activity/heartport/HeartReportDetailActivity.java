/*
 * Loads one heart recording, chosen by the "id" intent extra, when initData runs, and fills one of
 * two layouts from its status: a recording summary with device info, or a generated report with
 * diagnosis and heart-rate statistics. That fetch stores the recording file URL and report URL in
 * fields, which the playback and PDF buttons read later. The apply button asks the server how many
 * interpretations remain. A positive count opens a confirm dialog whose confirm calls pushRecord
 * to submit the recording; otherwise a dialog offers the service list. Every dialog is resized to
 * 80% of screen width after it is shown.
 */
package com.ixbero.ixbero.ui.activity.heartport;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.aop.SingleClick;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.databinding.HeartReportDetailActivityBinding;
import com.ixbero.ixbero.http.api.ApplyReportApi;
import com.ixbero.ixbero.http.api.HeartRecordDetailApi;
import com.ixbero.ixbero.http.api.PushRecordApi;
import com.ixbero.ixbero.http.model.HttpData;
import com.ixbero.ixbero.other.Constants;
import com.ixbero.ixbero.ui.activity.service.ServiceListActivity;
import com.ixbero.ixbero.ui.dialog.WaitDialog;

import okhttp3.Call;

/**
 * All network calls and dialogs here share the same "id" extra read from the starting intent, so
 * the activity must be started with it.
 */
public final class HeartReportDetailActivity extends AppActivity {

    /**
     * Created lazily on the first pushRecord call and reused on later calls, so repeated
     * submissions do not build new dialogs.
     */
    private BaseDialog mWaitDialog;
    private HeartReportDetailActivityBinding mBinding;
    /**
     * Filled by getData for every non-null response; it stays null until that request succeeds, so
     * tapping playback earlier passes a null "url" extra.
     */
    private String file_site_url;
    /**
     * Assigned only at the end of the report branch, so it stays empty for statuses 0 to 2 or any
     * report that failed to bind, and the PDF button then shows a toast instead.
     */
    private String report_site_url;
    @Override
    protected int getLayoutId() {
        return R.layout.heart_report_detail_activity;
    }

    @SingleClick
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initView() {
        // Binds the generated view binding to rootView, so all view access below goes through
        // mBinding.
        mBinding = HeartReportDetailActivityBinding.bind(rootView);
        mBinding.reportDetailTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only the detail section's visibility; each tap flips it, so two taps
                // restore the original state.
                if (mBinding.reportDetailLayout.getVisibility() == View.VISIBLE) {
                    mBinding.reportDetailLayout.setVisibility(View.GONE);
                } else {
                    mBinding.reportDetailLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        mBinding.playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever getData stored, under the key "url", to the playback screen.
                Intent intent = new Intent(mContext, HertPortPlayBackActivity.class);
                intent.putExtra("url", file_site_url);
                startActivity(intent);
            }
        });
        mBinding.applyReportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks the remaining interpretation count here; the actual submission
                // happens later in pushRecord, if the user confirms.
                EasyHttp.post(HeartReportDetailActivity.this)
                        .api(new ApplyReportApi()
                        .setId(getIntent().getStringExtra("id")))
                        .request(new HttpCallback<HttpData<ApplyReportApi.Bean>>(HeartReportDetailActivity.this) {
                            @Override
                            public void onStart(Call call) {

                            }

                            @Override
                            public void onSucceed(HttpData<ApplyReportApi.Bean> result) {
                                // Any exception while building the dialog, including a null data
                                // body, is logged.
                                try {
                                    // A count above zero, for example 3, shows the count in
                                    // numLayout and a confirm that submits; zero or a negative
                                    // value shows the purchase hint instead.
                                    if (result.getData().left_total_num > 0) {
                                        View view = LayoutInflater.from(mContext).inflate(R.layout.pushrecord_dialog, null);
                                        TextView hint = view.findViewById(R.id.hint);
                                        hint.setVisibility(View.GONE);
                                        LinearLayout num = view.findViewById(R.id.numLayout);
                                        num.setVisibility(View.VISIBLE);
                                        BaseDialog.Builder builder = new BaseDialog.Builder<>(mContext);
                                        builder.setContentView(view)
                                                .setAnimStyle(BaseDialog.ANIM_SCALE)
                                                .setText(R.id.num, result.getData().left_total_num + "")
                                                .setText(R.id.title, "本次解读将扣除一次心电服务次数")
                                                .setOnClickListener(R.id.confirm, (dialog, v) -> {
                                                    // Starts the submission; this screen is closed by
                                                    // the follow-up dialog shown in pushRecord on
                                                    // success, not here.
                                                    pushRecord();
                                                }).setOnClickListener(R.id.cancelIv, (dialog, v) -> {
                                                    // Closing the dialog by its icon finishes the whole
                                                    // activity, not just the dialog.
                                                    finish();
                                                });
                                        builder.show();
                                        // Read after show() so the dialog and its window exist;
                                        // with a 1080 px wide screen the width becomes (int)(1080
                                        // × 0.80) = 864 px.
                                        WindowManager.LayoutParams p = builder.getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
                                        p.width = (int) (getScreenWidthInt(mContext) * 0.80);
                                        builder.getDialog().getWindow().setAttributes(p);
                                    } else {
                                        View view = LayoutInflater.from(mContext).inflate(R.layout.pushrecord_dialog, null);
                                        TextView hint = view.findViewById(R.id.hint);
                                        hint.setVisibility(View.VISIBLE);
                                        hint.setText("购买心电解读服务即可申请解读");
                                        LinearLayout num = view.findViewById(R.id.numLayout);
                                        num.setVisibility(View.GONE);
                                        BaseDialog.Builder builder = new BaseDialog.Builder<>(mContext);
                                        builder.setContentView(view)
                                                .setAnimStyle(BaseDialog.ANIM_SCALE)
                                                .setText(R.id.title, "请先购买服务")
                                                .setOnClickListener(R.id.confirm, (dialog, v) -> {
                                                    // Opens the service list and finishes this screen,
                                                    // so returning from the purchase does not land back
                                                    // here.
                                                    startActivity(ServiceListActivity.class);
                                                    finish();
                                                }).setOnClickListener(R.id.cancelIv, (dialog, v) -> {
                                                    finish();
                                                }).show();
                                        WindowManager.LayoutParams p = builder.getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
                                        p.width = (int) (getScreenWidthInt(mContext) * 0.80);
                                        builder.getDialog().getWindow().setAttributes(p);
                                    }
                                } catch (Exception e) {
                                    // Logs with the throwable attached, so any failure while
                                    // building either dialog leaves no dialog on screen but keeps
                                    // a stack trace.
                                    Log.e("tag", "applyReport", e);
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                            }

                            @Override
                            public void onEnd(Call call) {
                            }

                        });
            }
        });
        mBinding.portPdfBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers both the not-yet-loaded case and a report without a site URL.
                if (TextUtils.isEmpty(report_site_url)) {
                    toast("暂无报告");
                    return;
                }
                Intent intent = new Intent(mContext, PortPdfActivity.class);
                intent.putExtra("url", report_site_url);
                startActivity(intent);
            }
        });
    }

    /**
     * Submits the current recording for interpretation by its "id" extra, with a blocking wait
     * dialog shown while the request runs.
     */
    private void pushRecord() {
        if (mWaitDialog == null) {
            mWaitDialog = new WaitDialog.Builder(HeartReportDetailActivity.this)
                    .setMessage(getString(R.string.common_loading))
                    .create();
        }
        mWaitDialog.show();
        EasyHttp.post(HeartReportDetailActivity.this)
                .api(new PushRecordApi()
                        .setRecord_id(this.getIntent().getStringExtra("id")))
                .request(new HttpCallback<HttpData>(HeartReportDetailActivity.this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onEnd(Call call) {
                        // Dismissed in onEnd rather than onSucceed, so it closes whichever way the
                        // request finishes.
                        mWaitDialog.dismiss();
                    }

                    @Override
                    public void onSucceed(HttpData result) {
                        // Reuses the same dialog layout as the apply flow, with the count hidden
                        // and the hint text shown.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.pushrecord_dialog, null);
                        TextView hint = view.findViewById(R.id.hint);
                        hint.setVisibility(View.VISIBLE);
                        hint.setText("稍后点击心电报告按钮可查看报告");
                        LinearLayout num = view.findViewById(R.id.numLayout);
                        num.setVisibility(View.GONE);
                        BaseDialog.Builder builder = new BaseDialog.Builder<>(mContext);
                        builder.setContentView(view)
                                .setAnimStyle(BaseDialog.ANIM_SCALE)
                                .setText(R.id.title, "数据已上传，等待医生判读")
                                .setText(R.id.confirm, "关闭")
                                .setOnClickListener(R.id.confirm, (dialog, v) -> {
                                    // Only the confirm button sets the shared
                                    // Constants.needRefresh flag before finishing; the close icon
                                    // finishes without setting it.
                                    Constants.needRefresh = true;
                                    finish();
                                }).setOnClickListener(R.id.cancelIv, (dialog, v) -> {
                                    finish();
                                }).show();
                        // Same 80% width resize as the apply dialogs, applied after show().
                        WindowManager.LayoutParams p =builder.getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
                        p.width=(int) (getScreenWidthInt(mContext)*0.80);
                        builder.getDialog().getWindow().setAttributes(p);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    protected void initData() {
        // Runs once per initData call; the screen has no other path that reloads the record.
        getData();
    }

    /**
     * Fetches the record detail and picks the layout to show from the record's status.
     */
    private void getData() {
        EasyHttp.get(HeartReportDetailActivity.this)
                .api(new HeartRecordDetailApi()
                .setId(this.getIntent().getStringExtra("id")))
                .request(new HttpCallback<HttpData<HeartRecordDetailApi.Bean>>(HeartReportDetailActivity.this) {
                    @Override
                    public void onStart(Call call) {}

                    @Override
                    public void onSucceed(HttpData<HeartRecordDetailApi.Bean> result) {
                        // A missing data body returns before any view changes, so both layouts
                        // keep their inflated defaults and both URL fields stay unset.
                        if (result.getData() == null) {
                            return;
                        }
                        // Set before either branch, so the report branch's early return keeps it.
                        file_site_url = result.getData().getRecord().getFile_site_url();
                        // Statuses 0, 1 and 2 show the no-report summary; any other value, for
                        // example 3, goes to the report branch.
                        if (result.getData().getRecord().status == 0 ||
                                result.getData().getRecord().status == 1 || result.getData().getRecord().status == 2) {
                            mBinding.noReportLayout.setVisibility(View.VISIBLE);
                            mBinding.reportDetailLayout.setVisibility(View.GONE);
                            // Status 2 disables the apply button and relabels it, so a second
                            // application cannot be sent while one is pending.
                            if (result.getData().getRecord().status == 2) {
                                mBinding.applyReportBtn.setEnabled(false);
                                mBinding.applyReportBtn.setText("解读中");
                            }
                            mBinding.nameTv2.setText("姓名：" + result.getData().getRecord().getRealname());
                            mBinding.startTime2.setText("开始时间：" + result.getData().getRecord().getStart_time());
                            mBinding.endTime2.setText("结束时间：" + result.getData().getRecord().getAdd_time());
                            mBinding.ageTv2.setText("年龄：" + result.getData().getRecord().getAge());
                            // A gender of 1 maps to male; every other value, including 0 or
                            // unknown codes, shows female.
                            mBinding.sexTv2.setText("性别：" + (result.getData().getRecord().getGender() == 1 ? "男" : "女"));
                            mBinding.longTime2.setText("有效时长：" + result.getData().getRecord().getLong_time());
                            mBinding.version.setText(result.getData().getRecord().getVersion());
                            mBinding.deviceSn.setText(result.getData().getRecord().getDevice_sn());
                            mBinding.deviceName.setText(result.getData().getRecord().getDevice_name());
                        } else {
                            // 已生成报告
                            try {
                                // The layouts are switched before the null-report check, so a
                                // missing report leaves the report layout visible but unfilled.
                                mBinding.noReportLayout.setVisibility(View.GONE);
                                mBinding.detailReported.setVisibility(View.VISIBLE);
                                if (result.getData().getReport() == null) {
                                    return;
                                }
                                mBinding.title.setText("报告编号：" + result.getData().getReport().getHeart_report().getReport_sn());
                                mBinding.nameTv.setText("姓名：" + result.getData().getReport().getHeart_report().getRealname());
                                mBinding.startTime.setText("开始时间：" + result.getData().getReport().getHeart_report().getStart_time());
                                mBinding.endTime.setText("结束时间：" + result.getData().getReport().getHeart_report().getAdd_time());
                                mBinding.ageTv.setText("年龄：" + result.getData().getReport().getHeart_report().getAge());
                                mBinding.sexTv.setText("性别：" + (result.getData().getReport().getHeart_report().getGender() == 1 ? "男" : "女"));
                                mBinding.longTime.setText("有效时长：" + result.getData().getReport().getHeart_report().getRecord_length());
                                // Converts the two-character sequence backslash-n in the text into
                                // real line breaks; an empty diagnosis leaves the view's existing
                                // text.
                                if (!TextUtils.isEmpty(result.getData().getReport().getHeart_report().getDiagnosis())) {
                                    mBinding.reportContentTv.setText(result.getData().getReport().getHeart_report().getDiagnosis().replace("\\n", "\n"));
                                }
                                // A null heart_rate, hear_room, hear_svr or heart_report object
                                // throws inside this try. Fields after the failing line stay
                                // unset, including report_site_url, because it is assigned last.
                                mBinding.heartBeatTotal.setText("总心搏    " + result.getData().getReport().getHeart_rate().getHeart_beat_total() + "次");
                                mBinding.aveHeartRate.setText("平均心率    " + result.getData().getReport().getHeart_rate().getAve_heart_rate() + "bpm");
                                mBinding.maxHeartRate.setText("最高心率    " + result.getData().getReport().getHeart_rate().getMax_heart_rate() + "次    时刻：" + result.getData().getReport().getHeart_rate().getMax_heart_rate_time());
                                mBinding.minHeartRate.setText("最低心率    " + result.getData().getReport().getHeart_rate().getMin_heart_rate() + "次    时刻：" + result.getData().getReport().getHeart_rate().getMin_heart_rate_time());
                                mBinding.roomTotal.setText("室性节律    总数：" + result.getData().getReport().getHear_room().getRoom_total() + "次    单发：" + result.getData().getReport().getHear_room().getRoom_single() + "次");
                                mBinding.svrTotal.setText("室上性节律    总数：" + result.getData().getReport().getHear_svr().getSvr_total() + "次    单发：" + result.getData().getReport().getHear_svr().getSvr_single() + "次");
                                mBinding.orgTv.setText("签发机构：" + result.getData().getReport().getHeart_report().getHospital_name());
                                mBinding.readTimeTv.setText("申请解读时间：" + result.getData().getReport().getHeart_report().getAdd_time());
                                mBinding.pingguTimeTv.setText("报告评估时间：" + result.getData().getReport().getHeart_report().getReport_time());
                                // The device ID comes from the record object, not from the report,
                                // which carries no device field here.
                                mBinding.deviceIdTv.setText("设备ID：" + result.getData().getRecord().getDevice_sn());
                                report_site_url = result.getData().getReport().getHeart_report().getReport_site_url();
                            } catch (Exception e) {
                                Log.e("tag", e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }

                    @Override
                    public void onEnd(Call call) {}
                });
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // Extends the base status bar setup by tinting the navigation bar with the theme color.
        return super.createStatusBarConfig()
                .navigationBarColor(R.color.color_theme);
    }

    /**
     * Returns the current display width in pixels from resources. It is used only to size dialogs
     * to a fraction of the screen.
     */
    public static int getScreenWidthInt(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;//SW
    }
}
