// Stand-in for the Egame pay SDK (a billing service, not rebuilt here): every pay is answered unpaid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	private static final String TAG = "EgamePay";

	public static void init(Activity activity) {
		Log.i(TAG, "init " + activity.getLocalClassName());
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i(TAG, "pay " + params + ": not paid");
		listener.payFailed(params, -1);
	}

	public static void moreGame(Activity activity) {
		Log.i(TAG, "moreGame " + activity.getLocalClassName());
	}

	public static void exit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity)
				.setTitle("退出游戏")
				.setMessage("确定退出游戏吗？")
				.setPositiveButton("退出", (dialog, which) -> listener.exit())
				.setNegativeButton("取消", (dialog, which) -> listener.cancel())
				.show();
	}
}
