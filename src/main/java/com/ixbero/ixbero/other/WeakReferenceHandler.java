package com.ixbero.ixbero.other;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner weakly, so pending messages don't keep a closed
 * screen alive. Subclasses read the owner with getReferencedObject(), which is null once it is gone.
 */
public abstract class WeakReferenceHandler<T> extends Handler {

    private final WeakReference<T> mReference;

    public WeakReferenceHandler(T referencedObject) {
        // Always uses the main looper, so messages are handled on the UI thread.
        super(Looper.getMainLooper());
        mReference = new WeakReference<>(referencedObject);
    }

    public T getReferencedObject() {
        // Null once the owner has been collected; check it before each use.
        return mReference.get();
    }
}
