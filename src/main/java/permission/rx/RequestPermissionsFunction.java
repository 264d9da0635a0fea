/*
 * Turns the permission names it holds into one Observable of Permission results, ignoring its
 * input. Each name becomes either an immediate result (granted, or denied because policy revoked
 * it) or a PublishSubject stored in the retained PermissionFragment. Names that had no subject yet
 * are gathered and sent together in one system request with code 42, through the fragment
 * manager's permission launcher. The sources are then concatenated in the order of the permissions
 * array, so results come out in that order, and a subject's item appears only after the system
 * answers.
 */
package permission.rx;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentActivity$2;
import androidx.activity.ComponentActivity$2$1;
import androidx.activity.ComponentActivity$2$2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistry$3;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityCompat$1;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableConcatMap;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class RequestPermissionsFunction implements Function {
    public final PermissionFragmentHolder holder;
    public final String[] permissions;

    public RequestPermissionsFunction(PermissionFragmentHolder holder, String[] permissions) {
        this.holder = holder;
        this.permissions = permissions;
    }

    @Override
    public Object apply(Object o) {
        // Below API 23 (M) there are no runtime permissions, so every permission counts as granted
        // and no request is made.
        int sdkInt = Build.VERSION.SDK_INT;
        ArrayList<Object> list = new ArrayList<>(permissions.length);
        ArrayList<String> unrequestedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // Throws NullPointerException at once if the provider yields no fragment.
            Objects.requireNonNull(holder.fragmentProvider.get());
            boolean granted;
            if (sdkInt >= Build.VERSION_CODES.M) {
                Activity activity = holder.fragmentProvider.get().getActivity();
                // getActivity is null while the fragment is detached; the permission check needs a
                // Context, so this throws instead.
                if (activity == null) {
                    throw new IllegalStateException("This fragment must be attached to an activity.");
                }
                granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                granted = true;
            }
            ObservableJust permissionObservable;
            if (granted) {
                // The rationale flag is false because nothing will be asked.
                Permission result = new Permission(permission, true, false);
                permissionObservable = new ObservableJust<>(result);
            } else {
                boolean revoked;
                if (sdkInt >= Build.VERSION_CODES.M) {
                    Fragment fragment = holder.fragmentProvider.get();
                    Activity activity = fragment.getActivity();
                    if (activity == null) {
                        throw new IllegalStateException("This fragment must be attached to an activity.");
                    }
                    // isPermissionRevokedByPolicy reports whether device policy blocks this
                    // permission for the app's package.
                    revoked = activity.getPackageManager().isPermissionRevokedByPolicy(permission, fragment.getActivity().getPackageName());
                } else {
                    revoked = false;
                }
                if (!revoked) {
                    // Reuse a pending request for this permission, or register a new one
                    PublishSubject<Permission> subject = holder.fragmentProvider.get().pendingRequests.get(permission);
                    // Only names with no pending subject are added to the system request. A name
                    // already waiting joins its existing subject, so two overlapping calls for the
                    // same permission raise one system prompt.
                    if (subject == null) {
                        unrequestedPermissions.add(permission);
                        subject = PublishSubject.create();
                        holder.fragmentProvider.get().pendingRequests.put(permission, subject);
                    }
                    list.add(subject);
                    // The subject has already been added to the list, so continue skips the add at
                    // the end of the loop.
                    continue;
                }
                // Reached only when policy has revoked the permission: it is reported as denied,
                // with no prompt and a false rationale flag.
                Permission result = new Permission(permission, false, false);
                permissionObservable = new ObservableJust<>(result);
            }
            list.add(permissionObservable);
        }
        if (!unrequestedPermissions.isEmpty()) {
            // For example, with permissions {CAMERA, FINE_LOCATION}, where CAMERA is granted and
            // FINE_LOCATION is new, list becomes {just(CAMERA granted), subject} and requestArray
            // becomes {FINE_LOCATION}.
            String[] requestArray = unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);
            Objects.requireNonNull(holder.fragmentProvider.get());
            Fragment fragment = holder.fragmentProvider.get();
            // The fragment must be attached to a host before its parent fragment manager and
            // launcher can be used.
            if (fragment.mHost == null) {
                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
            }
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            // When the manager has no permissions launcher, nothing is sent from here, and the
            // else branch only checks that a host exists.
            if (fragmentManager.mRequestPermissions != null) {
                // 42 is the only request code PermissionFragment.onRequestPermissionsResult acts
                // on, so change both together.
                FragmentManager.LaunchedFragmentInfo launchInfo = new FragmentManager.LaunchedFragmentInfo(fragment.mWho, 42);
                // Recorded so that when the launcher's result comes back, it can be routed to this
                // fragment (by mWho) with request code 42, the code PermissionFragment handles.
                fragmentManager.mLaunchedFragments.addLast(launchInfo);
                ActivityResultLauncher launcher = fragmentManager.mRequestPermissions;
                Objects.requireNonNull(launcher);
                ActivityResultRegistry$3 registryLauncher = (ActivityResultRegistry$3) launcher;
                // Marks the launcher's key as launched and uses the request code the registry
                // stored for that key, falling back to the code captured when the launcher was
                // registered.
                registryLauncher.this$0.mLaunchedKeys.add(registryLauncher.val$key);
                Integer storedCode = registryLauncher.this$0.mKeyToRc.get(registryLauncher.val$key);
                ActivityResultRegistry registry = registryLauncher.this$0;
                int requestCode;
                if (storedCode != null) {
                    requestCode = storedCode;
                } else {
                    requestCode = registryLauncher.val$requestCode;
                }
                ActivityResultContract contract = registryLauncher.val$contract;
                ComponentActivity$2 activityRegistry = (ComponentActivity$2) registry;
                ComponentActivity activity = activityRegistry.this$0;
                // The contract may answer without any UI, for example when every permission is
                // already granted. That answer is posted to the main thread and dispatched under
                // the same request code.
                ActivityResultContract.SynchronousResult synchronousResult = contract.getSynchronousResult(activity, requestArray);
                if (synchronousResult != null) {
                    new Handler(Looper.getMainLooper()).post(new ComponentActivity$2$1(activityRegistry, requestCode, synchronousResult));
                } else {
                    Intent intent = contract.createIntent(activity, requestArray);
                    // Extras that have no class loader get the activity's, so custom Parcelables
                    // in them can be read back.
                    if (intent.getExtras() != null && intent.getExtras().getClassLoader() == null) {
                        intent.setExtrasClassLoader(activity.getClassLoader());
                    }
                    Bundle optionsBundle;
                    // Launch options travel as an extra; they are taken out and removed so they
                    // are passed as the options Bundle instead of reaching the launched activity.
                    if (intent.hasExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) {
                        optionsBundle = intent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        intent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    } else {
                        optionsBundle = null;
                    }
                    // The intent's action picks one of three launch paths: a permission request,
                    // an IntentSender launch, or a plain startActivityForResult.
                    if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                        String[] requestedPermissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                        if (requestedPermissions == null) {
                            requestedPermissions = new String[0];
                        }
                        int length = requestedPermissions.length;
                        for (int index = 0; index < length; index++) {
                            // Null or empty permission names are rejected before the system is
                            // asked anything.
                            if (TextUtils.isEmpty(requestedPermissions[index])) {
                                throw new IllegalArgumentException("Permission request for permissions "
                                        + Arrays.toString(requestedPermissions) + " must not contain null or empty values");
                            }
                        }
                        if (sdkInt >= Build.VERSION_CODES.M) {
                            // An activity that implements the validator can check the request code
                            // before the request goes out.
                            if (activity instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
                                ((ActivityCompat.RequestPermissionsRequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
                            }
                            activity.requestPermissions(requestedPermissions, requestCode);
                        } else if (activity instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                            new Handler(Looper.getMainLooper())
                                    .post(new ActivityCompat$1(requestedPermissions, activity, requestCode));
                        }
                    } else if ("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
                            .equals(intent.getAction())) {
                        IntentSenderRequest senderRequest = (IntentSenderRequest) intent.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST");
                        // A send failure is not thrown to the caller; the exception is posted back
                        // to the registry under the same request code.
                        try {
                            IntentSender intentSender = senderRequest.mIntentSender;
                            Intent fillInIntent = senderRequest.mFillInIntent;
                            int flagsMask = senderRequest.mFlagsMask;
                            int flagsValues = senderRequest.mFlagsValues;
                            activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, 0, optionsBundle);
                        } catch (IntentSender.SendIntentException sendException) {
                            new Handler(Looper.getMainLooper()).post(new ComponentActivity$2$2(activityRegistry, requestCode, sendException));
                        }
                    } else {
                        // Any other action is launched as an ordinary activity for result, using
                        // the extracted options.
                        activity.startActivityForResult(intent, requestCode, optionsBundle);
                    }
                }
            } else {
                Objects.requireNonNull(fragmentManager.mHost);
            }
        }
        // concatMap with the identity function subscribes to each source in list order, one at a
        // time, so a later item is emitted only after an earlier pending subject has emitted and
        // completed.
        ObservableFromIterable iterableObservable = new ObservableFromIterable<>(list);
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.verifyPositive(bufferSize, "prefetch");
        // The prefetch is Flowable's buffer size (128 by default), and ErrorMode.IMMEDIATE ends
        // the whole stream at the first error from any source.
        return new ObservableConcatMap<>(iterableObservable, Functions.identity(), bufferSize, ErrorMode.IMMEDIATE);
    }
}
