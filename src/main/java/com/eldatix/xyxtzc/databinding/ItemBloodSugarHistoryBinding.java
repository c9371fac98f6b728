/*
 * Gives typed access to the seven child views of the item_blood_sugar_history layout, whose root
 * must be a ShadowLayout. Callers either call inflate, which builds the view tree and hands it to
 * bind, or pass a tree they inflated themselves straight to bind. bind looks up the children by ID
 * in a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names that ID. All fields are final, so an instance stays tied to the single tree it was built
 * from.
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

public final class ItemBloodSugarHistoryBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivRatingImg;

  @NonNull
  public final ShapeImageView sivDelete;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMmol;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View vLine;

  /**
   * Private so instances come only from bind, after every view has been found non-null.
   */
  private ItemBloodSugarHistoryBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView ivRatingImg, @NonNull ShapeImageView sivDelete, @NonNull TextView tvDate,
      @NonNull TextView tvMmol, @NonNull TextView tvRatingTitle, @NonNull TextView tvUnit,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivRatingImg = ivRatingImg;
    this.sivDelete = sivDelete;
    this.tvDate = tvDate;
    this.tvMmol = tvMmol;
    this.tvRatingTitle = tvRatingTitle;
    this.tvUnit = tvUnit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodSugarHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_ attributes have no parent to resolve against,
    // so the root gets no LayoutParams from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodSugarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout root itself; the parent is
    // still passed so the root receives LayoutParams built from it.
    View root = inflater.inflate(R.layout.item_blood_sugar_history, parent, false);
    if (attachToParent) {
      // Callers must supply a non-null parent whenever attachToParent is true, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodSugarHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found and
    // the single throw below can report it.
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

      id = R.id.tv_mmol;
      TextView tvMmol = ViewBindings.findChildViewById(rootView, id);
      if (tvMmol == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ShadowLayout, even when
      // every child was found.
      return new ItemBloodSugarHistoryBinding((ShadowLayout) rootView, ivRatingImg, sivDelete,
          tvDate, tvMmol, tvRatingTitle, tvUnit, vLine);
    }
    // Turns the numeric ID into its resource name so the exception message identifies the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
