/*
 * Shared Runnable, created once in the static block, that closes the loading dialog when run.
 */
package app.ble.task;

import dialog.loading.LoadingDialogManager;

/**
 * 关闭加载框
 */
public final class DismissTask implements Runnable {

  public static final DismissTask instance;

  @Override
  public final void run() {
    LoadingDialogManager.getInstance()
        .dismiss();
  }

  static {
    instance = new DismissTask();
  }
}
