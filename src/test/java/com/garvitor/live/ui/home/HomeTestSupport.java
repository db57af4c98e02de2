package com.garvitor.live.ui.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvitor.live.R;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.audio.RoomTestSupport;
import com.garvitor.live.ui.home.activity.HomeActivity;
import com.garvitor.live.ui.home.fragment.HomeFragment;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What the home tab tests share: the app signed in on both replacements, other users of the
 * backend (anchors of a country, online or not), home opened on a tab, and its pages found.
 */
public abstract class HomeTestSupport extends RoomTestSupport {

    /**
     * Each test starts with none of the earlier tests' anchors in the feeds, whichever test class
     * made them (the backend's state lives as long as the process).
     */
    @Before
    public void retireAnchors() throws java.io.IOException {
        for (State.Account account : com.garvitor.live.server.BackendServer.shared().state.accounts()) {
            account.profile.put("userType", 0);
            account.profile.remove("countryCode");
        }
    }

    /** Another account: an anchor (user type 5) of the country, online (seen now) or not. */
    protected State.Account anchor(String nickname, String countryCode, boolean online) throws IOException {
        State.Account account = account(nickname);
        account.profile.put("userType", 5);
        account.profile.put("countryCode", countryCode);
        account.profile.put("gender", 2);
        account.lastSeen = online ? System.currentTimeMillis() : 0;
        return account;
    }

    /** Home after sign-in, on the page of the tab of this class. */
    protected HomeActivity openHome(Class<? extends Fragment> tab) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (tab.isInstance(((com.garvitor.live.widget.FragmentPages) pager.getAdapter()).getItem(i))) {
                home.switchTab(i);
            }
        }
        idleFor(50);
        return home;
    }

    protected HomeActivity openHome() {
        return openHome(HomeFragment.class);
    }

    /** The pages of this class under the fragment manager (and their children), their views made. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> List<T> pages(FragmentManager manager, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                found.add((T) f);
            }
            if (f.isAdded()) {
                found.addAll(pages(f.getChildFragmentManager(), type));
            }
        }
        return found;
    }

    protected static <T extends Fragment> T page(HomeActivity home, Class<T> type, int index) {
        await(type.getSimpleName() + " " + index, () -> pages(home.getSupportFragmentManager(), type).size() > index);
        return pages(home.getSupportFragmentManager(), type).get(index);
    }

    @SuppressWarnings("unchecked")
    protected static <T> List<T> data(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        if (!(adapter instanceof BaseQuickAdapter)) {
            adapter = (RecyclerView.Adapter) com.garvitor.live.ui.home.HomeTestSupport.inner(adapter);
        }
        return ((BaseQuickAdapter<T, ?>) adapter).getData();
    }

    /** The adapter an ad wrapper wraps. */
    private static Object inner(Object wrapper) {
        try {
            java.lang.reflect.Field field = wrapper.getClass().getDeclaredField("adapter");
            field.setAccessible(true);
            return field.get(wrapper);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
