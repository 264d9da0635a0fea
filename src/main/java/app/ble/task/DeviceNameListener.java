/*
 * LiveData observer for the device name that logs each new value and invalidates the options menu
 * so that it is rebuilt.
 */
package app.ble.task;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.lvgg.text2blue.MainActivity;

import java.util.Objects;

/**
 * 接受设备名称的监听器
 */
public final class DeviceNameListener implements Observer {

  public final MainActivity activity;

  public DeviceNameListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void onChanged(Object obj) {
    // The cast expects a String; a null value passes the cast and is logged as "null".
    String str = (String) obj;
    Objects.requireNonNull(activity);
    Log.i("MainActivity", "设备名称:[" + str + "]");
    activity.invalidateOptionsMenu();
  }
}
