/*
 * Holds the ad unit IDs as mutable static strings: lettered slot fields, then named slots grouped
 * by format. Many fields share a value, so several slots map to one unit, and anything AdProvider
 * registers per unit ID is shared between them.
 */
package com.garvitor.live.ads;

public class AdUnitIds {

    /**
     * Five distinct IDs are defined here; every later field reuses one of them. None are final, so
     * any can be reassigned at run time.
     */
    public static String adSlotA = "YOUR_AD_UNIT_ID_1";
    public static String adSlotB = "YOUR_AD_UNIT_ID_2";
    public static String adSlotC = "YOUR_AD_UNIT_ID_3";
    public static String adSlotD = "YOUR_AD_UNIT_ID_4";
    public static String adSlotE = "YOUR_AD_UNIT_ID_5";

    public static String adSlotF = "YOUR_AD_UNIT_ID_1";

    public static String adSlotG = "YOUR_AD_UNIT_ID_1";

    public static String adSlotH = "YOUR_AD_UNIT_ID_1";

    public static String adSlotI = "YOUR_AD_UNIT_ID_2";

    public static String adSlotJ = "YOUR_AD_UNIT_ID_2";

    public static String adSlotK = "YOUR_AD_UNIT_ID_2";

    public static String adSlotL = "YOUR_AD_UNIT_ID_2";

    public static String adSlotM = "YOUR_AD_UNIT_ID_2";

    public static String adSlotN = "YOUR_AD_UNIT_ID_2";

    public static String adSlotO = "YOUR_AD_UNIT_ID_2";

    public static String adSlotP = "YOUR_AD_UNIT_ID_2";

    public static String adSlotQ = "YOUR_AD_UNIT_ID_3";

    /**
     * NativeInterActivity loads its native ads from this slot, so they come from the same third ID
     * as the native slots below.
     */
    public static String adSlotR = "YOUR_AD_UNIT_ID_3";

    public static String adSlotS = "YOUR_AD_UNIT_ID_3";

    public static String adSlotT = "YOUR_AD_UNIT_ID_3";

    public static String adSlotU = "YOUR_AD_UNIT_ID_4";

    public static String adSlotV = "YOUR_AD_UNIT_ID_4";

    public static String adSlotW = "YOUR_AD_UNIT_ID_4";

    public static String adSlotX = "YOUR_AD_UNIT_ID_5";

    public static String adSlotY = "YOUR_AD_UNIT_ID_5";

    public static String adSlotZ = "YOUR_AD_UNIT_ID_5";

    /**
     * The slot names the screens use, on the IDs above by format: interstitials on the first ID,
     * rewarded videos on the second, natives on the third, feed natives on the fifth. Rewarded
     * slots never share an ID with an interstitial, whose close sends onRewardGranted(false).
     */
    public static String interFreeGems = "YOUR_AD_UNIT_ID_1";
    public static String interLuckyPanel = "YOUR_AD_UNIT_ID_1";
    public static String vipInterstitial = "YOUR_AD_UNIT_ID_1";
    public static String profileInter = "YOUR_AD_UNIT_ID_1";
    public static String userDetailInter = "YOUR_AD_UNIT_ID_1";
    public static String LIVE_INTERSTITIAL = "YOUR_AD_UNIT_ID_1";
    public static String CALL_INTERSTITIAL = "YOUR_AD_UNIT_ID_1";

    public static String rewardFreeGems = "YOUR_AD_UNIT_ID_2";
    public static String rewardLuckySpin = "YOUR_AD_UNIT_ID_2";
    public static String imRewardVideo = "YOUR_AD_UNIT_ID_2";

    public static String nativeLuckyPanel = "YOUR_AD_UNIT_ID_3";
    public static String detailsNative = "YOUR_AD_UNIT_ID_3";
    public static String imNative = "YOUR_AD_UNIT_ID_3";
    public static String IM_CHAT = "YOUR_AD_UNIT_ID_3";

    public static String NEARBY_NATIVE = "YOUR_AD_UNIT_ID_5";

}
