// 替身：androidx 的 AppCompatActivity。
package a.b.c;

/**
 * 兼容界面
 */
public class j extends a.k.b.p {
}
