/*
 * Wraps the search bar layout and sends its events to one Listener. Typing is reported through a
 * TextWatcher. The keyboard's search action and the search button both report the trimmed key, and
 * back reports onBack. The settingKey flag is shared by setKey and the watcher, so text set in
 * code is not reported as typing. The clear button's visibility always follows whether the input
 * holds any text.
 */
package com.xx.btgame.module.search.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import com.xx.btgame.databinding.SearchTopViewBinding;
import com.xxsy.btgame.R;

/**
 * The search screen's top bar: back, the key input with its clear button, and the search button.
 * Typing, searching and back are passed to the Listener.
 */
public final class SearchTopView extends FrameLayout {
    public interface Listener {
        /** The input changed by typing (not by setKey). */
        void onInputChanged(String text);

        /** The search button or the keyboard's search action, with the input's text. */
        void onSearch(String text);

        void onBack();
    }

    public final SearchTopViewBinding binding;
    private Listener listener;
    /**
     * True only while setKey runs; setText calls afterTextChanged synchronously, so the watcher
     * sees the flag and skips onInputChanged.
     */
    private boolean settingKey;

    public SearchTopView(Context context) {
        this(context, null);
    }

    public SearchTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SearchTopViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.searchButton.setText(R.string.search_btn_text);
        binding.inputEdit.setSingleLine(true);
        binding.inputEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Hidden at first because the input starts empty; afterTextChanged shows and hides it from
        // then on.
        binding.deleteInput.setVisibility(View.GONE);
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every change, setKey included, so the button matches the text: one
                // character shows it and an empty input hides it.
                binding.deleteInput.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (!settingKey && listener != null) {
                    listener.onInputChanged(s.toString());
                }
            }
        });
        binding.inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action; other actions, or no listener, return
            // false and leave the keyboard's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && listener != null) {
                listener.onSearch(getKey());
                return true;
            }
            return false;
        });
        binding.searchButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSearch(getKey());
            }
        });
        // Clearing goes through the watcher, so it hides the clear button and reports an empty
        // string to onInputChanged as typed input.
        binding.deleteInput.setOnClickListener(v -> binding.inputEdit.setText(""));
        binding.backButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBack();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The hint of the empty input (the default key). */
    public void setHint(String hint) {
        binding.inputEdit.setHint(hint);
    }

    public String getKey() {
        // Surrounding spaces are cut, so "  game " is searched as "game" and an input of only
        // spaces gives an empty key.
        return binding.inputEdit.getText().toString().trim();
    }

    /** Shows key in the input without telling the listener that it was typed. */
    public void setKey(String key) {
        settingKey = true;
        binding.inputEdit.setText(key);
        // Puts the cursor after the new text; key must not be null, since its length is read.
        binding.inputEdit.setSelection(key.length());
        settingKey = false;
    }
}
