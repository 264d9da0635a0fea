package permission.rx;

import a.k.b.c0;

/**
 * 首次取用时查找或添加权限碎片
 */
public class FragmentProvider implements PermissionFragmentHolder.Provider<PermissionFragment> {
    public final PermissionFragmentHolder holder;
    public final c0 fragmentManager;
    public PermissionFragment fragment;

    public FragmentProvider(PermissionFragmentHolder holder, c0 fragmentManager) {
        this.holder = holder;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public PermissionFragment get() {
        synchronized (PermissionFragmentHolder.LOCK) {
            if (fragment == null) {
                fragment = PermissionFragmentHolder.findOrAddFragment(holder, fragmentManager);
            }
            return fragment;
        }
    }
}
