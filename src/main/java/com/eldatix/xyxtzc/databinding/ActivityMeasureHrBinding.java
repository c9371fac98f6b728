/*
 * Inflates the activity_measure_hr layout, or wraps a tree that is already inflated, and exposes
 * its root and fifteen child views as final fields. Both inflate overloads end in bind. bind
 * resolves every child id against the root before the private constructor runs, so an instance
 * exists only once all fifteen views were found. A missing id aborts with a NullPointerException
 * naming the resource. A root that is not a ConstraintLayout fails at the cast instead.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.eldatix.xyxtzc.R;
import com.eldatix.xyxtzc.widget.CircleProgressView;
import com.eldatix.xyxtzc.widget.StatusBarView;

public final class ActivityMeasureHrBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and reached through getRoot; bind supplies it after
   * casting it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView cpProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMeasureHrBg;

  @NonNull
  public final ImageView ivMeasureHrGif;

  @NonNull
  public final ImageView ivPressCamera;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ConstraintLayout layoutBt;

  @NonNull
  public final StatusBarView sbv;

  @NonNull
  public final ShapeConstraintLayout sclCamera;

  @NonNull
  public final ShapeLinearLayout sllHowMeasure;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvMeasureHrNum;

  /**
   * Typed as TextureView, unlike the TextView fields whose names start the same way; bind looks it
   * up under the tv_preview2 id with this type.
   */
  @NonNull
  public final TextureView tvPreview2;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private ActivityMeasureHrBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView cpProgress, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivMeasureHrBg, @NonNull ImageView ivMeasureHrGif,
      @NonNull ImageView ivPressCamera, @NonNull ImageView ivState,
      @NonNull ConstraintLayout layoutBt, @NonNull StatusBarView sbv,
      @NonNull ShapeConstraintLayout sclCamera, @NonNull ShapeLinearLayout sllHowMeasure,
      @NonNull TextView tvMeasure, @NonNull TextView tvMeasureHrNum,
      @NonNull TextureView tvPreview2, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.cpProgress = cpProgress;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivMeasureHrBg = ivMeasureHrBg;
    this.ivMeasureHrGif = ivMeasureHrGif;
    this.ivPressCamera = ivPressCamera;
    this.ivState = ivState;
    this.layoutBt = layoutBt;
    this.sbv = sbv;
    this.sclCamera = sclCamera;
    this.sllHowMeasure = sllHowMeasure;
    this.tvMeasure = tvMeasure;
    this.tvMeasureHrNum = tvMeasureHrNum;
    this.tvPreview2 = tvPreview2;
    this.tvState = tvState;
  }

  /**
   * Returns the same view bind received, narrowed to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not derived from any
   * parent.
   */
  @NonNull
  public static ActivityMeasureHrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so it can build layout params for the root. attachToRoot is
   * always false, so the returned view is the layout's own root rather than parent, and bind's
   * cast relies on that. Attaching happens afterwards through addView, so parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static ActivityMeasureHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_measure_hr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is this layout's ConstraintLayout, whether inflated here or
   * elsewhere. id is set before each lookup, so when a check breaks out of the labeled block, id
   * still holds the id that was not found.
   */
  @NonNull
  public static ActivityMeasureHrBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in field order. If both cp_progress and iv_back were absent, the exception
      // would name only cp_progress, because the block exits at the first null.
      id = R.id.cp_progress;
      CircleProgressView cpProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpProgress == null) {
        break missingId;
      }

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

      id = R.id.iv_measure_hr_bg;
      ImageView ivMeasureHrBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureHrBg == null) {
        break missingId;
      }

      id = R.id.iv_measure_hr_gif;
      ImageView ivMeasureHrGif = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureHrGif == null) {
        break missingId;
      }

      id = R.id.iv_press_camera;
      ImageView ivPressCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivPressCamera == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.layoutBt;
      ConstraintLayout layoutBt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBt == null) {
        break missingId;
      }

      id = R.id.sbv;
      StatusBarView sbv = ViewBindings.findChildViewById(rootView, id);
      if (sbv == null) {
        break missingId;
      }

      id = R.id.scl_camera;
      ShapeConstraintLayout sclCamera = ViewBindings.findChildViewById(rootView, id);
      if (sclCamera == null) {
        break missingId;
      }

      id = R.id.sll_how_measure;
      ShapeLinearLayout sllHowMeasure = ViewBindings.findChildViewById(rootView, id);
      if (sllHowMeasure == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tv_measure_hr_num;
      TextView tvMeasureHrNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureHrNum == null) {
        break missingId;
      }

      id = R.id.tv_preview2;
      // The generic result is assigned to TextureView, so a view of another class under this id
      // throws ClassCastException here rather than giving null.
      TextureView tvPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview2 == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityMeasureHrBinding((ConstraintLayout) rootView, cpProgress, ivBack, ivBg,
          ivMeasureHrBg, ivMeasureHrGif, ivPressCamera, ivState, layoutBt, sbv, sclCamera,
          sllHowMeasure, tvMeasure, tvMeasureHrNum, tvPreview2, tvState);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
