/*
 * Binds the drawer from a root that is already inflated; there is no inflate method. bind requires
 * fifteen children to be present, checked in a fixed order, and stores eleven of them plus the
 * root. Each stored child is held twice, once under a positional name and once under the name
 * MainActivity reads. Both fields of a pair refer to the same object, so a change made through
 * either name shows through the other. The first absent child stops the checks and throws
 * NullPointerException with its resource name.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.helper.AlarmIosSwitch;

public final class AppDrawerBinding implements ViewBinding {
  /**
   * The root is held under a single name, and getRoot returns it.
   */
  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final LinearLayout itemOneLayout;

  public final LinearLayout itemTwoLayout;

  public final LinearLayout itemThreeLayout;

  public final LinearLayout itemFourLayout;

  public final LinearLayout itemFiveLayout;

  public final LinearLayout itemSixLayout;

  /**
   * switchOne and switchTwo are AlarmIosSwitch views, so the views with those ids must be of that
   * type.
   */
  public final AlarmIosSwitch switchOne;

  public final LinearLayout itemSevenLayout;

  public final AlarmIosSwitch switchTwo;

  public final TextView footerText;

  // Names MainActivity reads for the same views.
  public final TextView dateTextView;

  /**
   * notificationItem through privacyItem are itemOneLayout through itemSixLayout in order, and
   * miuiItem is itemSevenLayout.
   */
  public final LinearLayout notificationItem;

  public final LinearLayout callPopupItem;

  public final LinearLayout moreAppsItem;

  public final LinearLayout rateItem;

  public final LinearLayout shareItem;

  public final LinearLayout privacyItem;

  public final LinearLayout miuiItem;

  /**
   * Same object as switchOne; themeSwitch below is switchTwo.
   */
  public final AlarmIosSwitch callPopupSwitch;

  public final AlarmIosSwitch themeSwitch;

  /**
   * Same object as footerText.
   */
  public final TextView versionTextView;

  public AppDrawerBinding(ConstraintLayout rootView, TextView titleText,
      LinearLayout itemOneLayout, LinearLayout itemTwoLayout, LinearLayout itemThreeLayout,
      LinearLayout itemFourLayout, LinearLayout itemFiveLayout, LinearLayout itemSixLayout,
      AlarmIosSwitch switchOne, LinearLayout itemSevenLayout, AlarmIosSwitch switchTwo,
      TextView footerText) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.itemOneLayout = itemOneLayout;
    this.itemTwoLayout = itemTwoLayout;
    this.itemThreeLayout = itemThreeLayout;
    this.itemFourLayout = itemFourLayout;
    this.itemFiveLayout = itemFiveLayout;
    this.itemSixLayout = itemSixLayout;
    this.switchOne = switchOne;
    this.itemSevenLayout = itemSevenLayout;
    this.switchTwo = switchTwo;
    this.footerText = footerText;
    // Each alias is assigned the same parameter as its positional field. Because every field is
    // final, a pair can never come to point at different views.
    this.dateTextView = titleText;
    this.notificationItem = itemOneLayout;
    this.callPopupItem = itemTwoLayout;
    this.moreAppsItem = itemThreeLayout;
    this.rateItem = itemFourLayout;
    this.shareItem = itemFiveLayout;
    this.privacyItem = itemSixLayout;
    this.miuiItem = itemSevenLayout;
    this.callPopupSwitch = switchOne;
    this.themeSwitch = switchTwo;
    this.versionTextView = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Takes a root inflated elsewhere, since this class has no inflate method. That root must be a
   * ConstraintLayout or the final cast throws.
   */
  public static AppDrawerBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // These ids are plain integers, not R fields, so they must equal the ids the build generates
      // for the drawer's views. A stale value fails here as a missing view or a
      // ClassCastException.
      id = 2131296506;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296566;
      // This view, the icon, the item six text and the item seven text checked below must all
      // exist for bind to succeed, even though the constructor does not receive them.
      TextView topSpace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = 2131296706;
      LinearLayout itemOneLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemOneLayout == null) {
        break missingId;
      }

      id = 2131296733;
      ImageView itemOneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemOneIcon == null) {
        break missingId;
      }

      id = 2131296795;
      LinearLayout itemTwoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemTwoLayout == null) {
        break missingId;
      }

      id = 2131296908;
      LinearLayout itemThreeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemThreeLayout == null) {
        break missingId;
      }

      id = 2131296909;
      LinearLayout itemFourLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemFourLayout == null) {
        break missingId;
      }

      id = 2131296916;
      LinearLayout itemFiveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemFiveLayout == null) {
        break missingId;
      }

      id = 2131297005;
      LinearLayout itemSixLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemSixLayout == null) {
        break missingId;
      }

      id = 2131297013;
      TextView itemSixText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSixText == null) {
        break missingId;
      }

      id = 2131297015;
      // The cast throws ClassCastException if the view with this id is not an AlarmIosSwitch.
      AlarmIosSwitch switchOne = (AlarmIosSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = 2131297138;
      LinearLayout itemSevenLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemSevenLayout == null) {
        break missingId;
      }

      id = 2131297139;
      AlarmIosSwitch switchTwo = (AlarmIosSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = 2131297140;
      TextView itemSevenText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSevenText == null) {
        break missingId;
      }

      id = 2131297204;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The argument order must match the constructor: titleText, the six item layouts, switchOne,
      // itemSevenLayout, switchTwo, footerText. Swapping two LinearLayouts still compiles but
      // binds the wrong rows.
      return new AppDrawerBinding((ConstraintLayout) rootView, titleText, itemOneLayout,
          itemTwoLayout, itemThreeLayout, itemFourLayout, itemFiveLayout, itemSixLayout, switchOne,
          itemSevenLayout, switchTwo, footerText);
    }
    // This is reached only by break, with id holding the lookup that failed. For example, a
    // missing switchTwo reports the name of the id assigned just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
