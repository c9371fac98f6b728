/*
 * Binds the dialog_select_day_time layout to typed references: inflate builds the view tree and
 * hands its root to bind. bind looks up the seven required child views by id and either returns an
 * instance holding them or throws, naming the first id it could not find. The private constructor
 * is reached only from bind, so every instance has every field set. The year, month, day, hour and
 * minute pickers, their container and the save text view are public final fields, and the root is
 * reached through getRoot.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.eldatix.xyxtzc.R;
import com.eldatix.xyxtzc.widget.picker.PickerView;

public final class DialogSelectDayTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPickerLay;

  @NonNull
  public final PickerView pvDay;

  @NonNull
  public final PickerView pvHour;

  @NonNull
  public final PickerView pvMinute;

  @NonNull
  public final PickerView pvMonth;

  @NonNull
  public final PickerView pvYear;

  @NonNull
  public final ShapeTextView stvSave;

  private DialogSelectDayTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPickerLay, @NonNull PickerView pvDay, @NonNull PickerView pvHour,
      @NonNull PickerView pvMinute, @NonNull PickerView pvMonth, @NonNull PickerView pvYear,
      @NonNull ShapeTextView stvSave) {
    this.rootView = rootView;
    this.llPickerLay = llPickerLay;
    this.pvDay = pvDay;
    this.pvHour = pvHour;
    this.pvMinute = pvMinute;
    this.pvMonth = pvMonth;
    this.pvYear = pvYear;
    this.stvSave = stvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root's layout attributes be read against
    // the parent's type without adding it to the parent. The add is done separately below, so an
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_day_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDayTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ll_picker_lay;
      LinearLayout llPickerLay = ViewBindings.findChildViewById(rootView, id);
      if (llPickerLay == null) {
        break missingId;
      }

      id = R.id.pv_day;
      PickerView pvDay = ViewBindings.findChildViewById(rootView, id);
      if (pvDay == null) {
        break missingId;
      }

      id = R.id.pv_hour;
      PickerView pvHour = ViewBindings.findChildViewById(rootView, id);
      if (pvHour == null) {
        break missingId;
      }

      id = R.id.pv_minute;
      PickerView pvMinute = ViewBindings.findChildViewById(rootView, id);
      if (pvMinute == null) {
        break missingId;
      }

      id = R.id.pv_month;
      PickerView pvMonth = ViewBindings.findChildViewById(rootView, id);
      if (pvMonth == null) {
        break missingId;
      }

      id = R.id.pv_year;
      PickerView pvYear = ViewBindings.findChildViewById(rootView, id);
      if (pvYear == null) {
        break missingId;
      }

      id = R.id.stv_save;
      ShapeTextView stvSave = ViewBindings.findChildViewById(rootView, id);
      if (stvSave == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-id error.
      return new DialogSelectDayTimeBinding((ConstraintLayout) rootView, llPickerLay, pvDay, pvHour,
          pvMinute, pvMonth, pvYear, stvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
