/*
 * Keeps a lazily created single instance whose job is to clear Glide's disk cache from any thread.
 */
package app.glide;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.mivono.utils.Executable;
import com.mivono.utils.ThreadUtils;
import com.quaroza.jnhy.application.App;
import com.quaroza.jnhy.common.glide.GlideConfiguration;

import java.io.File;

public class CacheManager {
    public static CacheManager instance;
    public CacheManager() {
        String glideCacheDir = App.instance.getExternalCacheDir() + File.separator + GlideConfiguration.imageCachePath;
    }

    public static CacheManager getInstance() {
        // The first call creates the instance, and later calls return that same one.
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void clearDiskCache() {
        try {
            // Glide requires the disk cache to be cleared off the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ThreadUtils.runInBackground(new Executable() {
                    @Override
                    public void execute() {
                        Glide.get(App.instance).clearDiskCache();
                    }
                });
            } else {
                Glide.get(App.instance).clearDiskCache();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
