/*
 * A search bar variant that debounces input through a Handler. Each text change replaces the one
 * pending message (what 3) with a new one carrying the current text, so the OnSearchListener gets
 * a string only after 500 ms without further edits. Back, the search button and hidden() all clear
 * the text and then ask the OnViewHiddenListener to hide the view. The clearing itself schedules a
 * search for the empty string. The scan icon forwards taps to the OnScanListener and can be shown
 * or removed from layout with showSearchScanView.
 */
package com.pelvatix.diancaibao.v2.base.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.TextWatcherWrapper;

public class SearchView extends ConstraintLayout {

    private ImageView mImgBack;
    private TextView mTvSearch;
    private EditText mEtContent;
    private ImageView mImgScan;

    private OnViewHiddenListener mOnViewHiddenListener;
    private OnSearchListener mOnSearchListener;
    private OnScanListener mOnScanListener;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mOnSearchListener != null) {
                Bundle bundle = msg.getData();
                String input = bundle.getString("input");
                mOnSearchListener.search(input);
            }
        }
    };

    public interface OnViewHiddenListener {
        void hidden();
    }

    public interface OnSearchListener {
        void search(String input);
    }

    public interface OnScanListener {
        void onScan();
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The focus flags are set before requestFocus because a non-focusable view cannot take focus.
     * The keyboard is then requested for the field.
     */
    public void showKeyBoard() {
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();
        mEtContent.findFocus();
        //打开软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) mEtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(mEtContent, 0);
        }
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_common_search, this, true);
        mImgBack = (ImageView) view.findViewById(R.id.btn_search_back);
        mTvSearch = (TextView) view.findViewById(R.id.btn_search_search);
        mEtContent = (EditText) view.findViewById(R.id.et_search_content);
        mImgScan = (ImageView) view.findViewById(R.id.img_search_scan);

        mImgBack.setOnClickListener(v -> {
            mEtContent.setText("");
            if (mOnViewHiddenListener != null) {
                mOnViewHiddenListener.hidden();
            }
        });
        mTvSearch.setOnClickListener(v -> {
            mEtContent.setText("");
            if (mOnViewHiddenListener != null) {
                mOnViewHiddenListener.hidden();
            }
        });

        mEtContent.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                // Removing the pending message restarts the 500 ms wait on every keystroke. For
                // example, typing "a" then "b" within 200 ms delivers only "ab".
                if (SearchView.this.mHandler.hasMessages(3)) {
                    SearchView.this.mHandler.removeMessages(3);
                }

                Bundle bundle = new Bundle();
                bundle.putString("input", editable.toString());
                Message search = new Message();
                search.what = 3;
                search.setData(bundle);
                // The code 3 must match in hasMessages, removeMessages and here for a new edit to
                // cancel the earlier search.
                SearchView.this.mHandler.sendMessageDelayed(search, 500L);
            }
        });

        mImgScan.setOnClickListener(v -> {
            if (mOnScanListener != null) {
                mOnScanListener.onScan();
            }
        });
    }

    /**
     * Does the same as the back button, for callers outside the view.
     */
    public void hidden() {
        mEtContent.setText("");
        if (mOnViewHiddenListener != null) {
            mOnViewHiddenListener.hidden();
        }
    }

    public void showSearchScanView(boolean show) {
        // GONE rather than INVISIBLE, so the hidden scan icon takes up no space.
        mImgScan.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Clears without hiding. The watcher still delivers an empty-string search 500 ms later.
     */
    public void clean() {
        mEtContent.setText("");
    }

    public void setSearchContent(String content) {
        // The new text is searched after the usual 500 ms debounce, like typed input.
        mEtContent.setText(content);
    }

    public void setHintContent(String tip) {
        mEtContent.setHint(tip);
    }

    public void setHintContent(int resId) {
        mEtContent.setHint(resId);
    }

    public void setOnViewHiddenListener(OnViewHiddenListener listener) {
        mOnViewHiddenListener = listener;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        mOnSearchListener = listener;
    }

    public void setOnScanListener(OnScanListener listener) {
        mOnScanListener = listener;
    }


}
