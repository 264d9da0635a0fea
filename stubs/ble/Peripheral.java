// 替身：一台在范围内的蓝牙文字显示屏（真设备的简单替身），供蓝牙库的替身扫描、连接和读写。
package ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 范围内的蓝牙设备
 */
public class Peripheral {

  public static final List<Peripheral> inRange = new CopyOnWriteArrayList<>();

  public final String name;
  public final String address;
  public final BluetoothGattService service = new BluetoothGattService(
      UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
  /** 每次写入的数据，按顺序 */
  public final List<byte[]> received = new CopyOnWriteArrayList<>();
  /** 读取返回的内容，每次 20 字节，每次写入后从头读起 */
  public final byte[] memory = new byte[180];
  public final Set<BluetoothGattCharacteristic> notifying = new HashSet<>();
  public int readOffset;

  public Peripheral(String name, String address) {
    this.name = name;
    this.address = address;
    for (String uuid : new String[]{"0000fff2-0000-1000-8000-00805f9b34fb", "0000fff3-0000-1000-8000-00805f9b34fb"}) {
      service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(uuid),
          BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
          BluetoothGattCharacteristic.PERMISSION_WRITE));
    }
    inRange.add(this);
  }

  public synchronized void write(byte[] data) {
    received.add(data);
    readOffset = 0;
  }

  public synchronized byte[] read() {
    byte[] packet = Arrays.copyOfRange(memory, readOffset, readOffset + 20);
    readOffset = (readOffset + 20) % memory.length;
    return packet;
  }

  /**
   * 关闭 characteristic 的通知，原先打开时返回 true
   */
  public synchronized boolean disableNotify(BluetoothGattCharacteristic characteristic) {
    return notifying.remove(characteristic);
  }
}
