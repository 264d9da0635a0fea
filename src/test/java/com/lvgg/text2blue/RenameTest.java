/*
 * Drives a rename end to end and checks the exact writes the device receives.
 */
package com.lvgg.text2blue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import app.ble.task.dialog.MainDialog;
import dialog.loading.LoadingDialogManager;

import java.nio.charset.Charset;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * 修改显示屏名称
 */
public class RenameTest extends AppTestBase {

  @Test
  public void renamesTheDisplay() throws Exception {
    start();
    connect();
    for (int i = 0; i < 180; i++) {
      // Fills the 180 bytes with values 1 to 180, so any change to a byte outside the name field
      // would show.
      device.memory[i] = (byte) (i + 1);
    }
    // Drops the connect frames so that indices start at the rename.
    device.received.clear();
    shadowOf(activity).clickMenuItem(MainActivity.MENU_RENAME);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof MainDialog);
    ((EditText) dialog.findViewById(R.id.et_name)).setText("新名字");
    dialog.findViewById(R.id.btn_confirm).performClick();
    assertEquals("正在修改", LoadingDialogManager.getInstance().dialog.messageView.getText().toString());
    // Polls in real time, up to 250 rounds of 20 ms, idling the looper after each round, until the
    // loading dialog is gone.
    for (int i = 0; i < 250 && LoadingDialogManager.getInstance().dialog != null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // 5000 ms more runs the tasks that sendConfigBuffer scheduled at 3 s and 4 s.
    idle(5000);

    byte[] expected = device.memory.clone();
    // In the expected settings the first 20 bytes are zeroed, then 新名字's 6 GBK bytes fill
    // positions 0 to 5, while bytes 20 to 179 keep values 21 to 180.
    Arrays.fill(expected, 0, 20, (byte) 0);
    byte[] name = "新名字".getBytes(Charset.forName("GBK"));
    System.arraycopy(name, 0, expected, 0, name.length);
    // Five writes: the query, the 180 bytes split as 100 plus 80, one more frame, then the exit
    // frame.
    assertEquals(5, device.received.size());
    assertArrayEquals(MainActivity.QUERY_FRAME, device.received.get(0));
    assertArrayEquals(Arrays.copyOfRange(expected, 0, 100), device.received.get(1));
    assertArrayEquals(Arrays.copyOfRange(expected, 100, 180), device.received.get(2));
    assertArrayEquals(new byte[]{4, 0, 2, 0, 0}, device.received.get(3));
    assertArrayEquals(MainActivity.EXIT_FRAME, device.received.get(4));
    assertTrue(menuTitles().startsWith("新名字;"));
  }
}
