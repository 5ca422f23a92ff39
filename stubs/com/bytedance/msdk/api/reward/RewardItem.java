// Stand-in for the ad mediation SDK: the reward passed to onRewardVerify.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
