/* Replacement for com.hjq.http's EasyHttp (no registry serves it): starts requests bound to an
   activity or fragment; their steps run on the main thread and are dropped once it is destroyed. */
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class EasyHttp {

    private EasyHttp() {
    }

    /** A GET request: the api's fields go in the query string. */
    public static HttpRequest get(LifecycleOwner owner) {
        return new HttpRequest(owner, false);
    }

    /** A POST request: the api's fields go in a form (multipart with files or BodyType.FORM). */
    public static HttpRequest post(LifecycleOwner owner) {
        return new HttpRequest(owner, true);
    }

    public static DownloadRequest download(LifecycleOwner owner) {
        return new DownloadRequest(owner);
    }

    /** Runs a step on the main thread (now if already there) unless the owner is destroyed. */
    static void onMain(LifecycleOwner owner, Runnable step) {
        Runnable guarded = () -> {
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                step.run();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            guarded.run();
        } else {
            new Handler(Looper.getMainLooper()).post(guarded);
        }
    }
}
