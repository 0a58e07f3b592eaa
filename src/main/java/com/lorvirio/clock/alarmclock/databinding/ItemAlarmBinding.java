/*
 * Holds the five views of one alarm-list row as final fields set by the constructor. getRoot
 * returns the card itself, which is the view the list places on screen.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvirio.clock.alarmclock.helper.AlarmIosSwitch;

/**
 * Row of the alarm list: time, AM/PM, label and the on/off switch. AlarmAdapter looks the views up itself.
 */
public final class ItemAlarmBinding implements ViewBinding {
  public final MaterialCardView rootCard;

  /**
   * Besides the usual two-argument CompoundButton listener, this switch accepts one that receives
   * only the new checked state.
   */
  public final AlarmIosSwitch alarmSwitch;

  public final TextView alarmLabelTextView;

  public final TextView timeTextView;

  public final TextView amPmTextView;

  public ItemAlarmBinding(MaterialCardView rootCard, AlarmIosSwitch alarmSwitch,
      TextView alarmLabelTextView, TextView timeTextView, TextView amPmTextView) {
    this.rootCard = rootCard;
    this.alarmSwitch = alarmSwitch;
    this.alarmLabelTextView = alarmLabelTextView;
    this.timeTextView = timeTextView;
    this.amPmTextView = amPmTextView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootCard;
  }
}
