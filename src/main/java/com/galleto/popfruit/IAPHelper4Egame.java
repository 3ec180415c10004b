/*
 * Starts carrier-billing purchases through EgamePay by turning the game's numeric commodity index
 * into a pay-code alias. init must be called first, with the activity. It stores the activity,
 * initializes the SDK and creates the one IAPListener4Egame that receives every result.
 * buyCommodity picks the alias and posts the SDK pay call to mHandler instead of calling it
 * directly.
 */
package com.galleto.popfruit;

import android.app.Activity;
import android.os.Handler;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.HashMap;

public class IAPHelper4Egame {
	
	/**
	 * Aliases sent as toolsAlias; IAPListener4Egame matches a successful result back to a reward
	 * by checking which of these the returned alias ends with.
	 */
	public static final String LEASE_PAYCODE_Commodity1 = "TOOL1";//15颗星星
	public static final String LEASE_PAYCODE_Commodity4 = "TOOL2";//200颗星星
	public static final String LEASE_PAYCODE_Commodity5 = "TOOL3";//新手大礼包
	public static final String LEASE_PAYCODE_Commodity6 = "TOOL4";//超值大礼包
	public static final String LEASE_PAYCODE_Commodity7 = "TOOL5";
	public static final String LEASE_PAYCODE_Commodity8 = "TOOL6";//每日礼包
	public static final String LEASE_PAYCODE_Commodity9 = "TOOL7";//土豪礼包
	public static final String LEASE_PAYCODE_Commodity10 = "TOOL8";
	
	/**
	 * Set only by init; the pay calls need it to be non-null.
	 */
	private static Activity m_activity;
	private static IAPListener4Egame mListener;
	
	/**
	 * Created when the class is initialized; in the shown code that first happens through init
	 * from onCreate, so posted work runs on that thread's looper.
	 */
	static Handler mHandler = new Handler();
	
	public static void init(Activity activity) {
		m_activity = activity;
		EgamePay.init(m_activity);
		mListener = new IAPListener4Egame();
	}
	
	public static void buyCommodity(int index) {
		String sku;
		// Only 1 and 4 to 10 have cases; any other index, including 2 and 3 from buy30stars and
		// buy100stars, takes the default and buys TOOL1.
		switch (index) {
		case 1:
			sku = LEASE_PAYCODE_Commodity1;
			break;
		case 4:
			sku = LEASE_PAYCODE_Commodity4;
			break;
		case 5:
			sku = LEASE_PAYCODE_Commodity5;
			break;
		case 6:
			sku = LEASE_PAYCODE_Commodity6;
			break;
		case 7:
			sku = LEASE_PAYCODE_Commodity7;
			break;
		case 8:
			sku = LEASE_PAYCODE_Commodity8;
			break;
		case 9:
			sku = LEASE_PAYCODE_Commodity9;
			break;
		case 10:
			sku = LEASE_PAYCODE_Commodity10;
			break;
		default:
			sku = LEASE_PAYCODE_Commodity1;
			break;
		}
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> payParams = new HashMap<String, String>();
				// paySuccess reads the alias back from its map under this same key.
				payParams.put("toolsAlias", sku);
				EgamePay.pay(m_activity, payParams, mListener);
			}
		});
	}
}
