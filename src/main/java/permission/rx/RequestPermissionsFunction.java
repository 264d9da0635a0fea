package permission.rx;

import a.a.g.d_2$a;
import a.k.b.c0;
import a.k.b.m;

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
import androidx.activity.ComponentActivity$b;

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

/**
 * Maps any input to one Permission result per entry of permissions; the input value itself is
 * never read.
 */
public class RequestPermissionsFunction implements Function {
    public final PermissionFragmentHolder holder;
    public final String[] permissions;

    public RequestPermissionsFunction(PermissionFragmentHolder holder, String[] permissions) {
        this.holder = holder;
        this.permissions = permissions;
    }

    @Override
    public Object apply(Object o) {
        int sdkInt = Build.VERSION.SDK_INT;
        // One source per permission, kept in the order of the permissions array.
        ArrayList<Object> list = new ArrayList<>(permissions.length);
        ArrayList<String> unrequestedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            Objects.requireNonNull(holder.fragmentProvider.get());
            boolean granted;
            // Below API 23 permissions are granted at install time, so every one counts as granted
            // and nothing is requested.
            if (sdkInt >= Build.VERSION_CODES.M) {
                Activity activity = holder.fragmentProvider.get().h();
                if (activity == null) {
                    throw new IllegalStateException("This fragment must be attached to an activity.");
                }
                granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                granted = true;
            }
            ObservableJust permissionObservable;
            if (granted) {
                Permission result = new Permission(permission, true, false);
                permissionObservable = new ObservableJust<>(result);
            } else {
                boolean revoked;
                if (sdkInt >= Build.VERSION_CODES.M) {
                    m fragment = holder.fragmentProvider.get();
                    Activity activity = fragment.h();
                    if (activity == null) {
                        throw new IllegalStateException("This fragment must be attached to an activity.");
                    }
                    // The user cannot grant a permission that policy has revoked, so it resolves
                    // as denied without asking.
                    revoked = activity.getPackageManager().isPermissionRevokedByPolicy(permission, fragment.h().getPackageName());
                } else {
                    revoked = false;
                }
                if (!revoked) {
                    // Reuse a pending request for this permission, or register a new one
                    PublishSubject<Permission> subject = holder.fragmentProvider.get().pendingRequests.get(permission);
                    // Only a new subject adds the permission to the batch. A repeated name, or one
                    // still waiting from an earlier call, shares the existing subject and is not
                    // asked twice.
                    if (subject == null) {
                        unrequestedPermissions.add(permission);
                        subject = PublishSubject.create();
                        holder.fragmentProvider.get().pendingRequests.put(permission, subject);
                    }
                    list.add(subject);
                    // Skips the add below so the subject goes into the list exactly once.
                    continue;
                }
                Permission result = new Permission(permission, false, false);
                permissionObservable = new ObservableJust<>(result);
            }
            list.add(permissionObservable);
        }
        // Empty when every permission resolved at once or was already pending; then nothing is
        // launched.
        if (!unrequestedPermissions.isEmpty()) {
            String[] requestArray = unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);
            Objects.requireNonNull(holder.fragmentProvider.get());
            m fragment = holder.fragmentProvider.get();
            if (fragment.t_2 == null) {
                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
            }
            c0 fragmentManager = fragment.t();
            if (fragmentManager.y_2 != null) {
                // 42 is the only request code PermissionFragment.Z acts on, so change both
                // together.
                c0.k launchInfo = new c0.k(fragment.f, 42);
                fragmentManager.z.addLast(launchInfo);
                a.a.g.c_2 launcher = fragmentManager.y_2;
                Objects.requireNonNull(launcher);
                d_2$a registryLauncher = (d_2$a) launcher;
                registryLauncher.this$0.e.add(registryLauncher.val$a);
                Integer storedCode = registryLauncher.this$0.c.get(registryLauncher.val$a);
                a.a.g.d_2 registry = registryLauncher.this$0;
                int requestCode;
                // Prefer the request code already stored for this launcher.
                if (storedCode != null) {
                    requestCode = storedCode;
                } else {
                    requestCode = registryLauncher.val$b;
                }
                a.a.g.g.a_2 contract = registryLauncher.val$c;
                ComponentActivity$b activityRegistry = (ComponentActivity$b) registry;
                ComponentActivity activity = activityRegistry.this$0;
                a.a.g.g.a_2.a_3 synchronousResult = contract.b(activity, requestArray);
                // A non-null synchronous result is posted to the main thread and nothing is
                // launched.
                if (synchronousResult != null) {
                    new Handler(Looper.getMainLooper()).post(new a.a.b_2(activityRegistry, requestCode, synchronousResult));
                } else {
                    Intent intent = contract.a(activity, requestArray);
                    // Extras need the activity's class loader so parcelables inside them can be
                    // read back.
                    if (intent.getExtras() != null && intent.getExtras().getClassLoader() == null) {
                        intent.setExtrasClassLoader(activity.getClassLoader());
                    }
                    Bundle optionsBundle;
                    // The options bundle is taken out of the intent and handed to the launch call
                    // separately, so it is not sent along as an extra.
                    if (intent.hasExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) {
                        optionsBundle = intent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        intent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    } else {
                        optionsBundle = null;
                    }
                    if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                        String[] requestedPermissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                        // A missing permissions extra counts as an empty request.
                        if (requestedPermissions == null) {
                            requestedPermissions = new String[0];
                        }
                        int length = requestedPermissions.length;
                        for (int index = 0; index < length; index++) {
                            // One null or empty name fails the whole batch before anything is
                            // requested.
                            if (TextUtils.isEmpty(requestedPermissions[index])) {
                                throw new IllegalArgumentException("Permission request for permissions "
                                        + Arrays.toString(requestedPermissions) + " must not contain null or empty values");
                            }
                        }
                        // On API 23 and up the platform shows the dialog. Below that, the result
                        // is only posted to the main thread, and only for activities of that
                        // callback type.
                        if (sdkInt >= Build.VERSION_CODES.M) {
                            if (activity instanceof a.h.b.c_2.b_2) {
                                ((a.h.b.c_2.b_2) activity).b(requestCode);
                            }
                            activity.requestPermissions(requestedPermissions, requestCode);
                        } else if (activity instanceof a.h.b.c_2.a_2) {
                            new Handler(Looper.getMainLooper())
                                    .post(new a.h.b.a_2(requestedPermissions, activity, requestCode));
                        }
                    } else if ("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
                            .equals(intent.getAction())) {
                        a.a.g.f senderRequest = (a.a.g.f) intent.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST");
                        try {
                            IntentSender intentSender = senderRequest.b;
                            Intent fillInIntent = senderRequest.c;
                            int flagsMask = senderRequest.d;
                            int flagsValues = senderRequest.e;
                            activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, 0, optionsBundle);
                        } catch (IntentSender.SendIntentException sendException) {
                            new Handler(Looper.getMainLooper()).post(new a.a.c_2(activityRegistry, requestCode, sendException));
                        }
                    } else {
                        activity.startActivityForResult(intent, requestCode, optionsBundle);
                    }
                }
            } else {
                Objects.requireNonNull(fragmentManager.q);
            }
        }
        ObservableFromIterable iterableObservable = new ObservableFromIterable<>(list);
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.verifyPositive(bufferSize, "prefetch");
        return new ObservableConcatMap<>(iterableObservable, Functions.identity(), bufferSize, ErrorMode.IMMEDIATE);
    }
}
