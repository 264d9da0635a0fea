// 替身：androidx 的 ActivityCompat：权限回调的两个接口。
package a.h.b;

/**
 * 界面兼容工具
 */
public class c_2 {

  /**
   * 权限结果回调
   */
  public interface a_2 {

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
  }

  /**
   * 请求码校验
   */
  public interface b_2 {

    void b(int requestCode);
  }
}
