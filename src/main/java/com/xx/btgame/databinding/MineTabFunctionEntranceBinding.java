/*
 * Binds the function-entrance layout, a LinearLayout root holding one TextView for the function
 * name. inflate builds the view tree and delegates to bind, which resolves that single child by ID
 * or throws.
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

public final class MineTabFunctionEntranceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView functionName;

    public MineTabFunctionEntranceBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView functionName) {
        this.rootLayout = rootLayout;
        this.functionName = functionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MineTabFunctionEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives the root layout params from parent but does not
        // insert it. attachToParent true then adds it, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.mine_tab_function_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineTabFunctionEntranceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.function_name;
            TextView functionName = (TextView) rootView.findViewById(id);
            if (functionName == null) {
                break missingId;
            }

            return new MineTabFunctionEntranceBinding((LinearLayout) rootView, functionName);
        }
        // Reached only after a failed lookup, so id still holds function_name. Its full resource
        // name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
