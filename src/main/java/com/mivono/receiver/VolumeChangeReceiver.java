/*
 * Relays volume-change broadcasts for the music stream to observers in a shared static list. Each
 * observer gets the current music volume read from AudioManager, not a value carried by the
 * intent.
 */
package com.mivono.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

public class VolumeChangeReceiver extends BroadcastReceiver {
    public static List<Observer> observers = new ArrayList<Observer>();

    /**
     * Returns -1 when there is no context or audio service, so observers must treat -1 as an
     * unknown volume.
     */
    public static int getMusicVolume(Context context) {
        if (context == null){
            return -1;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null){
            return -1;
        }
        return am.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static boolean removeObserver(Observer observer) {
        return observers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other stream types, or a missing extra read as -1, are ignored.
        if (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == AudioManager.STREAM_MUSIC){
            int volume = getMusicVolume(context);
            // Iterates a copy so observers and the null cleanup can change the list mid-loop.
            for (Observer observer : new ArrayList<Observer>(observers)) {
                if (observer == null) {
                    removeObserver(observer);
                    continue;
                }
                observer.onVolumeChanged(volume);
            }
        }
    }

    public interface Observer {
        void onVolumeChanged(int volume);
    }

}
