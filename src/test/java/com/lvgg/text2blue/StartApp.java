/*
 * A manual run rather than an assertion test. It walks the real startup without AppTestBase's
 * shortcuts, answering the permission prompt and tapping agree. It then connects to one display,
 * sends one line, and prints the title, the menu, the view tree and the number of writes the
 * display received.
 */
package com.lvgg.text2blue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ble.Peripheral;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * 在 Robolectric 中启动应用：范围内有一台替身显示屏，允许权限、同意隐私、连接并发送一句话，打印屏幕
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() {
    // Constructed before launch so the first scan finds it.
    Peripheral display = new Peripheral("LED-Display", "AA:BB:CC:DD:EE:01");
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    // Answers the recorded request as granted, which leads on to the privacy dialog.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[]{PackageManager.PERMISSION_GRANTED});
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // After the idle the device list is showing, so item 0 is the display.
    shadowOf((AlertDialog) activity.dialog).clickOnItem(0);
    // Two seconds of looper time covers connecting, and one more second after sending covers the
    // write.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    activity.binding.editor.setText("你好, Text2Blue");
    activity.binding.sendButton.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    System.out.println("== " + activity.getTitle() + " (" + activity.getClass().getName() + ")");
    Menu menu = activity.binding.toolbar.getMenu();
    for (int i = 0; i < menu.size(); i++) {
      System.out.println("menu: " + menu.getItem(i).getTitle());
    }
    print(activity.binding.root, "");
    System.out.println("device " + display.name + " received " + display.received.size() + " writes");
  }

  /**
   * Depth-first dump that indents two more spaces per level. TextViews, including buttons and
   * editors, also print their text.
   */
  private static void print(View view, String indent) {
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + text);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
