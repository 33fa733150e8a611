/*
 * Starts an asynchronous RongCloud connection with the given token; the outcome is only written to
 * the log, so callers get no result or error back.
 */
package com.io.excavating.utils;

import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Connects this user to RongCloud IM with the token the server issued for the current role.
 */
public class RongIMHelper {
    private static final String TAG = "RongIMHelper";

    private RongIMHelper() {
    }

    public static void connect(String token) {
        // Each of the three outcomes, success with the user id, a rejected token or another error
        // code, is logged and nothing else.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(Object userId) {
                Log.d(TAG, "connected as " + userId);
            }

            @Override
            public void onTokenIncorrect() {
                Log.e(TAG, "token incorrect");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "connect failed: " + errorCode);
            }
        });
    }
}
