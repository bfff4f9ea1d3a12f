// Stand-in for the ad aggregator's listener: the user's "not interested" choice on an ad.
package listener;

public interface DislikeListener {
    void onSelected(int position, String value);

    void onCancel();
}
