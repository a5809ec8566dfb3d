/*
 * Plays the bundled om audio the number of times chosen on the main screen. It shows how many
 * plays remain and changes the background among three images on each replay. init must run before
 * playaudio, since it reads the "counter" extra, creates the MediaPlayer and fills the image ids.
 * onDestroy releases the player.
 */
package com.yv.meditation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Play extends Activity {

	int adCounter=1;
	Bundle bun;
	int counter;
	TextView txtcounter;
	MediaPlayer mp;
	Dialog dialog;
	int fixcounter=0;
	boolean flag=false;
	RelativeLayout rl;
	int imagescounter=0;
	Integer[] imagesid=new Integer[3];
	AdRequest adRequestInterstitial;
	
	private InterstitialAd interstitialAd;
	private static final String TEST_DEVICE_ID = "A5406FBD1E5CC676C593DADD1E968C94";
	
	private static final String LOG_TAG = "InterstitialSample";
	
	private void playaudio() {
		mp.setLooping(false);
		mp.start();
		
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer player) {

				// Each completion uses up one play. With counter 3, the first play ends at 2 and
				// restarts, the next ends at 1 and restarts, and the last ends at 0 and stops, so
				// the audio plays exactly counter times in total.
				counter--;

				// replay until the chosen number of repetitions is reached
				if (counter > 0) {
					player.seekTo(0);
					player.start();
					setimage();
					txtcounter.setText("Remaining :- " + counter);
					displayRepeateAd();
					loadBannerAd();
					
				}
			}
		});
	}//playaudio

	public void displayAppFlood() {
		

	}//DisplayAppFlood

	public void displayRepeateAd() {
		// Cycles adCounter 1→2→3→4→1, one step per replay. Any value outside 1 to 4 stays
		// unchanged.
		switch (adCounter) {
		case 1:
			adCounter = 2;
			break;
		case 2:
			adCounter = 3;
			break;
		case 3:
			adCounter = 4;
			break;
		case 4:
			adCounter = 1;
			break;
			
		}

	}//displayRepeateAd()

	public void displaySAP() {
		

	}//displaySap

	public void init() {
		
		rl=findViewById(R.id.rl1);
		imagesid[0]=R.drawable.img1;
	
		imagesid[1]=R.drawable.img2;
		imagesid[2]=R.drawable.img3;
	
		dialog = new Dialog(this);
		bun = getIntent().getExtras();
		// The extra arrives as a string such as "20" and is parsed to the int that drives the
		// replay count.
		counter = Integer.parseInt(bun.get("counter").toString());
		txtcounter = findViewById(R.id.txtcounter);
		// MediaPlayer.create returns an already prepared player, so playaudio can call start
		// directly.
		mp = MediaPlayer.create(this, R.raw.om);
		txtcounter.setText("Remaining :- " + counter);
		loadBannerAd();

	}//init

	public void loadBannerAd() {

	}
	
	@Override
	@SuppressLint("NewApi")
	public void onBackPressed() {
		flag=true;
		super.onBackPressed();
		// The player is stopped only if it is still playing, so backing out cuts the remaining
		// repetitions short.
		if(mp.isPlaying()){
			mp.stop();
		}
	}//onBackPressed

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play);
		AdView adView = this.findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // Emulator
               .addTestDevice(TEST_DEVICE_ID)                        // Test Device
               .build();
        adView.loadAd(adRequest);
		
		//Initializing Controls
		init();
		
		playaudio();
		
		
	}//onCreate()

	@Override
	public void onPause() {
		super.onPause();
	}//onPause()

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Release frees the native player, and mp must not be used after this.
		mp.release();
	}//onDestroy()
	
	public void setimage(){
		
		
		// The index advances 1, 2, then wraps to 0. So the first replay shows img2, the second
		// img3 and the third img1, with the array size of 3 as the wrap point.
		imagescounter=imagescounter+1;
		if(imagescounter<3){
			rl.setBackgroundResource(imagesid[imagescounter]);
		}
		else{
			imagescounter=0;
			rl.setBackgroundResource(imagesid[imagescounter]);
		}
		
		
	}//setImage

}
