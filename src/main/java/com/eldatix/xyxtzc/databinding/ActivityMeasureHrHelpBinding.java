/*
 * Binds the activity_measure_hr_help layout. It inflates the layout or wraps an existing tree,
 * checks that its four required children exist, and returns them as final fields beside the root.
 * Both inflate overloads lead to bind, and the private constructor runs only after every lookup
 * found its view, so no field is null. A missing id raises a NullPointerException naming the
 * resource.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatix.xyxtzc.R;
import com.eldatix.xyxtzc.widget.StatusBarView;

public final class ActivityMeasureHrHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPressCamera;

  @NonNull
  public final StatusBarView sbv;

  /**
   * Private; bind calls it only after all four lookups succeeded.
   */
  private ActivityMeasureHrHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivPressCamera, @NonNull StatusBarView sbv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivPressCamera = ivPressCamera;
    this.sbv = sbv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureHrHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the returned view is the layout root that bind needs.
   * Attaching happens through addView and requires a non-null parent.
   */
  @NonNull
  public static ActivityMeasureHrHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_measure_hr_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureHrHelpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is assigned before each lookup, so on break it holds the failing id. For example, it
    // holds R.id.iv_bg when iv_back exists but iv_bg does not.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_press_camera;
      ImageView ivPressCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivPressCamera == null) {
        break missingId;
      }

      id = R.id.sbv;
      StatusBarView sbv = ViewBindings.findChildViewById(rootView, id);
      if (sbv == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException here.
      return new ActivityMeasureHrHelpBinding((ConstraintLayout) rootView, ivBack, ivBg,
          ivPressCamera, sbv);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
