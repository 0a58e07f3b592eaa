/*
 * Binds the stopwatch layout: lap, reset, start and stop button containers, the reset and
 * start/stop labels, the lap list and the time text. inflate builds it, and bind looks nine ids up
 * in order, throwing on the first missing one. Four of the views are found under ids that differ
 * from their first field names, and the constructor stores each of those twice. The button bar is
 * required by bind but not kept.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * Stopwatch screen. Callers read some views under two names (resetView/stResetLabel,
 * introText/stStartStopText, stopWatchRv/stLapRecycler, timeText/stTimeText); both hold the same view.
 */
public final class FragmentStopWatchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout stLapButton;

  public final ConstraintLayout stResetButton;

  /**
   * Found under id stResetLabel; the stResetLabel field below holds the same object.
   */
  public final TextView resetView;

  public final TextView stResetLabel;

  public final ConstraintLayout stStartButton;

  public final ConstraintLayout stStopButton;

  /**
   * Found under id stStartStopText and shared with the stStartStopText field.
   */
  public final TextView introText;

  public final TextView stStartStopText;

  /**
   * Found under id stLapRecycler; both RecyclerView fields point at one list, so an adapter set
   * through either is the one shown.
   */
  public final RecyclerView stopWatchRv;

  public final RecyclerView stLapRecycler;

  /**
   * Found under id stTimeText and shared with the field below.
   */
  public final TextView timeText;

  public final TextView stTimeText;

  /**
   * Takes nine arguments; the four second-name fields are filled from resetView, introText,
   * stopWatchRv and timeText, and the button bar has no parameter.
   */
  public FragmentStopWatchBinding(ConstraintLayout rootView, ConstraintLayout stLapButton,
      ConstraintLayout stResetButton, TextView resetView, ConstraintLayout stStartButton,
      ConstraintLayout stStopButton, TextView introText, RecyclerView stopWatchRv,
      TextView timeText) {
    this.rootView = rootView;
    this.stLapButton = stLapButton;
    this.stResetButton = stResetButton;
    this.resetView = resetView;
    this.stResetLabel = resetView;
    this.stStartButton = stStartButton;
    this.stStopButton = stStopButton;
    this.introText = introText;
    this.stStartStopText = introText;
    this.stopWatchRv = stopWatchRv;
    this.stLapRecycler = stopWatchRv;
    this.timeText = timeText;
    this.stTimeText = timeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentStopWatchBinding inflate(LayoutInflater inflater) {
    // No parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  public static FragmentStopWatchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_stop_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStopWatchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.stLapButton;
      ConstraintLayout stLapButton = ViewBindings.findChildViewById(rootView, id);
      if (stLapButton == null) {
        break missingId;
      }
      id = R.id.stResetButton;
      ConstraintLayout stResetButton = ViewBindings.findChildViewById(rootView, id);
      if (stResetButton == null) {
        break missingId;
      }
      // The local is named for the field it fills, but the id searched is stResetLabel; the
      // lookups for introText, stopWatchRv and timeText work the same way.
      id = R.id.stResetLabel;
      TextView resetView = ViewBindings.findChildViewById(rootView, id);
      if (resetView == null) {
        break missingId;
      }
      id = R.id.stStartButton;
      ConstraintLayout stStartButton = ViewBindings.findChildViewById(rootView, id);
      if (stStartButton == null) {
        break missingId;
      }
      id = R.id.stStopButton;
      ConstraintLayout stStopButton = ViewBindings.findChildViewById(rootView, id);
      if (stStopButton == null) {
        break missingId;
      }
      id = R.id.stStartStopText;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }
      id = R.id.stLapRecycler;
      RecyclerView stopWatchRv = ViewBindings.findChildViewById(rootView, id);
      if (stopWatchRv == null) {
        break missingId;
      }
      id = R.id.stTimeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      // The button bar must exist for bind to succeed, yet it is not passed on, so the binding
      // holds no field for it.
      id = R.id.stButtonBar;
      LinearLayout stButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (stButtonBar == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout here, after all nine checks.
      return new FragmentStopWatchBinding((ConstraintLayout) rootView, stLapButton, stResetButton,
          resetView, stStartButton, stStopButton, introText, stopWatchRv, timeText);
    }
    // id names the failed lookup, for example id/stButtonBar when the button bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
