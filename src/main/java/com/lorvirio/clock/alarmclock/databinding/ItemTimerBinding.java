/*
 * Turns an item_timer layout into typed view fields. inflate creates the row, adds it to parent
 * only when asked and passes it to bind. bind finds six children by id in a fixed order and builds
 * the binding. The first child not found ends the search and throws an exception naming that id,
 * so a returned binding has no null view fields.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;
import com.lorvirio.clock.alarmclock.temptimer.TimerTextView;

/**
 * Binding of item_timer, one timer row: its name, remaining time, start/pause, reset, rename and
 * delete icons.
 */
public final class ItemTimerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvTimerText;

  public final TimerTextView timerMessage;

  public final ImageView timerIcon;

  public final ImageView timerCancel;

  public final ImageView timerEdit;

  public final ImageView timerDelete;

  public ItemTimerBinding(ConstraintLayout rootView, TextView tvTimerText,
      TimerTextView timerMessage, ImageView timerIcon, ImageView timerCancel, ImageView timerEdit,
      ImageView timerDelete) {
    this.rootView = rootView;
    this.tvTimerText = tvTimerText;
    this.timerMessage = timerMessage;
    this.timerIcon = timerIcon;
    this.timerCancel = timerCancel;
    this.timerEdit = timerEdit;
    this.timerDelete = timerDelete;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTimerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters even when the row is not attached; with attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTimerBinding bind(View rootView) {
    // Keeps the id of the current lookup, so after a break it still identifies the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.tv_timer_text;
      TextView tvTimerText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerText == null) {
        break missingId;
      }

      id = R.id.timer_message;
      TimerTextView timerMessage = ViewBindings.findChildViewById(rootView, id);
      if (timerMessage == null) {
        break missingId;
      }

      id = R.id.timerIcon;
      ImageView timerIcon = ViewBindings.findChildViewById(rootView, id);
      if (timerIcon == null) {
        break missingId;
      }

      id = R.id.timerCancel;
      ImageView timerCancel = ViewBindings.findChildViewById(rootView, id);
      if (timerCancel == null) {
        break missingId;
      }

      id = R.id.timerEdit;
      ImageView timerEdit = ViewBindings.findChildViewById(rootView, id);
      if (timerEdit == null) {
        break missingId;
      }

      id = R.id.timerDelete;
      ImageView timerDelete = ViewBindings.findChildViewById(rootView, id);
      if (timerDelete == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root is cast rather than looked up, so a
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemTimerBinding((ConstraintLayout) rootView, tvTimerText, timerMessage,
          timerIcon, timerCancel, timerEdit, timerDelete);
    }
    // The int id is turned into its resource name, so a missing timer_message gives a message
    // ending in that name rather than in a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
