package app.ble.task;

/**
 * toast 提示任务
 */
public final class ToastTask implements Runnable {

  public final BaseActivity host;
  public final String message;

  @Override
  public final void run() {
    // Shows message through b_2.b using host.context, read when the task runs.
    d.a.a.b_2.b(host.context, message, 0, true)
        .show();
  }

  public ToastTask(BaseActivity baseActivity, String msg) {
    this.host = baseActivity;
    this.message = msg;
  }
}
