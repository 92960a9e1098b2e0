// Stand-in for the Fast Android Networking library (com.androidnetworking:android-networking), which the
// registry does not serve: only the members the app calls.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

public final class AndroidNetworking {
    private AndroidNetworking() {}

    public static void initialize(Context context) {
        ANRequest.initialize();
    }

    /** Drops the pending requests of this tag: their answers are never delivered. */
    public static void cancel(Object tag) {
        ANRequest.cancel(tag);
    }
}
