// Stand-in for the game's native side (libcocos2dcpp, not here): a Robolectric shadow of
// candypopupsaga's native methods that logs and records what the game was told.
package org.cocos2dx.cpp;

import android.util.Log;

import com.galleto.popfruit.candypopupsaga;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(candypopupsaga.class)
public class ShadowCandypopupsaga extends ShadowActivity {
	/**
	 * The native methods this replaces would act on the game; these only log under "game" and
	 * append to this static list. Nothing here clears it, so callers clear it between steps.
	 */
	public static final List<String> told = new ArrayList<String>();

	private static void tell(String call) {
		Log.i("game", call);
		told.add(call);
	}

	@Implementation protected static void successAwardAd() { tell("successAwardAd()"); }
	@Implementation protected static void failureAwardAd() { tell("failureAwardAd()"); }
	@Implementation protected static void useLemondCallback(int indexLayer, int indexItem) {
		tell("useLemondCallback(" + indexLayer + ", " + indexItem + ")");
	}
	@Implementation protected static void get15stars() { tell("get15stars()"); }
	@Implementation protected static void get30stars() { tell("get30stars()"); }
	@Implementation protected static void get100stars() { tell("get100stars()"); }
	@Implementation protected static void get200stars() { tell("get200stars()"); }
	@Implementation protected static void getNewerPackage() { tell("getNewerPackage()"); }
	@Implementation protected static void getSuperPackage() { tell("getSuperPackage()"); }
	@Implementation protected static void getStartRoll() { tell("getStartRoll()"); }
	@Implementation protected static void getDailyPackage() { tell("getDailyPackage()"); }
	@Implementation protected static void getTuhaoPackage() { tell("getTuhaoPackage()"); }
	@Implementation protected static void getRewardPackage() { tell("getRewardPackage()"); }
}
