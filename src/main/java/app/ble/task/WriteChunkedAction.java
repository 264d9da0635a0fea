/*
 * Writes a byte array to a BLE characteristic and reports the outcome to an RxJava emitter. Data
 * of up to 100 bytes is written at once; a negative result or a BleException becomes an error.
 * Longer data is split into 100-byte chunks, each posted as a ChunkWriteTask. Completion is
 * signalled right after posting, before the chunks are written.
 */
package app.ble.task;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import ble.BleException;
import ble.BleManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.lvgg.text2blue.MainActivity;

import java.util.Objects;

/**
 * 分段写数据到ble
 */
public final class WriteChunkedAction implements ObservableOnSubscribe {

  public final MainActivity activity;
  public final byte[] data;
  public final BluetoothGattCharacteristic characteristic;

  public WriteChunkedAction(MainActivity mainActivity, byte[] data,
      BluetoothGattCharacteristic bluetoothGattCharacteristic) {
    this.activity = mainActivity;
    this.data = data;
    this.characteristic = bluetoothGattCharacteristic;
  }

  @Override
  public final void subscribe(ObservableEmitter emitter) {
    Objects.requireNonNull(activity);
    try {
      if (!(data.length <= 100)) {
        Log.i("MainActivity", "write: 消息长度为 " + data.length + ", 将分段发送");
        // The chunk count rounds up: 250 bytes gives 2 + 1 = 3 chunks.
        int length = (data.length / 100) + (data.length % 100 > 0 ? 1 : 0);
        for (int index = 1; index <= length; index++) {
          // Only the last chunk can be short: for 250 bytes, chunk 3 holds 250 % 100 = 50 bytes
          // copied from offset 200. The chunks are posted at 0, 1500 and 3000 ms.
          byte[] chunk = new byte[(index * 100 > data.length ? data.length % 100 : 100)];
          System.arraycopy(data, (index * 100) - 100, chunk, 0, chunk.length);
          Log.i("MainActivity", "write: 分段[" + index + "/" + length + "]长度:" + chunk.length);
          activity.handler.postDelayed(new ChunkWriteTask(characteristic, chunk), (index - 1) * 1500);
        }
        emitter.onComplete();
      } else if (BleManager.getInstance()
          .write(characteristic, data, data.length) < 0) {
        emitter.onError(new Throwable("发送失败"));
      } else {
        emitter.onComplete();
      }
    } catch (BleException ex) {
      emitter.onError(new Throwable(ex.getMessage()));
    }
  }
}
