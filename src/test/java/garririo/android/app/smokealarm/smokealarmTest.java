/*
 * Robolectric tests for the smokealarm activity: each test registers media info for the raw alarm
 * sound, then builds the activity and brings it to resumed. Tests send touch events to the
 * startsmoke view and check the activity's player mp. Ad loads are detected by identity, since the
 * AdView stub keeps the last request passed to loadAd.
 */
package garririo.android.app.smokealarm;

import static org.junit.Assert.*;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.Window;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class smokealarmTest {
    private ActivityController<smokealarm> app;

    @Before
    public void open() {
        // ShadowMediaPlayer rejects data sources it has no info for, so the activity's player
        // needs this entry: 1000 ms long, no preparation delay.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://garririo.android.app.smokealarm/" + R.raw.smokealarm),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup() runs create, start and resume, so every test starts on a resumed activity.
        app = Robolectric.buildActivity(smokealarm.class).setup();
    }

    private void touch(int action) {
        // Down time, event time, coordinates and meta state are all zero; only the action matters
        // to the listener.
        app.get().findViewById(R.id.startsmoke).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private AdRequest adRequest() {
        return ((AdView) app.get().findViewById(R.id.ad)).request;
    }

    @Test
    public void openingGreetsAndLoadsAnAd() {
        assertEquals(app.get().getString(R.string.hello), ShadowToast.getTextOfLatestToast());
        assertEquals(AudioManager.STREAM_MUSIC, app.get().getVolumeControlStream());
        assertTrue(app.get().getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertNotNull(adRequest());
    }

    @Test
    public void holdingSoundsTheAlarmAndReleasingPausesItAndReloadsTheAd() {
        AdRequest opening = adRequest();
        touch(MotionEvent.ACTION_DOWN);
        assertTrue(app.get().mp.isPlaying() && app.get().mp.isLooping());
        touch(MotionEvent.ACTION_MOVE);
        assertTrue(app.get().mp.isPlaying());
        // Moving leaves the ad untouched.
        assertSame(opening, adRequest());
        touch(MotionEvent.ACTION_UP);
        assertFalse(app.get().mp.isPlaying());
        // Only release loads a new request, so the instance changes.
        assertNotSame(opening, adRequest());
        touch(MotionEvent.ACTION_DOWN);
        // Cancel stops the sound like release does.
        touch(MotionEvent.ACTION_CANCEL);
        assertFalse(app.get().mp.isPlaying());
    }

    @Test
    public void comingBackHoldsAFreshPlayer() {
        MediaPlayer old = app.get().mp;
        AdRequest opening = adRequest();
        touch(MotionEvent.ACTION_DOWN);
        // Resuming creates a new player and loads another ad.
        app.pause().resume();
        assertNotSame(opening, adRequest());
        touch(MotionEvent.ACTION_DOWN);
        assertTrue(app.get().mp.isPlaying());
        assertFalse(old.isPlaying());
    }
}
