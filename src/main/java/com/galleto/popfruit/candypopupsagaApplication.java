/*
 * Loads the megjb native library and initializes AnalysisUtil when the application process starts.
 */
package com.galleto.popfruit;

import android.app.Application;

import com.playbei.DeviceUtil.AnalysisUtil;

public class candypopupsagaApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		System.loadLibrary("megjb");
		AnalysisUtil.init(getApplicationContext());
	}

}
