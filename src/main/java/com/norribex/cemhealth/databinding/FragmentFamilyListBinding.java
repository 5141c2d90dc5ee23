/*
 * Holds the views of the family list layout: a SmartHeader, a SmartRefreshLayout and a message
 * RecyclerView, found by id under a LinearLayout root. Both inflate overloads inflate the layout
 * and hand the result to bind. bind builds the binding only if all three lookups succeed, and
 * otherwise throws a NullPointerException naming the first missing id. The container field is the
 * root itself, not a separate child.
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
 * ViewBinding for fragment_family_list.xml
 */
public final class FragmentFamilyListBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final SmartHeader headView;

	/**
	 * Same object as rootView, because bind passes the cast root for both constructor arguments.
	 */
	@NonNull
	public final LinearLayout llFamilyListContainer;

	@NonNull
	public final SmartRefreshLayout refreshLayoutHistory;

	@NonNull
	public final RecyclerView rvMessageList;

	private FragmentFamilyListBinding(@NonNull LinearLayout rootView,
			@NonNull SmartHeader headView, @NonNull LinearLayout llFamilyListContainer,
			@NonNull SmartRefreshLayout refreshLayoutHistory, @NonNull RecyclerView rvMessageList) {
		this.rootView = rootView;
		this.headView = headView;
		this.llFamilyListContainer = llFamilyListContainer;
		this.refreshLayoutHistory = refreshLayoutHistory;
		this.rvMessageList = rvMessageList;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentFamilyListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching, so parent only supplies layout params; a true attachToParent
		// needs a non-null parent for the addView call.
		View root = inflater.inflate(R.layout.fragment_family_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentFamilyListBinding bind(@NonNull View rootView) {
		int id;
		// On a break, id still holds the id of the lookup that failed, which the code after the
		// block turns into a resource name.
		missingId: {
			id = R.id.headView;
			SmartHeader headView = ViewBindings.findChildViewById(rootView, id);
			if (headView == null) {
				break missingId;
			}

			// The cast runs only after headView is found, so a missing headView is reported before
			// a root that is not a LinearLayout would raise ClassCastException.
			LinearLayout rootLayout = (LinearLayout) rootView;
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

			// rootLayout fills both the root and the container slots.
			return new FragmentFamilyListBinding(rootLayout, headView, rootLayout, refreshLayoutHistory,
					rvMessageList);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
