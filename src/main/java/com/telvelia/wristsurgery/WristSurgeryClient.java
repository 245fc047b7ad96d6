/*
 * Runs a Cocos2d-x game activity that loads the native "game" library, supplies its GL surface and
 * rotates interstitial ads between AppLovin and Chartboost. A main-looper Handler fires every 30
 * seconds and alternates networks by a static counter. Static helpers reach the activity through
 * the static field me, so they need onCreate to have run first. Lifecycle callbacks are forwarded
 * to Chartboost, onStop clears the pending ad timer and onRestart starts it again.
 */
package com.telvelia.wristsurgery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class WristSurgeryClient extends Cocos2dxActivity {

	/**
	 * Assigned in onCreate; every static helper dereferences it to post work onto the UI thread.
	 */
	static Cocos2dxActivity me;
	static{System.loadLibrary("game");}

	/**
	 * Odd values choose AppLovin and even values choose Chartboost. Being static, the count
	 * carries over when the timer is restarted.
	 */
	private static int adcount=0;
	/**
	 * Bound to the main looper, so delayed runnables run on the UI thread and onStop can cancel
	 * them all at once.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());

	ChartboostDelegate chartboostDelegate = new ChartboostDelegate(){
		public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
			Log.d("Chartboost Interstial", "didFailToLoadInterstitial");

		}

		public void didDisplayInterstitial(String location) {
			Log.d("Chartboost", "didDisplayInterstitial");
		}

		public void didCacheInterstitial(String location) {
			Log.d("Chartboost Interstial", "cache DONE chartboost interstial here from java..........");
		}

		public void didCloseInterstitial(String location) {
			Log.d("Chartboost Close Interstial", "..........");
			// Caching again after a close lets a later Chartboost turn find an ad ready without
			// waiting for the next onStart.
			Chartboost.cacheInterstitial("Leaderboard");
		}

		public void didClickInterstitial(String location) {
			Log.d("Chartboost Interstial", "Click chartboost ..........");
		}

	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before ShowRandomAd, because the scheduled runnables call methods on me.
		me = this;

		String appId = "YOUR_CHARTBOOST_APP_ID";
		String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
		Chartboost.startWithAppId(me, appId, appSignature);
		Chartboost.onCreate(me);
		Chartboost.setDelegate(chartboostDelegate);

		AppLovinSdk.initializeSdk(this.getBaseContext());
		// The first ad turn comes 30 seconds after creation, not at once.
		ShowRandomAd();
		
	}


	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Request an 8-bit stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);


		return glSurfaceView;
	}

	// Alternates AppLovin and Chartboost interstitials every 30 seconds
	private static void ShowRandomAd(){
		// Each run schedules the next one through ShowRandomAd, so the alternation repeats every
		// 30 seconds until onStop; onRestart starts it again.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				// For example, the first tick makes adcount 1 and shows AppLovin, and the second
				// makes it 2 and shows Chartboost.
				adcount++;
				if( adcount % 2 == 1 ) {
					Log.d("App Lovin ","Showing app lovin  intestrial.....");
					showAppLovinAd();
				}
				else {
					Log.d("Chartboost insterstial","Showing chartboost intestrial.....");
					showChartBoostInterstital();
				}

				ShowRandomAd();
			}
		}, 30000);

	}


	private static void showAppLovinAd() {
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AppLovinIncentivizedInterstitial videointerstitial = new AppLovinIncentivizedInterstitial(me);
				// The standard interstitial is tried first and the incentivized video only as a
				// fallback. If neither is ready, the turn passes with no ad.
				if(AppLovinInterstitialAd.isAdReadyToDisplay(me))
				{
					AppLovinInterstitialAd.show(me);
					Log.d("App Lovin","App Lovin insterstial Showing........");
				}
				else{
					
					Log.d("App Lovin","No add available ........");
					if (videointerstitial.isAdReadyToDisplay())
					{
						Log.d("App Lovin","showing applvoin video ....................");
                        videointerstitial.show(me);
					}
				}

			}
		});

	}


	//Chart boost interstial
	public static void showChartBoostInterstital()
	{
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// If nothing is cached the turn shows no ad, and no cache request is made here.
				if (Chartboost.hasInterstitial("Leaderboard"))
				{
					Chartboost.showInterstitial("Leaderboard");
					Log.d("Chartboost Interstial", "Showing chartboost interstial here from java..........");
				}
			}
		});

	}


	@Override
	protected void onStart() {
		super.onStart();

		Chartboost.onStart(this);
		Chartboost.cacheInterstitial("Leaderboard");
	}

	@Override
	public void onResume() {
		super.onResume();
		Chartboost.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Chartboost.onStop(me);
		// A null token removes every pending post, and this breaks the chain because only a
		// running tick schedules the next one.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart always follows onStop, so the timer cleared there starts again here with a
		// fresh 30-second delay.
		ShowRandomAd();
	}

	@Override
	public void onPause() {
		super.onPause();

		Chartboost.onPause(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Chartboost.onDestroy(this);
	}

	@Override
	public void onBackPressed() {
		// Chartboost gets the back press first. The activity handles it only when Chartboost
		// returns false.
		if (!Chartboost.onBackPressed())
			super.onBackPressed();
	}



	public static void showExitDialog() {
		// Posted to the UI thread so this can be called from any thread. The dialog cannot be
		// cancelled, so the user must pick a button.
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(me);

				// set title
				alertDialogBuilder.setTitle("WristSurgery");

				// set dialog message
				alertDialogBuilder
						.setMessage("Are you sure you want to exit!")
						.setCancelable(false)
						.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// finish closes the activity, and System.exit(0) then ends the
								// whole process.
								me.finish();
								System.exit(0);
							}
						})
						.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// if this button is clicked, just close
								// the dialog box and do nothing
								dialog.cancel();
							}
						});

				alertDialogBuilder.create().show();
			}
		});
	}

}
