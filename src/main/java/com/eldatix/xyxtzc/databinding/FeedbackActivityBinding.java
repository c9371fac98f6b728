/*
 * Binds feedback_activity, a screen rooted in a LinearLayout, to sixteen child views of mixed
 * types: images, texts, edit texts, layouts, a StatusBarView, a Space and a plain View. inflate
 * produces the tree, and bind checks each id in turn. bind builds the binding only once all
 * sixteen views are found and otherwise throws, naming the first missing one. Callers read the
 * public final fields after inflate or bind returns, and getRoot returns the LinearLayout root.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatix.xyxtzc.R;
import com.eldatix.xyxtzc.widget.StatusBarView;

public final class FeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * One of the two AppCompatEditText inputs in this layout, alongside phoneNumber.
   */
  @NonNull
  public final AppCompatEditText content;

  @NonNull
  public final ConstraintLayout feedbackHistoryLayout;

  @NonNull
  public final TextView feedbackHistoryText;

  @NonNull
  public final ImageView iconFeedbackHistory;

  @NonNull
  public final ImageView iconTelephoneService;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Typed as plain View, so the layout may use any view class for this id; bind only checks that
   * it exists.
   */
  @NonNull
  public final View newMessageRedPoint;

  @NonNull
  public final TextView newMessageText;

  @NonNull
  public final AppCompatEditText phoneNumber;

  @NonNull
  public final StatusBarView sbv;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView submitFeedbackBut;

  @NonNull
  public final ConstraintLayout telephoneServiceLayout;

  @NonNull
  public final TextView telephoneServiceText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller, which keeps the non-null guarantee on every public field.
   */
  private FeedbackActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull AppCompatEditText content, @NonNull ConstraintLayout feedbackHistoryLayout,
      @NonNull TextView feedbackHistoryText, @NonNull ImageView iconFeedbackHistory,
      @NonNull ImageView iconTelephoneService, @NonNull LinearLayout layoutTitle,
      @NonNull View newMessageRedPoint, @NonNull TextView newMessageText,
      @NonNull AppCompatEditText phoneNumber, @NonNull StatusBarView sbv, @NonNull Space space,
      @NonNull TextView submitFeedbackBut, @NonNull ConstraintLayout telephoneServiceLayout,
      @NonNull TextView telephoneServiceText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.content = content;
    this.feedbackHistoryLayout = feedbackHistoryLayout;
    this.feedbackHistoryText = feedbackHistoryText;
    this.iconFeedbackHistory = iconFeedbackHistory;
    this.iconTelephoneService = iconTelephoneService;
    this.layoutTitle = layoutTitle;
    this.newMessageRedPoint = newMessageRedPoint;
    this.newMessageText = newMessageText;
    this.phoneNumber = phoneNumber;
    this.sbv = sbv;
    this.space = space;
    this.submitFeedbackBut = submitFeedbackBut;
    this.telephoneServiceLayout = telephoneServiceLayout;
    this.telephoneServiceText = telephoneServiceText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, the top of the inflated tree whether or
    // not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and parent only supplies layout params. Attachment
    // happens below so that bind runs on the same root either way, and an attachToParent of true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order written here, and each null breaks out with id holding the failed
    // id. Example: if feedback_history_text and tv_title are both absent, only
    // feedback_history_text is reported.
    missingId: {
      // Each lookup searches only beneath rootView. Ids such as btnBack or layoutTitle can also
      // appear in other layouts without clashing.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.feedback_history_layout;
      ConstraintLayout feedbackHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHistoryLayout == null) {
        break missingId;
      }

      id = R.id.feedback_history_text;
      TextView feedbackHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHistoryText == null) {
        break missingId;
      }

      id = R.id.icon_feedback_history;
      ImageView iconFeedbackHistory = ViewBindings.findChildViewById(rootView, id);
      if (iconFeedbackHistory == null) {
        break missingId;
      }

      id = R.id.icon_telephone_service;
      ImageView iconTelephoneService = ViewBindings.findChildViewById(rootView, id);
      if (iconTelephoneService == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.new_message_red_point;
      View newMessageRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (newMessageRedPoint == null) {
        break missingId;
      }

      id = R.id.new_message_text;
      TextView newMessageText = ViewBindings.findChildViewById(rootView, id);
      if (newMessageText == null) {
        break missingId;
      }

      id = R.id.phone_number;
      AppCompatEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.sbv;
      // If the view with this id is of another class, this typed assignment throws
      // ClassCastException rather than reaching the missing-id error.
      StatusBarView sbv = ViewBindings.findChildViewById(rootView, id);
      if (sbv == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.submit_feedback_but;
      TextView submitFeedbackBut = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedbackBut == null) {
        break missingId;
      }

      id = R.id.telephone_service_layout;
      ConstraintLayout telephoneServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (telephoneServiceLayout == null) {
        break missingId;
      }

      id = R.id.telephone_service_text;
      TextView telephoneServiceText = ViewBindings.findChildViewById(rootView, id);
      if (telephoneServiceText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All sixteen lookups succeeded, so every constructor argument is non-null; the cast needs
      // the layout root to be a LinearLayout.
      return new FeedbackActivityBinding((LinearLayout) rootView, btnBack, content,
          feedbackHistoryLayout, feedbackHistoryText, iconFeedbackHistory, iconTelephoneService,
          layoutTitle, newMessageRedPoint, newMessageText, phoneNumber, sbv, space,
          submitFeedbackBut, telephoneServiceLayout, telephoneServiceText, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the last id tried, which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
