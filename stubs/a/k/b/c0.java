// 替身：androidx 的 FragmentManager：添加、查找碎片，并把权限结果交给发起请求的碎片。
package a.k.b;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * 碎片管理器
 */
public class c0 implements a.h.b.c_2.a_2 {

  public final p q;
  public final a.a.g.c_2 y_2;
  /** 等待权限结果的碎片，按请求顺序 */
  public final ArrayDeque<k> z = new ArrayDeque<>();
  public final Retained J = new Retained();
  public final List<m> fragments = new ArrayList<>();

  public c0(p host) {
    this.q = host;
    this.y_2 = host.registry.register("FragmentManager:RequestPermissions", new a.a.g.g.a_2(), this);
  }

  public m I(String tag) {
    for (m fragment : fragments) {
      if (tag.equals(fragment.tag)) {
        return fragment;
      }
    }
    return null;
  }

  public void D(a_2 transaction, boolean allowStateLoss) {
    for (m fragment : transaction.added) {
      fragment.s_2 = this;
      fragment.t_2 = q;
      fragment.f = UUID.randomUUID().toString();
      fragments.add(fragment);
      fragment.M(null);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    k request = z.pollFirst();
    if (request != null) {
      for (m fragment : fragments) {
        if (fragment.f.equals(request.a)) {
          fragment.Z(request.b, permissions, grantResults);
        }
      }
    }
  }

  /**
   * 发起请求的碎片和请求码
   */
  public static class k {

    public final String a;
    public final int b;

    public k(String who, int requestCode) {
      this.a = who;
      this.b = requestCode;
    }
  }

  /**
   * 保留实例的碎片
   */
  public static class Retained {

    public final Set<m> fragments = new HashSet<>();

    public void b(m fragment) {
      fragments.add(fragment);
    }
  }
}
