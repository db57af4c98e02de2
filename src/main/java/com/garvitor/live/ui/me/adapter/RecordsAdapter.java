/*
 * Fills each row from a WalletBill, turning its millisecond time into a clock time and its coin
 * change into a signed number.
 */
package com.garvitor.live.ui.me.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvitor.live.R;
import com.garvitor.live.ui.me.bean.WalletBill;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One day's wallet bills: what each was for, its time and its coins.
 */
public class RecordsAdapter extends BaseQuickAdapter<WalletBill, BaseViewHolder> {

    /**
     * Hours and minutes only, in the device's locale and default time zone; for example, a bill
     * made at 14:05 shows "14:05".
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public RecordsAdapter() {
        super(null);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_bill, parent, false));
    }

    /**
     * "%+d" always writes the sign: 25 coins show "+25", -10 show "-10" and 0 shows "+0";
     * Locale.ENGLISH keeps the digits Western.
     */
    @Override
    protected void convert(BaseViewHolder helper, WalletBill item) {
        ((TextView) helper.getView(R.id.tv_desc)).setText(item.getDesc());
        ((TextView) helper.getView(R.id.tv_time)).setText(timeFormat.format(new Date(item.getTime())));
        ((TextView) helper.getView(R.id.tv_coins)).setText(String.format(Locale.ENGLISH, "%+d", item.getCoins()));
    }
}
