// 替身：蓝牙库（b.a.a）的管理器，对范围内的 Peripheral 扫描、按名称连接、读写和通知；回调都在主线程。
package b.a.a;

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
public class a_2 implements Handler.Callback {

  public static a_2 instance;

  public static a_2 d() {
    if (instance == null) {
      instance = new a_2();
    }
    return instance;
  }

  /** 当前连接，未连接时为 null */
  public b.a.a.d.a.b_2 a_4;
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
  public void b(b.a.a.d.a.a_2 config, ConnectListener callback) throws b.a.a.c.a_2 {
    listener = callback;
    for (Peripheral device : Peripheral.inRange) {
      if (device.name.equals(config.name)) {
        a_4 = new b.a.a.d.a.b_2(device);
        handler.obtainMessage(0, a_4).sendToTarget();
        return;
      }
    }
    handler.sendMessageDelayed(handler.obtainMessage(1, new b.a.a.c.a_2("未找到设备 " + config.name)), config.timeout);
  }

  /**
   * 写数据，返回写入的字节数，失败时为负数
   */
  public int i(BluetoothGattCharacteristic characteristic, byte[] data, int length) throws b.a.a.c.a_2 {
    b.a.a.d.a.b_2 connection = connection();
    if (characteristic == null || !connection.a.service.getCharacteristics().contains(characteristic)) {
      return -1;
    }
    connection.a.write(Arrays.copyOf(data, length));
    return length;
  }

  /**
   * 读一包 20 字节
   */
  public byte[] g(BluetoothGattCharacteristic characteristic, boolean unused) throws b.a.a.c.a_2 {
    return connection().a.read();
  }

  public void c(boolean unused) {
    if (a_4 != null) {
      a_4 = null;
      notifyCallbacks.clear();
      handler.sendEmptyMessage(2);
    }
  }

  /**
   * 用 callback 打开通知，callback 为 null 时移除
   */
  public void f(BluetoothGattCharacteristic characteristic, NotifyCallback callback) {
    if (callback == null) {
      notifyCallbacks.remove(characteristic);
    } else if (a_4 == null || characteristic == null
        || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
      callback.onFailure("-1", "无法打开通知");
    } else {
      a_4.a.notifying.add(characteristic);
      notifyCallbacks.put(characteristic, callback);
      callback.onSuccess("0", "通知已打开");
    }
  }

  public b.a.a.d.a.b_2 connection() throws b.a.a.c.a_2 {
    b.a.a.d.a.b_2 connection = a_4;
    if (connection == null) {
      throw new b.a.a.c.a_2("Connection is null,BT is disconnected");
    }
    return connection;
  }

  @Override
  public boolean handleMessage(Message message) {
    if (message.what == 0) {
      listener.onConnectSuccess((b.a.a.d.a.b_2) message.obj);
    } else if (message.what == 1) {
      listener.onConnectFailure((b.a.a.c.a_2) message.obj);
    } else {
      listener.onDisconnect();
    }
    return true;
  }
}
