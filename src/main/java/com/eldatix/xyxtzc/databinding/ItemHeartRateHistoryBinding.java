/*
 * Gives typed access to the four child views of the item_heart_rate_history layout, whose root
 * must be a ShadowLayout. inflate builds the tree and passes it on to bind; bind can also be
 * called directly on a tree that is already inflated. The lookups run siv_delete, tv_date, tv_hr,
 * then v_line, and the first missing one ends the method with a NullPointerException that names
 * its ID.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.lihang.ShadowLayout;
import com.eldatix.xyxtzc.R;

public final class ItemHeartRateHistoryBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ShadowLayout so callers need no cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShapeImageView sivDelete;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final View vLine;

  /**
   * Private so instances come only from bind once all four views are found.
   */
  private ItemHeartRateHistoryBinding(@NonNull ShadowLayout rootView,
      @NonNull ShapeImageView sivDelete, @NonNull TextView tvDate, @NonNull TextView tvHr,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.sivDelete = sivDelete;
    this.tvDate = tvDate;
    this.tvHr = tvHr;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartRateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartRateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; attaching is a separate, optional
    // step.
    View root = inflater.inflate(R.layout.item_heart_rate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartRateHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives the four failures one exit; id keeps the ID of whichever lookup
    // failed.
    missingId: {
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

      id = R.id.tv_hr;
      TextView tvHr = ViewBindings.findChildViewById(rootView, id);
      if (tvHr == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as plain View, so any view class with this ID is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ShadowLayout.
      return new ItemHeartRateHistoryBinding((ShadowLayout) rootView, sivDelete, tvDate, tvHr,
          vLine);
    }
    // Runs only after a break, turning the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
