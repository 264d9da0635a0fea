/*
 * Puts the device name into the activity's name store, with null turned into an empty string by
 * null2Length0. It then starts a BLE connection using that name, with a 10 * 1000 timeout and the
 * activity's connect callback.
 */
package app.ble.task;

import android.util.Log;

import ble.BleException;
import ble.BleManager;
import ble.ConnectConfig;

import com.blankj.utilcode.util.StringUtils;

import java.util.Objects;

/**
 * 设置设备名称并连接设备
 */
public final class SendNameTask implements Runnable {

  public final String address;
  public final String name;
  public final Presenter presenter;

  public SendNameTask(Presenter presenter, String address, String name) {
    this.presenter = presenter;
    this.address = address;
    this.name = name;
  }

  @Override
  public final void run() {
    // nameStore is updated from name before connecting, so it keeps that value even if the
    // connect call throws.
    presenter.activity.nameStore.setValue(StringUtils.null2Length0(name));
    BaseActivity activity = presenter.activity;
    Objects.requireNonNull(activity);
    ConnectConfig.Builder build = new ConnectConfig.Builder(name);
    build.timeout = 10 * 1000;
    try {
      BleManager.getInstance().connect(new ConnectConfig(build, null), activity.connectCallback);
    } catch (BleException e) {
      // A BleException from connect is only printed and logged; it is not retried or passed on.
      e.printStackTrace();
      Log.d("BLELOG", e.getMessage());
    }
  }
}
