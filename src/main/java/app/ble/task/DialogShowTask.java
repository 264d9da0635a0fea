/*
 * Shows the holder's activity dialog when run, and skips show() if the dialog is already showing.
 */
package app.ble.task;

/**
 * 展示弹框
 */
public final class DialogShowTask implements Runnable {

  public final BaseActivity.DialogHolder holder;

  @Override
  public final void run() {
    if (!holder.activity.dialog.isShowing())
      holder.activity.dialog.show();
  }

  public DialogShowTask(BaseActivity.DialogHolder dialogHolder) {
    this.holder = dialogHolder;
  }
}
