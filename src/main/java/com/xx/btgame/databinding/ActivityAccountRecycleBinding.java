/*
 * Binds the account-recycle layout, whose root is a ConstraintLayout, to typed views: the account
 * list, the no-login panel and button, the record and rules texts, and the title bar. inflate
 * builds the tree and defers to bind. bind checks seven ids in order and throws a
 * NullPointerException naming the first one that is absent. The top background image is among the
 * required lookups, so the layout must contain it for bind to succeed.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

public final class ActivityAccountRecycleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final TextView noLoginButton;

  @NonNull
  public final LinearLayout noLoginLayout;

  @NonNull
  public final TextView recycleRecord;

  @NonNull
  public final TextView recycleRules;

  @NonNull
  public final CommonTitleBar titleBar;

  public ActivityAccountRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountList, @NonNull TextView noLoginButton,
      @NonNull LinearLayout noLoginLayout, @NonNull TextView recycleRecord,
      @NonNull TextView recycleRules, @NonNull CommonTitleBar titleBar,
      @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.noLoginButton = noLoginButton;
    this.noLoginLayout = noLoginLayout;
    this.recycleRecord = recycleRecord;
    this.recycleRules = recycleRules;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only shapes the layout params. Adding the view is done
    // explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRecycleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.account_list;
      RecyclerView accountList = rootView.findViewById(id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.no_login_btn;
      TextView noLoginButton = rootView.findViewById(id);
      if (noLoginButton == null) {
        break missingId;
      }

      id = R.id.no_login_layout;
      LinearLayout noLoginLayout = rootView.findViewById(id);
      if (noLoginLayout == null) {
        break missingId;
      }

      id = R.id.recycle_record;
      TextView recycleRecord = rootView.findViewById(id);
      if (recycleRecord == null) {
        break missingId;
      }

      id = R.id.recycle_rules;
      TextView recycleRules = rootView.findViewById(id);
      if (recycleRules == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // top_bg is required like the other views: if it is missing, bind throws even though every
      // view exposed as a field was found.
      id = R.id.top_bg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException, which happens only after all seven lookups pass.
      return new ActivityAccountRecycleBinding((ConstraintLayout) rootView, accountList,
          noLoginButton, noLoginLayout, recycleRecord, recycleRules, titleBar, topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
