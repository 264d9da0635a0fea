// 替身：androidx 的 ActivityResultRegistry：登记启动器，把结果按请求码交回登记时的回调。
package a.a.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 结果注册表
 */
public abstract class d_2 {

  /** key 对应的请求码 */
  public final Map<String, Integer> c = new HashMap<>();
  /** 已启动、等待结果的 key */
  public final ArrayList<String> e = new ArrayList<>();
  public final Map<Integer, String> keys = new HashMap<>();
  public final Map<String, a.h.b.c_2.a_2> callbacks = new HashMap<>();

  public d_2$a register(String key, a.a.g.g.a_2 contract, a.h.b.c_2.a_2 callback) {
    int requestCode = 0x10000 + c.size();
    c.put(key, requestCode);
    keys.put(requestCode, key);
    callbacks.put(key, callback);
    return new d_2$a(this, key, requestCode, contract);
  }

  /**
   * 把请求码对应的结果交给回调，不是已启动的请求时返回 false
   */
  public boolean a(int requestCode, String[] permissions, int[] grantResults) {
    String key = keys.get(requestCode);
    if (key == null || !e.remove(key)) {
      return false;
    }
    callbacks.get(key).onRequestPermissionsResult(requestCode, permissions, grantResults);
    return true;
  }
}
