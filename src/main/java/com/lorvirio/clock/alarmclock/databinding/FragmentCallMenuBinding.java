/*
 * Binds fragment_call_menu, a RelativeLayout holding a first LinearLayout, a list and a last
 * LinearLayout. inflate inflates against the given parent and hands the root to bind. bind looks
 * up the three children in that order and throws NullPointerException with the first missing id's
 * resource name.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * Keeps firstLayout, recyclerView and lastLayout, and the root RelativeLayout.
 */
public final class FragmentCallMenuBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout firstLayout;

  public final RecyclerView recyclerView;

  public final LinearLayout lastLayout;

  public FragmentCallMenuBinding(RelativeLayout rootView, LinearLayout firstLayout,
      RecyclerView recyclerView, LinearLayout lastLayout) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.recyclerView = recyclerView;
    this.lastLayout = lastLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists. With attachToParent true, parent must not be null,
   * because addView is called on it.
   */
  public static FragmentCallMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params and the view is attached
    // solely by addView below.
    View root = inflater.inflate(R.layout.fragment_call_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCallMenuBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.lastLayout;
      LinearLayout lastLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastLayout == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a RelativeLayout, matching the return type of
      // getRoot.
      return new FragmentCallMenuBinding((RelativeLayout) rootView, firstLayout, recyclerView,
          lastLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
