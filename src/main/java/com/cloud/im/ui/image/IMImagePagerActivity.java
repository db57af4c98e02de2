/*
 * Shows a chat's pictures in a ViewPager built in code. start() reduces the pictures to their
 * fileIds and puts them, the tapped index and the chat size in the intent, and onCreate() reads
 * them back. Each page is an ImageView filled by load(), which IMImagePreviewActivity also uses,
 * and a tap on any page finishes the activity. The "n/total" label is set once for the start
 * index, then again on every page change.
 */
package com.cloud.im.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.ui.IMSVGActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a chat, full screen, paged from the one tapped ("2/5" shows where); a tap
 * closes it.
 */
public class IMImagePagerActivity extends IMSVGActivity {

    /** The size a picture had in the chat: it is loaded at that size first, then in full. */
    public static class ImageSize implements Serializable {
        /**
         * In pixels; load() uses the size only when both values are above 0.
         */
        public final int width;
        public final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** direction: the tapped picture's (the pager shows both sides' pictures alike). */
    public static void start(Context context, List<MsgPictureEntity> pictures, int index, ImageSize size, ChatDirection direction) {
        // Only fileIds travel in the intent; their order follows pictures, so index still points
        // at the tapped one.
        ArrayList<String> files = new ArrayList<>();
        for (MsgPictureEntity picture : pictures) {
            files.add(picture.fileId);
        }
        Intent intent = new Intent(context, IMImagePagerActivity.class)
                .putStringArrayListExtra("files", files)
                .putExtra("index", index)
                .putExtra("size", size);
        // Starting an activity from a non-Activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> files = getIntent().getStringArrayListExtra("files");
        // Null when the caller passed no size; load() then loads the file at full size only.
        ImageSize size = (ImageSize) getIntent().getSerializableExtra("size");
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        TextView position = new TextView(this);
        position.setTextColor(Color.WHITE);
        root.addView(pager);
        // -2 is WRAP_CONTENT for both sides; the label sits at the top centre, over the pager.
        root.addView(position, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView itself, as instantiateItem returns it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int i) {
                ImageView image = new ImageView(IMImagePagerActivity.this);
                load(image, files.get(i), size);
                image.setOnClickListener(v -> finish());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int i, @NonNull Object object) {
                // Pages the pager destroys are removed; instantiateItem builds a new ImageView
                // when one comes back.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                position.setText((i + 1) + "/" + files.size());
            }
        });
        // Clamps index into 0..size-1: with 5 files, 7 gives 4 and -1 gives 0; with no files min
        // gives -1 and max lifts it to 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra("index", 0), files.size() - 1));
        pager.setCurrentItem(index);
        // Set directly because setCurrentItem(0) on a fresh pager selects no new page and fires no
        // onPageSelected.
        position.setText((index + 1) + "/" + files.size());
    }

    /** Loads the file into the view, first at the size it had in the chat. */
    static void load(ImageView image, String file, ImageSize size) {
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (size != null && size.width > 0 && size.height > 0) {
            // The thumbnail request loads the same file at the chat size and is shown until the
            // full-size load, started alongside it, finishes.
            Glide.with(image).load(file).thumbnail(Glide.with(image).load(file).override(size.width, size.height)).into(image);
        } else {
            Glide.with(image).load(file).into(image);
        }
    }
}
