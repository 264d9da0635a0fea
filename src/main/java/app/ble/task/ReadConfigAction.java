/*
 * Reads the device configuration for a rename. It makes nine reads from the characteristic and
 * appends the results to the shared buffer, logs the whole backing array as characters, and hands
 * the buffer with the new name to sendConfigBuffer.
 */
package app.ble.task;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import ble.BleManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.lvgg.text2blue.MainActivity;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * 读取配置信息
 */
public final class ReadConfigAction implements ObservableOnSubscribe {

  public final MainActivity activity;
  public final ByteBuffer buffer;
  public final BluetoothGattCharacteristic characteristic;
  public final String name;

  public ReadConfigAction(MainActivity mainActivity, ByteBuffer byteBuffer,
      BluetoothGattCharacteristic bluetoothGattCharacteristic, String name) {
    this.activity = mainActivity;
    this.buffer = byteBuffer;
    this.characteristic = bluetoothGattCharacteristic;
    this.name = name;
  }

  @Override
  public final void subscribe(ObservableEmitter emitter) {
    Objects.requireNonNull(activity);
    // With less than 180 bytes of capacity, nothing is read and the emitter receives neither
    // onComplete nor onError.
    if (buffer.capacity() < 180) {
      Log.i("MainActivity", "read: Buffer 容量小于180, 无法进行名字修改");
    } else {
      try {
        // Read results are appended in order. If they exceed the buffer's remaining space, put
        // throws, and the catch below turns that into onError.
        for (int i = 0; i < 9; i++) {
          byte[] chunk = BleManager.getInstance().read(characteristic, false);
          for (byte value : chunk) {
            buffer.put(value);
          }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : buffer.array()) {
          sb.append((char) b);
        }
        Log.i("MainActivity", "查询配置信息结果如下 ----------------------- \n" + sb + "\n------------------");
        activity.sendConfigBuffer(buffer, name);
      } catch (Exception ex) {
        emitter.onError(new Throwable(ex.getMessage()));
      }
      emitter.onComplete();
    }
  }
}
