// 替身：androidx 的 ActivityResultLauncher。
package androidx.activity.result;

/**
 * 结果启动器
 */
public abstract class ActivityResultLauncher {
}
