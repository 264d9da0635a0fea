// 替身：蓝牙库的异常类。
package ble;

/**
 * 蓝牙库的异常
 */
public class BleException extends Exception {

  public BleException(String message) {
    super(message);
  }
}
