/*
 * Answers permission questions for a Context from the grant state at call time, so results follow
 * the user granting or revoking. The fixed checks all go through one grant test, and
 * getPermissionDetail builds a map over the permissions the app's own manifest requests.
 */
package utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Whether the app holds the permissions the ad SDK reports in its permission hit.
 */
public class PermissionChecker {
    /**
     * Any answer other than PERMISSION_GRANTED, denied included, reads as false.
     */
    private static boolean granted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPhoneState(Context context) {
        return granted(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean checkWrite(Context context) {
        return granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean checkCamera(Context context) {
        return granted(context, Manifest.permission.CAMERA);
    }

    /**
     * Either grant is enough; coarse is checked only when fine is missing.
     */
    public static boolean checkLocation(Context context) {
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Every permission the manifest asks for, with whether it is granted. */
    public static Map<String, Boolean> getPermissionDetail(Context context) {
        // LinkedHashMap keeps the order in which the package info lists the permissions.
        Map<String, Boolean> detail = new LinkedHashMap<>();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest asks for none, which leaves the map
            // empty.
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    detail.put(permission, granted(context, permission));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the own package cannot be found, the trace is printed and the map comes back
            // empty.
            e.printStackTrace();
        }
        return detail;
    }
}
