/*
 * Callback for entering fff2 mode, which EnterSendModeTask starts. On success it sets the write
 * characteristic to default write type, and sends the exit frame if configuring is set. Failure is
 * only logged.
 */
package app.ble.task;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import com.lvgg.text2blue.MainActivity;

/**
 * 进入到发送模式监听器
 */
public class ConfigEnterListener implements MainActivity.ConfigCallback {

  public final MainActivity activity;

  public ConfigEnterListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String status, String msg) {
    Log.i("MainActivity", "onEnterSuccess: 进入发送模式成功");
    activity.writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
    // The flag is cleared before the send, so a later success does not send the exit frame again.
    if (activity.configuring) {
//      退出配置模式
      activity.configuring = false;
      activity.sendMessage(activity.writeCharacteristic, MainActivity.EXIT_FRAME);
    }
  }

  @Override
  public void onFailure(String status, String msg) {
    Log.e("MainActivity", "onEnterFailed: 进入Config模式失败");
  }
}
