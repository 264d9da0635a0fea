package app.ble.task;

import android.bluetooth.BluetoothGattCharacteristic;

import ble.BleException;
import ble.BleManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 写数据到ble
 */
public final class WriteAction implements ObservableOnSubscribe {

  public final BluetoothGattCharacteristic characteristic;
  public final byte[] data;

  public WriteAction(BluetoothGattCharacteristic characteristic, byte[] data) {
    this.characteristic = characteristic;
    this.data = data;
  }

  @Override
  public final void subscribe(ObservableEmitter emitter) throws BleException {
    // A negative result from write signals the error "发送失败". Any other result completes the emitter,
    // so exactly one terminal signal is sent.
    if (BleManager.getInstance()
        .write(characteristic, data, data.length) < 0) {
      emitter.onError(new Throwable("发送失败"));
    } else {
      emitter.onComplete();
    }
  }
}
