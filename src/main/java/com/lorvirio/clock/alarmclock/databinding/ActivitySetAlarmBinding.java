/*
 * Wraps the views of the set-alarm layout so callers read them as typed fields instead of looking
 * each one up. Either inflate overload builds the layout and hands its root to bind. bind finds
 * every required child by id in a fixed order and throws on the first one absent, so a binding
 * either holds all its views or is never created. The constructor then stores them and gives four
 * of the views a second field name that points at the same object.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;
import com.lorvirio.clock.alarmclock.helper.AlarmIosSwitch;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Screen that sets or edits one alarm: the header, the 12-hour time pickers, the label and the rows that open the repeat, vibration, sound and snooze choices.
 */
public final class ActivitySetAlarmBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot; bind casts the layout root to LinearLayout, so a
   * root of another type ends in a ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Holds the nested header binding that bind builds from the header child, not the raw header
   * view.
   */
  public final AppHeaderBinding header;

  public final NumberPicker hourPicker;

  public final NumberPicker minutePicker;

  public final NumberPicker amPmPicker;

  public final View soundRow;

  public final EditText labelInput;

  public final View repeatRow;

  public final TextView repeatLabel;

  public final View snoozeRow;

  public final TextView snoozeText;

  public final View ringtoneRow;

  public final TextView ringtoneText;

  public final View volumeRow;

  public final AlarmIosSwitch alarmSwitch;

  public final TextView snoozeValueText;

  public final FrameLayout adContainer;

  // Names other callers read for the same views.
  public final EditText labelEditText;

  /**
   * Same object as repeatLabel, copied in the constructor, so text set through either name shows
   * on the one view.
   */
  public final TextView repeatValueText;

  /**
   * Same object as ringtoneText, assigned in the constructor.
   */
  public final TextView soundValueText;

  /**
   * Same object as alarmSwitch, the view found under id alarmSwitch, so changing snoozeSwitch
   * changes that switch.
   */
  public final AlarmIosSwitch snoozeSwitch;

  /**
   * Takes seventeen arguments; the four second-name fields get none of their own and are filled
   * last from labelInput, repeatLabel, ringtoneText and alarmSwitch. A caller building the binding
   * directly must pass the views in this exact order.
   */
  public ActivitySetAlarmBinding(LinearLayout rootView, AppHeaderBinding header, NumberPicker hourPicker, NumberPicker minutePicker, NumberPicker amPmPicker, View soundRow, EditText labelInput, View repeatRow, TextView repeatLabel, View snoozeRow, TextView snoozeText, View ringtoneRow, TextView ringtoneText, View volumeRow, AlarmIosSwitch alarmSwitch, TextView snoozeValueText, FrameLayout adContainer) {
    this.rootView = rootView;
    this.header = header;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.amPmPicker = amPmPicker;
    this.soundRow = soundRow;
    this.labelInput = labelInput;
    this.repeatRow = repeatRow;
    this.repeatLabel = repeatLabel;
    this.snoozeRow = snoozeRow;
    this.snoozeText = snoozeText;
    this.ringtoneRow = ringtoneRow;
    this.ringtoneText = ringtoneText;
    this.volumeRow = volumeRow;
    this.alarmSwitch = alarmSwitch;
    this.snoozeValueText = snoozeValueText;
    this.adContainer = adContainer;
    this.labelEditText = labelInput;
    this.repeatValueText = repeatLabel;
    this.soundValueText = ringtoneText;
    this.snoozeSwitch = alarmSwitch;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySetAlarmBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and is left for the caller to add.
    return inflate(inflater, null, false);
  }

  public static ActivitySetAlarmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // is always false here and is done by hand below, so a caller passing attachToParent true must
    // also pass a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_set_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_set_alarm: each id is searched for below it, and a
   * missing view or a root that is not a LinearLayout makes binding fail.
   */
  public static ActivitySetAlarmBinding bind(View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header child is wrapped in its own binding at once, before the pickers and rows after
      // it are checked.
      AppHeaderBinding header = AppHeaderBinding.bind(headerView);

      id = R.id.hourPicker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.amPmPicker;
      NumberPicker amPmPicker = ViewBindings.findChildViewById(rootView, id);
      if (amPmPicker == null) {
        break missingId;
      }

      id = R.id.soundRow;
      View soundRow = ViewBindings.findChildViewById(rootView, id);
      if (soundRow == null) {
        break missingId;
      }

      id = R.id.labelInput;
      EditText labelInput = ViewBindings.findChildViewById(rootView, id);
      if (labelInput == null) {
        break missingId;
      }

      id = R.id.repeatRow;
      View repeatRow = ViewBindings.findChildViewById(rootView, id);
      if (repeatRow == null) {
        break missingId;
      }

      id = R.id.repeatLabel;
      TextView repeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (repeatLabel == null) {
        break missingId;
      }

      id = R.id.snoozeRow;
      View snoozeRow = ViewBindings.findChildViewById(rootView, id);
      if (snoozeRow == null) {
        break missingId;
      }

      id = R.id.snoozeText;
      TextView snoozeText = ViewBindings.findChildViewById(rootView, id);
      if (snoozeText == null) {
        break missingId;
      }

      id = R.id.ringtoneRow;
      View ringtoneRow = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneRow == null) {
        break missingId;
      }

      id = R.id.ringtoneText;
      TextView ringtoneText = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneText == null) {
        break missingId;
      }

      id = R.id.volumeRow;
      View volumeRow = ViewBindings.findChildViewById(rootView, id);
      if (volumeRow == null) {
        break missingId;
      }

      id = R.id.alarmSwitch;
      AlarmIosSwitch alarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
        break missingId;
      }

      id = R.id.snoozeValueText;
      TextView snoozeValueText = ViewBindings.findChildViewById(rootView, id);
      if (snoozeValueText == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast of the root runs here, after them.
      return new ActivitySetAlarmBinding((LinearLayout) rootView, header, hourPicker, minutePicker, amPmPicker, soundRow, labelInput, repeatRow, repeatLabel, snoozeRow, snoozeText, ringtoneRow, ringtoneText, volumeRow, alarmSwitch, snoozeValueText, adContainer);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a package:type/name
    // string, so a layout without volumeRow yields a message ending in id/volumeRow.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops construction, so no binding with null fields is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
