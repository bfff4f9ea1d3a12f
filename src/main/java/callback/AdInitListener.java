package callback;

/**
 * The outcome of an ad SDK start.
 */
public interface AdInitListener {
    void onSuccess(boolean success);

    void onFailed(String message);
}
