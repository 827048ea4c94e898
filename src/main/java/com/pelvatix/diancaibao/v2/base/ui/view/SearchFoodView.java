/*
 * A search bar with back and cancel controls. Text typed into the field is reported to the
 * OnSearchListener 350 ms after each change, and both back and cancel only ask the
 * OnViewHiddenListener to hide the view. When the field gains focus, its text is wiped and the
 * OnCleanSearchResultListener is told to drop old results. Clicking the field forces focus and
 * opens the keyboard. setNewStyle switches the back icon, the cancel text colour and the container
 * background to an alternate palette.
 */
package com.pelvatix.diancaibao.v2.base.ui.view;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.app.App;
import com.pelvatix.diancaibao.v2.palceorder.menu.ui.view.TextWatcherWrapper;

public class SearchFoodView extends ConstraintLayout {

    private ImageView mImgBack;
    private TextView mTvSearchCancel;
    EditText mEtContent;
    private OnViewHiddenListener mOnViewHiddenListener;
    OnSearchListener mOnSearchListener;
    /**
     * Bound to the looper of the thread that constructs the view, and used only for the delayed
     * search posts.
     */
    final Handler mHandler = new Handler();
    private OnCleanSearchResultListener onCleanSearchResultListener;
    private View container;


    public interface OnViewHiddenListener {
        void hidden();
    }

    public interface OnSearchListener {
        void search(String input);
    }

    public interface OnCleanSearchResultListener{
        void clean();
    }

    public SearchFoodView(Context context) {
        this(context, null);
    }

    public SearchFoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_food_search, this, true);
        mImgBack = (ImageView) view.findViewById(R.id.btn_search_back);
        mTvSearchCancel = (TextView) view.findViewById(R.id.btn_search_cancel);
        mEtContent = (EditText) view.findViewById(R.id.et_search_content);
        // This id comes from the QMUI library's R class, not this app's, and setNewStyle colours
        // whatever view it finds under it.
        container = view.findViewById(com.qmuiteam.qmui.R.id.container);

        mImgBack.setOnClickListener(v -> {
            if (mOnViewHiddenListener != null) {
                mOnViewHiddenListener.hidden();
            }
        });

        mEtContent.addTextChangedListener(new TextWatcherWrapper(){
            @Override
            public void afterTextChanged(Editable editable) {
                if(mOnSearchListener != null){
                    // Every edit posts its own runnable. Each runnable reads the field when it
                    // runs 350 ms later, not the text at posting time.
                    mHandler.postDelayed(() ->{
                        String content = mEtContent.getText().toString();
                        mOnSearchListener.search(content);
                    },350);
                }
            }
        });

        mEtContent.setOnClickListener(v->{
            showKeyBoard();
        });
        // Because clean runs on every focus gain, returning focus to the field discards whatever
        // was typed before.
        mEtContent.setOnFocusChangeListener((v,hasFocus)->{
            if(hasFocus){
                clean();
            }
        });
        mTvSearchCancel.setOnClickListener(v->{
            if (mOnViewHiddenListener != null) {
                mOnViewHiddenListener.hidden();
            }
        });
    }

    public void setOnCleanSearchResultListener(OnCleanSearchResultListener listener){
        onCleanSearchResultListener = listener;
    }

    public void showKeyBoard(){
        // Focusability is restored first because clearEtContentFocus turns it off, and
        // requestFocus does not give focus to a view that is not focusable.
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();
        mEtContent.findFocus();
        //打开软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) mEtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if(inputMethodManager != null) {
            inputMethodManager.showSoftInput(mEtContent, 0);
        }
    }

    public void hideKeyBoard(){
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) App.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
        }
    }

    public void clearEtContentFocus(){
        // Only the focusable flag is cleared here. showKeyBoard turns it back on.
        mEtContent.setFocusable(false);
    }

    public void clean() {
        // setText fires the text watcher, so clearing also schedules a search for the empty string
        // when a search listener is set.
        mEtContent.setText("");
        if(onCleanSearchResultListener != null){
            onCleanSearchResultListener.clean();
        }
    }

    public void setHintContent(String tip) {
        mEtContent.setHint(tip);
    }

    public void setContent(String content){
        // Like clean, this goes through the text watcher, so the new text is searched 350 ms
        // later.
        mEtContent.setText(content);
    }




    public void setOnViewHiddenListener(OnViewHiddenListener listener) {
        mOnViewHiddenListener = listener;
    }

    public void setOnSearchListener(OnSearchListener listener){
        mOnSearchListener = listener;
    }

    // 更新样式
    public void setNewStyle(){
        mImgBack.setImageResource(R.drawable.ic_arrow_back_white_24);
        // Both colours are resolved with the cancel label's context, and the container must exist
        // in the layout for the last call to succeed.
        mTvSearchCancel.setTextColor(ContextCompat.getColor(mTvSearchCancel.getContext(),R.color.white));
        container.setBackgroundColor(ContextCompat.getColor(mTvSearchCancel.getContext(),R.color.colorAccent));
    }

}
