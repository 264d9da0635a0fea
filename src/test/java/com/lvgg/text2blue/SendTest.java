/*
 * Covers sending text: line breaks mapped to carriage returns, the sent-messages list, and
 * chunking of long text. It also covers the not-connected, empty and failing cases, plus the
 * editor's maximum height after layout.
 */
package com.lvgg.text2blue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothGattCharacteristic;
import android.widget.TextView;

import app.ble.task.WriteChunkedAction;
import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * 发送文字到显示屏
 */
public class SendTest extends AppTestBase {

  private void type(String text) {
    activity.binding.editor.setText(text);
    activity.binding.sendButton.performClick();
  }

  @Test
  public void sendsTypedTextAndListsIt() {
    start();
    connect();
    device.received.clear();
    type("a\nb");
    // \n goes out as 0x0d, while the list keeps the original text and the editor is cleared.
    assertArrayEquals(new byte[]{'a', 0x0d, 'b'}, device.received.get(0));
    assertEquals("a\nb", ((TextView) activity.binding.messageList.items.getChildAt(0)).getText().toString());
    assertEquals("", activity.binding.editor.getText().toString());
    activity.binding.enterButton.performClick();
    // The enter button sends a lone 0x0d.
    assertArrayEquals(new byte[]{0x0d}, device.received.get(1));
  }

  @Test
  public void longTextGoesInChunksOf100Every1500Ms() {
    start();
    connect();
    device.received.clear();
    // 125 copies of 中 at 2 GBK bytes each give 250 bytes, sent as chunks of 100, 100 and 50.
    String text = new String(new char[125]).replace('\0', '中');
    type(text);
    idle(0);
    // The first chunk goes at once, the second after 1500 ms and the third after 3000 ms.
    assertEquals(1, device.received.size());
    idle(1500);
    assertEquals(2, device.received.size());
    idle(1500);
    ByteArrayOutputStream sent = new ByteArrayOutputStream();
    for (byte[] chunk : device.received) {
      sent.write(chunk, 0, chunk.length);
    }
    assertEquals(50, device.received.get(2).length);
    // The joined chunks equal the GBK bytes of the whole text.
    assertArrayEquals(text.getBytes(Charset.forName("GBK")), sent.toByteArray());
    // Running the chunked write directly completes without error.
    Observable.create(new WriteChunkedAction(activity, sent.toByteArray(), activity.writeCharacteristic))
        .test().assertComplete();
  }

  @Test
  public void notConnectedEmptyOrFailedSends() {
    start();
    type("");
    // Empty text adds nothing to the list.
    assertEquals(0, activity.messages.size());
    type("hi");
    assertEquals("蓝牙未连接", ShadowToast.getTextOfLatestToast());
    // Unsent text is still listed, so there is one row after the not-connected attempt.
    assertEquals(1, activity.binding.messageList.items.getChildCount());
    connect();
    // A characteristic the device does not have makes the write fail, so 发送失败 arrives through
    // WriteErrorConsumer.
    activity.writeCharacteristic = new BluetoothGattCharacteristic(UUID.randomUUID(), 0, 0);
    type("x");
    idle(0);
    assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void layoutSetsTheEditorMaximumHeight() {
    start();
    idle(0);
    int rootHeight = activity.binding.root.getHeight();
    assertTrue(rootHeight > 0);
    // After layout, the editor's maximum height is positive and no taller than the root.
    assertTrue(activity.binding.editor.getMaxHeight() <= rootHeight);
    assertTrue(activity.binding.editor.getMaxHeight() > 0);
  }
}
