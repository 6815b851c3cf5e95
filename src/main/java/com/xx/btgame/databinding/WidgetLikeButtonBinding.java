/*
 * Gives the like button typed access to its icon and its count text, with the LinearLayout root.
 * inflate builds the layout and passes the root to bind. bind finds both children by id and throws
 * naming the first one absent, so a binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

/**
 * Binding for the like button: its icon and its count.
 */
public final class WidgetLikeButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNum;

  public WidgetLikeButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView likeIcon,
      @NonNull TextView likeNum) {
    this.rootView = rootView;
    this.likeIcon = likeIcon;
    this.likeNum = likeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLikeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the button root. The parent still
    // supplies the layout params, and a true attachToParent then adds the root to it, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.widget_like_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLikeButtonBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up before the count. id keeps whichever id failed, for the message below.
    missingId: {
      id = R.id.like_icon;
      ImageView likeIcon = (ImageView) rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = (TextView) rootView.findViewById(id);
      if (likeNum == null) {
        break missingId;
      }

      // Both views exist here. The root passed in must be a LinearLayout.
      return new WidgetLikeButtonBinding((LinearLayout) rootView, likeIcon, likeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
