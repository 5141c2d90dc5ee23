/*
 * Binds the activity_pdf_preview layout, a ConstraintLayout holding a PDF view and a progress bar,
 * into two typed fields plus its root. inflate builds the tree and passes the root to bind, which
 * looks up pdfView then progressBar and throws naming the first id that is missing.
 */
package com.norribex.cemhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norribex.cemhealth.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPdfPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final ProgressBar progressBar;

    private ActivityPdfPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull PDFView pdfView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pdf_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPdfPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // both lookups have succeeded.
            return new ActivityPdfPreviewBinding((ConstraintLayout) rootView, pdfView, progressBar);
        }
        // Reached only by break, with id still set to the lookup that failed, so the message names
        // that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
