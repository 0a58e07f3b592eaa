/*
 * Gathers the views of the main layout, whose root is a DrawerLayout, into final fields. inflate
 * creates R.layout.activity_main, and bind looks up twelve ids in a fixed order, from the content
 * layout through to the drawer panel. bind returns a binding only when all are found and otherwise
 * throws with the first missing id's name. Two fields are extra names, drawerLayout for the root
 * and alarmViewPager for mainViewPager. The drawer's own views are bound last through
 * AppDrawerBinding.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvirio.clock.alarmclock.R;
import com.lorvirio.clock.alarmclock.helper.NonSwappableViewPager;

/**
 * Binding of the main screen: a drawer whose content holds the toolbar, the four-page pager, the
 * banner and the bottom navigation, and whose start panel holds the drawer layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to DrawerLayout when the binding is built.
   */
  private final DrawerLayout rootView;

  /**
   * The same object as rootView, exposed publicly while rootView stays private; getRoot returns it
   * as well.
   */
  public final DrawerLayout drawerLayout;

  public final LinearLayout contentLayout;

  public final ImageView menuDrawerImage;

  public final TextView toolbarTitle;

  public final ImageView menuAddImage;

  public final TextView menuCancelTextView;

  public final NonSwappableViewPager mainViewPager;

  /**
   * Not a second pager: the constructor assigns mainViewPager here, so both names drive one
   * NonSwappableViewPager.
   */
  public final NonSwappableViewPager alarmViewPager;

  public final LinearLayout mainBannerAdChildLayout;

  public final RelativeLayout bannerAdContainer;

  public final FrameLayout bannerAdView;

  public final BottomNavigationView bottomNavigation;

  public final FrameLayout navigationView;

  /**
   * Built from the drawerContent view during bind, after every top-level lookup has passed.
   */
  public final AppDrawerBinding drawerContent;

  public ActivityMainBinding(DrawerLayout rootView, LinearLayout contentLayout,
      ImageView menuDrawerImage, TextView toolbarTitle, ImageView menuAddImage,
      TextView menuCancelTextView, NonSwappableViewPager mainViewPager,
      LinearLayout mainBannerAdChildLayout, RelativeLayout bannerAdContainer,
      FrameLayout bannerAdView, BottomNavigationView bottomNavigation, FrameLayout navigationView,
      AppDrawerBinding drawerContent) {
    this.rootView = rootView;
    this.drawerLayout = rootView;
    this.contentLayout = contentLayout;
    this.menuDrawerImage = menuDrawerImage;
    this.toolbarTitle = toolbarTitle;
    this.menuAddImage = menuAddImage;
    this.menuCancelTextView = menuCancelTextView;
    this.mainViewPager = mainViewPager;
    this.alarmViewPager = mainViewPager;
    this.mainBannerAdChildLayout = mainBannerAdChildLayout;
    this.bannerAdContainer = bannerAdContainer;
    this.bannerAdView = bannerAdView;
    this.bottomNavigation = bottomNavigation;
    this.navigationView = navigationView;
    this.drawerContent = drawerContent;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's layout parameters; the root is attached by addView
   * when attachToParent is true, and bind runs either way.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // id tracks the current step; if bottomNavigation is missing, the first nine checks pass, id
    // is left at R.id.bottomNavigation and the message names it.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.menuDrawerImage;
      ImageView menuDrawerImage = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawerImage == null) {
        break missingId;
      }
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      id = R.id.menuAddImage;
      ImageView menuAddImage = ViewBindings.findChildViewById(rootView, id);
      if (menuAddImage == null) {
        break missingId;
      }
      id = R.id.menuCancelTextView;
      TextView menuCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuCancelTextView == null) {
        break missingId;
      }
      id = R.id.mainViewPager;
      NonSwappableViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }
      id = R.id.mainBannerAdChildLayout;
      LinearLayout mainBannerAdChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBannerAdChildLayout == null) {
        break missingId;
      }
      id = R.id.bannerAdContainer;
      RelativeLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }
      id = R.id.bannerAdView;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      id = R.id.navigationView;
      FrameLayout navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }
      id = R.id.drawerContent;
      // Found as a plain View and only turned into an AppDrawerBinding in the constructor call
      // below, so any failure inside AppDrawerBinding.bind comes from that method and not from the
      // message at the end.
      View drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }
      // The root cast to DrawerLayout runs only here, once all twelve lookups have succeeded.
      return new ActivityMainBinding((DrawerLayout) rootView, contentLayout, menuDrawerImage,
          toolbarTitle, menuAddImage, menuCancelTextView, mainViewPager, mainBannerAdChildLayout,
          bannerAdContainer, bannerAdView, bottomNavigation, navigationView,
          AppDrawerBinding.bind(drawerContent));
    }
    // The saved id becomes a package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
