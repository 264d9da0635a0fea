// 替身：蓝牙库的扫描回调，每找到一个设备调用一次。
package ble;

/**
 * 扫描回调
 */
public interface ScanListener {

  void onScanning(Peripheral device);
}
