package app.ble.task;

/**
 * 展示弹框
 */
public final class DialogShowTask implements Runnable {

  public final BaseActivity.DialogHolder holder;

  @Override
  public final void run() {
    BaseActivity.DialogHolder dialogHolder = holder;
    // The isShowing check means posting this task repeatedly calls show() only once while the
    // dialog is open.
    if (!dialogHolder.activity.dialog.isShowing())
      dialogHolder.activity.dialog.show();
  }

  public DialogShowTask(BaseActivity.DialogHolder dialogHolder) {
    this.holder = dialogHolder;
  }
}
