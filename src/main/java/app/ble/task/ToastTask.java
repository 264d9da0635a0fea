package app.ble.task;

import android.widget.Toast;

import es.dmoris.toasty.Toasty;

/**
 * toast 提示任务
 */
public final class ToastTask implements Runnable {

  public final BaseActivity host;
  public final String message;

  @Override
  public final void run() {
    // Shows message through Toasty.error using host.context, read when the task runs.
    Toasty.error(host.context, message, Toast.LENGTH_SHORT, true)
        .show();
  }

  public ToastTask(BaseActivity baseActivity, String msg) {
    this.host = baseActivity;
    this.message = msg;
  }
}
