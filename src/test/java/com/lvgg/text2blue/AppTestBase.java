/*
 * Shared Robolectric setup. Each test starts from reset singletons and an empty device range.
 * start launches MainActivity with permission and consent already given, connect picks the first
 * listed device, and idle advances the main looper's clock.
 */
package com.lvgg.text2blue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.Menu;

import ble.BleManager;
import ble.Peripheral;
import dialog.loading.LoadingDialogManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 测试公用：启动界面、连接设备、推进主线程
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

  protected MainActivity activity;
  protected Peripheral device;

  @Before
  public void resetSingletons() {
    // Static state carries over between tests in one JVM, so it is cleared before each test.
    LoadingDialogManager.instance = null;
    BleManager.instance = null;
    Peripheral.inRange.clear();
  }

  /** 权限已给、隐私已同意时启动，范围内有一台设备 */
  protected void start() {
    device = new Peripheral("LED-1", "AA:BB:CC:DD:EE:01");
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    // Pre-setting accept_detail skips the privacy dialog, so the device list is the first dialog
    // to appear.
    app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("accept_detail", true).commit();
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /** 在设备列表中点第一台，等到进入发送模式 */
  protected void connect() {
    // Runs the posted refresh so the scan fills and shows the list before the click.
    idle(0);
    shadowOf((AlertDialog) activity.dialog).clickOnItem(0);
    // 1100 ms of looper time covers connecting and entering send mode.
    idle(1100);
  }

  protected void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  protected String menuTitles() {
    // Lets a pending menu rebuild run before the titles are read.
    idle(100);
    Menu menu = activity.binding.toolbar.getMenu();
    StringBuilder titles = new StringBuilder();
    for (int i = 0; i < menu.size(); i++) {
      titles.append(menu.getItem(i).getTitle()).append(';');
    }
    return titles.toString();
  }
}
