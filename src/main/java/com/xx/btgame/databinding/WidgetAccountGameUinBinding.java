/*
 * Gives the account card typed access to its four text views. inflate builds the card and hands
 * its root to bind, which finds title, real_recharge, tips and button by id in that order. A
 * missing view throws, naming the first one absent, so every field of a returned binding is set.
 * The button is a TextView here, so click handling goes on that text view.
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

import com.xxsy.btgame.R;

/**
 * Binds R.layout.widget_account_game_uin (one game account card of GameUinView): title,
 * real_recharge, tips and button.
 */
public final class WidgetAccountGameUinBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView realRecharge;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView button;

    public WidgetAccountGameUinBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
            @NonNull TextView realRecharge, @NonNull TextView tips, @NonNull TextView button) {
        this.rootView = rootView;
        this.title = title;
        this.realRecharge = realRecharge;
        this.tips = tips;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetAccountGameUinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created against the parent for its layout params but is added by hand. This
        // method therefore returns the card root, not the parent. attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.widget_account_game_uin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetAccountGameUinBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each of the four lookups. After a break, it points at the first
        // absent view.
        missingId: {
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.real_recharge;
            TextView realRecharge = rootView.findViewById(id);
            if (realRecharge == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.button;
            TextView button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            // Runs only once all four views are found. The root must be a LinearLayout for this
            // cast.
            return new WidgetAccountGameUinBinding((LinearLayout) rootView, title, realRecharge, tips,
                    button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
