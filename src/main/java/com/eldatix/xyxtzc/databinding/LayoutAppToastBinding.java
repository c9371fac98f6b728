/*
 * Wraps the layout_app_toast layout, whose root is itself the single ShapeTextView, so there are
 * no child lookups. inflate builds the view and hands it to bind; bind rejects a null root and
 * casts it, and both fields then point at the same object.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.eldatix.xyxtzc.R;

public final class LayoutAppToastBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView toastText;

  /**
   * rootView and toastText are the same view, held under two names.
   */
  private LayoutAppToastBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the ShapeTextView root itself.
    View root = inflater.inflate(R.layout.layout_app_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppToastBinding bind(@NonNull View rootView) {
    // The only failure reported by name here is a null root; no ID can be missing because no
    // lookup is made.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the toast text itself; a root of another class throws ClassCastException.
    ShapeTextView toastText = (ShapeTextView) rootView;

    return new LayoutAppToastBinding((ShapeTextView) rootView, toastText);
  }
}
