/*
 * Robolectric tests cover the voice intro: recording it in RecordActivity and playing it back from
 * the Me tab. Both tests grant RECORD_AUDIO, start a recording on the RecordManager instance and
 * move main-looper time forward to set its length. Before playback, each registers a
 * ShadowMediaPlayer entry for the file that RecordManager keeps for that user id. The first test
 * checks the recorded length, the Me tab's play animation and the state after playback ends. The
 * second checks that playing stops a recording still in progress. RecordManager and IM are stopped
 * after each test so neither carries into the next one.
 */
package com.garvitor.live.ui.home;

import static com.garvitor.live.ui.home.MeTabTest.openMeTab;
import static com.garvitor.live.ui.home.MeTabTest.signIn;
import static com.garvitor.live.ui.home.MeTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.cloud.im.IMManager;
import com.garvitor.live.R;
import com.garvitor.live.SocialApplication;
import com.garvitor.live.server.State;
import com.garvitor.live.ui.me.record.RecordActivity;
import com.garvitor.live.ui.me.record.mannager.RecordManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VoiceIntroTest {

    @After
    public void tearDown() {
        // RecordManager is one shared instance, so a recording or playback left running would leak
        // into the next test.
        RecordManager.getInstance().stop();
        IMManager.getInstance().disconnect();
    }

    @Test
    public void aRecordedVoiceIntroPlaysBackFromTheMeTab() throws Exception {
        State.Account account = signIn("nickname", "Ann");
        shadowOf(SocialApplication.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View me = openMeTab();

        RecordActivity recorder = Robolectric.buildActivity(RecordActivity.class).setup().get();
        recorder.findViewById(R.id.tv_record).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(RecordManager.getInstance().isRecording());
        // 29.5 s of looper time before the stopping tap sets the length.
        ShadowLooper.idleMainLooper(29500, TimeUnit.MILLISECONDS);
        recorder.findViewById(R.id.tv_record).performClick();
        // 29500 ms / 1000 = 29 by integer division.
        assertEquals(29, RecordManager.getRecordDuration(account.userId) / 1000);
        assertEquals("29''", ((android.widget.TextView) recorder.findViewById(R.id.tv_duration)).getText().toString());

        String path = RecordManager.getRecordFile(account.userId).getAbsolutePath();
        // ShadowMediaPlayer can only prepare a source registered for that exact path, here with a
        // length of 29500 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(29500, 0));
        me.findViewById(R.id.iv_voice_play).performClick();
        ShadowLooper.idleMainLooper();
        // From 29 s one second is added.
        assertEquals("30''", text(me, R.id.tv_voice_duration));
        assertEquals(View.VISIBLE, me.findViewById(R.id.svga_voice_play).getVisibility());
        assertTrue(RecordManager.getInstance().isPlaying());

        // 30 s of looper time is past the 29.5 s clip, so playback has ended: the animation hides
        // and the static icon comes back.
        ShadowLooper.idleMainLooper(30000, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, me.findViewById(R.id.svga_voice_play).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.iv_voice_icon).getVisibility());
        assertTrue(!RecordManager.getInstance().isPlaying());
    }

    @Test
    public void playWhileRecordingEndsTheRecordingFirst() throws Exception {
        State.Account account = signIn("nickname", "Ann");
        shadowOf(SocialApplication.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        openMeTab();
        RecordActivity recorder = Robolectric.buildActivity(RecordActivity.class).setup().get();
        recorder.findViewById(R.id.tv_record).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(RecordManager.getInstance().isRecording());
        // Recording runs for 5.5 s and is still on when play is tapped.
        ShadowLooper.idleMainLooper(5500, TimeUnit.MILLISECONDS);

        String path = RecordManager.getRecordFile(account.userId).getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5500, 0));
        recorder.findViewById(R.id.tv_play).performClick();
        // Tapping play ends the recording first, and the record button goes back to its start
        // text.
        assertFalse(RecordManager.getInstance().isRecording());
        assertEquals(recorder.getString(R.string.record_start), text(recorder.getWindow().getDecorView(), R.id.tv_record));
        // 5500 ms is shown as 5 seconds after integer division.
        assertEquals("5''", text(recorder.getWindow().getDecorView(), R.id.tv_duration));
    }
}
