// 替身：蓝牙库（b.a.a）的扫描回调，每找到一个设备调用一次。
package b.a.a;

/**
 * 扫描回调
 */
public interface ScanListener {

  void onScanning(Peripheral device);
}
