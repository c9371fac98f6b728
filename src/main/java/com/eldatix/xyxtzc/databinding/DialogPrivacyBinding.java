/*
 * Binds the dialog_privacy layout: a ShapeLinearLayout root with two ShapeTextView children and a
 * TextView. Callers inflate it or hand an existing tree to bind. bind resolves stv_agree,
 * stv_cancle and tv_title in that order and constructs the binding only when all three are found;
 * otherwise a NullPointerException names the first missing id.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.eldatix.xyxtzc.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView stvAgree;

  @NonNull
  public final ShapeTextView stvCancle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private DialogPrivacyBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView stvAgree, @NonNull ShapeTextView stvCancle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.stvAgree = stvAgree;
    this.stvCancle = stvCancle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind receives the layout root; attachToParent true adds it via
   * addView and needs a non-null parent.
   */
  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If stv_agree exists but stv_cancle does not, id is left at R.id.stv_cancle and tv_title is
    // never looked up.
    missingId: {
      id = R.id.stv_agree;
      ShapeTextView stvAgree = ViewBindings.findChildViewById(rootView, id);
      if (stvAgree == null) {
        break missingId;
      }

      id = R.id.stv_cancle;
      ShapeTextView stvCancle = ViewBindings.findChildViewById(rootView, id);
      if (stvCancle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ShapeLinearLayout root and throws ClassCastException otherwise.
      return new DialogPrivacyBinding((ShapeLinearLayout) rootView, stvAgree, stvCancle, tvTitle);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
