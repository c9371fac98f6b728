/*
 * Binds the add-blood-sugar layout to typed view references. inflate builds the tree and hands it
 * to bind, which fetches 22 required children in a fixed order. bind either returns a binding
 * holding them all or throws an exception naming the first id it could not find. The layout has a
 * single picker, found under the pv_diastolic id, beside date, rating and save views.
 */
package com.eldatix.xyxtzc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.eldatix.xyxtzc.R;
import com.eldatix.xyxtzc.widget.StatusBarView;
import com.eldatix.xyxtzc.widget.picker.PickerView;

/**
 * Every reference is final and assigned once in the private constructor, so the fields always
 * point at the views found during bind.
 */
public final class ActivityAddBloodSugarBinding implements ViewBinding {
	/**
	 * bind casts the view it receives to ConstraintLayout, so the layout's top element must be
	 * that type or the cast throws.
	 */
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final ConstraintLayout clTime;
	@NonNull
	public final ImageView ivBack;
	@NonNull
	public final ImageView ivBg;
	@NonNull
	public final ImageView ivRatingArrow;
	@NonNull
	public final ImageView ivTip;
	/**
	 * This is the only picker bind looks up for this screen, and it uses the id pv_diastolic. Its
	 * label TextView is tv_diastolic.
	 */
	@NonNull
	public final PickerView pvDiastolic;
	@NonNull
	public final StatusBarView sbv;
	/**
	 * stv_block_1 through stv_block_6 are each required. A layout missing any of them makes bind
	 * throw instead of returning a partial binding.
	 */
	@NonNull
	public final ShapeTextView stvBlock1;
	@NonNull
	public final ShapeTextView stvBlock2;
	@NonNull
	public final ShapeTextView stvBlock3;
	@NonNull
	public final ShapeTextView stvBlock4;
	@NonNull
	public final ShapeTextView stvBlock5;
	@NonNull
	public final ShapeTextView stvBlock6;
	/**
	 * The rating views here, the number, title, content and arrow, are all required by bind like
	 * the rest.
	 */
	@NonNull
	public final ShapeTextView stvRatingNumber;
	@NonNull
	public final ShapeTextView stvSave;
	@NonNull
	public final TextView tvDay;
	@NonNull
	public final TextView tvDiastolic;
	@NonNull
	public final TextView tvMonth;
	@NonNull
	public final TextView tvRatingContent;
	@NonNull
	public final TextView tvRatingTitle;
	@NonNull
	public final TextView tvTime;
	@NonNull
	public final TextView tvYear;

	/**
	 * The constructor is private, so bind is the only way to build an instance, and by then each
	 * view reference has been checked against null.
	 */
	private ActivityAddBloodSugarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTime, @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivRatingArrow, @NonNull ImageView ivTip, @NonNull PickerView pvDiastolic, @NonNull StatusBarView sbv, @NonNull ShapeTextView stvBlock1, @NonNull ShapeTextView stvBlock2, @NonNull ShapeTextView stvBlock3, @NonNull ShapeTextView stvBlock4, @NonNull ShapeTextView stvBlock5, @NonNull ShapeTextView stvBlock6, @NonNull ShapeTextView stvRatingNumber, @NonNull ShapeTextView stvSave, @NonNull TextView tvDay, @NonNull TextView tvDiastolic, @NonNull TextView tvMonth, @NonNull TextView tvRatingContent, @NonNull TextView tvRatingTitle, @NonNull TextView tvTime, @NonNull TextView tvYear) {
		this.rootView = rootView;
		this.clTime = clTime;
		this.ivBack = ivBack;
		this.ivBg = ivBg;
		this.ivRatingArrow = ivRatingArrow;
		this.ivTip = ivTip;
		this.pvDiastolic = pvDiastolic;
		this.sbv = sbv;
		this.stvBlock1 = stvBlock1;
		this.stvBlock2 = stvBlock2;
		this.stvBlock3 = stvBlock3;
		this.stvBlock4 = stvBlock4;
		this.stvBlock5 = stvBlock5;
		this.stvBlock6 = stvBlock6;
		this.stvRatingNumber = stvRatingNumber;
		this.stvSave = stvSave;
		this.tvDay = tvDay;
		this.tvDiastolic = tvDiastolic;
		this.tvMonth = tvMonth;
		this.tvRatingContent = tvRatingContent;
		this.tvRatingTitle = tvRatingTitle;
		this.tvTime = tvTime;
		this.tvYear = tvYear;
	}

	/**
	 * Returns the layout's own root, even when inflate also attached it to a parent.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * With no parent, the root's layout params from XML are not resolved, so whoever places
	 * getRoot decides how it fits.
	 */
	@NonNull
	public static ActivityAddBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityAddBloodSugarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is given only for layout params, and attaching is left to the branch below,
		// so root stays the layout's top view.
		View root = inflater.inflate(R.layout.activity_add_blood_sugar, parent, false);
		// A true attachToParent needs a non-null parent, or addView throws NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * On success it returns from inside the block. Any null lookup breaks out with id holding that
	 * view's id, and the lines after the block turn it into an exception.
	 */
	@NonNull
	public static ActivityAddBloodSugarBinding bind(@NonNull View rootView) {
		// id lives outside the labeled block so that its value after a break tells which view was
		// missing.
		int id;
		// The labeled block lets each failed check jump to one shared error path.
		missingId: {
			// Lookups run top to bottom and stop at the first failure. If cl_time and stv_save
			// were both absent, only cl_time would be named.
			id = R.id.cl_time;
			ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
			if (clTime == null) {
				break missingId;
			}

			id = R.id.iv_back;
			ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
			if (ivBack == null) {
				break missingId;
			}

			id = R.id.iv_bg;
			ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
			if (ivBg == null) {
				break missingId;
			}

			id = R.id.iv_rating_arrow;
			ImageView ivRatingArrow = ViewBindings.findChildViewById(rootView, id);
			if (ivRatingArrow == null) {
				break missingId;
			}

			id = R.id.iv_tip;
			ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
			if (ivTip == null) {
				break missingId;
			}

			// A PickerView reference is expected here, so the layout must declare pv_diastolic on
			// that custom view type.
			id = R.id.pv_diastolic;
			PickerView pvDiastolic = ViewBindings.findChildViewById(rootView, id);
			if (pvDiastolic == null) {
				break missingId;
			}

			id = R.id.sbv;
			StatusBarView sbv = ViewBindings.findChildViewById(rootView, id);
			if (sbv == null) {
				break missingId;
			}

			id = R.id.stv_block_1;
			ShapeTextView stvBlock1 = ViewBindings.findChildViewById(rootView, id);
			if (stvBlock1 == null) {
				break missingId;
			}

			id = R.id.stv_block_2;
			ShapeTextView stvBlock2 = ViewBindings.findChildViewById(rootView, id);
			if (stvBlock2 == null) {
				break missingId;
			}

			id = R.id.stv_block_3;
			ShapeTextView stvBlock3 = ViewBindings.findChildViewById(rootView, id);
			if (stvBlock3 == null) {
				break missingId;
			}

			id = R.id.stv_block_4;
			ShapeTextView stvBlock4 = ViewBindings.findChildViewById(rootView, id);
			if (stvBlock4 == null) {
				break missingId;
			}

			id = R.id.stv_block_5;
			ShapeTextView stvBlock5 = ViewBindings.findChildViewById(rootView, id);
			if (stvBlock5 == null) {
				break missingId;
			}

			id = R.id.stv_block_6;
			ShapeTextView stvBlock6 = ViewBindings.findChildViewById(rootView, id);
			if (stvBlock6 == null) {
				break missingId;
			}

			id = R.id.stv_rating_number;
			ShapeTextView stvRatingNumber = ViewBindings.findChildViewById(rootView, id);
			if (stvRatingNumber == null) {
				break missingId;
			}

			id = R.id.stv_save;
			ShapeTextView stvSave = ViewBindings.findChildViewById(rootView, id);
			if (stvSave == null) {
				break missingId;
			}

			id = R.id.tv_day;
			TextView tvDay = ViewBindings.findChildViewById(rootView, id);
			if (tvDay == null) {
				break missingId;
			}

			id = R.id.tv_diastolic;
			TextView tvDiastolic = ViewBindings.findChildViewById(rootView, id);
			if (tvDiastolic == null) {
				break missingId;
			}

			id = R.id.tv_month;
			TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
			if (tvMonth == null) {
				break missingId;
			}

			id = R.id.tv_rating_content;
			TextView tvRatingContent = ViewBindings.findChildViewById(rootView, id);
			if (tvRatingContent == null) {
				break missingId;
			}

			id = R.id.tv_rating_title;
			TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvRatingTitle == null) {
				break missingId;
			}

			id = R.id.tv_time;
			TextView tvTime = ViewBindings.findChildViewById(rootView, id);
			if (tvTime == null) {
				break missingId;
			}

			id = R.id.tv_year;
			TextView tvYear = ViewBindings.findChildViewById(rootView, id);
			if (tvYear == null) {
				break missingId;
			}

			// All 22 children were found. The ConstraintLayout cast is the last step that can
			// still fail.
			return new ActivityAddBloodSugarBinding((ConstraintLayout) rootView, clTime, ivBack, ivBg, ivRatingArrow, ivTip, pvDiastolic, sbv, stvBlock1, stvBlock2, stvBlock3, stvBlock4, stvBlock5, stvBlock6, stvRatingNumber, stvSave, tvDay, tvDiastolic, tvMonth, tvRatingContent, tvRatingTitle, tvTime, tvYear);
		}
		// Converts the id to its "package:id/name" form, for example "com.eldatix.xyxtzc:id/cl_time",
		// for the exception text.
		String missingId = rootView.getResources().getResourceName(id);
		// bind never returns null. A missing required id always ends here with the resource name
		// in the message.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
