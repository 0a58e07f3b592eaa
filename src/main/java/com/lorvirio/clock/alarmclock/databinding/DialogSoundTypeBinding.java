/*
 * Inflates dialog_sound_type under a MaterialCardView root. It binds two selectable rows, each a
 * layout with a text and a tick image, plus the included dialog header. inflate is the only entry
 * point and does the lookups itself: first the silent row's three views, then the ringtone row's
 * three, then the header. It throws NullPointerException with the first missing id's name. The
 * header is bound last, inside the constructor call, once every other child has been found.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class DialogSoundTypeBinding implements ViewBinding {
  public final TextView silentText;

  public final ImageView silentTickImage;

  public final TextView ringtoneText;

  public final ImageView ringtoneTickImage;

  public final MaterialCardView rootCard;

  /**
   * Named dialogHeader but filled from the constructor's headerBinding parameter.
   */
  public final DialogHeaderBinding dialogHeader;

  public final ConstraintLayout silentLayout;

  public final ConstraintLayout ringtoneLayout;

  /**
   * The first row (silentLayout, silentText, silentTickImage) is the silent choice, the second
   * (ringtoneLayout, ringtoneText, ringtoneTickImage) the ringtone choice.
   */
  public DialogSoundTypeBinding(MaterialCardView rootCard, ConstraintLayout silentLayout,
      TextView silentText, ImageView silentTickImage, ConstraintLayout ringtoneLayout,
      TextView ringtoneText, ImageView ringtoneTickImage, DialogHeaderBinding headerBinding) {
    this.silentText = silentText;
    this.silentTickImage = silentTickImage;
    this.ringtoneText = ringtoneText;
    this.ringtoneTickImage = ringtoneTickImage;
    this.rootCard = rootCard;
    this.dialogHeader = headerBinding;
    this.silentLayout = silentLayout;
    this.ringtoneLayout = ringtoneLayout;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * The root is created with no parent and is not attached; the caller must attach getRoot itself.
   */
  public static DialogSoundTypeBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(com.lorvirio.clock.alarmclock.R.layout.dialog_sound_type, null,
        false);
    // Keeps the id of the lookup in progress for the error message after the block.
    int id;
    missingId: {
      id = com.lorvirio.clock.alarmclock.R.id.silentLayout;
      ConstraintLayout silentLayout = ViewBindings.findChildViewById(rootView, id);
      if (silentLayout == null) {
        break missingId;
      }
      id = com.lorvirio.clock.alarmclock.R.id.silentText;
      TextView silentText = ViewBindings.findChildViewById(rootView, id);
      if (silentText == null) {
        break missingId;
      }
      id = com.lorvirio.clock.alarmclock.R.id.silentTickImage;
      ImageView silentTickImage = ViewBindings.findChildViewById(rootView, id);
      if (silentTickImage == null) {
        break missingId;
      }
      id = com.lorvirio.clock.alarmclock.R.id.ringtoneLayout;
      ConstraintLayout ringtoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneLayout == null) {
        break missingId;
      }
      id = com.lorvirio.clock.alarmclock.R.id.ringtoneText;
      TextView ringtoneText = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneText == null) {
        break missingId;
      }
      id = com.lorvirio.clock.alarmclock.R.id.ringtoneTickImage;
      ImageView ringtoneTickImage = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneTickImage == null) {
        break missingId;
      }
      // The header is checked after both rows. A layout missing a tick image reports that image
      // rather than the header, even if the header is also gone.
      id = com.lorvirio.clock.alarmclock.R.id.dialogHeader;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Argument order matters here: the silent row, then the ringtone row, then the header
      // binding. The ConstraintLayouts, TextViews and ImageViews would still compile in swapped
      // order and bind the wrong row.
      return new DialogSoundTypeBinding((MaterialCardView) rootView, silentLayout, silentText,
          silentTickImage, ringtoneLayout, ringtoneText, ringtoneTickImage,
          DialogHeaderBinding.bind(headerView));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
