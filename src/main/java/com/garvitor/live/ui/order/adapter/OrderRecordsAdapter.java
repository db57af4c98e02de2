/*
 * Binds each OrderResponse to an inflated order row. The adapter only inflates the view binding
 * and leaves every row's filling to the holder's bind, which sets the channel text, the formatted
 * amount, the update time and a status label. The status decides both the label and whether the
 * label takes taps, and it does so on every bind, so a recycled row never keeps the click state of
 * the order it showed before.
 */
package com.garvitor.live.ui.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.api.model.OrderResponse;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemOrderRecordBinding;
import com.garvitor.live.utils.DateUtils;

import java.util.Locale;

/**
 * The order history's rows: channel, amount, time and status. The status of an order waiting for
 * its payment (1) or failed (3, 4) is an action (continue, pay again), reported as a child click.
 */
public class OrderRecordsAdapter extends BaseQuickAdapter<OrderResponse, OrderRecordsAdapter.OrderHolder> {

    public OrderRecordsAdapter() {
        // Passing null starts the list empty; the base adapter keeps its own list for data set
        // later.
        super(null);
    }

    @Override
    protected void convert(OrderHolder holder, OrderResponse item) {
        holder.bind(item);
    }

    @Override
    protected OrderHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(ItemOrderRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public class OrderHolder extends BaseViewHolder<OrderResponse, ItemOrderRecordBinding> {

        public OrderHolder(ItemOrderRecordBinding binding) {
            super(binding);
        }

        @Override
        public void bind(OrderResponse item) {
            binding.tvMethod.setText(item.getPayMethodMsg());
            // Two decimals with a US locale, so the separator is always a dot: 9.5 and USD give
            // "9.50 USD".
            binding.tvAmount.setText(String.format(Locale.US, "%.2f %s", item.getAmount(), item.getCurrency()));
            binding.tvTime.setText(DateUtils.formatDate("HH:mm dd/MM/yyyy", item.getUtime()));
            int status = item.getOrderStatus();
            // Status 1 reads continue and 2 reads paid; anything else, including 3, 4 or an
            // unknown code, reads pay again.
            binding.tvStatus.setText(status == 1 ? R.string.order_continue : status == 2 ? R.string.order_paid : R.string.order_pay_again);
            binding.tvStatus.setEnabled(status != 2);
            // Unpaid or failed rows report taps on tv_status as a child click. A paid row,
            // disabled above, drops any listener left from the order the row showed before.
            if (status != 2) {
                addOnClickListener(R.id.tv_status);
            } else {
                binding.tvStatus.setOnClickListener((View.OnClickListener) null);
            }
        }
    }
}
