/*
 * Binds the views of the more-settings layout into public final fields for the screen code.
 * inflate creates R.layout.activity_more_setting without a parent and passes the root to bind.
 * bind looks up twenty-one ids in layout order: the header, five groups of row, title and value,
 * then the keep-screen-on row, value and switch and the call-popup value and switch. It throws
 * naming the first one missing, and on success builds the binding with the header wrapped in an
 * AppHeaderBinding.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;
import com.lorvirio.clock.alarmclock.helper.AlarmIosSwitch;

/**
 * The more-settings screen: the header and one row per setting, each with its title or value.
 * screenOnStatusText is the keep-screen-on value under the name the switch listener reads.
 */
public final class ActivityMoreSettingBinding implements ViewBinding {
  /**
   * Public, unlike the private root field of the sibling bindings; it is the view given to bind,
   * cast to LinearLayout, and getRoot returns it.
   */
  public final LinearLayout rootLayout;

  /**
   * Holds the nested binding made from the view with id headerInclude, not that view itself.
   */
  public final AppHeaderBinding headerInclude;
  /**
   * Row containers are typed LinearLayout; the typed lookup in bind casts to that type, so a view
   * of another type at the id fails there with a ClassCastException.
   */
  public final LinearLayout soundTypeRow;
  public final TextView alarmSoundTitle;
  public final TextView soundValue;
  public final LinearLayout volumeIncreaseRow;
  public final TextView volumeIncreaseTitle;
  public final TextView volumeIncreaseValue;
  public final LinearLayout silenceAfterRow;
  public final TextView silenceAfterTitle;
  public final TextView silenceAfterValue;
  public final LinearLayout timerVibrationRow;
  public final TextView timerVibrationTitle;
  public final TextView timerVibrationValue;
  public final LinearLayout timerDurationRow;
  public final TextView timerDurationTitle;
  public final TextView timerDurationValue;
  public final LinearLayout keepScreenOnRow;
  public final TextView keepScreenOnValue;
  public final AlarmIosSwitch keepScreenOnSwitch;
  /**
   * The call-popup setting has only a value text and a switch here, with no row or title field.
   */
  public final TextView showCallPopupValue;
  public final AlarmIosSwitch showCallPopupSwitch;
  public final TextView screenOnStatusText;

  /**
   * Takes the root, the header binding and twenty views in layout order; screenOnStatusText has no
   * parameter and is filled inside.
   */
  public ActivityMoreSettingBinding(LinearLayout rootLayout,
      AppHeaderBinding headerInclude,
      LinearLayout soundTypeRow,
      TextView alarmSoundTitle,
      TextView soundValue,
      LinearLayout volumeIncreaseRow,
      TextView volumeIncreaseTitle,
      TextView volumeIncreaseValue,
      LinearLayout silenceAfterRow,
      TextView silenceAfterTitle,
      TextView silenceAfterValue,
      LinearLayout timerVibrationRow,
      TextView timerVibrationTitle,
      TextView timerVibrationValue,
      LinearLayout timerDurationRow,
      TextView timerDurationTitle,
      TextView timerDurationValue,
      LinearLayout keepScreenOnRow,
      TextView keepScreenOnValue,
      AlarmIosSwitch keepScreenOnSwitch,
      TextView showCallPopupValue,
      AlarmIosSwitch showCallPopupSwitch) {
    this.rootLayout = rootLayout;
    this.headerInclude = headerInclude;
    this.soundTypeRow = soundTypeRow;
    this.alarmSoundTitle = alarmSoundTitle;
    this.soundValue = soundValue;
    this.volumeIncreaseRow = volumeIncreaseRow;
    this.volumeIncreaseTitle = volumeIncreaseTitle;
    this.volumeIncreaseValue = volumeIncreaseValue;
    this.silenceAfterRow = silenceAfterRow;
    this.silenceAfterTitle = silenceAfterTitle;
    this.silenceAfterValue = silenceAfterValue;
    this.timerVibrationRow = timerVibrationRow;
    this.timerVibrationTitle = timerVibrationTitle;
    this.timerVibrationValue = timerVibrationValue;
    this.timerDurationRow = timerDurationRow;
    this.timerDurationTitle = timerDurationTitle;
    this.timerDurationValue = timerDurationValue;
    this.keepScreenOnRow = keepScreenOnRow;
    this.keepScreenOnValue = keepScreenOnValue;
    this.keepScreenOnSwitch = keepScreenOnSwitch;
    this.showCallPopupValue = showCallPopupValue;
    this.showCallPopupSwitch = showCallPopupSwitch;
    // Assigned last from keepScreenOnValue, so text set through either name shows in the same
    // TextView.
    this.screenOnStatusText = keepScreenOnValue;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the public rootLayout field, so getRoot and rootLayout are the same view.
    return rootLayout;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into layout parameters
   * here; no overload takes a parent, and the caller places getRoot itself.
   */
  public static ActivityMoreSettingBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_more_setting, null, false);
    return bind(rootView);
  }

  public static ActivityMoreSettingBinding bind(View rootView) {
    int id;
    // id is set before each lookup; if timerDurationValue is missing, fifteen checks pass, the
    // sixteenth leaves id at R.id.timerDurationValue and the message names that id.
    missingId: {
      id = R.id.headerInclude;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is bound before any row lookup, so a failure inside AppHeaderBinding.bind is
      // raised before the settings rows are checked.
      AppHeaderBinding headerInclude = AppHeaderBinding.bind(headerView);
      id = R.id.soundTypeRow;
      // findChildViewById returns the requested type without checking it, so the cast happens at
      // this assignment.
      LinearLayout soundTypeRow = ViewBindings.findChildViewById(rootView, id);
      if (soundTypeRow == null) {
        break missingId;
      }
      id = R.id.alarmSoundTitle;
      TextView alarmSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundTitle == null) {
        break missingId;
      }
      id = R.id.soundValue;
      TextView soundValue = ViewBindings.findChildViewById(rootView, id);
      if (soundValue == null) {
        break missingId;
      }
      id = R.id.volumeIncreaseRow;
      LinearLayout volumeIncreaseRow = ViewBindings.findChildViewById(rootView, id);
      if (volumeIncreaseRow == null) {
        break missingId;
      }
      id = R.id.volumeIncreaseTitle;
      TextView volumeIncreaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeIncreaseTitle == null) {
        break missingId;
      }
      id = R.id.volumeIncreaseValue;
      TextView volumeIncreaseValue = ViewBindings.findChildViewById(rootView, id);
      if (volumeIncreaseValue == null) {
        break missingId;
      }
      id = R.id.silenceAfterRow;
      LinearLayout silenceAfterRow = ViewBindings.findChildViewById(rootView, id);
      if (silenceAfterRow == null) {
        break missingId;
      }
      id = R.id.silenceAfterTitle;
      TextView silenceAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (silenceAfterTitle == null) {
        break missingId;
      }
      id = R.id.silenceAfterValue;
      TextView silenceAfterValue = ViewBindings.findChildViewById(rootView, id);
      if (silenceAfterValue == null) {
        break missingId;
      }
      id = R.id.timerVibrationRow;
      LinearLayout timerVibrationRow = ViewBindings.findChildViewById(rootView, id);
      if (timerVibrationRow == null) {
        break missingId;
      }
      id = R.id.timerVibrationTitle;
      TextView timerVibrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (timerVibrationTitle == null) {
        break missingId;
      }
      id = R.id.timerVibrationValue;
      TextView timerVibrationValue = ViewBindings.findChildViewById(rootView, id);
      if (timerVibrationValue == null) {
        break missingId;
      }
      id = R.id.timerDurationRow;
      LinearLayout timerDurationRow = ViewBindings.findChildViewById(rootView, id);
      if (timerDurationRow == null) {
        break missingId;
      }
      id = R.id.timerDurationTitle;
      TextView timerDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (timerDurationTitle == null) {
        break missingId;
      }
      id = R.id.timerDurationValue;
      TextView timerDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (timerDurationValue == null) {
        break missingId;
      }
      id = R.id.keepScreenOnRow;
      LinearLayout keepScreenOnRow = ViewBindings.findChildViewById(rootView, id);
      if (keepScreenOnRow == null) {
        break missingId;
      }
      id = R.id.keepScreenOnValue;
      TextView keepScreenOnValue = ViewBindings.findChildViewById(rootView, id);
      if (keepScreenOnValue == null) {
        break missingId;
      }
      id = R.id.keepScreenOnSwitch;
      AlarmIosSwitch keepScreenOnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (keepScreenOnSwitch == null) {
        break missingId;
      }
      id = R.id.showCallPopupValue;
      TextView showCallPopupValue = ViewBindings.findChildViewById(rootView, id);
      if (showCallPopupValue == null) {
        break missingId;
      }
      id = R.id.showCallPopupSwitch;
      AlarmIosSwitch showCallPopupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showCallPopupSwitch == null) {
        break missingId;
      }
      // Arguments must stay in the constructor's order; many neighbours share type TextView or
      // LinearLayout, so a swap still compiles but binds the wrong view to a field.
      return new ActivityMoreSettingBinding((LinearLayout) rootView,
          headerInclude,
          soundTypeRow,
          alarmSoundTitle,
          soundValue,
          volumeIncreaseRow,
          volumeIncreaseTitle,
          volumeIncreaseValue,
          silenceAfterRow,
          silenceAfterTitle,
          silenceAfterValue,
          timerVibrationRow,
          timerVibrationTitle,
          timerVibrationValue,
          timerDurationRow,
          timerDurationTitle,
          timerDurationValue,
          keepScreenOnRow,
          keepScreenOnValue,
          keepScreenOnSwitch,
          showCallPopupValue,
          showCallPopupSwitch);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
