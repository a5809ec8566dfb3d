/*
 * Tests Play, which repeats the om sound the number of times given by the "counter" extra. The
 * test registers a fixed length for that sound, and listen() advances the main looper by exactly
 * that length, so each call finishes one playback. The tests then read the remaining-count text,
 * the background resource and the media player's state.
 */
package com.yv.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/**
	 * Used both as the registered length of the sound and as the listen() step, so the two must
	 * stay equal.
	 */
	private static final int OM_MILLIS = 1000;

	@Before
	public void registerOm() {
		// ShadowMediaPlayer keys media info by data source, so the resource URI built here must be
		// the one Play plays.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.yv.meditation/" + R.raw.om),
				new ShadowMediaPlayer.MediaInfo(OM_MILLIS, 0));
	}

	private ActivityController<Play> start(String counter) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Play.class).putExtra("counter", counter);
		return Robolectric.buildActivity(Play.class, intent).setup();
	}

	private void listen() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(OM_MILLIS));
	}

	@Test
	public void playsTheCountWhileTheCounterAndBackgroundMove() {
		Play play = start("3").get();
		TextView text = play.findViewById(R.id.txtcounter);
		assertEquals("Remaining :- 3", text.getText().toString());
		int[] backgrounds = {R.drawable.img2, R.drawable.img3};
		// With counter "3", the first play shows "Remaining :- 2" and img2, and the second shows 1
		// and img3. After the third play nothing plays and the text stays at 1.
		for (int remaining = 2; remaining >= 1; remaining--) {
			listen();
			assertTrue(play.mp.isPlaying());
			assertEquals("Remaining :- " + remaining, text.getText().toString());
			assertEquals(backgrounds[2 - remaining],
					shadowOf(play.findViewById(R.id.rl1).getBackground()).getCreatedFromResId());
		}
		listen();
		assertFalse(play.mp.isPlaying());
		assertEquals("Remaining :- 1", text.getText().toString());
	}

	@Test
	public void backStopsTheSoundAndLeavingReleasesThePlayer() {
		ActivityController<Play> controller = start("5");
		Play play = controller.get();
		// Back stops the sound at once, but the player only reaches END once the rest of the
		// lifecycle runs through destroy.
		play.onBackPressed();
		assertTrue(play.isFinishing());
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(play.mp).getState());
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(play.mp).getState());
	}
}
