package com.drabelio.lockscreen;

import android.content.Context;

import io.reactivex.subjects.PublishSubject;

/**
 * One instance per process. Its subject tells subscribers when the overlay permission has been
 * granted.
 */
public class NTYOPGEA_LockscreenUtil {

    private static NTYOPGEA_LockscreenUtil mInstance;

    /**
     * A PublishSubject replays nothing, so a subscriber only sees grants made after it subscribed.
     */
    private final PublishSubject<Boolean> permissionCheckSubject = PublishSubject.create();

    private NTYOPGEA_LockscreenUtil() {
    }

    /**
     * The context is neither used nor kept, so any context may be passed. Being synchronized keeps
     * two threads from making two instances.
     */
    public static synchronized NTYOPGEA_LockscreenUtil getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new NTYOPGEA_LockscreenUtil();
        }
        return mInstance;
    }

    public PublishSubject<Boolean> getPermissionCheckSubject() {
        return permissionCheckSubject;
    }
}
