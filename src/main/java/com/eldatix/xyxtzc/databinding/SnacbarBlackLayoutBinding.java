/*
 * Binds the snacbar_black_layout layout, where the root TextView is also the toastText field: bind
 * casts the root and passes the same object for both, so text set on toastText changes the root
 * view.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldatix.xyxtzc.R;

public final class SnacbarBlackLayoutBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView toastText;

  private SnacbarBlackLayoutBinding(@NonNull TextView rootView, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public TextView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static SnacbarBlackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnacbarBlackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so attachToParent alone decides
    // whether addView runs.
    View root = inflater.inflate(R.layout.snacbar_black_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnacbarBlackLayoutBinding bind(@NonNull View rootView) {
    // No child lookup is needed because the root is the text view, and null input throws
    // NullPointerException with "rootView".
    if (rootView != null) {
      TextView textView = (TextView) rootView;
      return new SnacbarBlackLayoutBinding(textView, textView);
    }
    throw new NullPointerException("rootView");
  }
}
