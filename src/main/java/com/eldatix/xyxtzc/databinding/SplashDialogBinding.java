/*
 * Binds the splash_dialog layout, exposing the ad_container FrameLayout inside a LinearLayout
 * root. Calls go from inflate, to an optional addView on the parent, to bind, which searches the
 * root's children for ad_container and builds the binding only if it is found.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatix.xyxtzc.R;

public final class SplashDialogBinding implements ViewBinding {

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  private final LinearLayout rootView;

  private SplashDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static SplashDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent used for layout params, so the caller's
    // attachToParent flag alone controls whether addView runs.
    View root = inflater.inflate(R.layout.splash_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashDialogBinding bind(@NonNull View rootView) {
    FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ad_container);
    if (adContainer != null) {
      // The cast assumes the root view is a LinearLayout, and any other root type fails with
      // ClassCastException.
      return new SplashDialogBinding((LinearLayout) rootView, adContainer);
    }
    // This line is reached only when ad_container is absent, and the message carries its full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ad_container)));
  }
}
