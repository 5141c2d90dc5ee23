/*
 * Single-method interface whose onFlag matches DeviceDataListener.onFlag, so one method serves
 * both.
 */
package app.callback;

public interface FlagListener {

    void onFlag(boolean allDataReceived);
}
