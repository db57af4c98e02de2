/*
 * Shows an example photo from the IMGURL extra with rounded corners. It closes on the back button.
 * On upload, it marks the cached user status and opens the photo registration step.
 */
package com.garvitor.live.ui.register.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.ui.image.RoundedCornersTransformation;
import com.garvitor.live.R;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.AuditPhotoExsampleBinding;
import com.garvitor.live.image.PhotoLoadListener;

public class AuditPhotoExsampleActivity extends BaseActivity<AuditPhotoExsampleBinding> {

    /**
     * A non-Activity context, such as an application context, has no task to join, so
     * FLAG_ACTIVITY_NEW_TASK is added, as Android requires when starting an activity from outside
     * an Activity.
     */
    public static Intent newIntent(Context context, String url) {
        Intent goBanner = new Intent(context, AuditPhotoExsampleActivity.class).putExtra("IMGURL", url);
        if (!(context instanceof Activity)) {
            goBanner.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return goBanner;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.audit_photo_exsample;
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("IMGURL");
        binding.backBtn.setOnClickListener(this::onCloseClicked);
        binding.uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 12 is written to the cached user info before RegisterPhotosActivity
                // starts with 2, and this screen finishes so going back does not return here.
                AppSettings.getInstance().getUserInfo().setStatus(12);
                RegisterPhotosActivity.launch(AuditPhotoExsampleActivity.this, 2);
                finish();
            }
        });
        RequestOptions options = new RequestOptions().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new PhotoLoadListener(),
                        new RoundedCornersTransformation(AuditPhotoExsampleActivity.this, 10));
        // Glide ties the load to this activity and applies the options built above, including the
        // PhotoLoadListener and the rounded corners.
        Glide.with(this)
                .load(url)
                .apply(options)
                .into(binding.exampleImage);
    }

    private void onCloseClicked(View view) {
        finish();
    }
}
