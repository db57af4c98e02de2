package com.garvitor.live.ui.details;

import static com.garvitor.live.ui.me.MeTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.server.BackendServer;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.me.MeTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @After
    public void tearDown() {
        IMManager.getInstance().disconnect();
    }

    @Test
    public void profileOpensWithTheUsersDetails() throws Exception {
        MeTestSupport.signIn();
        State state = BackendServer.shared().state;
        State.Account user = state.register("user-" + UUID.randomUUID());
        user.profile.put("nickname", "Lina");
        user.profile.put("age", 24);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        intent.putExtra("USER_ID", user.userId);
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        await(() -> name.getText().length() > 0);
        assertEquals("Lina · 24", name.getText().toString());
    }
}
