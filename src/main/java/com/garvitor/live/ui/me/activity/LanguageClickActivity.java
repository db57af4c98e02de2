/*
 * Lists the app's interface languages from AppSettings.languageNames, sorted by
 * LanguageComparator, with a search box that filters by name and a SlideBar letter index that
 * follows scrolling. Tapping a row builds a ConfirmDialog2. Its first button records that row and
 * calls saveLanguage, which stores the row's position in languageNames through LocaleUtils and a
 * matching code through LanguageManager, resets AdManager and restarts HomeActivity. The full
 * sorted list is kept in items, and the adapter shows either that list or a filtered sub-list of
 * the same objects. initData must run before any list, search or scroll handler, since they use
 * the adapter and layoutManager it creates.
 */
package com.garvitor.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.ads.AdManager;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.LanguageListBinding;
import com.garvitor.live.ui.dialog.ConfirmDialog2;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.me.adapter.LanguageAdapter;
import com.garvitor.live.ui.me.bean.LanguageComparator;
import com.garvitor.live.ui.me.bean.LanguageItem;
import com.garvitor.live.ui.me.bean.PinyinHelper;
import com.garvitor.live.utils.LanguageManager;
import com.garvitor.live.utils.LocaleUtils;
import com.garvitor.live.widget.SlideBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LanguageClickActivity extends BaseActivity<LanguageListBinding>  implements SlideBar.OnTouchingLetterChangedListener, TextWatcher {
    /**
     * Position in AppSettings.languageNames of the confirmed choice, not a row position in the
     * sorted list; -1 until a choice is confirmed.
     */
    private int               selectedIndex = -1;
    private LanguageAdapter   adapter;
    private ConfirmDialog2    confirmDialog;
    private LinearLayoutManager layoutManager;
    private List<LanguageItem> items;
    private LanguageItem      selectedItem;

    private void saveLanguage() {
        // Without a confirmed item and an index inside languageNames, nothing is saved and nothing
        // restarts.
        if (selectedItem == null ||  selectedIndex < 0 ||  selectedIndex >= AppSettings.languageNames.size()) return;
        HashMap<String, String> map = new HashMap<>();
        // Index 10 logs no analytics event; every other index reports its name from languageNames.
        if (selectedIndex != 10){
            map.put("select_language",AppSettings.languageNames.get(selectedIndex));
            MobclickAgent.onEvent(SocialApplication.getInstance(),"language_item_select",map);
        }
        // Saves the languageNames position, and the next line stores the code languageCodeOf
        // derives from it, e.g. index 6 stores "vi".
        LocaleUtils.saveAppLanguage(this, selectedIndex);
        LanguageManager.getInstance(this).setAppLanguageCode(languageCodeOf(selectedIndex));
        AdManager.reset();
        HomeActivity.restart(this);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new LanguageAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Clicks go to onItemClick, which reads the row from the adapter's current data, filtered
        // or not.
        adapter.setOnItemClickListener(this::onItemClick);
        loadLanguages();
    }

    private void onDialogCancel(View view){
        confirmDialog.dismissAllowingStateLoss();
    }
    private void onDialogConfirm(LanguageItem item, View view){
        setSelectedItem(item);
        // item.index is used, not a row position, because the list is sorted and may be filtered,
        // so row 0 can hold any language.
        this.selectedIndex = item.index;
        saveLanguage();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position){
        LanguageItem item = this.adapter.getItem(position);
        if (item == null) return;

        // A new dialog is built on each click and kept in confirmDialog so that onDialogCancel can
        // dismiss it.
        confirmDialog  =  ConfirmDialog2.newInstance(getSupportFragmentManager());
        confirmDialog .build();
        confirmDialog .setSecondListener(this::onDialogCancel);
        // The lambda captures this click's item, so confirming saves the row that opened this
        // dialog.
        confirmDialog .setFirstListener(v -> onDialogConfirm(item, v));

    }

    private void clearSearch(View view){
        binding.etSearch.setText("");
    }
    private void onBackClick(View view){
        finish();
    }
    private void loadLanguages(){
        List<LanguageItem> list = getLanguages(this);
        // An empty result leaves items null and the adapter unchanged.
        if (list.size() > 0){
            items = list;
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
            updateIndexBar(0);
        }
    }

    /**
     * Highlights on the SlideBar the first character of the name at pos; positions outside the
     * adapter's data are ignored, including every position while it is empty.
     */
    private void updateIndexBar(int pos){
        if (pos < 0 || pos >= adapter.getItemCount()){
            return;
        }
        LanguageItem item = adapter.getItem(pos);
        if (item == null){
            binding.slideBar.setChooseIndex(null);
        }else{
            // The name must be non-empty, since charAt(0) reads its first character; e.g.
            // "English" highlights "E".
            String letter = String.valueOf(item.name.charAt(0));
            binding.slideBar.setChooseIndex(letter);
        }
    }
    public static void start(Context context) {
        context.startActivity(new Intent(context, LanguageClickActivity.class));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.language_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        binding.tvTitle.setText(R.string.language_elect);
        binding.ivClear.setOnClickListener(this::clearSearch);
        binding.etSearch.addTextChangedListener(this);
        binding.slideBar.setOnTouchingLetterChangedListener(this);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at 0, matching the updateIndexBar(0) call in loadLanguages, so the bar only
            // refreshes when the top row changes.
            int lastFirstPosition;
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (lastFirstPosition != firstVisibleItemPosition){
                    lastFirstPosition = firstVisibleItemPosition;
                    updateIndexBar(lastFirstPosition);
                }
            }
        });

        binding.ivBack.setOnClickListener(this::onBackClick);
        initStatusBar();
        initRecyclerView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable mEditable) {
        String text = binding.etSearch.getText().toString();
        if ("".equals(text)) {
            binding.ivClear.setVisibility(View.INVISIBLE);
        } else {
            binding.ivClear.setVisibility(View.VISIBLE);
        }
        // Non-empty text shows the matches from items, and empty text restores the full list; both
        // branches return to the top and refresh the bar from row 0.
        if (text.length() > 0) {
            List<LanguageItem> filterList = filterLanguages(items, text);
            adapter.setNewData(filterList);
            adapter.notifyDataSetChanged();
            layoutManager.scrollToPositionWithOffset(0, 0);
            updateIndexBar(0);
        } else {
            adapter.setNewData(items);
            adapter.notifyDataSetChanged();
            layoutManager.scrollToPositionWithOffset(0, 0);
            updateIndexBar(0);
        }

    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The position is looked up in the adapter's current data; -1 means no row for that
        // letter, and the list stays where it is.
        int position =  adapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }


    /**
     * Builds one LanguageItem per entry of languageNames with an empty tag, the name, its pinyin
     * and the entry's position, and marks the entry at LanguageManager's current index before
     * sorting. The local selectedIndex hides the field and leaves it unchanged.
     */
    public List<LanguageItem> getLanguages(@NonNull Context context) {
        PinyinHelper pinyinHelper = new PinyinHelper(context);

        List<LanguageItem> list = new ArrayList<>();
        int selectedIndex = LanguageManager.getInstance(this).getAppLanguageIndex();
        for(int i = 0; i < AppSettings.languageNames.size(); ++i){
            String name = AppSettings.languageNames.get(i);
            LanguageItem lang = new LanguageItem("", name, pinyinHelper.getPinyin(name), i);
            if(selectedIndex == i){
                lang.selected = true;
            }
            list.add(lang);
        }
        Collections.sort(list, new LanguageComparator());
        return list;
    }
    /**
     * Keeps, in input order, items whose name contains text, with both sides lowercased using
     * Locale.CHINESE, so "eng" matches "English". Null names are skipped, a null list gives an
     * empty result, and an item already added (by equals) is not added twice.
     */
    public List<LanguageItem> filterLanguages(List<LanguageItem> languages, String text) {
        List<LanguageItem> filteredLanguages = new ArrayList<>();
        if (languages != null) {
            for (LanguageItem language : languages) {
                if (language.name != null) {
                    if (language.name.toLowerCase(Locale.CHINESE).contains(text.toLowerCase(Locale.CHINESE))) {
                        if (!filteredLanguages.contains(language)) {
                            filteredLanguages.add(language);
                        }
                    }
                }
            }
        }
        return filteredLanguages;
    }

    /**
     * 设置选中项
     */
    public void setSelectedItem(LanguageItem selectedItem) {
        this.selectedItem = selectedItem;
    }


    /**
     * Maps a languageNames position to the code given to LanguageManager: 1 and 2 both give "in",
     * while 0, 10 and any position not listed keep "en".
     */
    private String languageCodeOf(int index){
        String code = "en";
        switch (index){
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
            case 3://阿拉伯语
                code = "ar";
                break;

        }
        return code;
    }
}
