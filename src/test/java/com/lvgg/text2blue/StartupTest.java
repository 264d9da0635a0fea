/*
 * Covers startup gating: the fine location request, the privacy dialog sized to the screen, and
 * consent saved as accept_detail. It also checks that both steps are skipped when already granted
 * and agreed, the two refusal toasts, and how showMessage renders each level.
 */
package com.lvgg.text2blue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.widget.TextView;

import app.ble.task.dialog.PrivacyDialog;
import ble.Peripheral;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 启动时的定位权限和隐私同意
 */
public class StartupTest extends AppTestBase {

  private final Application app = RuntimeEnvironment.getApplication();

  /** 启动后回答权限请求 */
  private void launchAndAnswer(int grantResult) {
    // Puts a device in range, so the list has something once startup continues.
    new Peripheral("LED-1", "AA:BB:CC:DD:EE:01");
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    // Only fine location is asked for.
    assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grantResult});
  }

  @Test
  public void grantedShowsPrivacyAndAgreeContinues() {
    launchAndAnswer(PackageManager.PERMISSION_GRANTED);
    Dialog privacy = ShadowDialog.getLatestDialog();
    assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
    // The privacy dialog is 4/5 of the screen width and 2/3 of its height, so a 1080 × 1920 screen
    // gives 864 × 1280.
    assertEquals(metrics.widthPixels * 4 / 5, privacy.getWindow().getAttributes().width);
    assertEquals(metrics.heightPixels * 2 / 3, privacy.getWindow().getAttributes().height);
    privacy.findViewById(R.id.btn_agree).performClick();
    assertFalse(privacy.isShowing());
    // Agreeing stores accept_detail, and the next idle shows the device list.
    assertTrue(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("accept_detail", false));
    idle(0);
    assertTrue(activity.dialog.isShowing());
  }

  @Test
  public void grantedBeforeAndAgreedAsksNothing() {
    start();
    // With permission held and consent stored, no request is recorded at all.
    assertNull(shadowOf(activity).getLastRequestedPermission());
    idle(0);
    assertTrue(ShadowDialog.getLatestDialog() == activity.dialog && activity.dialog.isShowing());
  }

  @Test
  public void refusedShowsWhyAndStops() {
    // Rationale true models a refusal that may still be asked again, and it gives the 请允许权限 toast.
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
    launchAndAnswer(PackageManager.PERMISSION_DENIED);
    idle(0);
    assertEquals("请允许权限,否则APP不能正常运行", ShadowToast.getTextOfLatestToast());
    // Rationale false after a refusal gives the 请到设置中打开权限 toast instead.
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
    launchAndAnswer(PackageManager.PERMISSION_DENIED);
    idle(0);
    assertEquals("请到设置中打开权限", ShadowToast.getTextOfLatestToast());
    // Either way startup stops, with nothing listed and no dialog shown.
    assertEquals(0, activity.presenter.getCount());
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test
  public void messagesShowByLevel() {
    start();
    activity.showMessage("成功了", 0);
    idle(0);
    TextView success = (TextView) ShadowToast.getLatestToast().getView();
    assertEquals("成功了", success.getText().toString());
    // Level 0 uses a custom TextView colored defaultTextColor, while level 1 is a plain text
    // toast.
    assertEquals(activity.getColor(R.color.defaultTextColor), success.getCurrentTextColor());
    activity.showMessage("提示", 1);
    idle(0);
    assertEquals("提示", ShadowToast.getTextOfLatestToast());
  }
}
