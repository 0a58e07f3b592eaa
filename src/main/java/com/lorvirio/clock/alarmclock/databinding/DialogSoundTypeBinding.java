package com.lorvirio.clock.alarmclock.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class DialogSoundTypeBinding implements ViewBinding {
  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView summaryText;

  public final ImageView checkIcon;

  /**
   * Stores only the title, icon, summary and check icon. The card, both ConstraintLayouts and the
   * header binding are accepted but not kept.
   */
  public DialogSoundTypeBinding(MaterialCardView rootCard, ConstraintLayout headerLayout,
      TextView titleText, ImageView iconImage, ConstraintLayout listItem, TextView summaryText,
      ImageView checkIcon, DialogHeaderBinding headerBinding) {
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.summaryText = summaryText;
    this.checkIcon = checkIcon;
  }
}
