/*
 * Checks Networkstatus1.isOnline against Robolectric's shadow connectivity manager. One instance
 * is reused while the active network is swapped under it, so each call must read the current
 * network instead of a cached answer.
 */
package com.yv.meditation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class Networkstatus1Test {

	/**
	 * Builds a network of the given type whose detailed state and state both follow the connected
	 * flag. The subtype is 0 and the network is marked available.
	 */
	private static NetworkInfo network(int type, boolean connected) {
		return ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
	}

	@Test
	public void onlineOnlyOverConnectedWifiOrMobile() {
		Context context = RuntimeEnvironment.getApplication();
		ShadowConnectivityManager connectivity = shadowOf(context.getSystemService(ConnectivityManager.class));
		Networkstatus1 status = Networkstatus1.getInstance(context);
		connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, true));
		assertTrue(status.isOnline(context));
		connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, true));
		assertTrue(status.isOnline(context));
		// Even a connected ethernet network counts as offline, so only wifi and mobile pass.
		connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_ETHERNET, true));
		assertFalse(status.isOnline(context));
		connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, false));
		assertFalse(status.isOnline(context));
		// No active network at all must also give false, not an exception.
		connectivity.setActiveNetworkInfo(null);
		assertFalse(status.isOnline(context));
	}
}
