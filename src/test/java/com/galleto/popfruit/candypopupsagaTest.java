/*
 * Checks the game activity's static bridge methods against the stubs: the pay SDK answers every
 * payment as failed unless PayingEgamePay is installed, and native game calls are recorded in
 * ShadowCandypopupsaga.told. Each test launches a fresh activity and calls one static method. It
 * then idles the main looper so posted work runs, and checks the resulting toast, dialog, started
 * intent, log line or recorded game calls.
 */
package com.galleto.popfruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.ViewGroup;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Arrays;
import java.util.Map;

import org.cocos2dx.cpp.ShadowCandypopupsaga;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class candypopupsagaTest {
	@Implements(EgamePay.class)
	public static class PayingEgamePay {
		/**
		 * Static, so each test that installs the shadow sets it itself rather than relying on a
		 * previous value.
		 */
		static boolean cancel;
		static String alias;

		@Implementation
		protected static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
			alias = params.get("toolsAlias");
			if (cancel) listener.payCancel(params);
			else listener.paySuccess(params);
		}
	}

	private ActivityController<candypopupsaga> controller;
	private candypopupsaga activity;

	@Before
	public void launch() {
		// told is static and outlives earlier activities, so it is emptied before launch to hold
		// only this test's calls.
		ShadowCandypopupsaga.told.clear();
		controller = Robolectric.buildActivity(candypopupsaga.class).setup();
		activity = controller.get();
	}

	/**
	 * Idles first so that a dialog posted by the call has been shown. Returns null when no dialog
	 * was shown.
	 */
	private static AlertDialog shown() {
		ShadowLooper.idleMainLooper();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Also asserts that the button dismissed the dialog.
	 */
	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void launchStartsTheAppTheEngineViewAndThePaySdk() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof candypopupsagaApplication);
		// get(0) is the first line under that tag, which the launch writes.
		assertEquals("init com.galleto.popfruit", ShadowLog.getLogsForTag("AnalysisUtil").get(0).msg);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals("init candypopupsaga", ShadowLog.getLogsForTag("EgamePay").get(0).msg);
		controller.pause().stop().destroy();
		assertTrue(activity.isDestroyed());
	}

	@Test
	@Config(shadows = PayingEgamePay.class)
	public void eachBuySendsItsPayCodeAndPaidCreditsTheGame() throws Exception {
		PayingEgamePay.cancel = false;
		// Each job is "method alias expected-call". For "buy200stars TOOL2 get200stars()",
		// buy200stars runs, the pay must ask for TOOL2, and told must be exactly [get200stars()].
		String[] jobs = {"buy15stars TOOL1 get15stars()", "buy30stars TOOL1 get15stars()", "buy100stars TOOL1 get15stars()",
				"buy200stars TOOL2 get200stars()", "buyNewerPackage TOOL3 getNewerPackage()",
				"buySuperPackage TOOL4 getSuperPackage()", "buyStartRoll TOOL5 getStartRoll()",
				"buyDailyPackage TOOL6 getDailyPackage()", "buyTuhaoPackage TOOL7 getTuhaoPackage()",
				"buyRewardPackage TOOL8 getRewardPackage()"};
		for (String job : jobs) {
			String[] j = job.split(" ");
			// Cleared for each job, so a credit from an earlier buy cannot satisfy this one.
			ShadowCandypopupsaga.told.clear();
			candypopupsaga.class.getMethod(j[0]).invoke(null);
			ShadowLooper.idleMainLooper();
			assertEquals(job, j[1], PayingEgamePay.alias);
			assertEquals(job, Arrays.asList(j[2]), ShadowCandypopupsaga.told);
			assertEquals("订购结果：成功", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void unpaidShowsTheErrorCodeAndCreditsNothing() {
		// Without the shadow, the EgamePay stub answers payFailed with code -1, which the toast
		// reports.
		candypopupsaga.buy200stars();
		ShadowLooper.idleMainLooper();
		assertEquals("订购结果：失败。错误代码：-1", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowCandypopupsaga.told.isEmpty());
	}

	@Test
	@Config(shadows = PayingEgamePay.class)
	public void cancelledShowsCancelAndCreditsNothing() {
		PayingEgamePay.cancel = true;
		candypopupsaga.buyTuhaoPackage();
		ShadowLooper.idleMainLooper();
		assertEquals("订购结果：支付已取消", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowCandypopupsaga.told.isEmpty());
	}

	@Test
	public void aboutShowsTheStudioAndItsButtonCloses() {
		candypopupsaga.about();
		AlertDialog dialog = shown();
		assertEquals("关于", shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("示例游戏工作室\n客服电话"));
		click(dialog, AlertDialog.BUTTON_POSITIVE);
	}

	@Test
	public void lemonDialogYesTellsTheGameAndNoDoesNot() {
		// The third argument, 3, appears as the lemon count in the message; only the first two, 1
		// and 2, come back in the callback on yes.
		candypopupsaga.showUseLemonDialog(1, 2, 3);
		AlertDialog dialog = shown();
		assertEquals("道具不足，是否使用3个柠檬兑换道具？", shadowOf(dialog).getMessage());
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(ShadowCandypopupsaga.told.isEmpty());
		candypopupsaga.showUseLemonDialog(1, 2, 3);
		click(shown(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("useLemondCallback(1, 2)"), ShadowCandypopupsaga.told);
	}

	@Test
	public void moreAsksThePaySdkForMoreGames() {
		candypopupsaga.more();
		ShadowLooper.idleMainLooper();
		// Index 0 is the "init" line written at launch, so the moreGame line is the second one.
		assertEquals("moreGame candypopupsaga", ShadowLog.getLogsForTag("EgamePay").get(1).msg);
	}

	@Test
	public void exitDialogCancelKeepsTheGameRunning() {
		candypopupsaga.exitGame();
		click(shown(), AlertDialog.BUTTON_NEGATIVE);
		// Cancel must leave the activity running, so it is not finishing.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void queriesReturnWhatTheyName() {
		candypopupsaga.openUrl("https://example.com/");
		ShadowLooper.idleMainLooper();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/", intent.getDataString());
		// Robolectric's default active network counts as connected, giving 1; with no active
		// network, the method gives 0.
		assertEquals(1, candypopupsaga.getNetworkState());
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals(0, candypopupsaga.getNetworkState());
		assertEquals("1.0", candypopupsaga.getVersion());
		// The value is written into the shadowed secure settings, so getDeviceID must read
		// ANDROID_ID from there.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123abcd");
		assertEquals("0123abcd", candypopupsaga.getDeviceID());
	}
}
