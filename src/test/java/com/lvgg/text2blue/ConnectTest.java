/*
 * Covers the scan-and-connect path: listing found devices, connecting to a tapped one, and the
 * frames sent on the way into send mode. It also covers failure when the device has gone out of
 * range and the prompt shown when location is off.
 */
package com.lvgg.text2blue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.location.LocationManager;
import android.provider.Settings;

import ble.Peripheral;
import dialog.loading.LoadingDialogManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 扫描并连接显示屏
 */
public class ConnectTest extends AppTestBase {

  @Test
  public void scansConnectsAndEntersSendMode() {
    start();
    // Constructing a Peripheral puts it in range, so the list should hold two rows.
    new Peripheral("LED-2", "AA:BB:CC:DD:EE:02");
    activity.requestScan();
    idle(0);
    assertTrue(activity.dialog.isShowing());
    // Many scan results still give one shown dialog, so reposting the show does not stack dialogs.
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    assertEquals("LED-1", activity.presenter.getItem(0));
    assertEquals(2, activity.presenter.getCount());
    shadowOf((AlertDialog) activity.dialog).clickOnItem(0);
    // The loading dialog appears synchronously inside onClick, before any looper time passes.
    assertEquals("正在连接", LoadingDialogManager.getInstance().dialog.messageView.getText().toString());
    idle(1100);
    assertTrue(activity.connected);
    assertNull(LoadingDialogManager.getInstance().dialog);
    assertTrue(activity.binding.sendButton.isEnabled());
    // Connecting writes exactly CONFIG_FRAME and then EXIT_FRAME, and ends on the fff2
    // characteristic with configuring off.
    assertEquals(2, device.received.size());
    assertArrayEquals(MainActivity.CONFIG_FRAME, device.received.get(0));
    assertArrayEquals(MainActivity.EXIT_FRAME, device.received.get(1));
    assertTrue(activity.writeCharacteristic.getUuid().toString().startsWith("0000fff2"));
    assertFalse(activity.configuring);
    // The name label comes first, then scan, with rename and disconnect present because connected
    // is true.
    assertEquals("LED-1;扫描;修改名称;断开连接;", menuTitles());
  }

  @Test
  public void failsWhenTheDeviceLeavesRangeOnceTheTimeoutPasses() {
    start();
    idle(0);
    // Emptying the range after the list is shown leaves the tapped device unreachable.
    Peripheral.inRange.clear();
    shadowOf((AlertDialog) activity.dialog).clickOnItem(0);
    idle(9000);
    // At 9000 ms the loading dialog is still up, and by 10100 ms it has closed with a 连接失败 toast,
    // so the timeout lies between the two.
    assertTrue(LoadingDialogManager.getInstance().dialog.isShowing());
    idle(1100);
    assertNull(LoadingDialogManager.getInstance().dialog);
    assertFalse(activity.connected);
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("连接失败"));
  }

  @Test
  public void asksForLocationWhenItIsOff() {
    LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    start();
    idle(0);
    // With both providers off no scan runs, so the device list stays hidden and the location
    // dialog shows instead.
    assertFalse(activity.dialog.isShowing());
    AlertDialog locationDialog = ShadowAlertDialog.getLatestAlertDialog();
    locationDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertFalse(locationDialog.isShowing());
    // The positive button opens the system location settings.
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

    shadowOf(activity).clickMenuItem(MainActivity.MENU_SCAN);
    idle(0);
    // The negative button closes the dialog, and MainActivity.callback shows the hint toast with
    // nothing scanned.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    idle(0);
    assertEquals("扫描蓝牙设备需要打开位置信息", ShadowToast.getTextOfLatestToast());
    assertEquals(0, activity.presenter.getCount());
  }
}
