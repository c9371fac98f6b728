/*
 * Binds the dialog_comfirm layout: a ShapeConstraintLayout root with two ShapeTextView children
 * and a TextView. inflate funnels into bind, which resolves stv_cancle, stv_confirm and tv_title
 * in that order. It constructs the binding only when all three exist, and otherwise throws a
 * NullPointerException naming the first absent id.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.eldatix.xyxtzc.R;

public final class DialogComfirmBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView stvCancle;

  @NonNull
  public final ShapeTextView stvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; reached only from bind once all three views are found.
   */
  private DialogComfirmBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView stvCancle, @NonNull ShapeTextView stvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.stvCancle = stvCancle;
    this.stvConfirm = stvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ShapeConstraintLayout root, narrowed from View.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so the returned view is the layout root rather
   * than parent. With attachToParent true, addView then adds the root, which needs a non-null
   * parent.
   */
  @NonNull
  public static DialogComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookup order decides the reported id: with stv_confirm and tv_title both absent, only
    // stv_confirm is named.
    missingId: {
      id = R.id.stv_cancle;
      ShapeTextView stvCancle = ViewBindings.findChildViewById(rootView, id);
      if (stvCancle == null) {
        break missingId;
      }

      id = R.id.stv_confirm;
      ShapeTextView stvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (stvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a ShapeConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogComfirmBinding((ShapeConstraintLayout) rootView, stvCancle, stvConfirm,
          tvTitle);
    }
    // Resolves the int id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
