// 替身：androidx 中把同步结果交给注册表的任务。
package a.a;

/**
 * 交付同步结果
 */
public class b_2 implements Runnable {

  public final a.a.g.d_2 registry;
  public final int requestCode;
  public final a.a.g.g.a_2.a_3 result;

  public b_2(a.a.g.d_2 registry, int requestCode, a.a.g.g.a_2.a_3 result) {
    this.registry = registry;
    this.requestCode = requestCode;
    this.result = result;
  }

  @Override
  public void run() {
    registry.a(requestCode, result.a, result.b);
  }
}
