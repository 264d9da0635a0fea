/*
 * Runs after a BLE connection succeeds. It closes the loading dialog, refreshes the menu and
 * enables sending, then schedules the two mode-entry steps on the activity's handler.
 */
package app.ble.task;

import dialog.loading.LoadingDialogManager;
import android.util.Log;

import com.lvgg.text2blue.MainActivity;

import java.util.Objects;

/**
 * 连接成功任务
 */
public final class ConnectSuccessTask implements Runnable {

  public final MainActivity activity;

  public ConnectSuccessTask(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void run() {
    Objects.requireNonNull(activity);
    // 关闭加载框
    LoadingDialogManager.getInstance().dismiss();
    // 刷新菜单
    activity.invalidateOptionsMenu();
    activity.setSendEnabled(true);
    // Mode entry is staggered: fff3 is posted at 500 ms and fff2 at 1000 ms, so the two
    // enterConfigMode calls run in that order.
    Log.i("MainActivity", "onConnectSuccess: 连接蓝牙成功，开始进入相应特征模式");
    // 进入 fff3 特征模式
    activity.handler.postDelayed(new EnterNormalModeTask(activity), 500);
    // 进入 fff2 特征模式
    activity.handler.postDelayed(new EnterSendModeTask(activity), 1000);

  }
}
