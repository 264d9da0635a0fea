/*
 * Handles the send button when the editor is not empty. If connected, the text is encoded as GBK
 * and sent; otherwise an error toast is shown. In both cases the text is added to the message
 * list, the list is refreshed and scrolled, and the editor is cleared and focused again.
 */
package app.ble.task;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lvgg.text2blue.MainActivity;

import es.dmoris.toasty.Toasty;

/**
 * 点击发送按钮监听器
 */
public final class SendClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public SendClickListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(View view) {
    if (!activity.binding.editor.getText()
        .toString()
        .equals("")) {
      if (activity.connected) {
        try {
          byte[] gbks = activity.binding.editor.getText()
              .toString()
              .getBytes("GBK");
          // Each line feed (10) becomes a carriage return (0x0D), so "a\nb" is sent as 61 0D 62.
          for (int index = 0; index < gbks.length; index++) {
            if (gbks[index] == 10) {
              gbks[index] = 0xd;
            }
          }
          activity.sendMessage(activity.writeCharacteristic, gbks);
        } catch (Exception e) {
          Log.d("BLELOG", e.getMessage());
        }
      } else {
        Toasty.error(activity, "蓝牙未连接", Toast.LENGTH_SHORT, true)
            .show();
      }
      String text = activity.binding.editor.getText()
          .toString();
      activity.messages.add(text);
      try {
        // Errors while refreshing or scrolling the list are printed, so clearing the editor still
        // runs.
        activity.binding.messageList.getAdapter().mObservable.notifyChanged();
        activity.binding.messageList.smoothScrollBy(0, 12000, null, 1000, false);
      } catch (Exception e2) {
        e2.printStackTrace();
      }
      activity.binding.editor.setText("");
      activity.binding.editor.requestFocus();
    }
  }
}
