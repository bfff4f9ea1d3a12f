/*
 * A bitmap drawable that carries a memory cache key; the key starts as null and holds whatever
 * setMemCacheKey last stored.
 */
package app.memcache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class CacheKeyBitmapDrawable extends BitmapDrawable implements HasMemCacheKey{
    public MemCacheKey memCacheKey;
    public CacheKeyBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    @Override
    public MemCacheKey getMemCacheKey() {
        return memCacheKey;
    }

    @Override
    public void setMemCacheKey(MemCacheKey memCacheKey) {
        this.memCacheKey = memCacheKey;
    }
}
