/*
 * Binds the call-option layout, five row containers held as LinearLayouts, to typed fields.
 * inflate builds it detached and calls bind. bind checks the five ids in the order first, fourth,
 * third, second, fifth and throws naming the first one missing. Only then is the root cast to
 * LinearLayout and the binding built.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * The after-call options: contacts, messages, mail, calendar and browser rows.
 */
public final class FragmentCallOptionBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot.
   */
  private final LinearLayout rootView;

  public final LinearLayout firstOptionLayout;

  public final LinearLayout fourthOptionLayout;

  public final LinearLayout thirdOptionLayout;

  public final LinearLayout secondOptionLayout;

  public final LinearLayout fifthOptionLayout;

  /**
   * Arguments follow the lookup order in bind, not numeric order: the second argument is the
   * fourth row and the fourth argument is the second row. All five share one type, so a swap still
   * compiles.
   */
  public FragmentCallOptionBinding(LinearLayout rootView, LinearLayout firstOptionLayout,
      LinearLayout fourthOptionLayout, LinearLayout thirdOptionLayout,
      LinearLayout secondOptionLayout, LinearLayout fifthOptionLayout) {
    this.rootView = rootView;
    this.firstOptionLayout = firstOptionLayout;
    this.fourthOptionLayout = fourthOptionLayout;
    this.thirdOptionLayout = thirdOptionLayout;
    this.secondOptionLayout = secondOptionLayout;
    this.fifthOptionLayout = fifthOptionLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCallOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added by hand when asked, so a non-null parent is needed if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_call_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCallOptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.firstOptionLayout;
      LinearLayout firstOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionLayout == null) {
        break missingId;
      }
      id = R.id.fourthOptionLayout;
      LinearLayout fourthOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthOptionLayout == null) {
        break missingId;
      }
      id = R.id.thirdOptionLayout;
      LinearLayout thirdOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionLayout == null) {
        break missingId;
      }
      id = R.id.secondOptionLayout;
      LinearLayout secondOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionLayout == null) {
        break missingId;
      }
      id = R.id.fifthOptionLayout;
      LinearLayout fifthOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthOptionLayout == null) {
        break missingId;
      }
      return new FragmentCallOptionBinding((LinearLayout) rootView, firstOptionLayout,
          fourthOptionLayout, thirdOptionLayout, secondOptionLayout, fifthOptionLayout);
    }
    // id is the last one tried; with no third row the message ends in id/thirdOptionLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
