/*
 * Binds the dialog_tip layout, whose root is a ShapeLinearLayout, to its button and two text
 * views. inflate creates the tree and passes the root to bind. bind requires stv_but, tv_content
 * and tv_title in that order and throws a NullPointerException naming the first one absent. Only
 * bind calls the private constructor, so a returned binding never has a null field.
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

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView stvBut;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogTipBinding(@NonNull ShapeLinearLayout rootView, @NonNull ShapeTextView stvBut,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.stvBut = stvBut;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id keeps the last id tried, so after a break the code below the block knows which view was
    // absent. Example: if tv_content and tv_title are both missing, the sequence stops at
    // tv_content and only that name is reported.
    missingId: {
      id = R.id.stv_but;
      ShapeTextView stvBut = ViewBindings.findChildViewById(rootView, id);
      if (stvBut == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTipBinding((ShapeLinearLayout) rootView, stvBut, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
