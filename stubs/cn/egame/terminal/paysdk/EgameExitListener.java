// Stand-in for the Egame pay SDK's answer to its exit dialog (billing service, not to be had here).
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void exit();

	void cancel();
}
