// 替身：androidx 的 ActivityResultLauncher。
package a.a.g;

/**
 * 结果启动器
 */
public abstract class c_2 {
}
