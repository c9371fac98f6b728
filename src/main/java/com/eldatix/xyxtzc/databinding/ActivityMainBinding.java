/*
 * Holds typed references to the views of the activity_main layout, whose root is a DrawerLayout.
 * inflate creates the root and passes it to bind, which looks up thirty-four children by id in a
 * fixed order. bind stops at the first child not found and throws NullPointerException with its
 * resource name. The field dl is not looked up: it is the root itself, so dl and getRoot() return
 * the same object. All fields are final and assigned once by the private constructor, which only
 * bind calls after every lookup has succeeded.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatix.xyxtzc.R;
import com.eldatix.xyxtzc.widget.StatusBarView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Declared as plain View, so any view class with the bg1 id is accepted; the same holds for bg2
   * and bg3.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  @NonNull
  public final LinearLayout btnHistory1;

  @NonNull
  public final LinearLayout btnHistory2;

  @NonNull
  public final LinearLayout btnHistory3;

  /**
   * Declared as TextView, so the view with id btnMeasure1 must be a TextView or a subclass or bind
   * throws ClassCastException; the btnHistory entries above are typed LinearLayout instead.
   */
  @NonNull
  public final TextView btnMeasure1;

  @NonNull
  public final TextView btnMeasure2;

  @NonNull
  public final TextView btnMeasure3;

  @NonNull
  public final LinearLayout clRoot;

  /**
   * Set from the root cast rather than a lookup, so it is the same object as rootView.
   */
  @NonNull
  public final DrawerLayout dl;

  @NonNull
  public final TextView drawerTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout menu1;

  @NonNull
  public final LinearLayout menu2;

  @NonNull
  public final LinearLayout menu3;

  @NonNull
  public final LinearLayout menu4;

  /**
   * bind only requires that the view with id sbv is a StatusBarView or a subclass; any other class
   * fails the cast during lookup.
   */
  @NonNull
  public final StatusBarView sbv;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvVersion;

  /**
   * Argument order must match the call in bind exactly; many neighbouring parameters share a type,
   * so a swapped pair such as tvValue1 and tvValue2 would still compile and bind the wrong views
   * to the fields.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull View bg1, @NonNull View bg2,
      @NonNull View bg3, @NonNull LinearLayout btnHistory1, @NonNull LinearLayout btnHistory2,
      @NonNull LinearLayout btnHistory3, @NonNull TextView btnMeasure1,
      @NonNull TextView btnMeasure2, @NonNull TextView btnMeasure3, @NonNull LinearLayout clRoot,
      @NonNull DrawerLayout dl, @NonNull TextView drawerTitle, @NonNull ImageView ivBg,
      @NonNull ImageView ivHeart, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivIcon3, @NonNull ImageView ivLogo, @NonNull ImageView ivUser,
      @NonNull LinearLayout llStart, @NonNull LinearLayout menu1, @NonNull LinearLayout menu2,
      @NonNull LinearLayout menu3, @NonNull LinearLayout menu4, @NonNull StatusBarView sbv,
      @NonNull TextView tvFocus, @NonNull TextView tvName, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvUnit1,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.btnHistory1 = btnHistory1;
    this.btnHistory2 = btnHistory2;
    this.btnHistory3 = btnHistory3;
    this.btnMeasure1 = btnMeasure1;
    this.btnMeasure2 = btnMeasure2;
    this.btnMeasure3 = btnMeasure3;
    this.clRoot = clRoot;
    this.dl = dl;
    this.drawerTitle = drawerTitle;
    this.ivBg = ivBg;
    this.ivHeart = ivHeart;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivLogo = ivLogo;
    this.ivUser = ivUser;
    this.llStart = llStart;
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.menu3 = menu3;
    this.menu4 = menu4;
    this.sbv = sbv;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvUnit1 = tvUnit1;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached, ready for the caller to use
    // as content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching, when asked for, happens once through addView
    // below; attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id naming
    // the view that was not found; for example, if menu3 is absent, the twenty-one lookups before
    // it succeed and the message names the menu3 id.
    missingId: {
      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      View bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      // Ids here mix naming styles, such as R.id.btnHistory1 beside R.id.cl_root; each must match
      // an id defined in the resources, while the field names keep their own camelCase form.
      id = R.id.btnHistory1;
      LinearLayout btnHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory1 == null) {
        break missingId;
      }

      id = R.id.btnHistory2;
      LinearLayout btnHistory2 = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory2 == null) {
        break missingId;
      }

      id = R.id.btnHistory3;
      LinearLayout btnHistory3 = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory3 == null) {
        break missingId;
      }

      id = R.id.btnMeasure1;
      TextView btnMeasure1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasure1 == null) {
        break missingId;
      }

      id = R.id.btnMeasure2;
      TextView btnMeasure2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasure2 == null) {
        break missingId;
      }

      id = R.id.btnMeasure3;
      TextView btnMeasure3 = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasure3 == null) {
        break missingId;
      }

      id = R.id.cl_root;
      LinearLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, since findChildViewById looks only below
      // the view it is given; this runs only after the first ten lookups succeed, and a root that
      // is not a DrawerLayout throws ClassCastException at this point.
      DrawerLayout dl = (DrawerLayout) rootView;

      id = R.id.drawer_title;
      TextView drawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerTitle == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.ivIcon3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.menu1;
      LinearLayout menu1 = ViewBindings.findChildViewById(rootView, id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu2;
      LinearLayout menu2 = ViewBindings.findChildViewById(rootView, id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.menu3;
      LinearLayout menu3 = ViewBindings.findChildViewById(rootView, id);
      if (menu3 == null) {
        break missingId;
      }

      id = R.id.menu4;
      LinearLayout menu4 = ViewBindings.findChildViewById(rootView, id);
      if (menu4 == null) {
        break missingId;
      }

      id = R.id.sbv;
      StatusBarView sbv = ViewBindings.findChildViewById(rootView, id);
      if (sbv == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvUnit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups found a view; the root is cast again for
      // rootView, so rootView and dl hold one object.
      return new ActivityMainBinding((DrawerLayout) rootView, bg1, bg2, bg3, btnHistory1,
          btnHistory2, btnHistory3, btnMeasure1, btnMeasure2, btnMeasure3, clRoot, dl, drawerTitle,
          ivBg, ivHeart, ivIcon1, ivIcon2, ivIcon3, ivLogo, ivUser, llStart, menu1, menu2, menu3,
          menu4, sbv, tvFocus, tvName, tvTitle1, tvTitle2, tvTitle3, tvUnit1, tvValue1, tvValue2,
          tvValue3, tvVersion);
    }
    // getResourceName converts the numeric id into package:type/entry form so the message is
    // readable; the lookup order above decides which id is reported when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, and the type is
    // NullPointerException rather than a layout-specific exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
