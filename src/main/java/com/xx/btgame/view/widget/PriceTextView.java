/*
 * setPrice writes two decimals with a '.' separator whatever the device locale, since the format
 * locale is fixed; 12.5f shows as 12.50.
 */
package com.xx.btgame.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows an amount of money in yuan with two decimals.
 */
public class PriceTextView extends AppCompatTextView {
    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrice(float yuan) {
        setText(String.format(Locale.CHINA, "%.2f", yuan));
    }
}
