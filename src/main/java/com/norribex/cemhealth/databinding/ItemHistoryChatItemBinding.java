/*
 * Binds one history chat row: a ConstraintLayout root holding a selection CheckBox, app and device
 * tag TextViews and a title TextView. Both inflate overloads inflate the row and delegate to bind,
 * so a row built either way goes through the same four id lookups. bind returns a binding only if
 * every lookup finds a view. Otherwise it throws a NullPointerException with the resource name of
 * the first missing id.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;

/**
 * ViewBinding for item_history_chat_item.xml
 */
public final class ItemHistoryChatItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final CheckBox checkboxSelect;

	@NonNull
	public final TextView tvChatAppTag;

	@NonNull
	public final TextView tvChatDeviceTag;

	@NonNull
	public final TextView tvChatTitle;

	private ItemHistoryChatItemBinding(@NonNull ConstraintLayout rootView,
			@NonNull CheckBox checkboxSelect, @NonNull TextView tvChatAppTag,
			@NonNull TextView tvChatDeviceTag, @NonNull TextView tvChatTitle) {
		this.rootView = rootView;
		this.checkboxSelect = checkboxSelect;
		this.tvChatAppTag = tvChatAppTag;
		this.tvChatDeviceTag = tvChatDeviceTag;
		this.tvChatTitle = tvChatTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemHistoryChatItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemHistoryChatItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The row takes layout params from parent without being attached; passing true adds it
		// directly and then requires a non-null parent.
		View root = inflater.inflate(R.layout.item_history_chat_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemHistoryChatItemBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup overwrites id before searching, so the block exits with id naming the first
		// of the four that returned null.
		missingId: {
			id = R.id.checkbox_select;
			CheckBox checkboxSelect = ViewBindings.findChildViewById(rootView, id);
			if (checkboxSelect == null) {
				break missingId;
			}

			id = R.id.tv_chat_app_tag;
			TextView tvChatAppTag = ViewBindings.findChildViewById(rootView, id);
			if (tvChatAppTag == null) {
				break missingId;
			}

			id = R.id.tv_chat_device_tag;
			TextView tvChatDeviceTag = ViewBindings.findChildViewById(rootView, id);
			if (tvChatDeviceTag == null) {
				break missingId;
			}

			id = R.id.tv_chat_title;
			TextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvChatTitle == null) {
				break missingId;
			}

			// The cast to ConstraintLayout runs only after all four lookups succeed.
			return new ItemHistoryChatItemBinding((ConstraintLayout) rootView, checkboxSelect,
					tvChatAppTag, tvChatDeviceTag, tvChatTitle);
		}
		// The int id left by the failed step becomes a readable resource name for the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
