/*
 * Robolectric tests drive the WristSurgeryClient activity through its lifecycle and a simulated
 * main-looper clock, checking the game view, the exit dialog, the alternating ad rotation and Back
 * handling. Each test first clears the static ad flags and the counter, then builds a fresh
 * activity. tick() advances the clock and returns what was logged, and tests match on those
 * messages.
 */
package com.telvelia.wristsurgery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.chartboost.sdk.Chartboost;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WristSurgeryClientTest {

	private ActivityController<WristSurgeryClient> controller;
	private WristSurgeryClient activity;

	@Before
	public void start() throws Exception {
		// Static state outlives a test: begin each as a new process would.
		Field adcount = WristSurgeryClient.class.getDeclaredField("adcount");
		adcount.setAccessible(true);
		// The field is static, so the null receiver is accepted. Zeroing it makes every test's
		// first tick start on AppLovin.
		adcount.setInt(null, 0);
		AppLovinInterstitialAd.ready = false;
		AppLovinIncentivizedInterstitial.ready = false;
		Chartboost.onScreen = null;
		// setup() runs create, start, resume and visible, so any timer the activity posts is
		// already queued.
		controller = Robolectric.buildActivity(WristSurgeryClient.class).setup();
		activity = controller.get();
	}

	// Runs one ad tick and returns what it logged.
	private String tick() {
		ShadowLog.clear();
		// Thirty seconds of looper time runs every task due in that window; the tests expect this
		// to be exactly one ad turn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		return ShadowLog.getLogs().stream().map(item -> item.msg).collect(Collectors.joining("\n"));
	}

	@Test
	public void startShowsTheGameView() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void exitDialogNotNowKeepsTheGame() {
		WristSurgeryClient.showExitDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("WristSurgery", shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The click's dismissal is processed only once the looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void ticksAlternateAppLovinAndChartboost() {
		assertTrue(tick().startsWith("Showing app lovin"));
		assertTrue(tick().startsWith("Showing chartboost"));
		assertTrue(tick().startsWith("Showing app lovin"));
	}

	@Test
	public void oneAdTimerAfterRotationAndNoneWhileStopped() {
		controller.recreate();
		// Two pieces means exactly one "intestrial" with text after it. A second timer left over
		// from rotation would give three.
		assertEquals(2, tick().split("intestrial").length);
		controller.pause().stop();
		assertFalse(tick().contains("intestrial"));
		controller.restart().resume();
		assertEquals(2, tick().split("intestrial").length);
	}

	@Test
	public void appLovinShowsInterstitialElseVideoElseNothing() {
		AppLovinInterstitialAd.ready = true;
		AppLovinIncentivizedInterstitial.ready = true;
		tick();
		// Turn 1 is AppLovin and takes the interstitial. The video waits because only one ad shows
		// per turn.
		assertFalse(AppLovinInterstitialAd.ready);
		assertTrue(AppLovinIncentivizedInterstitial.ready);
		// Turn 2 is Chartboost and turn 3 is AppLovin, which now shows the video.
		tick();
		tick();
		assertFalse(AppLovinIncentivizedInterstitial.ready);
		tick();
		// Turn 5 is AppLovin with neither ad ready.
		String logged = tick();
		assertTrue(logged.contains("No add available"));
		assertFalse(logged.contains("video"));
	}

	@Test
	public void chartboostShowsLeaderboardAndBackClosesIt() {
		tick();
		// Turn 1 went to AppLovin, so turn 2 is Chartboost.
		assertTrue(tick().contains("didDisplayInterstitial"));
		assertEquals("Leaderboard", Chartboost.onScreen);
		activity.onBackPressed();
		// The first Back closes the ad instead of leaving.
		assertNull(Chartboost.onScreen);
		assertFalse(activity.isFinishing());
		// Closing the ad has cached the next one.
		assertTrue(Chartboost.hasInterstitial("Leaderboard"));
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
