package app.ble.task;

import android.widget.Toast;

import es.dmoris.toasty.Toasty;

/**
 * toast 信息提示任务
 */
public final class InfoToastTask implements Runnable {

  public final BaseActivity host;
  public final String message;

  @Override
  public final void run() {
    // Shows message through Toasty.info using host.context, read when the task runs.
    Toasty.info(host.context, message, Toast.LENGTH_SHORT, true)
        .show();
  }

  public InfoToastTask(BaseActivity baseActivity, String msg) {
    this.host = baseActivity;
    this.message = msg;
  }
}
