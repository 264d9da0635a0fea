package permission.rx;

import a.k.b.c0;
import a.k.b.m;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * Headless fragment that receives permission results and answers the waiting subjects, keyed by
 * permission name.
 */
public class PermissionFragment extends m {
    /**
     * One entry for each permission that has been asked but not yet answered.
     */
    public Map<String, PublishSubject<Permission>> pendingRequests;
    public PermissionFragment() {
        pendingRequests = new HashMap<>();
    }


    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);

        // Keep this fragment while rotating
        B = true;
        c0 fragmentManager = s_2;
        if (fragmentManager != null) {
            fragmentManager.J.b(this);
        } else {
            C = true;
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void Z(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only the code recorded when RequestPermissionsFunction launched the request is handled.
        switch (requestCode) {
            case 42:

                // Whether a rationale should be shown for each permission
                boolean[] shouldShowRationale = new boolean[permissions.length];

                for (int i = 0; i < permissions.length; i++) {
                    String perm = permissions[i];
                    // With no host, the rationale flag is false.
                    shouldShowRationale[i] = (t_2 != null) ? t_2.l(perm) : false;
                }

                for (int i = 0, size = permissions.length; i < size; i++) {
                    PublishSubject<Permission> subject = pendingRequests.get(permissions[i]);
                    if (subject == null) {
                        Log.e(PermissionFragmentHolder.TAG,
                                "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                        break;
                    }
                    // Removed before the result is emitted, so a request for the same permission
                    // made from a subscriber gets a new subject and is asked again.
                    pendingRequests.remove(permissions[i]);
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
