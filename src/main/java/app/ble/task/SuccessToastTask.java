/*
 * Shows a success toast when run. It uses a check icon, the success background colour and the
 * default text colour, all resolved from host.context.
 */
package app.ble.task;

import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.lvgg.text2blue.R;

import es.dmoris.toasty.Toasty;

/**
 * toast 成功提示任务
 */
public final class SuccessToastTask implements Runnable {

  public final BaseActivity host;
  public final String message;

  @Override
  public final void run() {
    // host.context is read when the task runs, not when the task is built.
    Toasty.custom(host.context, message,
        AppCompatResources.getDrawable(host.context, R.drawable.ic_check_white_24dp),
        ContextCompat.getColor(host.context, R.color.successColor),
        ContextCompat.getColor(host.context, R.color.defaultTextColor),
        Toast.LENGTH_SHORT, true, true)
        .show();
  }

  public SuccessToastTask(BaseActivity baseActivity, String msg) {
    this.host = baseActivity;
    this.message = msg;
  }
}
