/*
 * Binds the snacbar_layout layout: inflate creates the tree and adds it to a parent when asked,
 * and bind finds the toast_text TextView under the FrameLayout root. The text sits inside a
 * container, so the root and toastText are different views.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatix.xyxtzc.R;

public final class SnacbarLayoutBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView toastText;

  private SnacbarLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static SnacbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnacbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params while inflating, and attaching happens in the next
    // step when requested.
    View root = inflater.inflate(R.layout.snacbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnacbarLayoutBinding bind(@NonNull View rootView) {
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.toast_text);
    if (textView != null) {
      return new SnacbarLayoutBinding((FrameLayout) rootView, textView);
    }
    // The message ends with the full resource name of toast_text, resolved from the root's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toast_text)));
  }
}
