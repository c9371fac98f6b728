/*
 * Holds typed references to the views of the activity_add_heart_rate layout, so callers reach them
 * without repeated id lookups. Either inflate overload produces the root view and hands it to
 * bind. bind searches for twelve child views by id in a fixed order and builds an instance only
 * when all of them are found. Every field is final and set once by the private constructor, so an
 * instance keeps the views found in that one bind call. The first missing child ends the search,
 * and bind throws NullPointerException carrying that child's resource name.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;
import com.eldatix.xyxtzc.R;
import com.eldatix.xyxtzc.widget.StatusBarView;

public final class ActivityAddHeartRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final StatusBarView sbv;

  @NonNull
  public final ShadowLayout slDayTime;

  @NonNull
  public final ShapeTextView stvSave;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYear;

  private ActivityAddHeartRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTime, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivImg, @NonNull StatusBarView sbv, @NonNull ShadowLayout slDayTime,
      @NonNull ShapeTextView stvSave, @NonNull TextView tvDay, @NonNull TextView tvHr,
      @NonNull TextView tvMonth, @NonNull TextView tvTime, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivImg = ivImg;
    this.sbv = sbv;
    this.slDayTime = slDayTime;
    this.stvSave = stvSave;
    this.tvDay = tvDay;
    this.tvHr = tvHr;
    this.tvMonth = tvMonth;
    this.tvTime = tvTime;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached until the caller
    // adds it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type,
    // while the false flag keeps attaching as a separate step below; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHeartRateBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.cl_time;
      // findChildViewById returns null when no child has this id, and its result is cast to the
      // declared type, so a child with this id but another class throws ClassCastException here
      // instead of reaching the throw below.
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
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

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.sbv;
      StatusBarView sbv = ViewBindings.findChildViewById(rootView, id);
      if (sbv == null) {
        break missingId;
      }

      id = R.id.sl_day_time;
      ShadowLayout slDayTime = ViewBindings.findChildViewById(rootView, id);
      if (slDayTime == null) {
        break missingId;
      }

      id = R.id.stv_save;
      ShapeTextView stvSave = ViewBindings.findChildViewById(rootView, id);
      if (stvSave == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hr;
      TextView tvHr = ViewBindings.findChildViewById(rootView, id);
      if (tvHr == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must itself be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new ActivityAddHeartRateBinding((ConstraintLayout) rootView, clTime, ivBack, ivBg,
          ivImg, sbv, slDayTime, stvSave, tvDay, tvHr, tvMonth, tvTime, tvYear);
    }
    // id still holds the value set just before the failing lookup, so the message names that view,
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
