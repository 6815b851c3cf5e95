/*
 * Binds the activity_feedback layout. inflate builds the view tree, and bind walks eleven ids in a
 * fixed order to collect the contact, content and QQ edit fields, the text views, the title bar,
 * the picture-upload layout, a ScrollView and a RecyclerView. It then passes them with the root to
 * the constructor. The root LinearLayout itself also serves as the feedback root view, with no
 * lookup. Any absent id stops bind with a NullPointerException naming that id, so callers get
 * either a complete binding or an exception.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText feedbackContactWay;

  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final TextView feedbackOnline;

  @NonNull
  public final TextView feedbackQqNum;

  @NonNull
  public final EditText feedbackQqNumEdit;

  @NonNull
  public final TextView feedbackSend;

  @NonNull
  public final TextView feedbackTip;

  @NonNull
  public final CommonTitleBar feedbackTitleBar;

  @NonNull
  public final LinearLayout feedbackUploadPicLayout;

  @NonNull
  public final RecyclerView rvFeedBack;

  /**
   * Arguments are positional and several share a type (three EditTexts and four TextViews).
   * Swapping two of the same type in a call still compiles but wires the wrong view to a field.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText feedbackContactWay, @NonNull EditText feedbackContent,
      @NonNull TextView feedbackOnline, @NonNull TextView feedbackQqNum,
      @NonNull EditText feedbackQqNumEdit, @NonNull LinearLayout feedbackRoot,
      @NonNull TextView feedbackSend, @NonNull TextView feedbackTip,
      @NonNull CommonTitleBar feedbackTitleBar,
      @NonNull LinearLayout feedbackUploadPicLayout, @NonNull ScrollView loginViewInputLayout,
      @NonNull RecyclerView rvFeedBack) {
    this.rootView = rootView;
    this.feedbackContactWay = feedbackContactWay;
    this.feedbackContent = feedbackContent;
    this.feedbackOnline = feedbackOnline;
    this.feedbackQqNum = feedbackQqNum;
    this.feedbackQqNumEdit = feedbackQqNumEdit;
    this.feedbackSend = feedbackSend;
    this.feedbackTip = feedbackTip;
    this.feedbackTitleBar = feedbackTitleBar;
    this.feedbackUploadPicLayout = feedbackUploadPicLayout;
    this.rvFeedBack = rvFeedBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is done separately below.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.feedback_contact_way;
      EditText feedbackContactWay = (EditText) rootView.findViewById(id);
      if (feedbackContactWay == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      EditText feedbackContent = (EditText) rootView.findViewById(id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_online;
      TextView feedbackOnline = (TextView) rootView.findViewById(id);
      if (feedbackOnline == null) {
        break missingId;
      }

      id = R.id.feedback_qq_num;
      TextView feedbackQqNum = (TextView) rootView.findViewById(id);
      if (feedbackQqNum == null) {
        break missingId;
      }

      id = R.id.feedback_qq_num_edit;
      EditText feedbackQqNumEdit = (EditText) rootView.findViewById(id);
      if (feedbackQqNumEdit == null) {
        break missingId;
      }

      // The root itself stands in for this view, so there is no lookup and id is not changed. A
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout feedbackRoot = (LinearLayout) rootView;

      id = R.id.feedback_send;
      TextView feedbackSend = (TextView) rootView.findViewById(id);
      if (feedbackSend == null) {
        break missingId;
      }

      id = R.id.feedback_tip;
      TextView feedbackTip = (TextView) rootView.findViewById(id);
      if (feedbackTip == null) {
        break missingId;
      }

      id = R.id.feedback_title_bar;
      CommonTitleBar feedbackTitleBar = (CommonTitleBar) rootView.findViewById(id);
      if (feedbackTitleBar == null) {
        break missingId;
      }

      id = R.id.feedback_upload_pic_layout;
      LinearLayout feedbackUploadPicLayout = (LinearLayout) rootView.findViewById(id);
      if (feedbackUploadPicLayout == null) {
        break missingId;
      }

      // A layout without this ScrollView cannot be bound, whatever else it contains.
      id = R.id.login_view_input_layout;
      ScrollView loginViewInputLayout = (ScrollView) rootView.findViewById(id);
      if (loginViewInputLayout == null) {
        break missingId;
      }

      id = R.id.rv_feed_back;
      RecyclerView rvFeedBack = (RecyclerView) rootView.findViewById(id);
      if (rvFeedBack == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, feedbackContactWay,
          feedbackContent, feedbackOnline, feedbackQqNum, feedbackQqNumEdit, feedbackRoot,
          feedbackSend, feedbackTip, feedbackTitleBar, feedbackUploadPicLayout,
          loginViewInputLayout, rvFeedBack);
    }
    // id still names the last lookup attempted, the one that returned null. For example, a layout
    // missing both feedback_tip and rv_feed_back reports feedback_tip, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
