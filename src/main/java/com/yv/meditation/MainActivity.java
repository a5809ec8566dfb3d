/*
 * Main screen that loads a banner ad and an interstitial ad, warns with a dialog when there is no
 * connection, and lets the user pick how many times to hear the audio before starting Play. One
 * Dialog instance serves both the offline warning and the count picker, and each use replaces its
 * content view with R.layout.dialog. init must run before checkNetworkStatus and click_handler,
 * because they use the dialog, button and intent it creates. The chosen count reaches Play as the
 * string extra "counter", which Play parses back to an int.
 */
package com.yv.meditation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends Activity {

	Button btnplay;
	Dialog dialog;
	Intent intent;
	ArrayList<String> arList;
	ArrayAdapter<String> arAdp;
	AdRequest adRequestInterstitial;
	
	private InterstitialAd interstitialAd;
	private static final String TEST_DEVICE_ID = "A5406FBD1E5CC676C593DADD1E968C94";
	
	private static final String LOG_TAG = "InterstitialSample";
	
	/**
	 * Nothing happens when online; the warning only appears when Networkstatus1 reports no Wi-Fi
	 * or mobile connection.
	 */
	private void checkNetworkStatus() {
		if (Networkstatus1.getInstance(this).isOnline(this)) {
			
		} else {
			
			// display your message box
			dialog.setTitle("Om Meditation");
			dialog.setContentView(R.layout.dialog);
	
			// The layout that holds this OK button is the same one showDialog uses for its list,
			// so both views come from R.layout.dialog.
			View btn = dialog.findViewById(R.id.errordialog_btnok);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}//checkNetworkStatus

	private void click_handler() {
		btnplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog();
			}
		});
	}//click_handler

	private void displayAd(){
		
	}

	/**
	 * Entries are strings because they are shown as list rows and sent as the "counter" extra,
	 * which Play turns back into an int with Integer.parseInt. This method appends to the current
	 * list, so callers must start from an empty one.
	 */
	private void fillarraylist() {
		arList.add("5");
		arList.add("10");
		arList.add("20");
		arList.add("30");
		arList.add("40");
		arList.add("50");
		arList.add("100");
		arList.add("150");
		arList.add("200");
		arList.add("300");
		arList.add("400");
		arList.add("500");
		

	}

	private void init() {
		btnplay = findViewById(R.id.btnplay);
		dialog = new Dialog(this);
		intent = new Intent(this, Play.class);
	}//init

	private void showDialog() {

		// display your message box
		dialog.setTitle("How many times\nYou Want to Listen?");
		dialog.setContentView(R.layout.dialog);

		ListView lv = dialog.findViewById(R.id.listView1);
		// A fresh list on each opening keeps the twelve counts from piling up into duplicates when
		// the dialog is shown again.
		arList = new ArrayList<String>();
		fillarraylist();
		arAdp = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, arList);
		lv.setAdapter(arAdp);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row position indexes arList in the same order the adapter shows it, so
				// tapping the third row sends "20". The intent from init is reused and the
				// "counter" extra is overwritten on each pick.
				intent.putExtra("counter", arList.get(position));
				startActivity(intent);
				dialog.dismiss();
			}
		});

		dialog.show();

	}//showDialog

	@Override
	@SuppressLint("NewApi")
	public void onBackPressed() {
		// The activity is finished first and another interstitial is then requested. The listener
		// set in onCreate shows it once it loads. Any exception from the load is swallowed so the
		// back press still reaches super.
		finish();
		try {
			interstitialAd.loadAd(adRequestInterstitial);

		} catch (Exception e) {

		}
		
		super.onBackPressed();

	}//onBackPressed

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AdView adView = this.findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // Emulator
               .addTestDevice(TEST_DEVICE_ID)                        // Test Device
               .build();
        adView.loadAd(adRequest);
        
        interstitialAd = new InterstitialAd(this);
		// Insert the Ad Unit ID
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
	    
        adRequestInterstitial = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // Emulator
                .addTestDevice(TEST_DEVICE_ID)                        // Test Device
                .build();                       
        
		interstitialAd.loadAd(adRequestInterstitial);
        
        // This listener shows the interstitial as soon as any load completes, including the one
        // started in onBackPressed. Failures only log and toast the reason.
        interstitialAd.setAdListener(new AdListener() {
			
	          
	        	@Override
				public void onAdLoaded() {
	          		Log.d(LOG_TAG, "onAdLoaded");
	          		Toast.makeText(getApplicationContext(), "onAdLoaded", Toast.LENGTH_SHORT).show();
	          		interstitialAd.show();
				}
	        	
	          	@Override
				public void onAdFailedToLoad(int errorCode) {
	          		String message = String.format("onAdFailedToLoad (%s)",
	          		getErrorReason(errorCode));
	          		Log.d(LOG_TAG, message);
	          		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				}
	        });
        
		//Initializing Controls
		init();
		checkNetworkStatus();
		//Click Handler
		click_handler();
	}//onCreate

	@Override
	public void onPause() {
		super.onPause();

	}//onPause
	
	/**
	 * Maps the four known ad error codes to text. For example, ERROR_CODE_NO_FILL gives "No fill",
	 * so the toast reads "onAdFailedToLoad (No fill)". Any other code leaves the empty string.
	 */
	private String getErrorReason(int errorCode) {
		String errorReason = "";
		switch(errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		}
		return errorReason;
	}
}
