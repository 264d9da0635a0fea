/*
 * Asks the activity to enter fff2 mode. ConnectSuccessTask posts this at 1000 ms, and
 * ConfigEnterListener handles the result.
 */
package app.ble.task;

import com.lvgg.text2blue.MainActivity;

/**
 * 进入发送模式， 设置特征监听
 */
public final class EnterSendModeTask implements Runnable {

  public final MainActivity activity;

  public EnterSendModeTask(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void run() {
    activity.enterConfigMode("fff2", new ConfigEnterListener(activity));
  }
}
