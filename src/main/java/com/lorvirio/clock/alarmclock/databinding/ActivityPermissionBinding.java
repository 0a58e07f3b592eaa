/*
 * Binds the activity_permission layout. inflate creates it with no parent, and bind looks up the
 * primary text, the secondary text and the allow button, in that order. The constructor takes only
 * the two texts, so bind writes allowButton into its field afterwards. A binding built by calling
 * the constructor directly keeps allowButton null.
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
 * Keeps the root, the primary and secondary text views and the allow button of the permission
 * screen.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  private final ConstraintLayout rootView;

  /**
   * Not final and not set by the constructor; only bind assigns it, after construction.
   */
  public TextView allowButton;

  public ActivityPermissionBinding(ConstraintLayout rootView, TextView primaryText,
      TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPermissionBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_permission, null, false);
    return bind(root);
  }

  public static ActivityPermissionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }
      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }
      // The allow button is looked up as a TextView, so the view with this id must be a TextView
      // or one of its subclasses.
      id = R.id.allowButton;
      TextView allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }
      ActivityPermissionBinding binding = new ActivityPermissionBinding(
          (ConstraintLayout) rootView, primaryText, secondaryText);
      // This must follow the constructor call, because allowButton is not a constructor argument.
      binding.allowButton = allowButton;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
