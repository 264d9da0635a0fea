// 替身：蓝牙库（b.a.a）的一个连接，a 是连上的设备。
package b.a.a.d.a;

import b.a.a.Peripheral;

/**
 * 蓝牙连接
 */
public class b_2 {

  public final Peripheral a;

  public b_2(Peripheral peripheral) {
    this.a = peripheral;
  }
}
