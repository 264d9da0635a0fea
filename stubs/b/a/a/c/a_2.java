// 替身：蓝牙库（b.a.a）的异常类。
package b.a.a.c;

/**
 * 蓝牙库的异常
 */
public class a_2 extends Exception {

  public a_2(String message) {
    super(message);
  }
}
