// 替身：一个文本工具类。
package c.b.a.a;

/**
 * 文本工具
 */
public class a_2 {

  public static String i(String text) {
    return text == null ? "" : text;
  }
}
