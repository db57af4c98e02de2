/*
 * Checks the data binding layer in Robolectric. setContentView returns the screen's binding with
 * fields that are the activity's own views, and that binding has pending bindings until the main
 * looper runs. Item bindings inflate through the mapper, either attached to their parent or not.
 * Untagged or wrongly tagged roots fail with the exact runtime messages, and resource ids written
 * as literals resolve to the same resources as the named constants.
 */
package com.garvitor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.garvitor.live.databinding.ItemLiveRoomBinding;
import com.garvitor.live.databinding.ItemTextBinding;
import com.garvitor.live.databinding.LanguageListBinding;
import com.garvitor.live.databinding.SearchPageBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void setContentViewReturnsTheScreensBindingWithItsViews() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LanguageListBinding binding = DataBindingUtil.setContentView(activity, R.layout.language_list);

        // The language_list layout is expected to yield the SearchPageBindingImpl class, and the
        // binding's fields to be the very views the activity shows.
        assertTrue(binding instanceof SearchPageBindingImpl);
        assertSame(activity.findViewById(R.id.et_search), binding.etSearch);
        assertSame(activity.findViewById(R.id.iv_clear), binding.ivClear);
        assertSame(activity.findViewById(R.id.slide_bar), binding.slideBar);
        assertSame(activity.findViewById(R.id.recycler_view), binding.recyclerView);
        // Binding the root again returns the existing binding, not a new one.
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
        // A new binding holds pending bindings until the main looper runs them, which is why the
        // looper is idled before checking again.
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void adapterBindingsInflateThroughTheMapper() {
        FrameLayout parent = new FrameLayout(context);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // MemberAdapter: not attached to the list
        ItemLiveRoomBinding room = ItemLiveRoomBinding.inflate(inflater, parent, false);
        // With attachToParent false, the item is inflated against the parent but not added to it.
        assertEquals(0, parent.getChildCount());
        assertSame(room.getRoot().findViewById(R.id.tv_number), room.numberText);
        assertSame(room.getRoot().findViewById(R.id.selected_indicator), room.selectedIndicator);

        // AnchorTaskAdapter's header: its layout written as a number, attached to the parent
        ItemTextBinding header = ItemTextBinding.inflate(inflater, parent, true);
        // With attachToParent true, the header's root becomes the parent's first child, and its
        // titleText field is the text_time view.
        assertSame(parent.getChildAt(0), header.getRoot());
        assertSame(header.getRoot().findViewById(R.id.text_time), header.titleText);
    }

    @Test
    public void untaggedRootOrWrongTagFailsAsTheRuntimeSays() {
        View untagged = new FrameLayout(context);
        // A plain FrameLayout carries no layout tag, which is the case each of the following calls
        // rejects.
        AppDataBinderMapper mapper = new AppDataBinderMapper();

        assertEquals("View is not a binding layout",
                assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(untagged)).getMessage());
        // The mapper is called directly with a null component, which surfaces its own message
        // instead of DataBindingUtil's.
        assertEquals("view must have a tag",
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, R.layout.item_text)).getMessage());

        // The tag of another layout is rejected for item_text, and the message quotes the tag it
        // received.
        untagged.setTag("layout/banner_item_0");
        assertEquals("The tag for item_text is invalid. Received: layout/banner_item_0",
                assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, untagged, R.layout.item_text)).getMessage());
        // A tag that matches no known layout makes DataBindingUtil.bind fail, with the tag
        // appended to its message.
        untagged.setTag("layout/nothing_0");
        assertEquals("View is not a binding layout. Tag: layout/nothing_0",
                assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(untagged)).getMessage());
    }

    @Test
    public void numericIdsFromTheCodeFindTheirPinnedResources() {
        Resources res = context.getResources();
        // Each literal id written in the code has to resolve to the same resource as the named
        // one, by type and entry name, value, drawable or color.
        assertEquals("layout/recycler_refresh", res.getResourceTypeName(2131558457) + "/" + res.getResourceEntryName(2131558457));
        // The string resource referenced through the library's R$string class must give the same
        // text as the app's own app_name.
        assertEquals(context.getString(R.string.app_name), context.getString(com.hw.videoprocessor.R$string.app_name));
        assertEquals(R.id.ad_call_to_action, 2131363106);
        assertNotNull(ContextCompat.getDrawable(context, 2131231764));
        assertEquals(ContextCompat.getColor(context, R.color.verified_green), ContextCompat.getColor(context, 2131099751));
    }
}
