/*
 * Gives typed access to the nine child views of the layout_title layout, whose root is a
 * LinearLayout. inflate creates the tree and passes it to bind, which also accepts a tree inflated
 * elsewhere. bind resolves the IDs in the order listed in the constructor and stops at the first
 * one not found, throwing a NullPointerException with that ID's resource name. A view found under
 * a matching ID but of another class than its field fails with ClassCastException instead.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatix.xyxtzc.R;

public final class LayoutTitleBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  /**
   * A FrameLayout exposed as a container, so callers can add their own views into it.
   */
  @NonNull
  public final FrameLayout flTitleCustomViewContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvLeftTitleText;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitleText;

  /**
   * Typed as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View vStatusbar;

  @NonNull
  public final View viewRed;

  /**
   * Private so instances come only from bind, after all nine lookups succeed.
   */
  private LayoutTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull FrameLayout flTitleCustomViewContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivMenu, @NonNull TextView tvLeftTitleText,
      @NonNull TextView tvMenu, @NonNull TextView tvTitleText, @NonNull View vStatusbar,
      @NonNull View viewRed) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.flTitleCustomViewContainer = flTitleCustomViewContainer;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.tvLeftTitleText = tvLeftTitleText;
    this.tvMenu = tvMenu;
    this.tvTitleText = tvTitleText;
    this.vStatusbar = vStatusbar;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root; the parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each of the nine lookups, so after a break it names the view that was
    // missing.
    missingId: {
      id = R.id.cl_titleBar;
      // The result is cast to ConstraintLayout; a view with this ID of another class throws
      // ClassCastException rather than breaking out.
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.fl_titleCustomViewContainer;
      FrameLayout flTitleCustomViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTitleCustomViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tv_leftTitleText;
      TextView tvLeftTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitleText == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_titleText;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.v_statusbar;
      View vStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusbar == null) {
        break missingId;
      }

      id = R.id.view_red;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      // Reached only when all nine views exist; the cast fails if the root is not a LinearLayout.
      return new LayoutTitleBinding((LinearLayout) rootView, clTitleBar, flTitleCustomViewContainer,
          ivBack, ivMenu, tvLeftTitleText, tvMenu, tvTitleText, vStatusbar, viewRed);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
