/*
 * Tracks runtime permission requests that are still waiting for an answer, inside a headless
 * fragment that is kept across configuration changes. RequestPermissionsFunction puts one
 * PublishSubject per permission name into pendingRequests before the system request goes out. When
 * a result arrives with request code 42, each matching subject receives one Permission (name,
 * granted, rationale), completes, and is removed. Because the fragment is retained, the map
 * survives rotation, so a result that arrives afterwards still finds its subjects.
 */
package permission.rx;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class PermissionFragment extends Fragment {
    /**
     * Keyed by permission name, so overlapping requests for the same permission share one subject
     * until the answer arrives.
     */
    public Map<String, PublishSubject<Permission>> pendingRequests;
    public PermissionFragment() {
        pendingRequests = new HashMap<>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep this fragment while rotating
        mRetainInstance = true;
        // Retain-instance is set through the fragment's own fields. When the fragment is attached,
        // it is registered with the manager's non-config state; otherwise a flag marks the change
        // to be applied once it is attached.
        FragmentManager fragmentManager = mFragmentManager;
        if (fragmentManager != null) {
            fragmentManager.mNonConfig.addRetainedFragment(this);
        } else {
            mRetainInstanceChangedWhileDetached = true;
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 42:

                // Whether a rationale should be shown for each permission
                boolean[] shouldShowRationale = new boolean[permissions.length];

                // All rationale flags are computed before any subject is notified. Asking requires
                // a host, and with no host the flag is false.
                for (int i = 0; i < permissions.length; i++) {
                    String perm = permissions[i];
                    shouldShowRationale[i] = (mHost != null) ? mHost.onShouldShowRequestPermissionRationale(perm) : false;
                }

                for (int i = 0, size = permissions.length; i < size; i++) {
                    PublishSubject<Permission> subject = pendingRequests.get(permissions[i]);
                    if (subject == null) {
                        Log.e(PermissionFragmentHolder.TAG,
                                "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                        break;
                    }
                    // The entry is removed before emitting, so a new request for this permission
                    // made from a subscriber creates a fresh subject instead of finding this
                    // completed one.
                    pendingRequests.remove(permissions[i]);
                    // For example, grantResults {0, -1} for two permissions gives granted true and
                    // then false, because PERMISSION_GRANTED is 0.
                    boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;

                    subject.onNext(
                            new Permission(permissions[i], granted, shouldShowRationale[i]));
                    subject.onComplete();

                }
                break;
            default:break;
        }

    }

}
