/*
 * Downloads the file at the "url" extra with EasyHttp, naming it after the URL's last path
 * segment, and shows each progress callback on the bar and label. On completion it forces 100% and
 * opens the file with an ACTION_VIEW intent through a FileProvider URI. The screen finishes after
 * a viewer starts or when the download fails, but stays open with a toast when no viewer app
 * exists.
 */
package com.ixbero.ixbero.ui.activity.heartport;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.ixbero.ixbero.R;
import com.ixbero.ixbero.app.AppActivity;
import com.ixbero.ixbero.databinding.FileLoadActivityBinding;

import java.io.File;

/**
 * Downloads the report PDF named by the "url" extra into the app's files, showing the progress,
 * then hands it to a PDF viewer through the FileProvider.
 */
public final class PortPdfActivity extends AppActivity {

    private FileLoadActivityBinding mBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.file_load_activity;
    }

    @Override
    protected void initView() {
        mBinding = FileLoadActivityBinding.bind(rootView);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // Kept under files/reports, the folder res/xml/file_paths shares.
        File file = new File(new File(getFilesDir(), "reports"), Uri.parse(url).getLastPathSegment());
        EasyHttp.download(this).method(HttpMethod.GET).file(file).url(url)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {}

                    @Override
                    public void onProgress(File file, int progress) {
                        // The same number feeds the bar and the label, so a progress of 42 shows
                        // "42%".
                        mBinding.progressBar.setProgress(progress);
                        mBinding.progressTv.setText(progress + "%");
                    }

                    @Override
                    public void onComplete(File file) {
                        // Shows 100 even if the last progress callback reported less.
                        onProgress(file, 100);
                        open(file);
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        toast("下载出错：" + e.getMessage());
                        finish();
                    }

                    @Override
                    public void onEnd(File file) {}
                }).start();
    }

    /**
     * Opens the PDF in a viewer app, which gets read access to it for this intent only.
     */
    private void open(File file) {
        // The authority is the package name plus ".fileprovider". It must match this app's
        // declared provider, and the file must sit under a path that provider shares, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
            // Finishes only once a viewer has started; when none is found the screen stays behind
            // the toast.
            finish();
        } catch (ActivityNotFoundException e) {
            toast("未找到可打开PDF的应用");
        }
    }
}
