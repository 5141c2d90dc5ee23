/*
 * Network observer that calls refresh after the parent handles a detection, and ignores change
 * notices.
 */
package com.melveren.org.chromium.net;

public class NetworkChangeListener extends NetworkChangeNotifierAutoDetect.Observer {
  @Override
  public void onNetworkDetected(NetworkChangeNotifierAutoDetect receiver) {
    super.onNetworkDetected(receiver);
    refresh();
  }

  @Override
  public void onNetworkChanged() {
  }
}
