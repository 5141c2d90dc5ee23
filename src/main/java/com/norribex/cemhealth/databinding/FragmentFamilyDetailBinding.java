/*
 * Wraps the view tree inflated from the family detail layout, whose root is a LinearLayout, and
 * exposes its avatar, nickname, phone, date selector with previous and next arrows, current date
 * text and blood pressure RecyclerView as final fields. Callers either inflate the layout through
 * one of the two inflate overloads or pass an existing root to bind, and both paths end in bind.
 * bind looks up each child by id and builds the binding only when every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first id it could not find. The container field and
 * getRoot refer to the same root LinearLayout.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * ViewBinding for fragment_family_detail.xml
 */
public final class FragmentFamilyDetailBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Not a child lookup: bind casts the root view itself and passes it here, so this field and
	 * getRoot return the same LinearLayout.
	 */
	@NonNull
	public final LinearLayout clFamilyDetailContainer;

	@NonNull
	public final ShapeableImageView ivAvatar;

	@NonNull
	public final ImageView ivNextDate;

	@NonNull
	public final ImageView ivPrevDate;

	@NonNull
	public final ConstraintLayout llDateSelector;

	@NonNull
	public final RecyclerView rvBloodPressureList;

	@NonNull
	public final TextView tvCurrentDate;

	@NonNull
	public final TextView tvNickname;

	@NonNull
	public final TextView tvPhone;

	private FragmentFamilyDetailBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout clFamilyDetailContainer, @NonNull ShapeableImageView ivAvatar,
			@NonNull ImageView ivNextDate, @NonNull ImageView ivPrevDate,
			@NonNull ConstraintLayout llDateSelector, @NonNull RecyclerView rvBloodPressureList,
			@NonNull TextView tvCurrentDate, @NonNull TextView tvNickname,
			@NonNull TextView tvPhone) {
		this.rootView = rootView;
		this.clFamilyDetailContainer = clFamilyDetailContainer;
		this.ivAvatar = ivAvatar;
		this.ivNextDate = ivNextDate;
		this.ivPrevDate = ivPrevDate;
		this.llDateSelector = llDateSelector;
		this.rvBloodPressureList = rvBloodPressureList;
		this.tvCurrentDate = tvCurrentDate;
		this.tvNickname = tvNickname;
		this.tvPhone = tvPhone;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentFamilyDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentFamilyDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed with attachToParent false so the inflater can still build layout
		// params for the root from it without attaching it; attaching, when asked, happens just
		// below. If attachToParent is true, parent must be non-null because addView is called on
		// it.
		View root = inflater.inflate(R.layout.fragment_family_detail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentFamilyDetailBinding bind(@NonNull View rootView) {
		// The root must be a LinearLayout or this cast throws ClassCastException before any lookup
		// runs; the same object later fills clFamilyDetailContainer.
		LinearLayout rootLayout = (LinearLayout) rootView;
		int id;
		// id is reassigned before each lookup, so when a break leaves this labeled block it still
		// holds the id of the first child that was not found; lookups stop at that first miss.
		missingId: {
			id = R.id.iv_avatar;
			ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
			if (ivAvatar == null) {
				break missingId;
			}

			id = R.id.iv_next_date;
			ImageView ivNextDate = ViewBindings.findChildViewById(rootView, id);
			if (ivNextDate == null) {
				break missingId;
			}

			id = R.id.iv_prev_date;
			ImageView ivPrevDate = ViewBindings.findChildViewById(rootView, id);
			if (ivPrevDate == null) {
				break missingId;
			}

			id = R.id.ll_date_selector;
			ConstraintLayout llDateSelector = ViewBindings.findChildViewById(rootView, id);
			if (llDateSelector == null) {
				break missingId;
			}

			id = R.id.rv_blood_pressure_list;
			RecyclerView rvBloodPressureList = ViewBindings.findChildViewById(rootView, id);
			if (rvBloodPressureList == null) {
				break missingId;
			}

			id = R.id.tv_current_date;
			TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
			if (tvCurrentDate == null) {
				break missingId;
			}

			id = R.id.tv_nickname;
			TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
			if (tvNickname == null) {
				break missingId;
			}

			id = R.id.tv_phone;
			TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
			if (tvPhone == null) {
				break missingId;
			}

			// Reached only when all eight lookups returned non-null views, in the order avatar,
			// next, previous, selector, list, date, nickname, phone.
			return new FragmentFamilyDetailBinding((LinearLayout) rootView, rootLayout, ivAvatar, ivNextDate,
					ivPrevDate, llDateSelector, rvBloodPressureList, tvCurrentDate, tvNickname,
					tvPhone);
		}
		// Reached only through a break. The full resource name, such as
		// com.norribex.cemhealth:id/tv_phone, goes into the NullPointerException message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
