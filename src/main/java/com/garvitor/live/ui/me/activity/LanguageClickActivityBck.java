/*
 * Shows AppSettings.languageNames in a LanguageSelectAdapter, with the row at LanguageManager's
 * current index marked. A row tap builds a ConfirmDialog2 and marks that row at once. The dialog's
 * first button logs an event and calls saveLanguage with the tapped position, which goes to
 * LocaleUtils; a code chosen from that position goes to LanguageManager before HomeActivity
 * restarts. The row position is used directly as the language index, since this list is not
 * sorted.
 */
package com.garvitor.live.ui.me.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.ConstraintListBindingBase;
import com.garvitor.live.ui.dialog.ConfirmDialog2;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.me.adapter.LanguageSelectAdapter;
import com.garvitor.live.utils.LanguageManager;
import com.garvitor.live.utils.LocaleUtils;
import com.garvitor.live.widget.CustomLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class LanguageClickActivityBck extends BaseActivity<ConstraintListBindingBase>  {
    ConfirmDialog2 dialog;
    /**
     * Row position of the last tap, which is also the languageNames index saved on confirm.
     */
    private int selectedIndex = 0;
    private void onBackClick(View view){
        // Both the toolbar and ivBack call this, but only a click on ivBack closes the screen.
        if (view.getId() == R.id.ivBack){
            finish();
        }
    }
    private void initRecyclerView() {

        LanguageSelectAdapter adapter = new LanguageSelectAdapter();

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getApplicationContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        adapter.h0(AppSettings.languageNames);

        selectedIndex = LanguageManager.getInstance(this).getAppLanguageIndex();
        adapter.setSelectedPosition(selectedIndex);
        adapter.j0((quickAdapter, v, pos) -> onItemClick(adapter, quickAdapter, v, pos));
    }

    private void onDialogCancel(View view){
        dialog.dismissAllowingStateLoss();
    }
    private void onDialogConfirm(View view){
        MobclickAgent.onEvent(SocialApplication.getInstance(),"language_done");
        saveLanguage(selectedIndex);

    }

    private void onItemClick(LanguageSelectAdapter adapter, BaseQuickAdapter quickAdapter, View v, int position){
        dialog  =  ConfirmDialog2.newInstance(getSupportFragmentManager());
        dialog .build();
        dialog .setSecondListener(this::onDialogCancel);
        dialog .setFirstListener(this::onDialogConfirm);

        // The row is marked before confirming; cancel only dismisses the dialog, so the mark and
        // selectedIndex stay on the tapped row.
        selectedIndex = position;
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    private void saveLanguage(int selectedIndex) {
        HashMap<String, String> map = new HashMap<>();
        // Index 10 logs no select event; every other index logs its name.
        if (selectedIndex != 10){
            map.put("select_language",AppSettings.languageNames.get(selectedIndex));
            MobclickAgent.onEvent(SocialApplication.getInstance(),"language_item_select",map);
        }
        LocaleUtils.saveAppLanguage(this, selectedIndex);
        String code = "en";
        // 1 and 2 give "in", 0, 10 and unlisted positions keep "en", and e.g. 3 gives "ar".
        switch (selectedIndex){
            case 0:
            case 10:
                break;
            case 2:
            case 1:
                code = "in";
                break;
            case 6:
                code = "vi";
                break;
            case 8:
                code = "pt";
                break;
            case 4:
                code = "id";
                break;
            case 9:
                code = "es";
                break;
            case 5:
                code = "tr";
                break;
            case 7:
                code = "tw";
                break;
            case 3:
                code = "ar";
                break;

        }
        LanguageManager.getInstance(this).setAppLanguageCode(code);
        HomeActivity.restart(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.constraint_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        binding.toolbar.setOnClickListener(this::onBackClick);
        binding.ivBack.setOnClickListener(this::onBackClick);
        initStatusBar();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a confirm dialog that is still open when the screen is destroyed.
        if (dialog != null && dialog.isShowing()){
            dialog.dismissAllowingStateLoss();
        }
    }
}
