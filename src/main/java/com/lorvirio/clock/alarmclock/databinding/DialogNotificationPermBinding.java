/*
 * Binds dialog_notification_perm, a LinearLayout with a title, a message and a button, all of them
 * TextViews. Both inflate overloads end in bind. bind looks up the three children in order and
 * throws NullPointerException with the resource name of the first missing one.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * Binding of the permission explanation dialog: title, message and the button that goes on.
 */
public final class DialogNotificationPermBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView title;

  public final TextView message;

  /**
   * A TextView, so the button in the layout must be a TextView or a subclass of it.
   */
  public final TextView gotItButton;

  public DialogNotificationPermBinding(LinearLayout rootView, TextView title, TextView message,
      TextView gotItButton) {
    this.rootView = rootView;
    this.title = title;
    this.message = message;
    this.gotItButton = gotItButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogNotificationPermBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static DialogNotificationPermBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so only the explicit addView attaches the view. With attachToParent
    // true, a null parent would fail there.
    View root = inflater.inflate(R.layout.dialog_notification_perm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNotificationPermBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.gotItButton;
      TextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root; a layout with another root type throws
      // ClassCastException here.
      return new DialogNotificationPermBinding((LinearLayout) rootView, title, message,
          gotItButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
