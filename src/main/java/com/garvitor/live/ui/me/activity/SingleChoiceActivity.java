/*
 * Builds a checkable list from a copy of the server's tag list and pre-checks the tags whose ids
 * MeInfo already holds. Done rewrites MeInfo's tag ids from the checked rows, posts the update
 * event and closes; the back arrow closes without touching MeInfo.
 */
package com.garvitor.live.ui.me.activity;

import android.widget.ArrayAdapter;

import com.garvitor.live.R;
import com.garvitor.live.base.BaseActivity;
import com.garvitor.live.config.AppSettings;
import com.garvitor.live.databinding.ActivitySingleChoiceBinding;
import com.garvitor.live.ui.me.bean.MeInfo;
import com.garvitor.live.ui.me.bean.UserBeans;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the user's interests from the server's tag list (AppSettings.getTagsList()), starting from
 * those in MeInfo. Done keeps the picked ids in MeInfo and tells the profile editor
 * (EVENT_ME_UPDATE_TAGS_CHOICE).
 */
public class SingleChoiceActivity extends BaseActivity<ActivitySingleChoiceBinding> {

    private final List<UserBeans.TagItem> tags = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_choice;
    }

    @Override
    protected void initData() {
        initStatusBar();
        List<String> names = new ArrayList<>();
        // A missing tag list leaves the screen with an empty list rather than failing.
        if (AppSettings.getInstance().getTagsList() != null) {
            tags.addAll(AppSettings.getInstance().getTagsList());
        }
        for (UserBeans.TagItem tag : tags) {
            names.add(tag.getName());
        }
        binding.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // Row i shows tags.get(i), since names was filled in the same order; ids are matched as
        // strings, so tag id 7 is checked when MeInfo holds "7".
        for (int i = 0; i < tags.size(); i++) {
            binding.listView.setItemChecked(i, MeInfo.getInstance().getTagIds().contains(String.valueOf(tags.get(i).getId())));
        }
        binding.ivBack.setOnClickListener(view -> finish());
        binding.tvDone.setOnClickListener(view -> {
            List<String> tagIds = MeInfo.getInstance().getTagIds();
            // MeInfo's shared list is changed in place, so the ids come out in tag-list order, not
            // in the order the user tapped them.
            tagIds.clear();
            for (int i = 0; i < tags.size(); i++) {
                if (binding.listView.isItemChecked(i)) {
                    tagIds.add(String.valueOf(tags.get(i).getId()));
                }
            }
            EventBus.getDefault().post("EVENT_ME_UPDATE_TAGS_CHOICE");
            finish();
        });
    }
}
