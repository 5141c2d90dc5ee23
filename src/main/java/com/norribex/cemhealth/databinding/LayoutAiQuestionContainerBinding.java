/*
 * Gives typed access to the eight views of the layout_ai_question_container layout. These are a
 * robot image, title and help texts, two OutlineLinearLayout groups for the last and other
 * questions with their texts, and a bottom view. inflate always builds the tree without attaching,
 * optionally adds it to parent, and then calls bind. bind searches for each view in a fixed order
 * and stops at the first absent one, throwing with its resource name. A binding is produced only
 * when all eight are found.
 */
package com.norribex.cemhealth.databinding;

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

import com.norribex.cemhealth.R;
import com.norribex.core.view.OutlineLinearLayout;

/**
 * Instances hold references into one inflated tree. Keeping the binding keeps that tree reachable.
 */
public final class LayoutAiQuestionContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView ivRobot;

  /**
   * Found with the same id search as the plain views, so the layout must declare this id on an
   * OutlineLinearLayout for the typed assignment to hold.
   */
  @NonNull
  public final OutlineLinearLayout llLastQuestion;

  @NonNull
  public final OutlineLinearLayout llOtherQuestion;

  @NonNull
  public final TextView tvAiHelp;

  @NonNull
  public final TextView tvAiTitle;

  @NonNull
  public final TextView tvLastQuestion;

  @NonNull
  public final TextView tvOtherQuestion;

  private LayoutAiQuestionContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull ImageView ivRobot,
      @NonNull OutlineLinearLayout llLastQuestion, @NonNull OutlineLinearLayout llOtherQuestion,
      @NonNull TextView tvAiHelp, @NonNull TextView tvAiTitle, @NonNull TextView tvLastQuestion,
      @NonNull TextView tvOtherQuestion) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivRobot = ivRobot;
    this.llLastQuestion = llLastQuestion;
    this.llOtherQuestion = llOtherQuestion;
    this.tvAiHelp = tvAiHelp;
    this.tvAiTitle = tvAiTitle;
    this.tvLastQuestion = tvLastQuestion;
    this.tvOtherQuestion = tvOtherQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiQuestionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiQuestionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The no-parent overload passes null and false, so the root's layout params are not resolved
    // against any container.
    View root = inflater.inflate(R.layout.layout_ai_question_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiQuestionContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order: bottom_view, iv_robot, ll_last_question,
    // ll_other_question, tv_ai_help, tv_ai_title, tv_last_question, tv_other_question. If only
    // tv_ai_title and tv_other_question are missing, the break happens at tv_ai_title, and that is
    // the id in the message.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_robot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.ll_last_question;
      OutlineLinearLayout llLastQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llLastQuestion == null) {
        break missingId;
      }

      id = R.id.ll_other_question;
      OutlineLinearLayout llOtherQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llOtherQuestion == null) {
        break missingId;
      }

      id = R.id.tv_ai_help;
      TextView tvAiHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvAiHelp == null) {
        break missingId;
      }

      id = R.id.tv_ai_title;
      TextView tvAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_question;
      TextView tvLastQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvLastQuestion == null) {
        break missingId;
      }

      id = R.id.tv_other_question;
      TextView tvOtherQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherQuestion == null) {
        break missingId;
      }

      // The constructor receives only non-null views, matching the @NonNull fields. The cast needs
      // the root to be a ConstraintLayout.
      return new LayoutAiQuestionContainerBinding((ConstraintLayout) rootView, bottomView, ivRobot,
          llLastQuestion, llOtherQuestion, tvAiHelp, tvAiTitle, tvLastQuestion, tvOtherQuestion);
    }
    // Reached only through a break, when id still holds the unmatched view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
