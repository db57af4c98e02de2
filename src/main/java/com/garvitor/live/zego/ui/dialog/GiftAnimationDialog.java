/*
 * Full-screen, undimmed overlay that shows a gift image, pulses it briefly and then closes itself.
 * The static show only stores the URL, the type and the fragment manager, so display() or
 * showDialog() must be called afterwards. onViewCreated sets the title from the type and starts a
 * Glide load whose success callback starts the pulse and schedules the dismissal, so the close
 * timer starts only once the image is ready.
 */
package com.garvitor.live.zego.ui.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.garvitor.live.base.BaseDialog;
import com.garvitor.live.databinding.GiftAnimationBinding;

public class GiftAnimationDialog extends BaseDialog<GiftAnimationBinding> {
    /**
     * Kept so onDismiss can cancel a pulse that is still running.
     */
    private ValueAnimator scaleAnimator;
    private int giftType;
    private String giftUrl;

    public GiftAnimationDialog display() {
        return showDialog();
    }

    @Override
    public int getLayoutId() {
        return com.garvitor.live.R.layout.dialog_gift_animation;
    }

    public static GiftAnimationDialog show(FragmentManager fragmentManager,
                                           String url, int type) {
        GiftAnimationDialog animationDialog = new GiftAnimationDialog();
        animationDialog.setFragmentManager(fragmentManager);
        Bundle argument = new Bundle();
        argument.putString("gift_url", url);
        argument.putInt("type", type);
        animationDialog.setArguments(argument);
        return animationDialog;
    }

    public GiftAnimationDialog showDialog() {
        showDialog(fragmentManager);
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            giftUrl = bundle.getString("gift_url");
            giftType = bundle.getInt("type");
        }
        // Type 1000 uses the send_gift title and 1001 uses received_gift; any other value leaves
        // the layout's title.
        if (giftType == 1000) binding.titleText.setText(com.garvitor.live.R.string.send_gift);
        if (giftType == 1001) binding.titleText.setText(com.garvitor.live.R.string.received_gift);
        // With an empty URL nothing loads, so this class schedules no dismissal.
        if (!TextUtils.isEmpty(giftUrl)) {
            Glide.with(binding.giftImage)
                    .load(giftUrl)
                    .apply(
                            new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .dontAnimate())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            startPulseAndDismiss();
                            // Returning false lets Glide still set the drawable into giftImage.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed load starts no pulse and schedules no dismissal here.
                            return false;
                        }
                    })
                    .into(binding.giftImage);
        }
    }

    private void startPulseAndDismiss() {
        // The dismissal is posted for 800 ms, apart from the 150 ms pulse; the state-loss variant
        // lets the dialog close even after state has been saved.
        binding.titleText.postDelayed(this::dismissAllowingStateLoss, 800);
        // Scale goes linearly from 1.0 to 0.8 and back, e.g. about 0.9 at 37 ms, 0.8 at 75 ms and
        // 1.0 at 150 ms.
        scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f);
        scaleAnimator.addUpdateListener(this::onPulseUpdate);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.setDuration(150);
        scaleAnimator.start();
    }

    private void onPulseUpdate(ValueAnimator animation) {
        // The same value drives both axes, so the image shrinks evenly.
        float value = (float) animation.getAnimatedValue();
        binding.giftImage.setScaleX(value);
        binding.giftImage.setScaleY(value);
    }

    @Override
    public void setDialogFullScreen(Dialog dialog) {
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //set dialog size
            Window dialogWindow = getDialog().getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The window fills the screen with no padding and no dim, anchored to the top, so only
            // the gift shows over the content beneath.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.dimAmount = 0.0f;
            applyWindowStyle(dialogWindow);
            dialogWindow.setGravity(Gravity.TOP);
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a running pulse is cancelled; the field is then cleared.
        if (scaleAnimator != null && scaleAnimator.isRunning()) {
            scaleAnimator.removeAllListeners();
            scaleAnimator.cancel();
            scaleAnimator = null;
        }
    }

}
