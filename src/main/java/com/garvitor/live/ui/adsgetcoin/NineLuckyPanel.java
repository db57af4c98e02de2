/*
 * Shows the nine prizes from setData as a three-column grid and a spin button, and runs a spin as
 * a chain of delayed steps on the main thread. A tap only calls onRequestAd; the screen then calls
 * startSpin, which calls onRequestReward and starts stepping, and the server's draw arrives
 * through setResult. Each step moves the gold highlight one cell and stops once the drawn cell is
 * reached after MIN_STEPS, or at MAX_STEPS. The fields spinning, target, steps and current carry
 * the spin state between steps, and the attach and detach hooks pause and resume the chain.
 */
package com.garvitor.live.ui.adsgetcoin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvitor.live.R;
import com.garvitor.live.api.model.LuckyPanelInfo;
import com.garvitor.live.api.model.LuckyPanelReward;
import com.garvitor.live.ui.adsgetcoin.model.AdsCoinSection;
import com.garvitor.live.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The lucky panel's board: the nine prizes the server sends (gems or diamonds) and the spin
 * button with the draws left today. A tap on spin asks for a rewarded video; the spin itself
 * starts only when the screen calls startSpin (after the video), asks the server for the draw,
 * circles the cells and lands on the cell the server drew.
 */
public class NineLuckyPanel extends LinearLayout {
    /**
     * At 100 ms a step, a spin lasts at least 2 s (20 steps) and at most 15 s (150 steps).
     */
    private static final long STEP_MS = 100;
    /** Steps before the panel may land, and the most it waits for the draw. */
    private static final int MIN_STEPS = 20;
    private static final int MAX_STEPS = 150;

    private final GridLayout board;
    private final TextView spinButton;
    private final List<TextView> cells = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LuckyPanelInfo info;
    private SpinGameListener listener;
    private boolean spinning;
    private boolean loadingAd;
    /**
     * Index of the highlighted cell; -1 before the first spin so the first step lights cell 0. It
     * is not reset between spins, so a new spin continues from where the last one stopped.
     */
    private int current = -1;
    /**
     * Index of the drawn cell, or -1 while no draw has come in.
     */
    private int target = -1;
    private int steps;

    public NineLuckyPanel(Context context) {
        this(context, null);
    }

    public NineLuckyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        board = new GridLayout(context);
        board.setColumnCount(3);
        addView(board, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        spinButton = new TextView(context);
        spinButton.setId(R.id.lucky_spin);
        spinButton.setGravity(Gravity.CENTER);
        spinButton.setTextColor(Color.WHITE);
        spinButton.setBackgroundResource(R.drawable.placeholder_pink);
        int padding = DensityUtil.dp2px(12);
        spinButton.setPadding(padding, padding, padding, padding);
        spinButton.setOnClickListener(v -> onSpinClick());
        addView(spinButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateButton();
    }

    public void setGameListener(SpinGameListener listener) {
        this.listener = listener;
    }

    public void setData(LuckyPanelInfo info) {
        this.info = info;
        board.removeAllViews();
        cells.clear();
        int size = DensityUtil.dp2px(80);
        for (LuckyPanelInfo.NineItem item : info.getItem()) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            // Type 2 shows the diamonds text; every other type shows the gems text.
            cell.setText(getContext().getString(item.getType() == 2 ? R.string.lucky_cell_diamonds : R.string.lucky_cell_gems, item.getReward()));
            cell.setBackgroundResource(R.drawable.placeholder_light);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(4, 4, 4, 4);
            board.addView(cell, params);
            cells.add(cell);
        }
        updateButton();
    }

    public void setLoadingAd(boolean loadingAd) {
        this.loadingAd = loadingAd;
        updateButton();
    }

    public boolean isSpinning() {
        return spinning;
    }

    /** Spins (after a rewarded video) and asks the server for the draw. */
    public void startSpin() {
        if (spinning || cells.isEmpty()) {
            return;
        }
        spinning = true;
        // Clears the last draw so the panel cannot land before setResult gives this spin's cell.
        target = -1;
        steps = 0;
        updateButton();
        if (listener != null) {
            listener.onRequestReward();
        }
        handler.postDelayed(this::step, STEP_MS);
    }

    /** The server's draw: the panel lands on its cell. Returns the prize, or null for an unknown cell. */
    public AdsCoinSection setResult(LuckyPanelReward reward) {
        // Needs setData to have been called first, since it writes into info. If no item matches
        // the reward id, target stays -1, so the spin runs to MAX_STEPS and ends without
        // onSpinFinished.
        info.copyFrom(reward);
        for (int i = 0; i < info.getItem().size(); i++) {
            LuckyPanelInfo.NineItem item = info.getItem().get(i);
            if (item.getId() == reward.getId()) {
                target = i;
                return new AdsCoinSection(i, item.getReward(), item.getId(), item.getType());
            }
        }
        return null;
    }

    private void step() {
        // After n steps from -1, current is (n - 1) % size. With nine cells and target 4, current
        // reaches 4 at steps 5, 14 and 23; the first two are under MIN_STEPS, so the panel lands
        // at step 23.
        current = (current + 1) % cells.size();
        steps++;
        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).setBackgroundResource(i == current ? R.drawable.placeholder_gold : R.drawable.placeholder_light);
        }
        boolean landed = target >= 0 && steps >= MIN_STEPS && current == target;
        // Hitting MAX_STEPS ends the spin without onSpinFinished.
        if (landed || steps >= MAX_STEPS) {
            spinning = false;
            updateButton();
            if (landed && listener != null) {
                listener.onSpinFinished();
            }
            return;
        }
        handler.postDelayed(this::step, STEP_MS);
    }

    private void onSpinClick() {
        // A tap never spins by itself; it only asks the listener for an ad.
        if (spinning || loadingAd || info == null || !info.isEnableDraw()) {
            return;
        }
        if (listener != null) {
            listener.onRequestAd();
        }
    }

    private void updateButton() {
        if (loadingAd) {
            spinButton.setText(R.string.lucky_loading_ad);
        } else if (info == null) {
            spinButton.setText(R.string.lucky_spin);
        } else {
            spinButton.setText(getContext().getString(R.string.lucky_spin_count, info.getPlayCount(), info.getMaxPlayCount()));
        }
        // The button stays enabled while an ad loads; onSpinClick ignores those taps instead.
        spinButton.setEnabled(!spinning && info != null && info.isEnableDraw());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (spinning) {
            // Clearing pending steps first keeps a single step chain running.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::step, STEP_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the chain but leaves spinning true, so onAttachedToWindow resumes the spin when
        // the view returns.
        handler.removeCallbacksAndMessages(null);
    }
}
