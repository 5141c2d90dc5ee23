/*
 * Binds the home screen layout, whose root is a ConstraintLayout, exposing a device data
 * container, two images, a SmartRefreshLayout, a home RecyclerView and a nested binding for an
 * empty placeholder. The inflate overloads create the tree and call bind. bind finds each child by
 * id in order, hands the placeholder's view to LayoutEmptyPlaceHolderBinding.bind, and builds the
 * binding only if every lookup succeeds. A missing child ends in a NullPointerException naming its
 * resource id.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ViewBinding for fragment_home.xml
 */
public final class FragmentHomeBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Held as its own binding rather than a raw view, so the placeholder's children are reached
	 * through that binding's fields.
	 */
	@NonNull
	public final LayoutEmptyPlaceHolderBinding clEmptyLayout;

	@NonNull
	public final LinearLayout deviceDataView;

	@NonNull
	public final ImageView ivAiAnalyse;

	@NonNull
	public final ImageView ivHomeTopBg;

	@NonNull
	public final SmartRefreshLayout refreshLayout;

	@NonNull
	public final RecyclerView rvHome;

	private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
			@NonNull LayoutEmptyPlaceHolderBinding clEmptyLayout, @NonNull LinearLayout deviceDataView,
			@NonNull ImageView ivAiAnalyse, @NonNull ImageView ivHomeTopBg,
			@NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvHome) {
		this.rootView = rootView;
		this.clEmptyLayout = clEmptyLayout;
		this.deviceDataView = deviceDataView;
		this.ivAiAnalyse = ivAiAnalyse;
		this.ivHomeTopBg = ivHomeTopBg;
		this.refreshLayout = refreshLayout;
		this.rvHome = rvHome;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached so parent only shapes layout params; with attachToParent true,
		// parent must be non-null for addView.
		View root = inflater.inflate(R.layout.fragment_home, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentHomeBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.cl_empty_layout;
			// Looked up as a plain View because it is only the root handed to the nested binding's
			// bind.
			View clEmptyLayout = ViewBindings.findChildViewById(rootView, id);
			if (clEmptyLayout == null) {
				break missingId;
			}
			// The nested bind runs as soon as its root is found, before any of the remaining
			// lookups in this method.
			LayoutEmptyPlaceHolderBinding binding$clEmptyLayout = LayoutEmptyPlaceHolderBinding.bind(clEmptyLayout);

			id = R.id.deviceDataView;
			LinearLayout deviceDataView = ViewBindings.findChildViewById(rootView, id);
			if (deviceDataView == null) {
				break missingId;
			}

			id = R.id.iv_ai_analyse;
			ImageView ivAiAnalyse = ViewBindings.findChildViewById(rootView, id);
			if (ivAiAnalyse == null) {
				break missingId;
			}

			id = R.id.iv_home_top_bg;
			ImageView ivHomeTopBg = ViewBindings.findChildViewById(rootView, id);
			if (ivHomeTopBg == null) {
				break missingId;
			}

			id = R.id.refresh_layout;
			SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
			if (refreshLayout == null) {
				break missingId;
			}

			id = R.id.rv_home;
			RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
			if (rvHome == null) {
				break missingId;
			}

			// The cast to ConstraintLayout happens only here, after all lookups have succeeded.
			return new FragmentHomeBinding((ConstraintLayout) rootView, binding$clEmptyLayout,
					deviceDataView, ivAiAnalyse, ivHomeTopBg, refreshLayout, rvHome);
		}
		// id holds whichever lookup broke out of the block, and is turned into its full resource
		// name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
