package app.account.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import app.account.model.RechargeItem;
import app.mainpage.NumberUtils;

import com.xx.btgame.databinding.WidgetAccountGameUinBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Card showing one RechargeItem: title, recharge amount, recycle tip and action button.
 */
public final class GameUinView extends FrameLayout {
    @NotNull
    public WidgetAccountGameUinBinding binding;

    public GameUinView(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        WidgetAccountGameUinBinding inflated = WidgetAccountGameUinBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "WidgetAccountGameUinBind\u2026rom(context), this, true)");
        binding = inflated;
    }

    public final void setGameUin(@NotNull RechargeItem recharge) {
        Intrinsics.checkNotNullParameter(recharge, "data");
        TextView textView = binding.title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
        textView.setText(recharge.getTitle());
        TextView textView2 = binding.realRecharge;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.realRecharge");
        // The recharge amount is formatted to two decimal places inside the fixed label.
        String format = String.format("实充金额%s元", Arrays.copyOf(new Object[]{NumberUtils.formatAmount(recharge.getRechargeAmount(), 2)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        textView2.setText(format);
        TextView textView3 = binding.tips;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tips");
        CharSequence tips;
        // Selected items show the recycle amount with that amount highlighted. Unselected items
        // show their own tips text instead.
        if (recharge.isSelected()) {
            String recycleAmount = NumberUtils.formatAmount(recharge.getRecycleAmount(), 2);
            SpannableString spannableString = new SpannableString("回收可获得" + recycleAmount + "平台币");
            String str = recycleAmount;
            // highlight the amount that follows the five-character prefix
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC564C")), 5, str.length() + 5, 18);
            tips = spannableString;

        } else {
            tips = recharge.getTips();
        }
        textView3.setText(tips);
        // The listener is attached for every item, even when the button is disabled below.
        binding.button.setOnClickListener(new GameUinClickListener(recharge));
        // setEnabled is only ever called with false here, so otherwise the button keeps whatever
        // state it already had.
        if (!recharge.isSelected()) {
            TextView textView4 = binding.button;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.button");
            textView4.setEnabled(false);
        }
    }
}
