/*
 * Runnable that asks the activity to start a device scan when run.
 */
package app.ble.task;

import com.lvgg.text2blue.MainActivity;

/**
 * 请求扫描
 */
public final class RefreshTask implements Runnable {

  public final MainActivity activity;

  public RefreshTask(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void run() {
    activity.requestScan();
  }
}
