/*
 * Sends a single carriage-return byte (0x0D) to the write characteristic when connected. When not
 * connected, the click does nothing.
 */
package app.ble.task;

import android.view.View;

import com.lvgg.text2blue.MainActivity;

/**
 * 点击发送回车
 */
public final class SendEnterClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public SendEnterClickListener(MainActivity mainActivity) {
    activity = mainActivity;
  }

  @Override
  public final void onClick(View view) {
    if (activity.connected) {
      byte[] bytes = {0xd};
      activity.sendMessage(activity.writeCharacteristic, bytes);
    }
  }
}
