/*
 * Serves as the result callback for two launchers and as the MIUI permission switch listener, with
 * `requestCode` choosing how results are read. Code 0 receives the notification permission result
 * as a Boolean. When it is denied and no rationale may be shown, a dialog offers the app settings.
 * Any other code receives the MIUI editor's result, re-checks the app-op and syncs the dialog's
 * switch, dismissing the dialog once it is allowed. Turning the switch on opens that editor. If
 * the editor cannot be opened, the switch handler sets `isDialogShown`, so the next start tap
 * loads the timers without the dialog.
 */
package com.lorvirio.clock.alarmclock.temptimer;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lorvirio.clock.alarmclock.NewAds.admob.AppOpenManager;
import com.lorvirio.clock.alarmclock.R;
import com.lorvirio.clock.alarmclock.extensions.FunctionExtensionKt;
import com.lorvirio.clock.alarmclock.helper.AlarmIosSwitch;
import com.lorvirio.clock.alarmclock.helper.PermissionHelper;

public final class TimerPermissionListener implements ActivityResultCallback, AlarmIosSwitch.OnCheckedChangeListener {
    public final int requestCode;
    public final TimerFragment fragment;

    public TimerPermissionListener(TimerFragment fragment, int i) {
        this.requestCode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        final TimerFragment tmpFragment;
        switch (this.requestCode) {
            case 0:
                Boolean bool = (Boolean) obj;
                tmpFragment = this.fragment;
                // The dialog appears only when permission was refused and the system will not show
                // a rationale again.
                if (!bool && !PermissionHelper.Companion.shouldShowNotificationRationale((AppCompatActivity) tmpFragment.requireActivity())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(tmpFragment.requireContext());
                    builder.setCancelable(true);
                    builder.setTitle(tmpFragment.getString(R.string.notification_permission));
                    builder.setMessage(tmpFragment.getString(R.string.to_show_notification_permission));
                    builder.setPositiveButton(tmpFragment.getString(R.string.settings), new AppSettingsClickListener(tmpFragment));
                    builder.create().show();
                }
                break;
            default:
                ActivityResult result = (ActivityResult) obj;
                tmpFragment = this.fragment;
                // The app-op counts as granted only when both checks agree; otherwise the switch
                // is turned back off.
                if (FunctionExtensionKt.isAppOpAllowed(tmpFragment.requireContext()) && Boolean.TRUE.equals(FunctionExtensionKt.getAppOpAllowedStatus(tmpFragment.requireContext()))) {
                    tmpFragment.miuiDialogBinding.permissionSwitch.setChecked(true);
                    if (tmpFragment.miuiDialog.isShowing()) {
                        tmpFragment.miuiDialog.dismiss();
                    }
                } else {
                    tmpFragment.miuiDialogBinding.permissionSwitch.setChecked(false);
                }
                break;
        }
    }

    @Override
    public final void onCheckedChanged(boolean z) {
        TimerFragment tmpFragment = this.fragment;
        // Turning the switch off does nothing.
        if (z) {
            AppOpenManager.getInstance().enabled = false;
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", tmpFragment.requireContext().getPackageName());
            // The editor is launched only if some activity resolves the intent; its result returns
            // to `onActivityResult` in the non-zero branch.
            if (!tmpFragment.requireContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                try {
                    tmpFragment.settingsLauncher.launch(intent);
                    return;
                } catch (Exception unused) {
                }
            }

            // Reached when no editor resolves or the launch throws: the flag is set and the dialog
            // is closed.
            tmpFragment.isDialogShown = true;
            tmpFragment.miuiDialog.dismiss();
        }
    }
}
