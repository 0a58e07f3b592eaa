package com.lorvirio.clock.alarmclock.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Gives typed access to a pad of twelve MaterialButtons under a ConstraintLayout root. bind looks
 * each button up by id, from button1 to button12. It stops at the first one missing and throws an
 * exception carrying that id's resource name. When all twelve are present it builds the binding,
 * with the root cast to ConstraintLayout. The constructor assigns fields in an order unlike its
 * parameter order, which has no effect, since each field takes its own argument.
 */
public final class TimerpadBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button1;

  public final MaterialButton button10;

  public final MaterialButton button11;

  public final MaterialButton button12;

  public final MaterialButton button2;

  public final MaterialButton button3;

  public final MaterialButton button4;

  public final MaterialButton button5;

  public final MaterialButton button6;

  public final MaterialButton button7;

  public final MaterialButton button8;

  public final MaterialButton button9;

  /**
   * Arguments go in number order, button1 through button12; swapping two arguments swaps the views
   * behind those fields.
   */
  public TimerpadBinding(ConstraintLayout rootView, MaterialButton button1,
      MaterialButton button2, MaterialButton button3,
      MaterialButton button4, MaterialButton button5,
      MaterialButton button6, MaterialButton button7,
      MaterialButton button8, MaterialButton button9,
      MaterialButton button10, MaterialButton button11,
      MaterialButton button12) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button10 = button10;
    this.button11 = button11;
    this.button12 = button12;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must already be inflated; bind only searches below it and does not inflate or attach
   * anything.
   */
  public static TimerpadBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break means one lookup returned null; control skips the return and reaches the exception
    // with id still set. For example, if button1 to button4 are found and button5 is not, the
    // message names button5's resource.
    missingId: {
      id = 2131296451;
      MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = 2131296591;
      MaterialButton button2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = 2131296624;
      MaterialButton button3 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = 2131296631;
      MaterialButton button4 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = 2131296837;
      MaterialButton button5 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = 2131296857;
      MaterialButton button6 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = 2131296941;
      MaterialButton button7 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = 2131297004;
      MaterialButton button8 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = 2131297024;
      MaterialButton button9 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = 2131297145;
      MaterialButton button10 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = 2131297195;
      MaterialButton button11 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = 2131297236;
      MaterialButton button12 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new TimerpadBinding((ConstraintLayout) rootView, button1, button2, button3, button4,
          button5, button6, button7, button8, button9, button10, button11, button12);
    }
    // Only the first missing button is reported, because later ones are never looked up; fixing
    // one missing id can reveal the next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
