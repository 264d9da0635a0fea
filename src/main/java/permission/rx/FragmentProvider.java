/*
 * Supplies the permission fragment on demand. The first get finds or adds it through
 * PermissionFragmentHolder, and every later call returns that same instance.
 */
package permission.rx;

import androidx.fragment.app.FragmentManager;

/**
 * 首次取用时查找或添加权限碎片
 */
public class FragmentProvider implements PermissionFragmentHolder.Provider<PermissionFragment> {
    public final PermissionFragmentHolder holder;
    public final FragmentManager fragmentManager;
    public PermissionFragment fragment;

    public FragmentProvider(PermissionFragmentHolder holder, FragmentManager fragmentManager) {
        this.holder = holder;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public PermissionFragment get() {
        // Shares PermissionFragmentHolder.LOCK, so two concurrent first calls still add only one
        // fragment.
        synchronized (PermissionFragmentHolder.LOCK) {
            if (fragment == null) {
                fragment = PermissionFragmentHolder.findOrAddFragment(holder, fragmentManager);
            }
            return fragment;
        }
    }
}
