// 替身：蓝牙库（b.a.a）的连接配置，按设备名称连接。
package b.a.a.d.a;

/**
 * 连接配置
 */
public class a_2 {

  public final String name;
  public final long timeout;

  public a_2(a_3 builder, Object unused) {
    this.name = builder.a;
    this.timeout = builder.b;
  }

  /**
   * 连接配置的构建器
   */
  public static class a_3 {

    public final String a;
    public long b = 5000;

    public a_3(String name) {
      this.a = name;
    }
  }
}
