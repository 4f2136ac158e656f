// Stand-in for the ad service's RewardItem: the reward handed to onRewarded. The app reads nothing
// from it.
package com.google.android.gms.ads.reward;

/**
 * Lacks the real interface's getType and getAmount.
 */
public interface RewardItem {
}
