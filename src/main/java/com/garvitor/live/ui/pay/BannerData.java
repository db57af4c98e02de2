/*
 * Holds three parallel arrays of resource ids, one entry per banner page, so index i of icons,
 * titles and descriptions together make page i. All three have eight entries and must stay the
 * same length. The pictures repeat: pages 7 and 8 reuse the first two drawables.
 */
package com.garvitor.live.ui.pay;

import com.garvitor.live.R;

/**
 * The VIP screen's eight promo banner pages (what VIP gives): picture, title and text of each.
 */
public class BannerData {
    public static final int[] icons = {R.drawable.placeholder_gold, R.drawable.placeholder_pink,
            R.drawable.placeholder_purple, R.drawable.placeholder_blue, R.drawable.placeholder_green,
            R.drawable.placeholder_red, R.drawable.placeholder_gold, R.drawable.placeholder_pink};
    public static final int[] titles = {R.string.vip_banner_title_1, R.string.vip_banner_title_2,
            R.string.vip_banner_title_3, R.string.vip_banner_title_4, R.string.vip_banner_title_5,
            R.string.vip_banner_title_6, R.string.vip_banner_title_7, R.string.vip_banner_title_8};
    public static final int[] descriptions = {R.string.vip_banner_desc_1, R.string.vip_banner_desc_2,
            R.string.vip_banner_desc_3, R.string.vip_banner_desc_4, R.string.vip_banner_desc_5,
            R.string.vip_banner_desc_6, R.string.vip_banner_desc_7, R.string.vip_banner_desc_8};
}
