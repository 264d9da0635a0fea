/*
 * Rename dialog. On confirm it closes itself, then enters the fff3 characteristic with a
 * NameSubmitListener carrying the typed name and a fresh 180-byte buffer.
 */
package app.ble.task.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.ble.task.ActivityHolder;
import app.ble.task.NameSubmitListener;

import com.lvgg.text2blue.R;

import java.nio.ByteBuffer;

/**
 * 修改设备名称弹框
 */
public class MainDialog extends Dialog implements View.OnClickListener {

  public final ActivityHolder holder;
  public EditText nameEditor;

  public MainDialog(ActivityHolder holder) {
    super(holder.activity);
    this.holder = holder;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_main);
    nameEditor = findViewById(R.id.et_name);
    findViewById(R.id.btn_confirm).setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // The dialog is dismissed before the settings exchange starts, and nameEditor is still read
    // after the dismiss.
    dismiss();
    holder.activity.enterConfigMode("fff3",
        new NameSubmitListener(holder.activity, nameEditor.getText().toString(), ByteBuffer.allocate(180)));
  }

  /**
   * 持有界面的标记
   */
  public interface ActivityAware {
  }
}
