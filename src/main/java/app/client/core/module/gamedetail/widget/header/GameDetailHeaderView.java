package app.client.core.module.gamedetail.widget.header;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xxsy.btgame.R;

import app.client.core.module.gamedetail.widget.GameDetailHeader;
import app.data.proto.GameInfo;
import lib.util.common.DensityUtils;
import shared.data.model.RebateInfo;

/**
 * The game's icon, name and tags.
 */
public class GameDetailHeaderView extends LinearLayout implements GameDetailHeader {
    private final ImageView icon;
    private final TextView name;
    private final TextView tags;

    public GameDetailHeaderView(Context context) {
        super(context);
        icon = new ImageView(context);
        int size = DensityUtils.dp2px(context, 60);
        addView(icon, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        name = new TextView(context);
        tags = new TextView(context);
        texts.addView(name);
        texts.addView(tags);
        addView(texts);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(GameInfo gameInfo, RebateInfo rebateInfo) {
        name.setText(gameInfo.getBase().getAppName());
        tags.setText(TextUtils.join(" ", gameInfo.getTagsList()));
        Glide.with(icon).load(gameInfo.getBase().getIcon().getUrl()).placeholder(R.drawable.default_icon).error(R.drawable.default_icon).into(icon);
    }
}
