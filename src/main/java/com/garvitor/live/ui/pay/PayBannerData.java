package com.garvitor.live.ui.pay;

import com.garvitor.live.R;

/**
 * The gem shop's four promo banner pages: picture, title and text of each.
 */
public class PayBannerData {
    public static final int[] imageResIds = {R.drawable.placeholder_gold, R.drawable.placeholder_pink,
            R.drawable.placeholder_purple, R.drawable.placeholder_blue};
    public static final int[] titles = {R.string.pay_banner_title_1, R.string.pay_banner_title_2,
            R.string.pay_banner_title_3, R.string.pay_banner_title_4};
    public static final int[] descriptions = {R.string.pay_banner_desc_1, R.string.pay_banner_desc_2,
            R.string.pay_banner_desc_3, R.string.pay_banner_desc_4};
}
