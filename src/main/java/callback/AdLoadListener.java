package callback;

import com.meltezo.adsdkgroup.model.cache.CacheListener;

/**
 * The answer to one cache lookup: noCache, loaded(ad), loadMore(count) or noConfig.
 */
public interface AdLoadListener<T> extends CacheListener<T> {
}
