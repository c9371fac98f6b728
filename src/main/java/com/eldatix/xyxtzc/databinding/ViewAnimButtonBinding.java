/*
 * Binds the view_anim_button layout, a FrameLayout root holding a background ImageView and a
 * TextView. inflate builds the tree and attaches it when asked, then bind looks up both children
 * by ID and returns a binding holding all three views, or throws a NullPointerException naming the
 * first missing ID.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatix.xyxtzc.R;

public final class ViewAnimButtonBinding implements ViewBinding {

  @NonNull
  public final ImageView ivBtnBg;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBtnTxt;

  private ViewAnimButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBtnBg, @NonNull TextView tvBtnTxt) {
    this.rootView = rootView;
    this.ivBtnBg = ivBtnBg;
    this.tvBtnTxt = tvBtnTxt;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ViewAnimButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnimButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation, and addView below attaches the root
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_anim_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnimButtonBinding bind(@NonNull View rootView) {
    // The background image is checked before the text, so a layout lacking both reports iv_btn_bg.
    ImageView ivBtnBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_btn_bg);
    if (ivBtnBg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_btn_bg)));
    }
    TextView tvBtnTxt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_btn_txt);
    if (tvBtnTxt != null) {
      // Both children have been found at this point, and the root cast requires a FrameLayout
      // root.
      return new ViewAnimButtonBinding((FrameLayout) rootView, ivBtnBg, tvBtnTxt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_btn_txt)));
  }
}
