/*
 * Lists translation target languages built from the permition_language_list tag array, each shown
 * by its Locale display name and sorted by LanguageComparator, with a search filter and a SlideBar
 * letter index. A row tap moves the selected mark to that row and stores it in selectedItem.
 * Nothing is written until onPause, which saves that item's language tag through LanguageManager.
 * The full list is kept in items, and the adapter shows it or a filtered sub-list of the same
 * objects, so marks set on items appear in either view.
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
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.databinding.LanguageListBinding;
import com.garvitor.live.ui.me.adapter.LanguageAdapter;
import com.garvitor.live.ui.me.bean.LanguageComparator;
import com.garvitor.live.ui.me.bean.LanguageItem;
import com.garvitor.live.ui.me.bean.PinyinHelper;
import com.garvitor.live.utils.LanguageManager;
import com.garvitor.live.utils.LocaleUtils;
import com.garvitor.live.widget.SlideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LanguageTranslateActivity extends BaseActivity<LanguageListBinding>  implements SlideBar.OnTouchingLetterChangedListener, TextWatcher {
    private LanguageAdapter    adapter;
    private LinearLayoutManager layoutManager;
    private List<LanguageItem> items;
    /**
     * Last tapped item; it stays null until a row is tapped, and onPause then saves nothing.
     */
    private LanguageItem       selectedItem;

    private void saveLanguage() {
        if (selectedItem == null) {
            return;
        }
        // Only the tag is stored; the display name is derived from the tag again each time the
        // list is built.
        LanguageManager.getInstance(this).setTranslateLanguage(selectedItem.languageTag);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new LanguageAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        loadLanguages();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LanguageItem item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Marks by name over the full items list rather than the adapter's filtered data, so every
        // item with the tapped name becomes selected and all others are cleared, even ones hidden
        // by the filter.
        for (int i = 0; i < items.size(); i++) {
            LanguageItem locale = items.get(i);
            locale.selected = item.name.equals(locale.name);
        }

        this.adapter.notifyDataSetChanged();
        setSelectedItem(item);
    }

    private void clearSearch(View view){
        binding.etSearch.setText("");
    }
    private void onBackClick(View view){
        finish();
    }
    private void loadLanguages(){
        List<LanguageItem> list = getLanguages(this);
        if (list.size() > 0){
            items = list;
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
            updateIndexBar(0);
        }
    }

    /**
     * Highlights the first character of the name at pos; positions outside the adapter's data are
     * ignored, and the name must be non-empty for charAt(0).
     */
    private void updateIndexBar(int pos){
        if (pos < 0 || pos >= adapter.getItemCount()){
            return;
        }
        LanguageItem locale = adapter.getItem(pos);
        if (locale == null){
            binding.slideBar.setChooseIndex(null);
        }else{
            String letter = String.valueOf(locale.name.charAt(0));
            binding.slideBar.setChooseIndex(letter);
        }
    }
    public static void start(Context context) {
        context.startActivity(new Intent(context, LanguageTranslateActivity.class));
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
        binding.tvTitle.setText(R.string.translate_language);
        binding.ivClear.setOnClickListener(this::clearSearch);
        binding.etSearch.addTextChangedListener(this);
        binding.slideBar.setOnTouchingLetterChangedListener(this);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at 0 because loadLanguages already set the bar for row 0, so only a change of
            // top row refreshes it.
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
        // Non-empty text shows matches from items, and empty text restores items; either way the
        // list returns to the top and the bar follows row 0.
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
        // -1 means no row for that letter in the current data, so the list is not moved.
        int position =  adapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Each tag is parsed with Locale.forLanguageTag and named with getDisplayName, which uses the
     * device's default locale, so "es" shows as "Spanish" under an English default. The item whose
     * tag equals LocaleUtils' current tag is marked selected before sorting.
     */
    public List<LanguageItem> getLanguages(@NonNull Context context) {
        String[] localeStrings = context.getResources().getStringArray(R.array.permition_language_list);
        PinyinHelper pinyinHelper = new PinyinHelper(context);
        List<LanguageItem> list = new ArrayList<>();

        String languageTag = LocaleUtils.getTranslateLanguageTag(this);

        for (String tag : localeStrings) {
            Locale locale = Locale.forLanguageTag(tag);
            String name = locale.getDisplayName();
            LanguageItem item = new LanguageItem(tag, name, pinyinHelper.getPinyin(name));
            if(languageTag.equals(tag)){
                item.selected = true;
            }
            list.add(item);
        }
        Collections.sort(list, new LanguageComparator());
        return list;
    }
    /**
     * Case-insensitive substring match on name with Locale.CHINESE lowercasing; null names are
     * skipped, a null list yields an empty list, and duplicates by equals are dropped.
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

    @Override
    public void onPause() {
        // Saving here commits the choice whenever the screen pauses, including when the user
        // leaves with back, and again on each later pause.
        super.onPause();
        saveLanguage();
    }

    /**
     * 设置选中项
     */
    public void setSelectedItem(LanguageItem selectedItem) {
        this.selectedItem = selectedItem;
    }
}
