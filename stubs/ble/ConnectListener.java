// 替身：蓝牙库的连接回调，在主线程调用。
package ble;

/**
 * 连接回调
 */
public interface ConnectListener {

  void onConnectSuccess(Connection connection);

  void onConnectFailure(BleException exception);

  void onDisconnect();
}
