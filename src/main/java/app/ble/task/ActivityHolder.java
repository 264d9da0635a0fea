/*
 * Holds a MainActivity reference so that MainDialog code given this ActivityAware can reach the
 * activity.
 */
package app.ble.task;

import app.ble.task.dialog.MainDialog;
import com.lvgg.text2blue.MainActivity;

/**
 * 持有 MainActivity 实例
 */
public final class ActivityHolder implements MainDialog.ActivityAware {

  public final MainActivity activity;

  public ActivityHolder(MainActivity mainActivity) {
    this.activity = mainActivity;
  }
}
