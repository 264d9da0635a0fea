/*
 * Checks that disconnecting from the menu undoes the connection state and that the same device can
 * then be reconnected.
 */
package com.lvgg.text2blue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGattCharacteristic;

import ble.BleManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * 断开显示屏
 */
public class DisconnectTest extends AppTestBase {

  @Test
  public void disconnectsAndConnectsAgain() {
    start();
    connect();
    BluetoothGattCharacteristic fff2 = activity.writeCharacteristic;
    // After connecting, notifications are on for the fff2 characteristic.
    assertTrue(device.notifying.contains(fff2));
    shadowOf(activity).clickMenuItem(MainActivity.MENU_DISCONNECT);
    idle(0);
    // Disconnect stops notifications, clears writeCharacteristic and the connection, disables
    // sending and trims the menu to scan.
    assertFalse(device.notifying.contains(fff2));
    assertNull(activity.writeCharacteristic);
    assertNull(BleManager.getInstance().connection);
    assertFalse(activity.connected);
    assertFalse(activity.binding.sendButton.isEnabled());
    assertEquals("扫描;", menuTitles());
    activity.binding.editor.setText("hi");
    activity.binding.sendButton.performClick();
    // Sending while disconnected gives the 蓝牙未连接 toast.
    assertEquals("蓝牙未连接", ShadowToast.getTextOfLatestToast());

    shadowOf(activity).clickMenuItem(MainActivity.MENU_SCAN);
    connect();
    assertTrue(activity.connected);
  }
}
