// Stand-in for the Egame pay SDK's answer to a payment (billing service, not to be had here).
package cn.egame.terminal.paysdk;

import java.util.Map;

@SuppressWarnings("rawtypes")
public interface EgamePayListener {
	void paySuccess(Map params);

	void payFailed(Map params, int errorInt);

	void payCancel(Map params);
}
