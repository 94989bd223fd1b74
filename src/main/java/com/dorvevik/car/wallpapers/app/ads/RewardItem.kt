package com.dorvevik.car.wallpapers.app.ads

/** The rewarded ad's reward under the name AnalyticsListener imports. */
typealias RewardItem = com.google.android.gms.ads.rewarded.RewardItem
