/*
 * Binds a layout whose root view is itself the date header TextView, so no child lookups are
 * needed. inflate creates the view and calls bind, which checks for a null root and wraps the same
 * TextView as both root and tvDateHeader.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norribex.cemhealth.R;

/**
 * ViewBinding for item_history_date_header.xml
 */
public final class ItemHistoryDateHeaderBinding implements ViewBinding {
	@NonNull
	private final TextView rootView;

	/**
	 * Same object as rootView, so setting its text changes the root view.
	 */
	@NonNull
	public final TextView tvDateHeader;

	private ItemHistoryDateHeaderBinding(@NonNull TextView rootView,
			@NonNull TextView tvDateHeader) {
		this.rootView = rootView;
		this.tvDateHeader = tvDateHeader;
	}

	@Override
	@NonNull
	public TextView getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemHistoryDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemHistoryDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached; a true attachToParent requires a non-null parent for addView.
		View root = inflater.inflate(R.layout.item_history_date_header, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemHistoryDateHeaderBinding bind(@NonNull View rootView) {
		// With no children to look up, the only failure reported by name is a null root; a root
		// that is not a TextView fails the cast below with ClassCastException instead.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		TextView tvDateHeader = (TextView) rootView;

		// Both fields get the one root TextView.
		return new ItemHistoryDateHeaderBinding((TextView) rootView, tvDateHeader);
	}
}
