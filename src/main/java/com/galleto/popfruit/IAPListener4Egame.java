/*
 * Receives EgamePay purchase results and reports them to the player. On success it finds which pay
 * code the returned toolsAlias ends with and calls the matching native reward method, then always
 * shows a success toast. Failure and cancel only show a toast, and the failure toast includes the
 * SDK error code.
 */
package com.galleto.popfruit;

import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

public class IAPListener4Egame implements EgamePayListener {
	private final String TAG = "IAPListener";
	
	@SuppressWarnings("rawtypes")
	@Override
	public void paySuccess(Map params) {
		// Checks run in order and the first suffix match wins, e.g. "TOOL6" grants
		// getDailyPackage; an alias matching none grants nothing but still shows success.
		String paycode = params.get("toolsAlias").toString();
		if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity1))
			candypopupsaga.get15stars();
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity4))
			candypopupsaga.get200stars();
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity5))
			candypopupsaga.getNewerPackage();
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity6))
			candypopupsaga.getSuperPackage();
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity7))
			candypopupsaga.getStartRoll();
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity8))
			candypopupsaga.getDailyPackage();
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity9))
			candypopupsaga.getTuhaoPackage();
		else if (paycode.endsWith(IAPHelper4Egame.LEASE_PAYCODE_Commodity10))
			candypopupsaga.getRewardPackage();
		candypopupsaga.alert("订购结果：成功");
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void payFailed(Map map, int errorInt) {
		candypopupsaga.alert("订购结果：失败。错误代码："+errorInt);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void payCancel(Map map) {
		candypopupsaga.alert("订购结果：支付已取消");
	}
}
