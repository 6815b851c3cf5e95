/*
 * Builds the screen in code as a vertical layout: a title bar whose back image finishes the
 * activity, over a container that holds MyMessageFragment.
 */
package com.xx.btgame.module.message.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.xx.btgame.module.message.view.fragment.MyMessageFragment;
import com.xx.btgame.view.activity.BaseActivity;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

/** My messages: the title bar over the user's messages list. */
public class MyMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CommonTitleBar titleBar = new CommonTitleBar(this);
        titleBar.setTitle(R.string.my_message_title);
        titleBar.setLeftImgOnClickListener(v -> finish());
        root.addView(titleBar);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.my_message_container);
        // A height of 0 with weight 1 makes the container fill all the space left under the title
        // bar.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the fragment it already had, so adding it again would stack a second list.
        // commitNow attaches the fragment before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.my_message_container, new MyMessageFragment()).commitNow();
        }
    }
}
