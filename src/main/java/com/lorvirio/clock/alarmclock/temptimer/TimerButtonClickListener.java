/*
 * Turns taps on the timer setup screen into edits of the hours, minutes and seconds fields and
 * into starting a timer. The integer `action` fixed at construction picks the branch. Cases 0–2
 * pick a tab. Cases 3 and 5 type a digit, and case 4 clears the current field. Case 6 checks
 * permissions and then starts the timer. Any other value restores the saved time. All branches
 * read and write the fragment's `currentTab`, `digitPosition` and `pickerSubIndex`, so two-digit
 * entry and moving between tabs depend on the order of taps.
 */
package com.lorvirio.clock.alarmclock.temptimer;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.lorvirio.clock.alarmclock.NewAds.admob.AppOpenManager;
import com.lorvirio.clock.alarmclock.extensions.AppFormalExtensionKt;
import com.lorvirio.clock.alarmclock.extensions.FunctionExtensionKt;
import com.lorvirio.clock.alarmclock.helper.PermissionHelper;
import com.google.android.material.button.MaterialButton;

import java.util.Locale;

public final class TimerButtonClickListener implements View.OnClickListener {
    /**
     * Set once per button when the listener is created; one class serves every button on the
     * screen and this value alone selects the branch in `onClick`.
     */
    public final int action;
    public final TimerFragment fragment;

    public TimerButtonClickListener(TimerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Used as the constant 1, both as the minutes tab index and as the `digitPosition` value
        // meaning the first digit has been typed.
        int i = 1;
        TimerFragment timerFragment = this.fragment;
        switch (this.action) {
            // Cases 0–2 select the hours, minutes or seconds tab and reset `digitPosition`, so the
            // next digit starts a fresh two-digit value instead of completing the previous one.
            case 0:
                timerFragment.applyTabColors(timerFragment.requireContext(), 0);
                timerFragment.digitPosition = 0;
                return;
            case 1:
                timerFragment.applyTabColors(timerFragment.requireContext(), i);
                timerFragment.digitPosition = 0;
                return;
            case 2:
                timerFragment.applyTabColors(timerFragment.requireContext(), 2);
                timerFragment.digitPosition = 0;
                return;
            case 3:
                // The pressed button's label is taken as the digit, so it must parse as an integer
                // or `parseInt` throws.
                int parseInt = Integer.parseInt(((MaterialButton) view).getText().toString());
                AppFormalExtensionKt.logEventWithValue("TimerFragment", String.valueOf(parseInt));
                String format = String.format(Locale.getDefault(), "%d", Integer.valueOf(parseInt));
                // On the first digit the field shows "0" plus the digit. On the second, the stored
                // previous digit is concatenated in front. Example: pressing 7 gives "07" and
                // stores 7, then pressing 3 gives "7" + "3" = "73".
                String pickerData = timerFragment.digitPosition == 0 ? "0".concat(format) : timerFragment.pickerSubIndex + format;
                int currentTab = timerFragment.currentTab;
                if (currentTab == 0) {
                    timerFragment.binding.tvHours.setText(pickerData);
                    // `digitPosition` toggles between 0 and 1, so every second digit completes the
                    // field.
                    timerFragment.digitPosition = timerFragment.digitPosition == 0 ? i : 0;
                    timerFragment.pickerSubIndex = parseInt;
                    // Focus moves on only after the second digit: hours go to minutes here,
                    // minutes go to seconds and seconds wrap back to hours below.
                    if (timerFragment.digitPosition == 0) {
                        timerFragment.applyTabColors(timerFragment.requireContext(), i);
                        return;
                    }
                    return;
                } else if (currentTab == i) {
                    timerFragment.binding.tvMinutes.setText(pickerData);
                    timerFragment.digitPosition = timerFragment.digitPosition == 0 ? i : 0;
                    timerFragment.pickerSubIndex = parseInt;
                    if (timerFragment.digitPosition == 0) {
                        timerFragment.applyTabColors(timerFragment.requireContext(), 2);
                        return;
                    }
                    return;
                } else if (currentTab == 2) {
                    timerFragment.binding.tvSeconds.setText(pickerData);
                    timerFragment.digitPosition = timerFragment.digitPosition == 0 ? i : 0;
                    timerFragment.pickerSubIndex = parseInt;
                    if (timerFragment.digitPosition == 0) {
                        timerFragment.applyTabColors(timerFragment.requireContext(), 0);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 4:
                // Clearing resets only the selected field to its two-digit zero and restarts entry
                // at the first digit, without changing the tab.
                AppFormalExtensionKt.logEventWithValue("TimerFragment", "clearTimerButtonClick");
                int currentTab2 = timerFragment.currentTab;
                if (currentTab2 == 0) {
                    timerFragment.binding.tvHours.setText(TimerFragment.formatTwoDigits(0));
                } else if (currentTab2 == i) {
                    timerFragment.binding.tvMinutes.setText(TimerFragment.formatTwoDigits(0));
                } else if (currentTab2 == 2) {
                    timerFragment.binding.tvSeconds.setText(TimerFragment.formatTwoDigits(0));
                }
                timerFragment.digitPosition = 0;
                return;
            case 5:
                // Same two-digit entry as case 3, but with a fixed 0 instead of the button label,
                // and `pickerSubIndex` set to 0.
                AppFormalExtensionKt.logEventWithValue("TimerFragment", "zeroButtonClick");
                String format2 = String.format(Locale.getDefault(), "%d", 0);
                String pickerData2 = timerFragment.digitPosition == 0 ? "0".concat(format2) : timerFragment.pickerSubIndex + format2;
                int currentTab3 = timerFragment.currentTab;
                if (currentTab3 == 0) {
                    timerFragment.binding.tvHours.setText(pickerData2);
                    timerFragment.digitPosition = timerFragment.digitPosition == 0 ? i : 0;
                    timerFragment.pickerSubIndex = 0;
                    if (timerFragment.digitPosition == 0) {
                        timerFragment.applyTabColors(timerFragment.requireContext(), i);
                        return;
                    }
                    return;
                } else if (currentTab3 == i) {
                    timerFragment.binding.tvMinutes.setText(pickerData2);
                    timerFragment.digitPosition = timerFragment.digitPosition == 0 ? i : 0;
                    timerFragment.pickerSubIndex = 0;
                    if (timerFragment.digitPosition == 0) {
                        timerFragment.applyTabColors(timerFragment.requireContext(), 2);
                        return;
                    }
                    return;
                } else if (currentTab3 == 2) {
                    timerFragment.binding.tvSeconds.setText(pickerData2);
                    timerFragment.digitPosition = timerFragment.digitPosition == 0 ? i : 0;
                    timerFragment.pickerSubIndex = 0;
                    if (timerFragment.digitPosition == 0) {
                        timerFragment.applyTabColors(timerFragment.requireContext(), 0);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 6:
                AppFormalExtensionKt.logEventWithValue("TimerFragment", "timerSetTextView");
                // On API 33 and later, notification permission is checked first and exact-alarm
                // scheduling second. Earlier versions skip both and go straight to the Xiaomi
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!PermissionHelper.Companion.hasNotificationPermission(timerFragment.requireContext())) {
                        AppOpenManager.getInstance().enabled = false;
                        // Before the permission prompt, the entered duration is kept in the static
                        // `elapsedTime`, and the `AppOpenManager` flag is cleared. Example:
                        // 01:30:15 gives (3600 + 1800 + 15) × 1000 = 5,415,000 ms.
                        TimerFragment.elapsedTime = ((Integer.parseInt(timerFragment.binding.tvHours.getText().toString()) * 3600L) + (Integer.parseInt(timerFragment.binding.tvMinutes.getText().toString()) * 60L) + Integer.parseInt(timerFragment.binding.tvSeconds.getText().toString())) * 1000L;
                        timerFragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                        return;
                    } else if (PermissionHelper.Companion.canScheduleExactAlarms(timerFragment.requireContext())) {
                        // On Xiaomi devices an extra app-op must be allowed. If it is not, the
                        // duration is kept and the MIUI dialog is shown, unless it is already
                        // showing. If `isDialogShown` is already true, the timers load anyway.
                        if ("xiaomi".equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT))) {
                            try {
                                if (!FunctionExtensionKt.isAppOpAllowed(timerFragment.requireContext()) || Boolean.FALSE.equals(FunctionExtensionKt.getAppOpAllowedStatus(timerFragment.requireContext()))) {
                                    TimerFragment.elapsedTime = ((Integer.parseInt(timerFragment.binding.tvHours.getText().toString()) * 3600L) + (Integer.parseInt(timerFragment.binding.tvMinutes.getText().toString()) * 60L) + Integer.parseInt(timerFragment.binding.tvSeconds.getText().toString())) * 1000L;
                                    if (timerFragment.isDialogShown) {
                                        timerFragment.loadTimers();
                                        return;
                                    } else if (timerFragment.miuiDialog.isShowing()) {
                                        return;
                                    } else {
                                        timerFragment.miuiDialog.show();
                                        return;
                                    }
                                }
                                timerFragment.loadTimers();
                                return;
                            } catch (Exception unused) {
                                timerFragment.loadTimers();
                                return;
                            }
                        }
                        timerFragment.loadTimers();
                        return;
                    } else {
                        // Exact alarms are not allowed here, so the duration is saved and the
                        // system's exact-alarm settings screen for this package opens instead of
                        // starting.
                        AppOpenManager.getInstance().enabled = false;
                        TimerFragment.elapsedTime = ((Integer.parseInt(timerFragment.binding.tvHours.getText().toString()) * 3600L) + (Integer.parseInt(timerFragment.binding.tvMinutes.getText().toString()) * 60L) + Integer.parseInt(timerFragment.binding.tvSeconds.getText().toString())) * 1000L;
                        Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                        intent.setData(Uri.parse("package:" + timerFragment.requireContext().getPackageName()));
                        timerFragment.startActivity(intent);
                        return;
                    }
                } else if ("xiaomi".equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT))) {
                    try {
                        if (!FunctionExtensionKt.isAppOpAllowed(timerFragment.requireContext()) || Boolean.FALSE.equals(FunctionExtensionKt.getAppOpAllowedStatus(timerFragment.requireContext()))) {
                            TimerFragment.elapsedTime = ((Integer.parseInt(timerFragment.binding.tvHours.getText().toString()) * 3600L) + (Integer.parseInt(timerFragment.binding.tvMinutes.getText().toString()) * 60L) + Integer.parseInt(timerFragment.binding.tvSeconds.getText().toString())) * 1000L;
                            if (timerFragment.isDialogShown) {
                                timerFragment.loadTimers();
                                return;
                            } else if (timerFragment.miuiDialog.isShowing()) {
                                return;
                            } else {
                                timerFragment.miuiDialog.show();
                                return;
                            }
                        }
                        timerFragment.loadTimers();
                        return;
                    } catch (Exception unused2) {
                        timerFragment.loadTimers();
                        return;
                    }
                } else {
                    timerFragment.loadTimers();
                    return;
                }
            default:
                // Any action value other than 0–6 restores the saved time and tab through
                // `showSavedTimeAndTab`.
                AppFormalExtensionKt.logEventWithValue("TimerFragment", "resetTimerButtonClick");
                timerFragment.showSavedTimeAndTab();
                return;
        }
    }
}
