/*
 * Relays each Bluetooth state broadcast to observers held in a shared static list, which callers
 * add to directly and remove from through removeObserver.
 */
package com.mivono.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class BluetoothChangeReceiver extends BroadcastReceiver {

    public static List<Observer> observers = new ArrayList<Observer>();

    public static boolean removeObserver(Observer observer) {
        return observers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Looping over a copy lets observers, or the null cleanup below, remove entries without a
        // ConcurrentModificationException.
        for (Observer observer : new ArrayList<Observer>(observers)) {
            if (observer == null) {
                removeObserver(observer);
                continue;
            }
            observer.onStateChanged(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1));
        }
    }

    public interface Observer {
        void onStateChanged(int state);
    }

}
