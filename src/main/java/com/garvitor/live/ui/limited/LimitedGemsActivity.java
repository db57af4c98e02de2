package com.garvitor.live.ui.limited;

import com.garvitor.live.ui.pay.PayActivity;

/**
 * The gem shop opened as the first-charge window (PayActivity.createIntent picks it while the
 * first-charge switch is on): the same channels and products, which the server prices for a user
 * who never paid.
 */
public class LimitedGemsActivity extends PayActivity {
}
