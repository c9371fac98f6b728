/*
 * Binds the pager_navigator_layout_no_scroll layout to typed fields: inflate builds the view tree,
 * then bind finds the indicator and title containers under the FrameLayout root and wraps them. A
 * missing container aborts with a NullPointerException naming the absent ID, so callers get a
 * binding only when both containers exist.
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

public final class PagerNavigatorLayoutNoScrollBinding implements ViewBinding {
  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  private PagerNavigatorLayoutNoScrollBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout indicatorContainer, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.titleContainer = titleContainer;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static PagerNavigatorLayoutNoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerNavigatorLayoutNoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout params for the root, and attaching
    // is done separately by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.pager_navigator_layout_no_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerNavigatorLayoutNoScrollBinding bind(@NonNull View rootView) {
    // The indicator is looked up and checked first, so if both containers are missing the
    // exception names indicator_container.
    LinearLayout indicatorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.indicator_container);
    if (indicatorContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.indicator_container)));
    }
    LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.title_container);
    if (titleContainer != null) {
      // The cast assumes the layout root is a FrameLayout, and any other root type throws
      // ClassCastException.
      return new PagerNavigatorLayoutNoScrollBinding((FrameLayout) rootView, indicatorContainer, titleContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_container)));
  }
}
