/*
 * Holds the six views of the post-call layout in final fields. inflate creates
 * R.layout.activity_post_call and passes the root to bind. bind checks each id in order and
 * returns a binding only when all six are present, otherwise throwing with the name of the first
 * absent id.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvirio.clock.alarmclock.R;

/**
 * The after-call screen: the call's time, the dial and app buttons, the native ad area and the
 * three tabs with their pager.
 */
public final class ActivityPostCallBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout only after all six lookups pass.
   */
  private final LinearLayout rootView;

  public final TextView timerText;

  public final ImageView primaryButton;

  public final ImageView secondaryButton;

  /**
   * Bound as a RelativeLayout, so a view of another type at this id fails the typed lookup with a
   * ClassCastException.
   */
  public final RelativeLayout callNativeAdLayout;

  public final TabLayout tabLayout;

  /**
   * An androidx ViewPager; bind only finds it and does not link the TabLayout above to it.
   */
  public final ViewPager viewPager;

  public ActivityPostCallBinding(LinearLayout rootView, TextView timerText,
      ImageView primaryButton, ImageView secondaryButton, RelativeLayout callNativeAdLayout,
      TabLayout tabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.timerText = timerText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.callNativeAdLayout = callNativeAdLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPostCallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation; the root is attached by addView only
   * when attachToParent is true, and bind runs in both cases.
   */
  public static ActivityPostCallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPostCallBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break keeps the failed one; if tabLayout is missing, four
    // checks pass and the message names tabLayout.
    missingId: {
      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }
      id = R.id.primaryButton;
      ImageView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      ImageView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.callNativeAdLayout;
      RelativeLayout callNativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (callNativeAdLayout == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded, so all six view fields of the result are
      // non-null.
      return new ActivityPostCallBinding((LinearLayout) rootView, timerText, primaryButton,
          secondaryButton, callNativeAdLayout, tabLayout, viewPager);
    }
    // The saved id is turned into its package:type/entry resource name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
