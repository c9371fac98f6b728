/*
 * Binds the add-blood-pressure layout to typed view references. The inflate overloads create the
 * view tree and pass it to bind. bind looks up each required child by id in a fixed order and
 * either builds the binding from all 26 views or throws an exception naming the first one missing.
 * Callers then reach widgets such as the three pickers and the save button through final fields,
 * and getRoot gives them the view to show.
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
 * Every public field is final and set only by the private constructor, so a binding always refers
 * to the same views it found when it was built.
 */
public final class ActivityAddBloodPressureBinding implements ViewBinding {
	/**
	 * This is the top of the inflated tree. bind casts the view it receives to ConstraintLayout,
	 * so a layout with a different root type makes bind throw ClassCastException.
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
	 * This is one of three pickers for systolic, diastolic and pulse entry. Each picker has a
	 * separate TextView field with its own id.
	 */
	@NonNull
	public final PickerView pvDiastolic;
	@NonNull
	public final PickerView pvPulse;
	@NonNull
	public final PickerView pvSystolic;
	@NonNull
	public final StatusBarView sbv;
	/**
	 * The six block views come from stv_block_1 through stv_block_6. bind requires all of them, so
	 * removing any one from the layout makes bind throw.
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
	public final TextView tvPulse;
	@NonNull
	public final TextView tvRatingContent;
	@NonNull
	public final TextView tvRatingTitle;
	@NonNull
	public final TextView tvSystolic;
	@NonNull
	public final TextView tvTime;
	@NonNull
	public final TextView tvYear;

	/**
	 * The constructor is private, so instances come only from bind, which has already checked that
	 * each argument is non-null. It only stores the references.
	 */
	private ActivityAddBloodPressureBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTime, @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivRatingArrow, @NonNull ImageView ivTip, @NonNull PickerView pvDiastolic, @NonNull PickerView pvPulse, @NonNull PickerView pvSystolic, @NonNull StatusBarView sbv, @NonNull ShapeTextView stvBlock1, @NonNull ShapeTextView stvBlock2, @NonNull ShapeTextView stvBlock3, @NonNull ShapeTextView stvBlock4, @NonNull ShapeTextView stvBlock5, @NonNull ShapeTextView stvBlock6, @NonNull ShapeTextView stvRatingNumber, @NonNull ShapeTextView stvSave, @NonNull TextView tvDay, @NonNull TextView tvDiastolic, @NonNull TextView tvMonth, @NonNull TextView tvPulse, @NonNull TextView tvRatingContent, @NonNull TextView tvRatingTitle, @NonNull TextView tvSystolic, @NonNull TextView tvTime, @NonNull TextView tvYear) {
		this.rootView = rootView;
		this.clTime = clTime;
		this.ivBack = ivBack;
		this.ivBg = ivBg;
		this.ivRatingArrow = ivRatingArrow;
		this.ivTip = ivTip;
		this.pvDiastolic = pvDiastolic;
		this.pvPulse = pvPulse;
		this.pvSystolic = pvSystolic;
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
		this.tvPulse = tvPulse;
		this.tvRatingContent = tvRatingContent;
		this.tvRatingTitle = tvRatingTitle;
		this.tvSystolic = tvSystolic;
		this.tvTime = tvTime;
		this.tvYear = tvYear;
	}

	/**
	 * Returns the root that inflate or bind received, not the parent, even when the view was
	 * attached to a parent.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent, so the root's XML layout params are not resolved against any
	 * container. The caller must place getRoot itself.
	 */
	@NonNull
	public static ActivityAddBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityAddBloodPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Always passes false here and attaches by hand below. The parent still supplies layout
		// params, and root stays the layout's own top view instead of the parent that an attaching
		// inflate would return.
		View root = inflater.inflate(R.layout.activity_add_blood_pressure, parent, false);
		// When attachToParent is true, parent must be non-null, otherwise addView throws
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Returns from inside the labeled block when every lookup succeeds. On the first null it
	 * breaks out with id still holding the failed view's id, so only the code after the block can
	 * throw, and it never returns null.
	 */
	@NonNull
	public static ActivityAddBloodPressureBinding bind(@NonNull View rootView) {
		// id is declared outside the block so that its last assigned value survives the break and
		// can be turned into a name for the error.
		int id;
		// The label gives one shared exit for all 26 checks instead of a separate throw after each
		// lookup.
		missingId: {
			// Each lookup searches below the root for the id. The order only decides which view
			// gets reported when several are absent: if cl_time and tv_year are both missing,
			// cl_time is named.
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

			// The pickers are custom views, so the layout must declare these ids on PickerView
			// elements to get references of that type.
			id = R.id.pv_diastolic;
			PickerView pvDiastolic = ViewBindings.findChildViewById(rootView, id);
			if (pvDiastolic == null) {
				break missingId;
			}

			id = R.id.pv_pulse;
			PickerView pvPulse = ViewBindings.findChildViewById(rootView, id);
			if (pvPulse == null) {
				break missingId;
			}

			id = R.id.pv_systolic;
			PickerView pvSystolic = ViewBindings.findChildViewById(rootView, id);
			if (pvSystolic == null) {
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

			id = R.id.tv_pulse;
			TextView tvPulse = ViewBindings.findChildViewById(rootView, id);
			if (tvPulse == null) {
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

			id = R.id.tv_systolic;
			TextView tvSystolic = ViewBindings.findChildViewById(rootView, id);
			if (tvSystolic == null) {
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

			// All 26 lookups passed, so every argument is non-null. The cast here is where a root
			// that is not a ConstraintLayout fails.
			return new ActivityAddBloodPressureBinding((ConstraintLayout) rootView, clTime, ivBack, ivBg, ivRatingArrow, ivTip, pvDiastolic, pvPulse, pvSystolic, sbv, stvBlock1, stvBlock2, stvBlock3, stvBlock4, stvBlock5, stvBlock6, stvRatingNumber, stvSave, tvDay, tvDiastolic, tvMonth, tvPulse, tvRatingContent, tvRatingTitle, tvSystolic, tvTime, tvYear);
		}
		// Converts the numeric id back to its resource name, for example
		// "com.eldatix.xyxtzc:id/tv_year", so the error shows which view the layout lacks.
		String missingId = rootView.getResources().getResourceName(id);
		// NullPointerException signals a layout that lacks a required id. The message names the
		// view in resource form, not as a number.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
