/*
 * Result of one permission request: the permission's name, whether it was granted, and the
 * rationale flag. StartupTest shows that flag choosing between the two refusal toasts.
 */
package permission.rx;

/**
 * 一个权限的申请结果
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
