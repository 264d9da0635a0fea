/*
 * Writes one byte array in full to a BLE characteristic through BleManager when run.
 * WriteChunkedAction posts one such task for each chunk.
 */
package app.ble.task;

import android.bluetooth.BluetoothGattCharacteristic;

import ble.BleManager;

/**
 * 分段写数据任务
 */
public final class ChunkWriteTask implements Runnable {

  public final BluetoothGattCharacteristic characteristic;
  public final byte[] data;

  @Override
  public final void run() {
    // Any exception is printed rather than rethrown, so a failing chunk does not affect the other
    // posted tasks.
    try {
      BleManager.getInstance()
          .write(characteristic, data, data.length);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public ChunkWriteTask(BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] data) {
    this.characteristic = bluetoothGattCharacteristic;
    this.data = data;
  }
}
