package app.ads

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/** Hands a rewarded ad's reward to AdManager's listener. */
object RewardEarnedListener : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        AdManager.adListener?.onUserEarnedReward(reward)
    }
}
