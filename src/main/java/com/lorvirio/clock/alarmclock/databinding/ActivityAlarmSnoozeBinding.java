/*
 * Holds the views of the snooze layout in final fields, found once by bind so callers never repeat
 * lookups. inflate builds R.layout.activity_alarm_snooze and hands the root to bind. bind checks
 * each required id in a fixed order and either returns a complete binding or throws with the name
 * of the first id it could not find. Six public fields are second names for views already held
 * under another name, so both names of a pair always point at one object.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;
import com.lorvirio.clock.alarmclock.helper.AlarmIosSwitch;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Snooze choices of one alarm: the on/off switch, the interval list with its custom picker and the repeat list.
 */
public final class ActivityAlarmSnoozeBinding implements ViewBinding {
  /**
   * Comes from the view given to bind, cast to LinearLayout only after every lookup has passed, so
   * a root of another type fails with a ClassCastException at that point.
   */
  private final LinearLayout rootView;

  /**
   * Wraps the included header view through AppHeaderBinding.bind, which runs before any later id
   * in this layout is checked.
   */
  public final AppHeaderBinding header;

  public final AlarmIosSwitch snoozeSwitch;

  public final TextView statusText;

  public final TextView intervalLabel;

  public final RecyclerView intervalRecycler;

  /**
   * Typed only as View, so any widget at that id passes the lookup and callers must cast for
   * widget-specific methods.
   */
  public final View customOption;

  public final NumberPicker customPicker;

  public final TextView unitLabel;

  public final TextView repeatLabel;

  public final RecyclerView repeatRecycler;

  // Names other callers read for the same views.
  public final AlarmIosSwitch snoozeToggle;

  public final TextView snoozeStatusTextView;

  public final TextView intervalTitleTextView;

  public final NumberPicker intervalPicker;

  public final TextView repeatTimesTextView;

  public final TextView repeatTitleTextView;

  public ActivityAlarmSnoozeBinding(LinearLayout rootView, AppHeaderBinding header, AlarmIosSwitch snoozeSwitch, TextView statusText, TextView intervalLabel, RecyclerView intervalRecycler, View customOption, NumberPicker customPicker, TextView unitLabel, TextView repeatLabel, RecyclerView repeatRecycler) {
    this.rootView = rootView;
    this.header = header;
    this.snoozeSwitch = snoozeSwitch;
    this.statusText = statusText;
    this.intervalLabel = intervalLabel;
    this.intervalRecycler = intervalRecycler;
    this.customOption = customOption;
    this.customPicker = customPicker;
    this.unitLabel = unitLabel;
    this.repeatLabel = repeatLabel;
    this.repeatRecycler = repeatRecycler;
    // The second names are filled from the same arguments as the first, so a listener or text set
    // through snoozeToggle acts on the very switch held in snoozeSwitch.
    this.snoozeToggle = snoozeSwitch;
    this.snoozeStatusTextView = statusText;
    this.intervalTitleTextView = intervalLabel;
    this.intervalPicker = customPicker;
    // repeatTimesTextView receives unitLabel, while repeatTitleTextView on the next line receives
    // repeatLabel.
    this.repeatTimesTextView = unitLabel;
    this.repeatTitleTextView = repeatLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAlarmSnoozeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout parameters are built for it,
   * with attachToRoot false; the root is added by hand when attachToParent is true, and bind runs
   * in both cases.
   */
  public static ActivityAlarmSnoozeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm_snooze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAlarmSnoozeBinding bind(View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block id still holds the
    // failed one; a layout lacking only repeatRecycler passes nine checks and reports
    // R.id.repeatRecycler.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Any failure inside AppHeaderBinding.bind surfaces here, before the snooze switch and the
      // views after it are looked up.
      AppHeaderBinding header = AppHeaderBinding.bind(headerView);

      id = R.id.snoozeSwitch;
      AlarmIosSwitch snoozeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (snoozeSwitch == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.intervalLabel;
      TextView intervalLabel = ViewBindings.findChildViewById(rootView, id);
      if (intervalLabel == null) {
        break missingId;
      }

      id = R.id.intervalRecycler;
      RecyclerView intervalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (intervalRecycler == null) {
        break missingId;
      }

      id = R.id.customOption;
      View customOption = ViewBindings.findChildViewById(rootView, id);
      if (customOption == null) {
        break missingId;
      }

      id = R.id.customPicker;
      NumberPicker customPicker = ViewBindings.findChildViewById(rootView, id);
      if (customPicker == null) {
        break missingId;
      }

      id = R.id.unitLabel;
      TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      id = R.id.repeatLabel;
      TextView repeatLabel = ViewBindings.findChildViewById(rootView, id);
      if (repeatLabel == null) {
        break missingId;
      }

      id = R.id.repeatRecycler;
      RecyclerView repeatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (repeatRecycler == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so no field of the new binding is
      // null.
      return new ActivityAlarmSnoozeBinding((LinearLayout) rootView, header, snoozeSwitch, statusText, intervalLabel, intervalRecycler, customOption, customPicker, unitLabel, repeatLabel, repeatRecycler);
    }
    // getResourceName turns the saved id into its package:type/entry name, which becomes the end
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
