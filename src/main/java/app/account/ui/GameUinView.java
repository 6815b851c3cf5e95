/*
 * Shows one RechargeItem as a row with a title, the recharged amount, a tips line and a button.
 * The constructor inflates the layout into this FrameLayout. setGameUin then fills the views and
 * picks, by the selected flag, between a highlighted recycle-amount line and the item's own tips.
 * It also attaches a GameUinClickListener that posts the recycle event.
 */
package app.account.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;

import app.account.model.RechargeItem;
import app.mainpage.NumberUtils;

import com.xx.btgame.databinding.WidgetAccountGameUinBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GameUinView extends FrameLayout {
    @NotNull
    public WidgetAccountGameUinBinding binding;

    public GameUinView(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Attaches the inflated layout to this view, so the binding's views are this view's
        // children from construction on.
        binding = WidgetAccountGameUinBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public final void setGameUin(@NotNull RechargeItem recharge) {
        Intrinsics.checkNotNullParameter(recharge, "data");
        binding.title.setText(recharge.getTitle());
        // The amount goes through NumberUtils.formatAmount with 2 and fills the text's single %s.
        binding.realRecharge.setText(String.format("实充金额%s元", NumberUtils.formatAmount(recharge.getRechargeAmount(), 2)));
        CharSequence tips;
        if (recharge.isSelected()) {
            String recycleAmount = NumberUtils.formatAmount(recharge.getRecycleAmount(), 2);
            // Example: if the formatted amount is "12.50" (length 5), the text is the
            // five-character prefix, those five characters, then the suffix, and the span runs
            // from index 5 to 10.
            SpannableString spannableString = new SpannableString("回收可获得" + recycleAmount + "平台币");
            // highlight the amount that follows the five-character prefix
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC564C")), 5, recycleAmount.length() + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tips = spannableString;

        } else {
            tips = recharge.getTips();
        }
        binding.tips.setText(tips);
        // A new listener holding this item is set on each call, so a rebound view acts on its
        // latest item when clicked.
        binding.button.setOnClickListener(new GameUinClickListener(recharge));
        // Unselected items get a disabled button, matching the tips text shown instead of a
        // recycle amount.
        if (!recharge.isSelected()) {
            binding.button.setEnabled(false);
        }
    }
}
