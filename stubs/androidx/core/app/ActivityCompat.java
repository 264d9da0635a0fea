// 替身：androidx 的 ActivityCompat：权限回调的两个接口。
package androidx.core.app;

/**
 * 界面兼容工具
 */
public class ActivityCompat {

  /**
   * 权限结果回调
   */
  public interface OnRequestPermissionsResultCallback {

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
  }

  /**
   * 请求码校验
   */
  public interface RequestPermissionsRequestCodeValidator {

    void validateRequestPermissionsRequestCode(int requestCode);
  }
}
