/*
 * Shows a history of lucky-number draws as three digit images with their sum and a result label;
 * the first row also shows side decorations. Each Integer item has 1000 subtracted, and the first
 * three characters of the result are read as the hundreds, tens and ones digits.
 */
package com.garvitor.live.ui.audio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.base.recyclerview.BaseViewHolder;
import com.garvitor.live.databinding.ItemLuckyNumberBinding;

public class LuckyNumberAdapter extends BaseQuickAdapter<Integer, LuckyNumberAdapter.LuckyNumberHolder> {
    public LuckyNumberAdapter() {
        super(null);
    }

    @Override
    protected void convert(LuckyNumberHolder holder, Integer item) {
        holder.bind(item);
    }

    @Override
    protected LuckyNumberHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return new LuckyNumberHolder(ItemLuckyNumberBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    static class LuckyNumberHolder extends BaseViewHolder<Integer, ItemLuckyNumberBinding> {
        LuckyNumberHolder(ItemLuckyNumberBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Integer item) {
            super.bind(item);
            // For example, 1456 gives 456, so h=4, t=5, o=6 and the sum is 15. A result with fewer
            // than three characters or with a minus sign, such as 1005 or 999, throws inside the
            // try, and the row keeps its previous digits and texts.
            String number = String.valueOf(item - 1000);
            try {
                int h = Integer.parseInt(String.valueOf(number.charAt(0)));
                int t = Integer.parseInt(String.valueOf(number.charAt(1)));
                int o = Integer.parseInt(String.valueOf(number.charAt(2)));
                binding.digitHundreds.setImageResource(getDrawableForDigit(h));
                binding.digitTens.setImageResource(getDrawableForDigit(t));
                binding.digitOnes.setImageResource(getDrawableForDigit(o));
                int sum = h + t + o;
                binding.sumText.setText(String.valueOf(sum));
                // Three equal digits take priority over the sum check: 333 gives triple_number
                // even though its sum is 9. Otherwise a sum from 11 to 17 is big and anything else
                // is small.
                if (h == t && t == o) {
                    binding.resultText.setText(R.string.triple_number);
                } else {
                    if (sum >= 11 && sum < 18) {
                        binding.resultText.setText(R.string.big);
                    } else {
                        binding.resultText.setText(R.string.small);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The decorations follow the adapter position: only the row at position 0 shows them,
            // and the else branch clears them on recycled holders.
            if (getAdapterPosition() == 0) {
                binding.rightDecor.setVisibility(View.VISIBLE);
                binding.leftDecor.setVisibility(View.VISIBLE);
            } else {
                binding.rightDecor.setVisibility(View.INVISIBLE);
                binding.leftDecor.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Digits 2 to 6 get their own drawables; every other value takes num_1 from the default
         * branch.
         */
        public int getDrawableForDigit(int i) {
            switch (i) {
                case 2:
                    return R.drawable.num_2;
                case 3:
                    return R.drawable.num_3;
                case 4:
                    return R.drawable.num_4;
                case 5:
                    return R.drawable.num_5;
                case 6:
                    return R.drawable.num_6;
                default:
                    return R.drawable.num_1;
            }
        }
    }
}
