/*
 * Privacy consent dialog whose window is sized by the caller's layout params. Tapping agree only
 * hands the dialog to Callback.onAgree, so closing it and recording consent are left to the
 * callback.
 */
package app.ble.task.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.lvgg.text2blue.R;

/**
 * 隐私政策弹框
 */
public class PrivacyDialog extends Dialog implements View.OnClickListener {

  public final WindowManager.LayoutParams layoutParams;
  public final Callback callback;

  public PrivacyDialog(Context context, WindowManager.LayoutParams layoutParams, Callback callback) {
    super(context);
    this.layoutParams = layoutParams;
    this.callback = callback;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_privacy);
    // Only width and height are taken from layoutParams, and its other fields are ignored.
    getWindow().setLayout(layoutParams.width, layoutParams.height);
    findViewById(R.id.btn_agree).setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    callback.onAgree(this);
  }

  /**
   * 同意隐私政策的回调
   */
  public interface Callback {

    void onAgree(PrivacyDialog dialog);
  }
}
