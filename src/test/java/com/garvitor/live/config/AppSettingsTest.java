/*
 * Checks that the token and user info written through AppSettings are read back from preferences
 * once the in-memory user cache is cleared.
 */
package com.garvitor.live.config;

import static org.junit.Assert.assertEquals;

import com.garvitor.live.ui.me.bean.UserInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void sessionSurvivesAFreshReadFromPreferences() {
        AppSettings settings = AppSettings.getInstance();
        settings.setToken("tok-1");
        settings.setUserInfo(new Gson().fromJson("{\"userId\":42}", UserInfo.class));
        settings.userInfo = null; // drop the cache, as a new process would start
        // getUserInfo must rebuild the user from what setUserInfo saved, here with userId 42.
        assertEquals(42L, settings.getUserInfo().getUserId());
        assertEquals("tok-1", settings.getToken());
    }
}
