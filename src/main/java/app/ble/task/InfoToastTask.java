package app.ble.task;

/**
 * toast 信息提示任务
 */
public final class InfoToastTask implements Runnable {

  public final BaseActivity host;
  public final String message;

  @Override
  public final void run() {
    // Shows message through b_2.c using host.context, read when the task runs.
    d.a.a.b_2.c(host.context, message, 0, true)
        .show();
  }

  public InfoToastTask(BaseActivity baseActivity, String msg) {
    this.host = baseActivity;
    this.message = msg;
  }
}
