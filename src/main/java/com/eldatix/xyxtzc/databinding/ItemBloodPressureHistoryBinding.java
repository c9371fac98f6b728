/*
 * Binds item_blood_pressure_history, a layout rooted in a ShadowLayout, to an image, a delete
 * ShapeImageView, four text views and a plain View. inflate creates the tree and passes the root
 * to bind. bind fetches the seven views in a fixed order and throws a NullPointerException naming
 * the first missing id, so only complete bindings are returned. The three-argument inflate lets a
 * container supply layout params, while an attachToParent of false leaves adding the root to the
 * caller.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.lihang.ShadowLayout;
import com.eldatix.xyxtzc.R;

public final class ItemBloodPressureHistoryBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivRatingImg;

  @NonNull
  public final ShapeImageView sivDelete;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiastolic;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final TextView tvSystolic;

  /**
   * Plain View type: any view class under v_line satisfies bind.
   */
  @NonNull
  public final View vLine;

  private ItemBloodPressureHistoryBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView ivRatingImg, @NonNull ShapeImageView sivDelete, @NonNull TextView tvDate,
      @NonNull TextView tvDiastolic, @NonNull TextView tvRatingTitle, @NonNull TextView tvSystolic,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivRatingImg = ivRatingImg;
    this.sivDelete = sivDelete;
    this.tvDate = tvDate;
    this.tvDiastolic = tvDiastolic;
    this.tvRatingTitle = tvRatingTitle;
    this.tvSystolic = tvSystolic;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    // Returns the ShadowLayout root as bind cast it.
    return rootView;
  }

  @NonNull
  public static ItemBloodPressureHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodPressureHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes the root's layout params. An
    // attachToParent of true adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_blood_pressure_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodPressureHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step records its id before the lookup, so a break leaves id pointing at the absent
    // view. Example: with tv_date missing, iv_rating_img and siv_delete are found, and id is
    // R.id.tv_date when control leaves the block.
    missingId: {
      id = R.id.iv_rating_img;
      ImageView ivRatingImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingImg == null) {
        break missingId;
      }

      id = R.id.siv_delete;
      ShapeImageView sivDelete = ViewBindings.findChildViewById(rootView, id);
      if (sivDelete == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_diastolic;
      TextView tvDiastolic = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolic == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.tv_systolic;
      TextView tvSystolic = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolic == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The ShadowLayout cast fails with ClassCastException if the layout's root is of another
      // type.
      return new ItemBloodPressureHistoryBinding((ShadowLayout) rootView, ivRatingImg, sivDelete,
          tvDate, tvDiastolic, tvRatingTitle, tvSystolic, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
