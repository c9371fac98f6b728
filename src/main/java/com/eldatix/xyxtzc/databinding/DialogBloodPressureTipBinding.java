/*
 * Binds the dialog_blood_pressure_tip layout, whose root is a ShapeLinearLayout holding a
 * RecyclerView and a ShapeTextView. inflate leads to bind, which finds both children by id before
 * the private constructor stores them. Callers therefore get either a complete binding or a
 * NullPointerException naming the first missing id.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.eldatix.xyxtzc.R;

public final class DialogBloodPressureTipBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeTextView stvGetIt;

  private DialogBloodPressureTipBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull ShapeTextView stvGetIt) {
    this.rootView = rootView;
    this.rv = rv;
    this.stvGetIt = stvGetIt;
  }

  /**
   * Returns the ShapeLinearLayout root, narrowed from View so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBloodPressureTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach. addView does the attaching when attachToParent is
   * true, which needs a non-null parent, and bind still receives the layout's own root.
   */
  @NonNull
  public static DialogBloodPressureTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_blood_pressure_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBloodPressureTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // rv is checked first, so a layout missing both children reports rv.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stv_get_it;
      ShapeTextView stvGetIt = ViewBindings.findChildViewById(rootView, id);
      if (stvGetIt == null) {
        break missingId;
      }

      // The cast requires the root view to be a ShapeLinearLayout, and throws ClassCastException
      // otherwise.
      return new DialogBloodPressureTipBinding((ShapeLinearLayout) rootView, rv, stvGetIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
