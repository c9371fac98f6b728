/*
 * Gives typed access to the six child views of the item_feedback_history layout, whose root is a
 * FrameLayout. inflate creates the tree and then calls bind, which can also wrap a tree inflated
 * by someone else. bind resolves chat_time, content, content_lay, head_image, head_img_layout and
 * user_name in that order and stops at the first one not found, reporting its resource name in a
 * NullPointerException. Each view is also cast to the class of its field, so a view whose ID
 * matches but whose class differs fails with ClassCastException instead.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatix.xyxtzc.R;

public final class ItemFeedbackHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout; the public fields hold the children found under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chatTime;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLay;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ConstraintLayout headImgLayout;

  @NonNull
  public final TextView userName;

  /**
   * Private so that every instance has passed the null checks in bind.
   */
  private ItemFeedbackHistoryBinding(@NonNull FrameLayout rootView, @NonNull TextView chatTime,
      @NonNull TextView content, @NonNull LinearLayout contentLay, @NonNull ImageView headImage,
      @NonNull ConstraintLayout headImgLayout, @NonNull TextView userName) {
    this.rootView = rootView;
    this.chatTime = chatTime;
    this.content = content;
    this.contentLay = contentLay;
    this.headImage = headImage;
    this.headImgLayout = headImgLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the root view; the parent, if any, only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.item_feedback_history, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so the parent is required in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its ID into id first, so a break leaves the failing ID there for the
    // message below.
    missingId: {
      id = R.id.chat_time;
      TextView chatTime = ViewBindings.findChildViewById(rootView, id);
      if (chatTime == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_lay;
      // The lookup result is cast to the variable's type; a view with this ID but of a different
      // class throws ClassCastException rather than breaking out.
      LinearLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.head_img_layout;
      ConstraintLayout headImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (headImgLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Needs all six lookups to have succeeded; the cast fails if the root is not a FrameLayout.
      return new ItemFeedbackHistoryBinding((FrameLayout) rootView, chatTime, content, contentLay,
          headImage, headImgLayout, userName);
    }
    // getResourceName yields the full package:type/entry name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
