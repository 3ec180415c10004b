// Stand-in for the analytics SDK (a service not to be had here): it only logs.
package com.playbei.DeviceUtil;

import android.content.Context;
import android.util.Log;

public class AnalysisUtil {
	public static void init(Context context) {
		Log.i("AnalysisUtil", "init " + context.getPackageName());
	}
}
