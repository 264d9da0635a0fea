/*
 * Turns connection events into MainActivity state. Success sets connected and posts the send-mode
 * task, and failure closes the loading dialog and shows an error. Disconnect clears connected and
 * posts the task that stops the characteristic.
 */
package app.ble.task;

import ble.BleException;
import ble.ConnectListener;
import ble.Connection;

import com.lvgg.text2blue.MainActivity;

/**
 * 蓝牙连接状态回调
 */
public final class ConnectStateListener implements ConnectListener {

  public final MainActivity activity;

  public ConnectStateListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public void onConnectSuccess(Connection connection) {
    activity.connected = true;
    activity.handler.post(new ConnectSuccessTask(activity));
  }

  @Override
  public void onConnectFailure(BleException exception) {
    // Both this task and the toast go to the same handler, so the dismiss runs before the toast
    // posted by showMessage.
    activity.handler.post(DismissTask.instance);
    activity.showMessage("连接失败: " + exception.getMessage(), 2);
  }

  @Override
  public void onDisconnect() {
    activity.connected = false;
    activity.handler.post(new StopCharacteristicTask(activity));
  }
}
