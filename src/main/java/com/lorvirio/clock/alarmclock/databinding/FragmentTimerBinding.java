/*
 * Holds the views of the timer screen as final fields, filled once by the constructor. getRoot
 * hands back the CoordinatorLayout at the top of that tree. Nothing here looks views up, so each
 * reference is exactly what the caller passed in.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_timer, built by TimerFragment.onCreateView after its own lookups. The three
 * value fields are also reachable as tvHours, tvMinutes and tvSeconds.
 */
public final class FragmentTimerBinding implements ViewBinding {
  /**
   * getRoot returns this view, so callers attach or return the CoordinatorLayout rather than any
   * inner layout.
   */
  public final CoordinatorLayout rootView;

  public final TextView hourUnit;

  public final TextView hourValue;

  public final TextView minuteUnit;

  public final TextView minuteValue;

  public final TextView secondUnit;

  public final TextView secondValue;

  public final TextView tvHours;

  public final TextView tvMinutes;

  public final TextView tvSeconds;

  public final ConstraintLayout timerInputLayout;

  /**
   * Nested binding for the number pad; the pad's own views are reached through it, not through
   * fields of this class.
   */
  public final TimerpadBinding timerpad;

  public final NestedScrollView timerScrollView;

  public final TextView textView;

  public FragmentTimerBinding(CoordinatorLayout rootView, TextView hourUnit, TextView hourValue,
      TextView minuteUnit, TextView minuteValue, TextView secondUnit, TextView secondValue,
      ConstraintLayout timerInputLayout, TimerpadBinding timerpad, NestedScrollView timerScrollView,
      TextView textView) {
    this.rootView = rootView;
    this.hourUnit = hourUnit;
    this.hourValue = hourValue;
    this.minuteUnit = minuteUnit;
    this.minuteValue = minuteValue;
    this.secondUnit = secondUnit;
    this.secondValue = secondValue;
    // These three assignments reuse the value parameters, so text written through tvHours and text
    // written through hourValue end up in one TextView.
    this.tvHours = hourValue;
    this.tvMinutes = minuteValue;
    this.tvSeconds = secondValue;
    this.timerInputLayout = timerInputLayout;
    this.timerpad = timerpad;
    this.timerScrollView = timerScrollView;
    this.textView = textView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
