/*
 * Binds the picker_string layout, whose root is itself the TextView: bind casts the given view and
 * stores it twice, as the root and as pickerStringText, so both fields point at one object.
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

public final class PickerStringBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView pickerStringText;

  private PickerStringBinding(@NonNull TextView rootView, @NonNull TextView pickerStringText) {
    this.rootView = rootView;
    this.pickerStringText = pickerStringText;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public TextView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static PickerStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, and the root joins it through addView only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.picker_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerStringBinding bind(@NonNull View rootView) {
    // A null view raises NullPointerException with the message "rootView", and a root that is not
    // a TextView raises ClassCastException at the cast below.
    if (rootView != null) {
      TextView textView = (TextView) rootView;
      return new PickerStringBinding(textView, textView);
    }
    throw new NullPointerException("rootView");
  }
}
