/*
 * Callback for entering fff3 mode, which EnterNormalModeTask starts. It sends the config frame
 * once entry succeeds, and does nothing on failure.
 */
package app.ble.task;

import com.lvgg.text2blue.MainActivity;

/**
 * 成功后发送配置数据
 */
public class ConfigWriteListener implements MainActivity.ConfigCallback {

  public final MainActivity activity;

  public ConfigWriteListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String status, String msg) {
    activity.sendMessage(activity.writeCharacteristic, MainActivity.CONFIG_FRAME);
  }

  @Override
  public void onFailure(String status, String msg) {

  }
}
