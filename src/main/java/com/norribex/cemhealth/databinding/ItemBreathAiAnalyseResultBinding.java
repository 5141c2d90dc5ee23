/*
 * Binds the breath AI analysis result item layout: a LinearLayout root with a params container
 * LinearLayout and a head title TextView. inflate creates the view and calls bind, which finds
 * both children by id. bind throws a NullPointerException naming the first child that is absent.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

/**
 * ViewBinding for item_breath_ai_analyse_result.xml
 */
public final class ItemBreathAiAnalyseResultBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * A child found by id, distinct from the root, unlike the container fields of the family
	 * detail and family list bindings.
	 */
	@NonNull
	public final LinearLayout clParamsContainer;

	@NonNull
	public final TextView tvHeadTitle;

	private ItemBreathAiAnalyseResultBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout clParamsContainer, @NonNull TextView tvHeadTitle) {
		this.rootView = rootView;
		this.clParamsContainer = clParamsContainer;
		this.tvHeadTitle = tvHeadTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemBreathAiAnalyseResultBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemBreathAiAnalyseResultBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached; when attachToParent is true, parent must be non-null because
		// addView is called on it.
		View root = inflater.inflate(R.layout.item_breath_ai_analyse_result, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemBreathAiAnalyseResultBinding bind(@NonNull View rootView) {
		int id;
		// The title is looked up after the container, so when both are missing the container's id
		// is the one reported.
		missingId: {
			id = R.id.cl_params_container;
			LinearLayout clParamsContainer = ViewBindings.findChildViewById(rootView, id);
			if (clParamsContainer == null) {
				break missingId;
			}

			id = R.id.tv_head_title;
			TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvHeadTitle == null) {
				break missingId;
			}

			// The root is cast to LinearLayout only after both lookups succeed.
			return new ItemBreathAiAnalyseResultBinding((LinearLayout) rootView, clParamsContainer, tvHeadTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
