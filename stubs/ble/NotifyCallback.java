// 替身：蓝牙库打开特征通知的结果回调。
package ble;

/**
 * 打开通知的回调
 */
public interface NotifyCallback {

  void onSuccess(String status, String msg);

  void onFailure(String status, String msg);
}
