package callback;

import com.meltezo.adsdkgroup.loader.LoadCallback;

/**
 * The answer to one ad request: onAdLoad(ad) or onAdFail(message).
 */
public interface AdRequestCallback<T> extends LoadCallback<T> {
}
