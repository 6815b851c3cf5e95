/*
 * Binds a LinearLayout root and three child views found by id. bind is the only factory here and
 * throws an exception naming the first id it cannot find.
 */
package com.xx.btgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xxsy.btgame.R;

public final class ViewBackToSdkBinding implements ViewBinding {

    @NonNull
    public final TextView backToSdk;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout rootView;

    public ViewBackToSdkBinding(@NonNull LinearLayout rootView, @NonNull TextView backToSdk, @NonNull ImageView close, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.backToSdk = backToSdk;
        this.close = close;
        this.icon = icon;
    }

    @NonNull
    public static ViewBackToSdkBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so the exception reports the first missing one. If
        // back_to_sdk exists but close does not, the message names close.
        int i = R.id.back_to_sdk;
        TextView backToSdk = (TextView) view.findViewById(R.id.back_to_sdk);
        if (backToSdk != null) {
            i = R.id.close;
            ImageView close = (ImageView) view.findViewById(R.id.close);
            if (close != null) {
                // This id comes from the com.sdk R class rather than the app's own R, so the
                // layout must carry that class's icon id for the lookup to succeed.
                i = com.sdk.R.id.icon;
                ImageView icon = (ImageView) view.findViewById(com.sdk.R.id.icon);
                if (icon != null) {
                    return new ViewBackToSdkBinding((LinearLayout) view, backToSdk, close, icon);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
