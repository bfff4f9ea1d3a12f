/*
 * Wraps a Toast's internal handler so exceptions raised while it dispatches or handles messages
 * are printed instead of propagating, only on API levels 19, 24 and 25. wrapToastHandler finds the
 * private fields by reflection once, caches them in static fields, then swaps the handler in
 * place. The wrapper's handleMessage forwards to the original handler.
 */
package com.mivono.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafelyHandlerWrapper extends Handler {

    public Handler target;
    public static Field tnField;
    public static Field handlerField;
    public static boolean hooked = false;

    public SafelyHandlerWrapper(Handler base) {
        target = base;
    }

    // Replaces the toast's internal handler with a wrapper that swallows exceptions thrown while handling messages.
    @SuppressLint("SoonBlockedPrivateApi")
    public static void wrapToastHandler(Toast toast) {

        if (!needsToastHook()) {
            return;
        }

        try {
            // Lookups are cached only after they all succeed; a failed lookup leaves hooked false,
            // so the next call retries.
            if(!hooked) {
                tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);
                handlerField = tnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
                hooked = true;
            }

            Object tn = tnField.get(toast);
            Handler preHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafelyHandlerWrapper(preHandler));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean needsToastHook() {
        int sdk = Build.VERSION.SDK_INT;
        return sdk == Build.VERSION_CODES.N_MR1 || sdk == Build.VERSION_CODES.N || sdk == Build.VERSION_CODES.KITKAT;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Catches exceptions from the base dispatch, which may run a message's callback or
        // handleMessage.
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (target != null) {
            try {
                target.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
