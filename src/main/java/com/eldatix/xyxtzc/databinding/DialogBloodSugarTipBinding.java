/*
 * Gives typed access to the dialog_blood_sugar_tip layout: a ShapeLinearLayout root with a
 * RecyclerView and a ShapeTextView below it. Callers either inflate it or pass an existing tree to
 * bind. bind looks up both ids in order and builds the binding only when both are found; otherwise
 * it throws NullPointerException with the missing resource name.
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

public final class DialogBloodSugarTipBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeTextView stvGetIt;

  /**
   * Private, so every instance comes from bind with both children already found.
   */
  private DialogBloodSugarTipBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull ShapeTextView stvGetIt) {
    this.rootView = rootView;
    this.rv = rv;
    this.stvGetIt = stvGetIt;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBloodSugarTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only so the inflater can derive layout params. attachToRoot stays false, so
   * the returned view is the layout root that bind casts.
   */
  @NonNull
  public static DialogBloodSugarTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_blood_sugar_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBloodSugarTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If rv is found but stv_get_it is not, id holds R.id.stv_get_it when the block exits, and
    // that name goes into the message.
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

      // Fails with ClassCastException if the root is not a ShapeLinearLayout.
      return new DialogBloodSugarTipBinding((ShapeLinearLayout) rootView, rv, stvGetIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
