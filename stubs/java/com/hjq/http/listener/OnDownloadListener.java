/* Replacement for com.hjq.http's OnDownloadListener (no registry serves it): the steps of a
   download, on the main thread: onStart, onProgress (0-100), onComplete or onError, then onEnd. */
package com.hjq.http.listener;

import java.io.File;

public interface OnDownloadListener {

    void onStart(File file);

    void onProgress(File file, int progress);

    void onComplete(File file);

    void onError(File file, Exception e);

    void onEnd(File file);
}
