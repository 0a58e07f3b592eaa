/*
 * Binds the default-duration dialog layout: three value fields, their unit labels, cancel and
 * confirm buttons, and a nested keypad binding. inflate builds the layout and hands it to bind.
 * bind finds the nine child views in order, throws naming the first missing id, and only then
 * wraps the keypad child in its TimerpadBinding. The constructor stores each view and points the
 * second set of value names at the same three fields.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * Binding of dialog_default_duration, the duration dialog with its keypad. The three value fields
 * are also reachable as hoursText, minutesText and secondsText.
 */
public final class DialogDefaultDurationBinding implements ViewBinding {
  /**
   * Public, and also returned by getRoot; bind casts the layout root to ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final TextView hoursValue;

  public final TextView minutesValue;

  public final TextView secondsValue;

  public final TextView hoursText;

  public final TextView minutesText;

  public final TextView secondsText;

  public final TextView hoursLabel;

  public final TextView minutesLabel;

  public final TextView secondsLabel;

  public final TextView cancelButton;

  public final TextView confirmButton;

  /**
   * A nested binding, not a view; bind creates it from the timerPad child only after every other
   * lookup has passed.
   */
  public final TimerpadBinding timerPad;

  /**
   * Takes ten arguments, with none for hoursText, minutesText and secondsText, which copy the
   * value fields; whichever view is passed as a value field is therefore also held under its
   * second name.
   */
  public DialogDefaultDurationBinding(ConstraintLayout rootView, TextView hoursValue,
      TextView minutesValue, TextView secondsValue, TextView hoursLabel, TextView minutesLabel,
      TextView secondsLabel, TextView cancelButton, TextView confirmButton,
      TimerpadBinding timerPad) {
    this.rootView = rootView;
    this.hoursValue = hoursValue;
    this.minutesValue = minutesValue;
    this.secondsValue = secondsValue;
    this.hoursText = hoursValue;
    this.minutesText = minutesValue;
    this.secondsText = secondsValue;
    this.hoursLabel = hoursLabel;
    this.minutesLabel = minutesLabel;
    this.secondsLabel = secondsLabel;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.timerPad = timerPad;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, and the view is added by hand after inflating detached, so
   * a caller passing attachToParent true must give a non-null parent.
   */
  public static DialogDefaultDurationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_default_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in the order of the constructor's arguments; the first one not found ends the
   * block, and its id names the error.
   */
  public static DialogDefaultDurationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.hoursValue;
      TextView hoursValue = ViewBindings.findChildViewById(rootView, id);
      if (hoursValue == null) {
        break missingId;
      }

      id = R.id.minutesValue;
      TextView minutesValue = ViewBindings.findChildViewById(rootView, id);
      if (minutesValue == null) {
        break missingId;
      }

      id = R.id.secondsValue;
      TextView secondsValue = ViewBindings.findChildViewById(rootView, id);
      if (secondsValue == null) {
        break missingId;
      }

      id = R.id.hoursLabel;
      TextView hoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursLabel == null) {
        break missingId;
      }

      id = R.id.minutesLabel;
      TextView minutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesLabel == null) {
        break missingId;
      }

      id = R.id.secondsLabel;
      TextView secondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondsLabel == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.timerPad;
      // Found as a plain View; TimerpadBinding.bind turns it into the nested binding in the return
      // below.
      View timerPad = ViewBindings.findChildViewById(rootView, id);
      if (timerPad == null) {
        break missingId;
      }

      // TimerpadBinding.bind runs here as an argument, so it is called only after all nine ids of
      // this layout have been found.
      return new DialogDefaultDurationBinding((ConstraintLayout) rootView, hoursValue,
          minutesValue, secondsValue, hoursLabel, minutesLabel, secondsLabel, cancelButton,
          confirmButton, TimerpadBinding.bind(timerPad));
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With no seconds field, for example, the message ends in id/secondsValue.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
