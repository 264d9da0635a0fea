/*
 * Sends a fixed five-byte frame through sendBytes to the activity's current write characteristic
 * when run.
 */
package app.ble.task;

import com.lvgg.text2blue.MainActivity;

import java.util.Objects;

/**
 * 发送字节
 */
public final class SendBytesTask implements Runnable {

  public final MainActivity activity;

  public SendBytesTask(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void run() {
    Objects.requireNonNull(activity);
    activity.sendBytes(activity.writeCharacteristic, new byte[]{4, 0, 2, 0, 0});
  }
}
