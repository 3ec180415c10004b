/*
 * Main Cocos2d-x activity and the static bridge the native game code calls for device info,
 * dialogs, links, more-games, exit and purchases. onCreate publishes the instance and application
 * context in static fields and initializes IAPHelper4Egame, so every static helper assumes
 * onCreate has already run. UI work is moved to the UI thread with runOnUiThread or mHandler.
 * Native callbacks such as useLemondCallback are moved back with runOnGLThread. The buy methods
 * pass indices to IAPHelper4Egame, and IAPListener4Egame calls the native get methods on success.
 */
package com.galleto.popfruit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgameExitListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class candypopupsaga extends Cocos2dxActivity{
	
	public static candypopupsaga m_activity;
	static {
        // Must load before any native method in this class is called.
        System.loadLibrary("cocos2dcpp");
    }
	
	/**
	 * Application context, so it stays valid beyond a single activity instance; getDeviceID,
	 * getVersion and getNetworkState fail with a NullPointerException if they are called before
	 * onCreate sets it.
	 */
	public static Context STATIC_REF = null;
	
	/**
	 * Initialized when the framework loads this activity class on the main thread, so alert toasts
	 * always run on the main looper.
	 */
	private static Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		STATIC_REF = getApplicationContext();
		
		m_activity = this;
		// Must come after m_activity is set, because init stores that reference for later pay
		// calls.
		IAPHelper4Egame.init(m_activity);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	 public void onPause() {
		 super.onPause();
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
    }

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// 5/6/5 RGB with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	public static Context getContext() {
		return STATIC_REF;
	}
	
	public static String getDeviceID() {
		return Settings.Secure.getString(STATIC_REF.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	public static void openUrl(final String url) {
		// Callers may be on the GL thread, and starting an activity is done on the UI thread.
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
	}
	
	public static String getVersion() {
		try {
			return STATIC_REF.getPackageManager().getPackageInfo(STATIC_REF.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An empty string signals that the version could not be read.
			return "";
		}
	}
	public static String getChannel() {
		return "";
	}
	
	public static String getOperator() {
		return "CMMM";
	}
	
	public static void showBannerAd() {
		
	}
	
	public static void hideBannerAd() {
		
	}
	
	public static native void	successAwardAd();
	public static native void	failureAwardAd();
	
	public static int getNetworkState() {
		ConnectivityManager cm = (ConnectivityManager) STATIC_REF.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// 1 only when an active network exists and is connected; no network or a disconnected one
		// gives 0.
		return info != null && info.isConnected() ? 1 : 0;
	}
	
	public static void askAd() {
		
	}
	
	public static void showAd() {
		
	}
	
	public static void showAwardAd() {
		
	}
	
	public static void loadAwardAd() {
		
	}
	
	/**
	 * Lets the purchase listener show a message regardless of the thread the SDK calls it on.
	 */
	public static void alert(final String msg) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(m_activity, msg, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	public static void about() {
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(m_activity);
				builder.setTitle("关于");
				builder.setMessage("示例游戏工作室\n客服电话：000-00000000\n本游戏版权归示例游戏工作室所有，游戏中的文字、图片等内容均为游戏版权所有者的个人态度或立场，炫彩互动（中国电信）对此不承担任何法律责任。");
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
		});
	}
	
	static public native void	useLemondCallback(int indexLayer, int indexItem);
	
	/**
	 * count only appears in the message text; only indexLayer and indexItem go back to native
	 * code.
	 */
	public static void showUseLemonDialog(final int indexLayer, final int indexItem, final int count) {
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(m_activity);
				builder.setTitle("兑换道具");
				builder.setMessage("道具不足，是否使用"+count+"个柠檬兑换道具？");
				builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The click arrives on the UI thread, but native game state is touched on
						// the GL thread, so the callback is posted there.
						m_activity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								useLemondCallback(indexLayer, indexItem);
							}
						});
						dialog.dismiss();
					}
				});
				builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
		});
	}
	
	public static void more() {
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EgamePay.moreGame(m_activity);
			}
		});
	}
	
	public static void exitGame() {
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				EgamePay.exit(m_activity, new EgameExitListener() {
					@Override
					public void exit() {
						m_activity.finish();
						// Ends the whole process after finishing the activity, not just the
						// activity.
						System.exit(0);
					}
					@Override
					public void cancel() {}
				});
			}
		});
	}
	
	/********************************************iap********************************************/
	public static void buystars(final int index) {
		// index is a buyCommodity index; no other mapping is applied here.
		IAPHelper4Egame.buyCommodity(index);
	}
	
	public static void buy15stars() {
		buystars(1);
	}
	public static void buy30stars() {
		// buyCommodity has no case for 2 or 3, so buy30stars and buy100stars resolve to TOOL1.
		buystars(2);
	}
	public static void buy100stars() {
		buystars(3);
	}
	public static void buy200stars() {
		buystars(4);
	}
	
	/**
	 * Implemented in native code and called by IAPListener4Egame.paySuccess to grant the purchased
	 * item.
	 */
	public static native void	get15stars();
	public static native void	get30stars();
	public static native void	get100stars();
	public static native void	get200stars();
	
	public static void buyNewerPackage() {
		IAPHelper4Egame.buyCommodity(5);
	}
	public static void buySuperPackage() {
		IAPHelper4Egame.buyCommodity(6);
	}
	public static void buyStartRoll() {
		IAPHelper4Egame.buyCommodity(7);
	}
	public static void buyDailyPackage() {
		IAPHelper4Egame.buyCommodity(8);
	}
	public static void buyTuhaoPackage() {
		IAPHelper4Egame.buyCommodity(9);
	}
	public static void buyRewardPackage() {
		IAPHelper4Egame.buyCommodity(10);
	}
	
	public static native void	getNewerPackage();
	public static native void	getSuperPackage();
	public static native void	getStartRoll();
	public static native void	getDailyPackage();
	public static native void	getTuhaoPackage();
	public static native void	getRewardPackage();
}
