package com.garvitor.live.config;

/**
 * Stored ad counters: the paid impressions of rewarded and interstitial ads counted per day (the
 * day each count started is kept beside it), and the flags that make each "over 3" / "over 5"
 * event fire once. The ad manager resets the day's counts and the dnu flags on a new day.
 */
public class AppConfig extends PreferenceHelper {

    private final static AppConfig INSTANCE = new AppConfig("com.garvitor.live.APP_CONFIG");

    private AppConfig(String sharedPreferencesName) {
        super(sharedPreferencesName);
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public int getRewardedShowCount() {
        return getInt("rewarded_show_count", 0);
    }

    public void setRewardedShowCount(int count) {
        putInt("rewarded_show_count", count);
    }

    public long getRewardedCountDate() {
        return getLong("rewarded_count_date", 0L);
    }

    public void setRewardedCountDate(long date) {
        putLong("rewarded_count_date", date);
    }

    public int getInterstitialShowCount() {
        return getInt("interstitial_show_count", 0);
    }

    public void setInterstitialShowCount(int count) {
        putInt("interstitial_show_count", count);
    }

    public long getInterstitialCountDate() {
        return getLong("interstitial_count_date", 0L);
    }

    public void setInterstitialCountDate(long date) {
        putLong("interstitial_count_date", date);
    }

    public boolean isRewardedOver3Reported() {
        return getBoolean("rewarded_over3_reported", false);
    }

    public void setRewardedOver3Reported(boolean reported) {
        putBoolean("rewarded_over3_reported", reported);
    }

    public boolean isRewardedOver5Reported() {
        return getBoolean("rewarded_over5_reported", false);
    }

    public void setRewardedOver5Reported(boolean reported) {
        putBoolean("rewarded_over5_reported", reported);
    }

    public boolean isDnuRewardedOver3Reported() {
        return getBoolean("dnu_rewarded_over3_reported", false);
    }

    public void setDnuRewardedOver3Reported(boolean reported) {
        putBoolean("dnu_rewarded_over3_reported", reported);
    }

    public boolean isDnuRewardedOver5Reported() {
        return getBoolean("dnu_rewarded_over5_reported", false);
    }

    public void setDnuRewardedOver5Reported(boolean reported) {
        putBoolean("dnu_rewarded_over5_reported", reported);
    }

    public boolean isInterstitialOver3Reported() {
        return getBoolean("interstitial_over3_reported", false);
    }

    public void setInterstitialOver3Reported(boolean reported) {
        putBoolean("interstitial_over3_reported", reported);
    }

    public boolean isInterstitialOver5Reported() {
        return getBoolean("interstitial_over5_reported", false);
    }

    public void setInterstitialOver5Reported(boolean reported) {
        putBoolean("interstitial_over5_reported", reported);
    }

    public boolean isDnuInterstitialOver3Reported() {
        return getBoolean("dnu_interstitial_over3_reported", false);
    }

    public void setDnuInterstitialOver3Reported(boolean reported) {
        putBoolean("dnu_interstitial_over3_reported", reported);
    }

    public boolean isDnuInterstitialOver5Reported() {
        return getBoolean("dnu_interstitial_over5_reported", false);
    }

    public void setDnuInterstitialOver5Reported(boolean reported) {
        putBoolean("dnu_interstitial_over5_reported", reported);
    }
}
