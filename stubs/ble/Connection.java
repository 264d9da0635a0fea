// 替身：蓝牙库的一个连接，device 是连上的设备。
package ble;

/**
 * 蓝牙连接
 */
public class Connection {

  public final Peripheral device;

  public Connection(Peripheral peripheral) {
    this.device = peripheral;
  }
}
