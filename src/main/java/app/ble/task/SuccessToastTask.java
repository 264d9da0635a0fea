package app.ble.task;

import com.lvgg.text2blue.R;

/**
 * toast 成功提示任务
 */
public final class SuccessToastTask implements Runnable {

  public final BaseActivity host;
  public final String message;

  @Override
  public final void run() {
    // The check icon, successColor and defaultTextColor are all resolved from host.context each
    // time the task runs.
    d.a.a.b_2.a(host.context, message,
        a.b.d.a.a_2.b(host.context, R.drawable.ic_check_white_24dp),
        a.h.c.a_2.b(host.context, R.color.successColor),
        a.h.c.a_2.b(host.context, R.color.defaultTextColor),
        0, true, true)
        .show();
  }

  public SuccessToastTask(BaseActivity baseActivity, String msg) {
    this.host = baseActivity;
    this.message = msg;
  }
}
