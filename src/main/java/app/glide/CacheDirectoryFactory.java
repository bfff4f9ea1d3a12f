/*
 * Gives Glide's disk LRU cache a directory under the app's internal cache folder, capped at the
 * given size.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public class CacheDirectoryFactory extends DiskLruCacheFactory {
    public CacheDirectoryFactory(Context context, final String directoryName, long diskCacheSize) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                // A null cache folder yields null, and a null directory name uses the cache folder
                // itself.
                File cacheDirectory = context.getCacheDir();
                if (cacheDirectory == null) {
                    return null;
                }
                if (directoryName != null) {
                    return new File(cacheDirectory, directoryName);
                }
                return cacheDirectory;
            }
        }, diskCacheSize);
    }

}
