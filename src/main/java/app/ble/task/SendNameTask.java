package app.ble.task;

import android.util.Log;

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
    b.a.a.d.a.a_2.a_3 build = new b.a.a.d.a.a_2.a_3(name);
    build.b = 10 * 1000;
    try {
      b.a.a.a_2.d().b(new b.a.a.d.a.a_2(build, null), activity.connectCallback);
    } catch (b.a.a.c.a_2 e) {
      e.printStackTrace();
      Log.d("BLELOG", e.getMessage());
    }
  }
}
