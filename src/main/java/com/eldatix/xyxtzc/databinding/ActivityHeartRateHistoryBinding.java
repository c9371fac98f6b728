/*
 * Holds typed references to the six child views of the activity_heart_rate_history layout, whose
 * root is a ConstraintLayout. inflate creates the root and passes it to bind, which looks each
 * child up by id in a fixed order. bind returns an instance only if all six are present; otherwise
 * it throws NullPointerException naming the first id not found.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatix.xyxtzc.R;
import com.eldatix.xyxtzc.widget.StatusBarView;

public final class ActivityHeartRateHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMeasure;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StatusBarView sbv;

  /**
   * Only bind calls this constructor, so each argument has already been checked for null.
   */
  private ActivityHeartRateHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivMeasure,
      @NonNull LinearLayout llNull, @NonNull RecyclerView rv, @NonNull StatusBarView sbv) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivMeasure = ivMeasure;
    this.llNull = llNull;
    this.rv = rv;
    this.sbv = sbv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_heart_rate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // holding the id of the lookup that failed; for example, if rv is absent, the four earlier
    // lookups succeed and the message names the rv id.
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

      id = R.id.iv_measure;
      ImageView ivMeasure = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasure == null) {
        break missingId;
      }

      id = R.id.ll_null;
      LinearLayout llNull = ViewBindings.findChildViewById(rootView, id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sbv;
      StatusBarView sbv = ViewBindings.findChildViewById(rootView, id);
      if (sbv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout passes
      // every null check and then throws ClassCastException here.
      return new ActivityHeartRateHistoryBinding((ConstraintLayout) rootView, ivBack, ivBg,
          ivMeasure, llNull, rv, sbv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
