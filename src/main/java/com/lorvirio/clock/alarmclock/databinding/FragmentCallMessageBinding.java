/*
 * Binds the after-call message tab to typed fields. inflate builds the layout detached and calls
 * bind. Unlike the other bindings here, bind looks the eleven ids up in a loop over an array and
 * casts each found view by its position. The constructor takes those eleven views and fills
 * eighteen fields, because seven of them are stored under two names.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * The after-call message tab: three preset messages (text, radio button, send icon) and a custom
 * message with its send button. Callers read some views under two names (the radio buttons as
 * first/second/thirdRadioButton, the send icons as first/second/thirdMessageButton, the custom
 * field as messageEditText); both hold the same view.
 */
public final class FragmentCallMessageBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to ConstraintLayout only after every
   * lookup has passed.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView firstMessageText;

  public final RadioButton firstMessageRadioButton;

  public final RadioButton firstRadioButton;

  public final EditText customMessageEditText;

  public final EditText messageEditText;

  public final AppCompatTextView secondMessageText;

  public final RadioButton secondMessageRadioButton;

  public final RadioButton secondRadioButton;

  public final AppCompatImageView firstMessageIcon;

  public final AppCompatImageView firstMessageButton;

  public final AppCompatImageView sendMessageCustomButton;

  public final AppCompatImageView secondMessageIcon;

  public final AppCompatImageView secondMessageButton;

  public final AppCompatImageView thirdMessageIcon;

  public final AppCompatImageView thirdMessageButton;

  public final AppCompatTextView thirdMessageText;

  public final RadioButton thirdMessageRadioButton;

  public final RadioButton thirdRadioButton;

  /**
   * Parameters follow the order of the id array in bind, not the field order. Swapping two views
   * of the same type still compiles but binds them to the wrong names.
   */
  public FragmentCallMessageBinding(ConstraintLayout rootView, AppCompatTextView firstMessageText,
      RadioButton firstMessageRadioButton, EditText customMessageEditText,
      AppCompatTextView secondMessageText, RadioButton secondMessageRadioButton,
      AppCompatImageView firstMessageIcon, AppCompatImageView sendMessageCustomButton,
      AppCompatImageView secondMessageIcon, AppCompatImageView thirdMessageIcon,
      AppCompatTextView thirdMessageText, RadioButton thirdMessageRadioButton) {
    this.rootView = rootView;
    this.firstMessageText = firstMessageText;
    this.firstMessageRadioButton = firstMessageRadioButton;
    this.firstRadioButton = firstMessageRadioButton;
    this.customMessageEditText = customMessageEditText;
    this.messageEditText = customMessageEditText;
    this.secondMessageText = secondMessageText;
    this.secondMessageRadioButton = secondMessageRadioButton;
    this.secondRadioButton = secondMessageRadioButton;
    this.firstMessageIcon = firstMessageIcon;
    this.firstMessageButton = firstMessageIcon;
    this.sendMessageCustomButton = sendMessageCustomButton;
    this.secondMessageIcon = secondMessageIcon;
    this.secondMessageButton = secondMessageIcon;
    this.thirdMessageIcon = thirdMessageIcon;
    this.thirdMessageButton = thirdMessageIcon;
    this.thirdMessageText = thirdMessageText;
    this.thirdMessageRadioButton = thirdMessageRadioButton;
    this.thirdRadioButton = thirdMessageRadioButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCallMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_call_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCallMessageBinding bind(View rootView) {
    // Index positions matter: views[i] is cast to the type of the i-th constructor argument below,
    // so views[6] must be sendMessageCustomButton and views[10] thirdMessageRadioButton.
    // Reordering or adding an id means changing the casts to match.
    int[] ids = {R.id.firstMessageText, R.id.firstMessageRadioButton, R.id.customMessageEditText,
        R.id.secondMessageText, R.id.secondMessageRadioButton, R.id.firstMessageIcon,
        R.id.sendMessageCustomButton, R.id.secondMessageIcon, R.id.thirdMessageIcon,
        R.id.thirdMessageText, R.id.thirdMessageRadioButton};
    // Holds each found view at the same index as its id.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Stops at the first missing id in array order; later ids are never searched.
      if (views[i] == null) {
        // The missing id is turned into its resource name, so a lost custom field gives a message
        // ending in id/customMessageEditText.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Casts run only after all eleven views are found; a view of another class under one of these
    // ids throws ClassCastException here instead of the NullPointerException above.
    return new FragmentCallMessageBinding((ConstraintLayout) rootView,
        (AppCompatTextView) views[0], (RadioButton) views[1], (EditText) views[2],
        (AppCompatTextView) views[3], (RadioButton) views[4], (AppCompatImageView) views[5],
        (AppCompatImageView) views[6], (AppCompatImageView) views[7],
        (AppCompatImageView) views[8], (AppCompatTextView) views[9], (RadioButton) views[10]);
  }
}
