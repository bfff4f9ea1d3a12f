// Stand-in for the ad aggregator's internal record of whether a rewarded video is on screen.
package x2;

public class RewardVideoState {
    private static final RewardVideoState INSTANCE = new RewardVideoState();
    private boolean presenting;

    public static RewardVideoState getInstance() {
        return INSTANCE;
    }

    public void onPresent() {
        presenting = true;
    }

    public void onDismiss() {
        presenting = false;
    }
}
