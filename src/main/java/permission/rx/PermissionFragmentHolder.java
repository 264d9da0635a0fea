/*
 * Gives RequestPermissionsFunction access to a single PermissionFragment per activity, found by
 * tag or added when missing. The constructor hands the activity's support FragmentManager to a
 * FragmentProvider. findOrAddFragment looks up the tag, and if nothing is found it adds a new
 * fragment and runs that transaction immediately.
 */
package permission.rx;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class PermissionFragmentHolder {
    public Provider<PermissionFragment> fragmentProvider;
    public static final String TAG = "i";

    public final static Object LOCK = new Object();

    public PermissionFragmentHolder(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        fragmentProvider = new FragmentProvider(
                this,
                fragmentManager);
    }

    public static PermissionFragment
    findOrAddFragment(PermissionFragmentHolder holder,
                                     FragmentManager fragmentManager) {
        // The lookup relies on TAG being the only tag used for this fragment type; anything found
        // under it is cast to PermissionFragment.
        PermissionFragment
                fragment = (PermissionFragment)
                fragmentManager.findFragmentByTag(TAG);


        boolean isNewInstance = (fragment == null);

        if (isNewInstance) {
            fragment = new PermissionFragment();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // Container id 0 means the fragment gets no view container, which suits a fragment
            // with no UI.
            transaction.doAddOp(0, fragment, TAG, 1);
            if (transaction.mAddToBackStack) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            // The add runs synchronously instead of as a posted commit, so a lookup straight after
            // this call finds the fragment by tag instead of adding a second one.
            transaction.mManager.execSingleAction(transaction, false);
        }

        return fragment;
    }

    @FunctionalInterface
    public interface Provider<V> {
        V get();
    }
}
