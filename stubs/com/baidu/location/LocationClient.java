// Stand-in for the Baidu Location SDK's client: each start makes one fix from
// the platform LocationManager's newest last known location (GPS only when openGps), geocodes it
// when needAddress, and delivers it to the listeners on the main looper unless stop came first.
// No location (or no permission) gives a failed fix: locType 62, Double.MIN_VALUE coordinates.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each start increments the shared run counter and keeps the option set at that moment, locates on
 * a new thread, then posts the fix to the main looper. The fix is delivered only if no later start
 * or stop has changed run in the meantime, so only the newest start's fix reaches the listeners.
 */
public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile int run;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        final int current = ++run;
        final LocationClientOption opt = option;
        new Thread(() -> {
            BDLocation fix = locate(opt);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (run != current) return;
                for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(fix);
            });
        }, "LocationClient").start();
    }

    public void stop() {
        run++;
    }

    @SuppressWarnings("deprecation")
    private BDLocation locate(LocationClientOption opt) {
        Location best = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                if (!opt.openGps && LocationManager.GPS_PROVIDER.equals(provider)) continue;
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            best = null;
        }
        if (best == null) return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 62, null);
        Address address = null;
        if (opt.needAddress && Geocoder.isPresent()) {
            try {
                List<android.location.Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    android.location.Address a = found.get(0);
                    address = new Address(a.getAdminArea(), a.getLocality(), null, a.getSubLocality(), null);
                }
            } catch (Exception ignored) {
                // no address for this fix
            }
        }
        int type = LocationManager.GPS_PROVIDER.equals(best.getProvider()) ? 61 : 161;
        return new BDLocation(best.getLatitude(), best.getLongitude(), type, address);
    }
}
