/*
 * Binds feedback_history_activity, a LinearLayout screen with a RecyclerView, an
 * AppCompatEditText, a send text view and a title bar, to typed fields. inflate builds the tree
 * and delegates to bind. bind needs all six ids present beneath the root and throws, naming the
 * first one absent. The private constructor is called only from bind, so no public field is ever
 * null.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatix.xyxtzc.R;

public final class FeedbackHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The RecyclerView is only looked up here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView sendBut;

  @NonNull
  public final AppCompatEditText sendContent;

  @NonNull
  public final TextView tvTitle;

  private FeedbackHistoryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull RecyclerView historyRv,
      @NonNull LinearLayout layoutTitle, @NonNull TextView sendBut,
      @NonNull AppCompatEditText sendContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.historyRv = historyRv;
    this.layoutTitle = layoutTitle;
    this.sendBut = sendBut;
    this.sendContent = sendContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. bind runs on the same root
    // whether or not addView attaches it, and an attachToParent of true requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.feedback_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackHistoryActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookup is scoped to rootView. The btnBack and layoutTitle ids shared with
      // feedback_activity resolve to this layout's own views.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.history_rv;
      // An id that is present but bound to a view that is not a RecyclerView makes this assignment
      // throw ClassCastException instead of reaching the missing-id path.
      RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.send_but;
      TextView sendBut = ViewBindings.findChildViewById(rootView, id);
      if (sendBut == null) {
        break missingId;
      }

      id = R.id.send_content;
      AppCompatEditText sendContent = ViewBindings.findChildViewById(rootView, id);
      if (sendContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires the layout root to
      // be a LinearLayout.
      return new FeedbackHistoryActivityBinding((LinearLayout) rootView, btnBack, historyRv,
          layoutTitle, sendBut, sendContent, tvTitle);
    }
    // id still holds the id whose lookup failed, for example R.id.send_but if only send_but is
    // absent, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
