/* Stands in for the download builder of com.hjq.http (no registry serves it): fetches a url into a
   file, reporting start, progress, completion or error, and end on the main thread. */
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Streams the response body of a GET into the file and reports whole-percent progress on the main
 * thread; this stub always fetches the whole file and checks no MD5, whereas the library's
 * download can verify a given MD5 and skip a file that already matches it.
 */
public final class DownloadRequest {

    private final LifecycleOwner mOwner;
    private HttpMethod mMethod = HttpMethod.GET;
    private File mFile;
    private String mUrl;
    private OnDownloadListener mListener;

    DownloadRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    public DownloadRequest method(HttpMethod method) {
        mMethod = method;
        return this;
    }

    public DownloadRequest file(File file) {
        mFile = file;
        return this;
    }

    public DownloadRequest url(String url) {
        mUrl = url;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        EasyConfig config = EasyConfig.getInstance();
        EasyHttp.onMain(mOwner, () -> mListener.onStart(mFile));
        Request.Builder request;
        try {
            request = new Request.Builder().url(mUrl).method(mMethod.name(), null);
        } catch (RuntimeException e) {
            fail(e);
            return;
        }
        if (config.mInterceptor != null) {
            config.mInterceptor.intercept(request);
        }
        config.mClient.newCall(request.build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    long total = r.body().contentLength();
                    File parent = mFile.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(mFile)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int last = -1;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != last) {
                                last = progress;
                                EasyHttp.onMain(mOwner, () -> mListener.onProgress(mFile, progress));
                            }
                        }
                    }
                } catch (IOException e) {
                    fail(e);
                    return;
                }
                EasyHttp.onMain(mOwner, () -> {
                    mListener.onComplete(mFile);
                    mListener.onEnd(mFile);
                });
            }
        });
    }

    private void fail(Exception e) {
        mFile.delete();
        EasyHttp.onMain(mOwner, () -> {
            mListener.onError(mFile, e);
            mListener.onEnd(mFile);
        });
    }
}
