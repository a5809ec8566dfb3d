/*
 * Robolectric tests that drive MainActivity through an online start, an offline start, the play
 * dialog and the back key, judging it by the toasts, dialogs and started intents it leaves behind.
 * InterstitialAd.loadAd posts its answer to the main looper, so each test idles that looper before
 * it reads the toast text.
 */
package com.yv.meditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the posted ad-load answer. Without this idle, the latest toast would still be null
		// when the tests read it.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void startOnlineLoadsTheAdsAndShowsNoDialog() {
		MainActivity activity = start();
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
		assertEquals("onAdLoaded", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void startOfflineWarnsAndOkClosesTheWarning() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		// The active network is cleared on the unstarted activity before setup() runs the
		// lifecycle, so everything from creation onward sees the device offline. The posted load
		// then reports the network-error code, which is the toast text the test expects.
		shadowOf(controller.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		controller.setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("onAdFailedToLoad (Network Error)", ShadowToast.getTextOfLatestToast());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Om Meditation", shadowOf(dialog).getTitle());
		// The dialog is found by its OK button's id, and one click on that button must dismiss it.
		dialog.findViewById(R.id.errordialog_btnok).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void playListsTheCountsAndStartsPlayWithThePick() {
		MainActivity activity = start();
		// The dialog is opened twice to show that it can be reopened after a pick and still lists
		// the same twelve counts, from "5" to "500".
		for (int opening = 0; opening < 2; opening++) {
			activity.findViewById(R.id.btnplay).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals("How many times\nYou Want to Listen?", shadowOf(dialog).getTitle());
			ListView list = dialog.findViewById(R.id.listView1);
			assertEquals(12, list.getCount());
			assertEquals("5", list.getItemAtPosition(0));
			assertEquals("500", list.getItemAtPosition(11));
			// Position 2 is the third row, which is expected to pass "20" as the counter extra to
			// Play.
			list.performItemClick(null, 2, 2);
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Play.class.getName(), started.getComponent().getClassName());
			assertEquals("20", started.getStringExtra("counter"));
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void backEndsTheAppAndAsksForAnotherInterstitial() {
		MainActivity activity = start();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		// The idle in start() already produced one toast. The second toast comes from the answer
		// to a load that is posted after the back press, so the count is 2.
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
