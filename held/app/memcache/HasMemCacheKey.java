/*
 * Lets an object get and set a memory cache key.
 */
package app.memcache;

public interface HasMemCacheKey {
    MemCacheKey getMemCacheKey();
    void setMemCacheKey(MemCacheKey memCacheKey);
}
