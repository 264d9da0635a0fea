// 替身：androidx 的 Fragment（无界面的部分）。
package a.k.b;

import android.os.Bundle;

/**
 * 碎片
 */
public class m {

  /** 保留实例 */
  public boolean B;
  public boolean C;
  public c0 s_2;
  public p t_2;
  /** 唯一 id */
  public String f;
  public String tag;

  public void M(Bundle savedInstanceState) {
  }

  public void Z(int requestCode, String[] permissions, int[] grantResults) {
  }

  public p h() {
    return t_2;
  }

  public c0 t() {
    if (s_2 == null) {
      throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
    }
    return s_2;
  }
}
