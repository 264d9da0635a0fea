/*
 * Asks the activity to enter fff3 mode. ConnectSuccessTask posts this at 500 ms, and
 * ConfigWriteListener sends the config frame on success.
 */
package app.ble.task;

import com.lvgg.text2blue.MainActivity;

/**
 * 进入 fff3 特征模式
 */
public final class EnterNormalModeTask implements Runnable {

  public final MainActivity activity;

  public EnterNormalModeTask(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void run() {
    activity.enterConfigMode("fff3", new ConfigWriteListener(activity));
  }
}
