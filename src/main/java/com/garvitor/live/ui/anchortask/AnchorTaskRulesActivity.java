/*
 * Displays the task rules layout, with a back button as its only control; opened from the task
 * screen's rules link.
 */
package com.garvitor.live.ui.anchortask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.databinding.AnchorTaskRulesBinding;

public class AnchorTaskRulesActivity extends BaseActivity<AnchorTaskRulesBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.anchor_task_rules;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initStatusBar();
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Outside an Activity context the new-task flag is added, as Android requires.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AnchorTaskRulesActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }
}
