// 替身：蓝牙库的管理器，对范围内的 Peripheral 扫描、按名称连接、读写和通知；回调都在主线程。
package ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 蓝牙管理器
 */
public class BleManager implements Handler.Callback {

  public static BleManager instance;

  public static BleManager getInstance() {
    if (instance == null) {
      instance = new BleManager();
    }
    return instance;
  }

  /** 当前连接，未连接时为 null */
  public Connection connection;
  public ConnectListener listener;
  public final Map<BluetoothGattCharacteristic, NotifyCallback> notifyCallbacks = new HashMap<>();
  public final Handler handler = new Handler(Looper.getMainLooper(), this);

  public void scan(ScanListener scanListener) {
    for (Peripheral device : Peripheral.inRange) {
      scanListener.onScanning(device);
    }
  }

  /**
   * 连接名称与配置相同的设备；范围内没有时，超时后回调失败
   */
  public void connect(ConnectConfig config, ConnectListener callback) throws BleException {
    listener = callback;
    for (Peripheral device : Peripheral.inRange) {
      if (device.name.equals(config.name)) {
        connection = new Connection(device);
        handler.obtainMessage(0, connection).sendToTarget();
        return;
      }
    }
    handler.sendMessageDelayed(handler.obtainMessage(1, new BleException("未找到设备 " + config.name)), config.timeout);
  }

  /**
   * 写数据，返回写入的字节数，失败时为负数
   */
  public int write(BluetoothGattCharacteristic characteristic, byte[] data, int length) throws BleException {
    Connection connection = requireConnection();
    if (characteristic == null || !connection.device.service.getCharacteristics().contains(characteristic)) {
      return -1;
    }
    connection.device.write(Arrays.copyOf(data, length));
    return length;
  }

  /**
   * 读一包 20 字节
   */
  public byte[] read(BluetoothGattCharacteristic characteristic, boolean unused) throws BleException {
    return requireConnection().device.read();
  }

  public void disconnect(boolean unused) {
    if (connection != null) {
      connection = null;
      notifyCallbacks.clear();
      handler.sendEmptyMessage(2);
    }
  }

  /**
   * 用 callback 打开通知，callback 为 null 时移除
   */
  public void setNotifyCallback(BluetoothGattCharacteristic characteristic, NotifyCallback callback) {
    if (callback == null) {
      notifyCallbacks.remove(characteristic);
    } else if (connection == null || characteristic == null
        || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
      callback.onFailure("-1", "无法打开通知");
    } else {
      connection.device.notifying.add(characteristic);
      notifyCallbacks.put(characteristic, callback);
      callback.onSuccess("0", "通知已打开");
    }
  }

  public Connection requireConnection() throws BleException {
    if (connection == null) {
      throw new BleException("Connection is null,BT is disconnected");
    }
    return connection;
  }

  @Override
  public boolean handleMessage(Message message) {
    if (message.what == 0) {
      listener.onConnectSuccess((Connection) message.obj);
    } else if (message.what == 1) {
      listener.onConnectFailure((BleException) message.obj);
    } else {
      listener.onDisconnect();
    }
    return true;
  }
}
