/*
 * Inflates a permission dialog whose root is a MaterialCardView and keeps only the root and one
 * AlarmIosSwitch. There is no bind method, so inflate runs all the lookups itself. It checks eight
 * children in a fixed order, so the layout must contain every one of them. It throws
 * NullPointerException naming the first absent id.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.helper.AlarmIosSwitch;
import com.google.android.material.card.MaterialCardView;

public final class DialogMiuiPermissionBinding implements ViewBinding {
  public final MaterialCardView rootCard;

  /**
   * Filled from the view inflate looks up into its local miuiSwitch.
   */
  public final AlarmIosSwitch permissionSwitch;

  public DialogMiuiPermissionBinding(MaterialCardView rootCard, AlarmIosSwitch permissionSwitch) {
    this.rootCard = rootCard;
    this.permissionSwitch = permissionSwitch;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootCard;
  }

  public static DialogMiuiPermissionBinding inflate(LayoutInflater inflater) {
    final DialogMiuiPermissionBinding binding;
    int id;
    // The layout and child ids are plain integers that must match the generated resource ids. The
    // root is inflated with no parent and left unattached.
    View root = inflater.inflate(2131492946, null, false);
    // A missing view leaves the block with its id kept for the error below.
    missingId: {
      id = 2131296551;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296782;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131296783;
      TextView popShowTxt = (TextView) ViewBindings.findChildViewById(root, id);
      if (popShowTxt == null) {
        break missingId;
      }

      id = 2131296784;
      TextView popShowStatus = (TextView) ViewBindings.findChildViewById(root, id);
      if (popShowStatus == null) {
        break missingId;
      }

      id = 2131296785;
      TextView customTypefaceLabel = (TextView) ViewBindings.findChildViewById(root, id);
      if (customTypefaceLabel == null) {
        break missingId;
      }

      id = 2131296786;
      // The cast throws ClassCastException if the view with this id is not an AlarmIosSwitch.
      AlarmIosSwitch miuiSwitch = (AlarmIosSwitch) ViewBindings.findChildViewById(root, id);
      if (miuiSwitch == null) {
        break missingId;
      }

      id = 2131296787;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296899;
      TextView txtLayout = (TextView) ViewBindings.findChildViewById(root, id);
      if (txtLayout == null) {
        break missingId;
      }

      // The root cast requires a MaterialCardView at the top of the layout.
      binding = new DialogMiuiPermissionBinding((MaterialCardView) root, miuiSwitch);
      return binding;
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
