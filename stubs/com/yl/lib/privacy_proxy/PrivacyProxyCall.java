// Stand-in for PrivacySentry's proxy (com.yl.lib.privacy_proxy.PrivacyProxyCall): each call goes
// straight to the platform and is noted in the sentry's record (PrivacySentry).
package com.yl.lib.privacy_proxy;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.List;

import com.yl.lib.sentry.hook.PrivacySentry;

public class PrivacyProxyCall {

    /**
     * Every call here goes to the platform directly; PrivacySentry's own proxy can instead answer
     * some of these from its cache.
     */
    public static class Proxy {
        @SuppressWarnings("deprecation")
        public static String getDeviceId(TelephonyManager manager) {
            PrivacySentry.Privacy.record("TelephonyManager.getDeviceId");
            return manager.getDeviceId();
        }

        public static String getSubscriberId(TelephonyManager manager) {
            PrivacySentry.Privacy.record("TelephonyManager.getSubscriberId");
            return manager.getSubscriberId();
        }

        public static String getMeid(TelephonyManager manager) {
            PrivacySentry.Privacy.record("TelephonyManager.getMeid");
            return manager.getMeid();
        }

        public static byte[] getHardwareAddress(NetworkInterface networkInterface) throws SocketException {
            PrivacySentry.Privacy.record("NetworkInterface.getHardwareAddress");
            return networkInterface.getHardwareAddress();
        }

        public static String getString(ContentResolver resolver, String name) {
            PrivacySentry.Privacy.record("Settings.Secure.getString " + name);
            return Settings.Secure.getString(resolver, name);
        }

        public static List<ResolveInfo> queryIntentActivities(PackageManager manager, Intent intent, int flags) {
            PrivacySentry.Privacy.record("PackageManager.queryIntentActivities");
            return manager.queryIntentActivities(intent, flags);
        }
    }
}
