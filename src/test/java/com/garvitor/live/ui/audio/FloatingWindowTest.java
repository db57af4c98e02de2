/*
 * Tests that leaving a voice room with back keeps the user in it and shows a floating window owned
 * by FloatingService. The room activity hands the room to FloatViewManager and starts the service
 * with the show action. The test then runs that service itself through a ServiceController, since
 * Robolectric only records started services. Windows are found by content description through the
 * WindowManager's Robolectric shadow, and the window is expected to exist only between the
 * service's start command and its destroy.
 */
package com.garvitor.live.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.garvitor.live.SocialApplication;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.audio.floatview.FloatViewManager;
import com.garvitor.live.ui.audio.floatview.FloatWindowManager;
import com.garvitor.live.ui.audio.service.FloatingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest extends RoomTestSupport {

    /** The windows over the app that show the room (the floating window names its room). */
    private static List<View> windows(String roomName) {
        WindowManager windowManager = (WindowManager) SocialApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = new ArrayList<>();
        // The shadow lists every view added to the window manager; String.valueOf turns a missing
        // content description into the text null, so such a view does not match an ordinary room
        // name.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (roomName.contentEquals(String.valueOf(view.getContentDescription()))) {
                views.add(view);
            }
        }
        return views;
    }

    @Test
    public void backKeepsTheRoomInAFloatingWindowThatComesAndGoesWithTheService() throws Exception {
        // Grants the overlay permission, without which a floating window cannot be drawn over
        // other apps.
        ShadowSettings.setCanDrawOverlays(true);
        State.Account me = signInApp("Ann");
        State.Room room = state.createRoom(account("Host"), "Night talk", 1, "US");
        AudioRoomActivity activity = openRoom(room, me);

        // Back finishes the screen but must not take the user out of the room on the server.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent start = shadowOf(SocialApplication.getInstance()).getNextStartedService();
        assertEquals(FloatingService.class.getName(), start.getComponent().getClassName());
        assertEquals("show", start.getStringExtra("action"));
        assertTrue("still in the room", server.isInRoom(String.valueOf(room.roomId), me.userId));
        assertEquals(room.roomId, FloatViewManager.getInstance().getRoom().getRoomId());

        // create, then startCommand with flags 0 and start id 1, delivers the show intent that the
        // activity sent.
        ServiceController<FloatingService> service = Robolectric.buildService(FloatingService.class, start).create().startCommand(0, 1);
        // The service must run in the foreground with a notification that has a small icon.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification().getSmallIcon());
        assertTrue(FloatWindowManager.getInstance().isShowing());
        assertEquals(1, windows(room.name).size());
        // a tap on the window opens the room again
        windows(room.name).get(0).performClick();
        Intent reopen = shadowOf(SocialApplication.getInstance()).getNextStartedActivity();
        assertEquals(AudioRoomActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(room.roomId, reopen.getLongExtra("ROOM_ID", 0));

        // Destroying the service removes the window, so none with the room's name is left.
        service.destroy();
        assertFalse(FloatWindowManager.getInstance().isShowing());
        assertEquals(0, windows(room.name).size());
    }
}
