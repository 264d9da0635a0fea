package app.ble.task;

import ble.BleManager;

import dialog.loading.LoadingDialogManager;

/**
 * 调用蓝牙管理器后关闭加载框
 */
public final class ShutdownTask implements Runnable {

  public static final ShutdownTask instance;

  @Override
  public final void run() {
    // An exception from the manager call is printed so that the dismiss call after it still runs.
    try {
      BleManager.getInstance()
          .disconnect(false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    LoadingDialogManager.getInstance()
        .dismiss();
  }

  static {
    instance = new ShutdownTask();
  }
}
