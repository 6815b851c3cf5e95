/*
 * Binds the about-us layout to typed view references. inflate builds the view tree from the layout
 * resource, optionally attaches it to a parent, then hands the root to bind. bind looks up each
 * child by id and builds the immutable holder. A missing child ends bind with a
 * NullPointerException naming that resource, and a root that is not a LinearLayout fails its cast
 * with a ClassCastException. Callers reach the views through the public final fields and getRoot.
 */
package com.xx.btgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar aboutUsTitleBar;

  @NonNull
  public final TextView aboutUsVersion;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView userUin;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar aboutUsTitleBar, @NonNull TextView aboutUsVersion,
      @NonNull TextView appName, @NonNull LinearLayout layout, @NonNull TextView protocolText,
      @NonNull TextView userUin) {
    this.rootView = rootView;
    this.aboutUsTitleBar = aboutUsTitleBar;
    this.aboutUsVersion = aboutUsVersion;
    this.appName = appName;
    this.protocolText = protocolText;
    this.userUin = userUin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps only the layout params from the layout file and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; attaching is done by hand below. When attachToParent is
    // true, the parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the failed resource
    // id, skipping the return.
    missingId: {
      id = R.id.about_us_title_bar;
      CommonTitleBar aboutUsTitleBar = rootView.findViewById(id);
      if (aboutUsTitleBar == null) {
        break missingId;
      }

      id = R.id.about_us_version;
      TextView aboutUsVersion = rootView.findViewById(id);
      if (aboutUsVersion == null) {
        break missingId;
      }

      id = com.sdk.R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      // The cast runs before protocol_text and user_uin are checked, so a root that is not a
      // LinearLayout throws ClassCastException even if those views are also missing.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.protocol_text;
      TextView protocolText = rootView.findViewById(id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.user_uin;
      TextView userUin = rootView.findViewById(id);
      if (userUin == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding(rootView2, aboutUsTitleBar, aboutUsVersion,
          appName, rootView2, protocolText, userUin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
