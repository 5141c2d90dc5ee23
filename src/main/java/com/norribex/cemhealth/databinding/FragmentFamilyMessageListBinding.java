/*
 * Binds the family message list layout, a LinearLayout root holding a SmartHeader, a
 * SmartRefreshLayout and a message RecyclerView. inflate builds the tree and delegates to bind,
 * which finds the three children by id in a fixed order. bind returns a binding only when none of
 * them is null; otherwise it throws a NullPointerException naming the first id it could not find.
 * Unlike the family list binding, no container field duplicates the root.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.norribex.cemhealth.view.SmartHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ViewBinding for fragment_family_message_list.xml
 */
public final class FragmentFamilyMessageListBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final SmartHeader headView;

	@NonNull
	public final SmartRefreshLayout refreshLayoutHistory;

	@NonNull
	public final RecyclerView rvMessageList;

	private FragmentFamilyMessageListBinding(@NonNull LinearLayout rootView,
			@NonNull SmartHeader headView, @NonNull SmartRefreshLayout refreshLayoutHistory,
			@NonNull RecyclerView rvMessageList) {
		this.rootView = rootView;
		this.headView = headView;
		this.refreshLayoutHistory = refreshLayoutHistory;
		this.rvMessageList = rvMessageList;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentFamilyMessageListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentFamilyMessageListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent only supplies layout params here; when attachToParent is true it must be
		// non-null, since addView is called on it.
		View root = inflater.inflate(R.layout.fragment_family_message_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentFamilyMessageListBinding bind(@NonNull View rootView) {
		int id;
		// The lookup order, headView then refresh layout then RecyclerView, decides which id is
		// reported when more than one is missing.
		missingId: {
			id = R.id.headView;
			SmartHeader headView = ViewBindings.findChildViewById(rootView, id);
			if (headView == null) {
				break missingId;
			}

			id = R.id.refresh_layout_history;
			SmartRefreshLayout refreshLayoutHistory = ViewBindings.findChildViewById(rootView, id);
			if (refreshLayoutHistory == null) {
				break missingId;
			}

			id = R.id.rv_message_list;
			RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
			if (rvMessageList == null) {
				break missingId;
			}

			// The root is cast only here, after all lookups, so a root that is not a LinearLayout
			// fails with ClassCastException rather than the missing-view message.
			return new FragmentFamilyMessageListBinding((LinearLayout) rootView, headView,
					refreshLayoutHistory, rvMessageList);
		}
		// getResourceName turns the int id kept from the failed step into the package:type/name
		// form used in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
