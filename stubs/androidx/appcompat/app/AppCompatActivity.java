// 替身：androidx 的 AppCompatActivity。
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * 兼容界面
 */
public class AppCompatActivity extends FragmentActivity {
}
