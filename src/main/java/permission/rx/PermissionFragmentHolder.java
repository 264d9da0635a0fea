package permission.rx;

import a.k.b.c0;
import a.k.b.p;

/**
 * Gives access to the headless fragment that holds the pending permission requests for one
 * activity.
 */
public class PermissionFragmentHolder {
    public Provider<PermissionFragment> fragmentProvider;
    public static final String TAG = "i";

    public final static Object LOCK = new Object();

    public PermissionFragmentHolder(p activity) {
        c0 fragmentManager = activity.o();

        fragmentProvider = new FragmentProvider(
                this,
                fragmentManager);
    }

    /**
     * Reuses the fragment already registered under TAG, so its pending requests carry over. A new
     * fragment is added only when none is found.
     */
    public static PermissionFragment
    findOrAddFragment(PermissionFragmentHolder holder,
                                     c0 fragmentManager) {
        PermissionFragment
                fragment = (PermissionFragment)
                fragmentManager.I(TAG);


        boolean isNewInstance = (fragment == null);

        if (isNewInstance) {
            fragment = new PermissionFragment();
            a.k.b.a_2 transaction = new a.k.b.a_2(fragmentManager);
            transaction.e(0, fragment, TAG, 1);
            if (transaction.g) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            transaction.p.D(transaction, false);
        }

        return fragment;
    }

    @FunctionalInterface
    public interface Provider<V> {
        V get();
    }
}
