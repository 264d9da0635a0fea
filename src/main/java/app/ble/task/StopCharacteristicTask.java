/*
 * Resets the activity after the connection ends. It clears the stored name, refreshes the menu,
 * disables sending and closes the loading dialog, then releases the write characteristic. If that
 * characteristic supports notifications, notifications are turned off on the current connection
 * and its notify callback is removed.
 */
package app.ble.task;

import dialog.loading.LoadingDialogManager;
import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import ble.BleException;
import ble.BleManager;
import ble.Connection;

import com.lvgg.text2blue.MainActivity;

/**
 * 取消写特征监听
 */
public final class StopCharacteristicTask implements Runnable {

  public final MainActivity activity;

  public StopCharacteristicTask(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void run() {
    // 清除名字
    activity.nameStore.setValue("");
    activity.invalidateOptionsMenu();
    activity.setSendEnabled(false);
    // 关闭加载框
    LoadingDialogManager.getInstance()
        .dismiss();
    Log.d("BLELOG", "stop current char");
    if (activity.writeCharacteristic != null) {
      if ((activity.writeCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
        try {
          BluetoothGattCharacteristic characteristic = activity.writeCharacteristic;
          Connection connection = BleManager.getInstance().connection;
          if (connection != null) {
            // The notify callback is cleared only when disableNotify returns true. A null
            // connection raises a BleException, which is only logged.
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0 ? connection.device.disableNotify(characteristic) : false) {
              BleManager.getInstance()
                  .setNotifyCallback(activity.writeCharacteristic, null);
            }
          } else {
            throw new BleException("Connection is null,BT is disconnected");
          }
        } catch (BleException e) {
          e.printStackTrace();
          Log.d("BLELOG", e.getMessage());
        }
      }
      // The field is set to null whether or not disabling notifications succeeded.
      activity.writeCharacteristic = null;
    }
  }
}
