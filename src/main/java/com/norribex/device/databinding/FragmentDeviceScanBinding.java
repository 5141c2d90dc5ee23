/*
 * Binds the fragment_device_scan layout, which has a LinearLayout root rather than a
 * ConstraintLayout, and exposes a button, a ScannerView and four text views. inflate builds the
 * tree and calls bind. bind resolves the children by id in a fixed order and stops at the first
 * missing one. On success it returns a holder whose fields all point into that one tree.
 */
package com.norribex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.core.view.ScannerView;
import com.norribex.device.R;

public final class FragmentDeviceScanBinding implements ViewBinding {
  /**
   * Declared as LinearLayout so that getRoot returns that type; bind casts the passed root to
   * match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btQrScan;

  @NonNull
  public final LinearLayout llDeviceScanContainer;

  @NonNull
  public final ScannerView scannerView;

  @NonNull
  public final TextView tvEmptyDeviceHint;

  @NonNull
  public final TextView tvScannerAgain;

  @NonNull
  public final TextView tvScannerHint;

  @NonNull
  public final TextView tvScannerStatus;

  /**
   * Private; bind is the only caller, and it supplies views already checked for null.
   */
  private FragmentDeviceScanBinding(@NonNull LinearLayout rootView, @NonNull Button btQrScan,
      @NonNull LinearLayout llDeviceScanContainer, @NonNull ScannerView scannerView,
      @NonNull TextView tvEmptyDeviceHint, @NonNull TextView tvScannerAgain,
      @NonNull TextView tvScannerHint, @NonNull TextView tvScannerStatus) {
    this.rootView = rootView;
    this.btQrScan = btQrScan;
    this.llDeviceScanContainer = llDeviceScanContainer;
    this.scannerView = scannerView;
    this.tvEmptyDeviceHint = tvEmptyDeviceHint;
    this.tvScannerAgain = tvScannerAgain;
    this.tvScannerHint = tvScannerHint;
    this.tvScannerStatus = tvScannerStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_qr_scan;
      Button btQrScan = ViewBindings.findChildViewById(rootView, id);
      if (btQrScan == null) {
        break missingId;
      }

      // The cast comes after the bt_qr_scan lookup. A root of another type still reports a missing
      // bt_qr_scan first if that child is absent; otherwise it throws ClassCastException here.
      LinearLayout llDeviceScanContainer = (LinearLayout) rootView;

      id = R.id.scannerView;
      // Matched by id and then cast to ScannerView; a view of another class under that id ends in
      // ClassCastException, not in the missing-view message.
      ScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.tv_empty_device_hint;
      TextView tvEmptyDeviceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDeviceHint == null) {
        break missingId;
      }

      id = R.id.tv_scanner_again;
      TextView tvScannerAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvScannerAgain == null) {
        break missingId;
      }

      id = R.id.tv_scanner_hint;
      TextView tvScannerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvScannerHint == null) {
        break missingId;
      }

      id = R.id.tv_scanner_status;
      TextView tvScannerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScannerStatus == null) {
        break missingId;
      }

      return new FragmentDeviceScanBinding((LinearLayout) rootView, btQrScan, llDeviceScanContainer,
          scannerView, tvEmptyDeviceHint, tvScannerAgain, tvScannerHint, tvScannerStatus);
    }
    // For example, if tv_scanner_hint is the first absent child, tv_scanner_status is never
    // queried and the message ends with tv_scanner_hint's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
