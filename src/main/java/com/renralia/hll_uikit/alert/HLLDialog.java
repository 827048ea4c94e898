/*
 * Builds and shows a styled alert dialog. Builder collects settings into a private ContentParams,
 * and create() inflates a container layout and inserts either the caller's view, a default message
 * view or an input view. Each check* step then fills unset values, often from the shared
 * Configuration, by mutating the params and the TextViewItem objects the caller passed in, before
 * the matching fill* method reads them. Button clicks run the item's listener, then the input
 * callback, then dismiss when autoDismiss is set. An optional auto-cancel delay is copied by
 * fillBg and scheduled in show().
 */
package com.renralia.hll_uikit.alert;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.renralia.hll_uikit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义dialog
 *
 */

public class HLLDialog extends Dialog {
    /**
     * Bound to the Looper of the thread that constructs the dialog; it runs the delayed cancel
     * posted in show().
     */
    private final Handler mHandler = new Handler();
    /**
     * -1 means no auto-cancel; fillBg copies the builder's value here and show() schedules only
     * values above 0.
     */
    private long mDelayCancelTime = -1;
    //弹窗的布局
    private final View mContentView;

    /**
     * Only Builder.create constructs dialogs; contentView is the whole inflated container, not
     * just the inner content.
     */
    private HLLDialog(@NonNull Context context, @NonNull View contentView) {
        super(context, R.style.hll_sdk_alert_dialog);
        this.mContentView = contentView;
        setContentView(mContentView);
    }

    public static Builder newBuilder(Context context) {
        return newBuilder(context, null);
    }

    public static Builder newBuilder(Context context, @Nullable View customView) {
        return new Builder(context, customView);
    }

    /**
     * Replaces the container background with the dialog drawable resource and mutate()s it, so the
     * corner radius and color set here stay on this view instead of spreading to other users of
     * that drawable.
     */
    private void fillBg(@NonNull ContentParams params) {
        //对布局的背景进行更改
        mContentView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.hll_sdk_alert_bg_dialog));
        //获取到背景设置一些圆角、背景等
        GradientDrawable gd = (GradientDrawable) mContentView.getBackground().mutate();
        gd.setCornerRadius(params.bgRadius);
        gd.setColor(params.mDialogBackgroundColor);
        // Must happen before show(), which reads it to schedule the auto-cancel.
        this.mDelayCancelTime = params.delayCancelTime;
    }


    @SuppressLint("WrongConstant")
    private void fillButtons(@NonNull ContentParams params) {
        LinearLayout ll = mContentView.findViewById(R.id.linearLayout);
        // Clears the button row first so it holds exactly the configured buttons.
        ll.removeAllViews();
        int size = params.mButtons.size();
        if (size > 0) {
            // Orientation is only applied when at least one button exists; with none, the row is
            // left empty.
            ll.setOrientation(params.mOrientation);
            for (final ButtonItem item : params.mButtons) {
                // In horizontal layout, weight 1 on every button splits the width equally, e.g.
                // two buttons each take half the row.
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (params.mOrientation == LinearLayout.HORIZONTAL) {
                    btnParams.weight = 1;
                }
                TextView tv = new TextView(getContext());
                // buttonHeight is already resolved by checkButtonHeight (44dp when unset) before
                // this runs.
                tv.setMinHeight(params.buttonHeight);
                // Besides styling, fill swaps a null listener for the default dismiss listener
                // that the click handler below relies on.
                item.fill(tv);
                tv.setOnClickListener(view -> {
                    // Order is fixed: the item's listener gets the dialog and item.id, then the
                    // input callback gets the current EditText text, then the dialog is dismissed
                    // if autoDismiss is true.
                    item.onClickListener.onClick(HLLDialog.this, item.id);
                    if (null != params.inputTextCallBack) {
                        EditText editText = mContentView.findViewById(R.id.ediText);
                        params.inputTextCallBack.inputText(editText.getText().toString());
                    }
                    if (item.autoDismiss) dismiss();
                });
                // tv margin
                btnParams.setMargins(Utils.dip2px(params.mContext, item.marginLeft),
                        Utils.dip2px(params.mContext, item.marginTop),
                        Utils.dip2px(params.mContext, item.marginRight),
                        Utils.dip2px(params.mContext, item.marginBottom));
                // The item's margins are given in dp and converted to pixels with Utils.dip2px
                // before the button is added in list order.
                ll.addView(tv, btnParams);
            }
        }
    }

    /**
     * 填充标题内容
     */
    private void fillTitleContent(ContentParams params) {
        TextViewItem titleViewItem = params.titleItem;
        TextView tvTitle = mContentView.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            // A null item hides the view; the outer null check lets layouts without this view skip
            // it.
            if (titleViewItem != null) {
                titleViewItem.fill(tvTitle);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        }
        TextViewItem subTitleViewItem = params.subTitleItem;
        TextView tvSubTitle = mContentView.findViewById(R.id.tv_sub_title);
        if (tvSubTitle != null) {
            if (subTitleViewItem != null) {
                subTitleViewItem.fill(tvSubTitle);
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }
        }
        // The close image click dismisses first and only then calls onCloseListener with the
        // clicked view.
        mContentView.findViewById(R.id.img_close).setVisibility(params.showCloseImg ? View.VISIBLE : View.GONE);
        mContentView.findViewById(R.id.img_close).setOnClickListener((view) -> {
            dismiss();
            if (null != params.onCloseListener) params.onCloseListener.onClick(view);
        });
    }

    /**
     * 填充标题图片
     */
    private void fillTitleImage(ContentParams params) {
        // title image
        int imgResId = params.imgResId;
        ImageView image = mContentView.findViewById(R.id.image_view);
        // A resource id above 0 counts as set; the image is visible only then, and the minimum
        // height is applied only when above 0.
        if (imgResId > 0) image.setImageResource(params.imgResId);
        if (params.titleImageHeight > 0) image.setMinimumHeight(params.titleImageHeight);
        image.setVisibility(params.imgResId > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 填充默认FrameLayout中的内容
     */
    private void fillDefaultContent(@NonNull ContentParams params) {
        TextViewItem msgItem = params.messageItem;
        TextView tvMessage = mContentView.findViewById(R.id.tv_message);
        LinearLayout llMessages = mContentView.findViewById(R.id.ll_messages);
        // True when there is no message item or its text is empty.
        boolean isNoMessagesAtLL = msgItem == null || TextUtils.isEmpty(msgItem.text);
        // A non-empty messages list takes precedence over messageItem: each string is parsed as
        // HTML into its own inflated row, and the single message view is hidden.
        if (params.messages != null && params.messages.size() > 0) {
            llMessages.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
            for (int i = 0; i < params.messages.size(); i++) {
                View view = LayoutInflater.from(llMessages.getContext()).inflate(R.layout.message_item, null);
                TextView tvContent = (TextView) view.findViewById(R.id.content);
                // 0 means unset, so the row layout's own text size is kept.
                if (params.messagesSize != 0) {
                    tvContent.setTextSize(params.messagesSize);
                }
                tvContent.setText(Html.fromHtml(params.messages.get(i)));
                llMessages.addView(view);
            }
        } else {
            if (tvMessage != null) {
                if (msgItem != null) {
                    msgItem.fill(tvMessage);
                } else {
                    tvMessage.setVisibility(View.GONE);
                    // Here msgItem is null, so the whole content area is hidden as well as the
                    // message view.
                    if (isNoMessagesAtLL) findViewById(R.id.llContent).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void dismiss() {
        // Removes this handler's messages with what 0, which include Runnables posted by show(),
        // so a dismissed dialog's delayed cancel does not fire later.
        mHandler.removeMessages(0);
        super.dismiss();
    }

    @Override
    public void show() {
        // Uses cancel() so an attached OnCancelListener also runs; the delay is in ms, e.g. 3000
        // cancels three seconds after show. Each call posts another cancel.
        if (mDelayCancelTime > 0) mHandler.postDelayed(this::cancel, mDelayCancelTime);
        super.show();
    }

    /**
     * Listener type for the close image, called after the dialog has been dismissed.
     */
    public interface OnCloseClick extends View.OnClickListener {
    }

    /**
     * Receives the input field's text on every button click.
     */
    public interface InputTextCallBack {
        void inputText(String text);
    }

    /**
     * Fluent builder; setters only store values, and create() reads and fills in the defaults.
     */
    public static class Builder {
        private final ContentParams params;
        private View contentView;

        public Builder(@NonNull Context context) {
            this(context, null);
        }

        public Builder(@NonNull Context context, @Nullable View customView) {
            this.params = new ContentParams(context);
            this.contentView = customView;
        }

        public HLLDialog create() {
            Context context = params.mContext;
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup container = (ViewGroup) inflater.inflate(R.layout.hll_sdk_alert_layout_dialog, null);

            // Becomes false when a built-in layout is used; only then are the default message
            // fields filled.
            boolean isCustomContentView = true;
            if (contentView == null) {
                if (params.isInputDialog) {
                    contentView = inflater.inflate(R.layout.hll_sdk_alert_layout_default_input, container, false);
                    // Runs after contentView is assigned, because it looks up the EditText and
                    // counter inside it.
                    setupInput();
                } else {
                    contentView = inflater.inflate(R.layout.hll_sdk_alert_layout_dialog_default_content, container, false);
                }
                isCustomContentView = false;
            }
            ConstraintLayout cl = container.findViewById(R.id.cl);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // Content is pinned to the parent's top, left and right edges and above ll_line;
            // MATCH_CONSTRAINT makes it span the width between them.
            lp.bottomToTop = R.id.ll_line;
            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            cl.addView(contentView, lp);

            HLLDialog dialog = new HLLDialog(context, container);
            // Needs the dialog's window, so it can only run after the dialog exists.
            checkDialogWidth(dialog);
            // Must run before the cancelable check below, because with no buttons it forces
            // mCancelable to true.
            checkButtonHeight();

            // Cancel and outside-touch listeners are attached only when cancelable; the dismiss
            // listener is always attached.
            dialog.setOnDismissListener(params.onDismissListener);
            if (params.mCancelable) {
                dialog.setOnCancelListener(params.onCancelListener);
                dialog.setCanceledOnTouchOutside(params.canceledOnTouchOutside);
            } else {
                // Explicitly turns cancelling off, so the back key does not close the dialog.
                dialog.setCancelable(false);
            }

            // Custom and input layouts get no default message filling; checkMessageItem runs first
            // so fillDefaultContent sees resolved colors and sizes.
            if (!isCustomContentView && !params.isInputDialog) {
                checkMessageItem();
                dialog.fillDefaultContent(params);
            }

            // Each check step runs before its fill step, since the fill methods use the item
            // values as they are.
            checkTitleItem();
            dialog.fillTitleContent(params);
            dialog.fillTitleImage(params);

            checkButtons();
            checkBackgroundColor();
            // Also copies delayCancelTime into the dialog.
            dialog.fillBg(params);
            // 设置按钮
            dialog.fillButtons(params);
            return dialog;
        }

        /**
         * 检查按钮参数
         */
        private void checkButtons() {
            // Each button without a color gets the configured button color, and a text size of 0
            // or less becomes 16.
            for (ButtonItem buttonItem : this.params.mButtons) {
                checkTextViewItemColor(buttonItem, Configuration.getDefault().buttonColor);
                if (buttonItem.textSize <= 0) buttonItem.textSize = 16;
            }
        }

        @SuppressLint("WrongConstant")
        private void checkTitleItem() {
            TextViewItem titleViewItem = this.params.titleItem;
            if (titleViewItem != null) {
                checkTextViewItemColor(titleViewItem, Configuration.getDefault().titleColor);
                if (titleViewItem.textSize <= 0) titleViewItem.textSize = 16;
                // An undefined style makes the title bold; subtitles below default to normal
                // weight.
                if (titleViewItem.textStyle == TextViewItem.TEXT_STYLE_UNDEFINED) titleViewItem.textStyle = Typeface.BOLD;
            }
            TextViewItem subTitleViewItem = this.params.subTitleItem;
            if (subTitleViewItem != null) {
                // The subtitle default color is fixed here and not taken from Configuration.
                checkTextViewItemColor(subTitleViewItem, Color.parseColor("#ff999999"));
                if (subTitleViewItem.textSize <= 0) subTitleViewItem.textSize = 14;
                if (subTitleViewItem.textStyle == TextViewItem.TEXT_STYLE_UNDEFINED) subTitleViewItem.textStyle = Typeface.NORMAL;
            }
        }

        private void checkMessageItem() {
            TextViewItem contentViewItem = this.params.messageItem;
            if (contentViewItem != null) {
                checkTextViewItemColor(contentViewItem, Configuration.getDefault().messageColor);
                if (contentViewItem.textSize <= 0) contentViewItem.textSize = 14;
            }
        }

        private void checkBackgroundColor() {
            // Transparent (0) counts as unset, so an explicitly transparent background is also
            // replaced by the configured default.
            if (this.params.mDialogBackgroundColor == Color.TRANSPARENT) {
                this.params.mDialogBackgroundColor = Configuration.getDefault().backgroundColor;
            }
        }

        /**
         * 检查child viewparams参数，没有设置文字颜色则使用{@code defaultTextColor}
         */
        private void checkTextViewItemColor(@NonNull TextViewItem viewItem, @ColorInt int defaultTextColor) {
            Context context = this.params.mContext;
            // Items with empty text are left alone. Otherwise textColorRes wins over textColor,
            // and a textColor of 0 counts as unset; e.g. textColorRes 0 and textColor 0 give
            // defaultTextColor.
            if (!TextUtils.isEmpty(viewItem.text)) {
                if (viewItem.textColorRes != 0) {
                    viewItem.textColor = ContextCompat.getColor(context, viewItem.textColorRes);
                } else if (viewItem.textColor == Color.TRANSPARENT) {
                    viewItem.textColor = defaultTextColor;
                }
            }
        }

        /**
         * 检查按钮是否设置了高度，没有设置则使用默认高度44dp
         */
        private void checkButtonHeight() {
            Context context = this.params.mContext;
            // A dialog with no buttons is always made cancelable, overriding cancelable(false).
            if (this.params.mButtons.size() <= 0) {  // 未添加任何button则允许取消
                this.params.mCancelable = true;
            } else {
                // 0 means unset and becomes 44dp in pixels.
                if (this.params.buttonHeight == 0) {
                    this.params.buttonHeight = Utils.dp2px(context, 44);
                }
            }
        }

        private void setupInput() {
            EditText editText = contentView.findViewById(R.id.ediText);
            editText.setHint(params.inputTextHint);
            // setFilters replaces any existing filters, so the length cap (default 50) is the only
            // one.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(params.inputMaxLength)});
            TextView tvNum = contentView.findViewById(R.id.tvNum);
            // The counter starts at the empty count, e.g. "0/50".
            tvNum.setText("0" + "/" + params.inputMaxLength);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Shows the current length after each change, e.g. 12 characters gives
                    // "12/50".
                    tvNum.setText(s.length() + "/" + params.inputMaxLength);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        /**
         * 设置dialog宽度
         */
        private void checkDialogWidth(HLLDialog dialog) {
            WindowManager wm = (WindowManager) params.mContext.getSystemService(Context.WINDOW_SERVICE);
            int screenWidth = wm.getDefaultDisplay().getWidth();
            int width;
            // A fraction in (0, 1] wins over dialogWidth, e.g. 0.8 on a 1080px screen gives 864px.
            // Otherwise the pixel width is used, and 0 or less falls back to 70%, e.g. 756px.
            if (params.dialogWidthPercent > 0 && params.dialogWidthPercent <= 1) {
                width = (int) (params.dialogWidthPercent * screenWidth);
            } else {
                width = params.dialogWidth;
            }
            if (width <= 0) width = (int) (screenWidth * 0.7d);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = width;
            int gravity = params.dialogGravity;
            // Only exact TOP or BOTTOM is kept, offset by dialogMargin (default 20dp); any other
            // gravity centers the dialog.
            if (gravity == Gravity.TOP || gravity == Gravity.BOTTOM) {
                wlp.gravity = gravity;
                wlp.y = this.params.dialogMargin;
            } else {
                wlp.gravity = Gravity.CENTER;
            }
            window.setAttributes(wlp);
        }

        /**
         * Each call runs create() and so builds a new dialog.
         */
        public HLLDialog show() {
            final HLLDialog dialog = create();
            dialog.show();
            return dialog;
        }

        // ========== setter ===============================================


        /**
         * 设置标题文字
         *
         */
        public Builder title(@Nullable CharSequence title) {
            // The item is created on first use and only its text is set here; its styling is
            // filled in during create().
            if (this.params.titleItem == null) {
                this.params.titleItem = new TextViewItem<>();
            }
            this.params.titleItem.text = title;
            return this;
        }


        /**
         * 设置标题文字
         *
         * @param titleRsr 标题文字资源
         */
        public Builder title(@StringRes int titleRsr) {
            return title(this.params.mContext.getText(titleRsr));
        }

        /**
         * 设置副标题
         */
        public Builder subTitle(@Nullable CharSequence subTitle) {
            if (this.params.subTitleItem == null) {
                this.params.subTitleItem = new TextViewItem<>();
            }
            this.params.subTitleItem.text = subTitle;
            return this;
        }

        /**
         * 设置副标题
         */
        public Builder subTitle(@StringRes int subTitleRes) {
            return subTitle(this.params.mContext.getText(subTitleRes));
        }

        /**
         * 设置标题内容。
         * <p>如果使用此方法来设置标题属性，参数{@link TextViewItem#text}必须传值
         */
        public Builder title(@NonNull TextViewItem titleItem) {
            // Replaces any item set before, including text set by the other title methods.
            this.params.titleItem = titleItem;
            return this;
        }

        /**
         * 设置是否显示默认关闭图片
         */
        public Builder showCloseImg(boolean showCloseImg) {
            this.params.showCloseImg = showCloseImg;
            return this;
        }

        /**
         * 设置提示文字
         *
         * @param messageRsr 提示文字资源
         */
        public Builder message(@StringRes int messageRsr) {
            return message(this.params.mContext.getText(messageRsr));
        }

        /**
         * 设置提示文字
         */
        public Builder message(@Nullable CharSequence message) {
            if (this.params.messageItem == null) {
                this.params.messageItem = new TextViewItem<>();
            }
            this.params.messageItem.text = message;
            return this;
        }

        /**
         * 设置提示文字的属性。
         * <p>如果使用此方法来设置提示属性，参数{@link TextViewItem#text}必须传值
         */
        public Builder message(@NonNull TextViewItem message) {
            this.params.messageItem = message;
            return this;
        }

        /**
         * Replaces the list; a non-empty list is shown instead of the single message.
         */
        public Builder messages(@NonNull List<String> message) {
            this.params.messages = message;
            return this;
        }

        /**
         * Passed to setTextSize for each row; 0 keeps the row layout's size.
         */
        public Builder messagesSize(int size) {
            this.params.messagesSize = size;
            return this;
        }

        public Builder messageGravity(int gravity) {
            // messageItem must already exist, so a message(...) call has to come first.
            this.params.messageItem.gravity(gravity);
            return this;
        }

        /**
         * 设置按钮布局方向
         *
         * @see LinearLayout#VERTICAL
         * @see LinearLayout#HORIZONTAL
         */
        public Builder buttonsOrientation(int orientation) {
            // Also decides whether buttons share the width: only HORIZONTAL gives them equal
            // weight.
            params.mOrientation = orientation;
            return this;
        }

        /**
         * 添加按钮，第一个添加的按钮在最左或最上
         */
        public Builder button(@NonNull ButtonItem buttonItem) {
            // Buttons appear in the order they are added.
            this.params.mButtons.add(buttonItem);
            return this;
        }

        /**
         * 设置按钮高度，默认44dp
         */
        public Builder buttonHeight(@Px int buttonHeight) {
            params.buttonHeight = buttonHeight;
            return this;
        }

        /**
         * 设置标题的图片
         *
         * @param imgResId 图片资源Id，高宽将自适应
         */
        public Builder titleImageRes(@DrawableRes int imgResId) {
            this.params.imgResId = imgResId;
            return this;
        }

        /**
         * 设置标题图片的最小高度
         */
        public Builder titleImageHeight(@Px int imgHeight) {
            this.params.titleImageHeight = imgHeight;
            return this;
        }

        /**
         * 点击dialog外部时，是否取消dialog
         */
        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            params.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * dialog是否能被取消，默认false
         */
        public Builder cancelable(boolean cancelable) {
            // Ignored when no buttons are added, since create() then makes the dialog cancelable
            // anyway.
            this.params.mCancelable = cancelable;
            return this;
        }

        /**
         * 设置dialog取消监听，仅在{@link #cancelable(boolean)}为true且取消对话框时有回调信息。
         */
        public Builder onCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.params.onCancelListener = onCancelListener;
            return this;
        }

        public Builder onCloseListener(OnCloseClick onCloseClick) {
            params.onCloseListener = onCloseClick;
            return this;
        }

        /**
         * Only the input layout contains the EditText this callback reads on each button click.
         */
        public Builder inputTextCallback(InputTextCallBack inputTextCallBack) {
            params.inputTextCallBack = inputTextCallBack;
            return this;
        }

        /**
         * dialog消失监听
         *
         * @see DialogInterface.OnDismissListener
         */
        public Builder onDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.params.onDismissListener = onDismissListener;
            return this;
        }

        public Builder backgroundColor(@ColorInt int color) {
            // 0 (transparent) is treated as unset and replaced by the configured default.
            this.params.mDialogBackgroundColor = color;
            return this;
        }

        /**
         * 设置dialog宽度
         *
         * @param width dialog宽度
         */
        public Builder dialogWidth(int width) {
            // Pixels; used only when dialogWidthPercent is not in (0, 1].
            this.params.dialogWidth = width;
            return this;
        }

        /**
         * 设置占屏幕宽度的相对比例
         *
         * @param dialogWidthPercent 宽度比例，0~1
         */
        public Builder dialogWidthPercent(float dialogWidthPercent) {
            this.params.dialogWidthPercent = dialogWidthPercent;
            return this;
        }

        /**
         * @param dialogGravity dialog位置
         * @see Gravity#TOP
         * @see Gravity#CENTER
         * @see Gravity#BOTTOM
         */
        public Builder dialogGravity(int dialogGravity) {
            this.params.dialogGravity = dialogGravity;
            return this;
        }

        /**
         * 设置dialog距离上或下的位置，仅对{@link Gravity#TOP}，{@link Gravity#BOTTOM}起作用
         *
         * @param dialogMargin margin像素px
         */
        public Builder dialogMargin(int dialogMargin) {
            this.params.dialogMargin = dialogMargin;
            return this;
        }

        /**
         * 设置dialog延迟取消时间，ms为单位
         */
        public Builder dialogDelayCancel(long delayCancelTime) {
            // A value of 0 or less disables the auto-cancel.
            this.params.delayCancelTime = delayCancelTime;
            return this;
        }

        /**
         * 设置背景圆角
         *
         * @param bgRadius 圆角大小
         */
        public Builder bgRadius(float bgRadius) {
            this.params.bgRadius = bgRadius;
            return this;
        }

        /**
         * 设置输入框
         *
         * @param isInputDialog 是否使用输入框格式
         */
        public Builder isInputDialog(boolean isInputDialog) {
            // Selects the input layout in create() when no custom view was given.
            this.params.isInputDialog = isInputDialog;
            return this;
        }

        /**
         * 设置输入框最大长度
         */
        public Builder setInputMaxLength(@IntRange int maxLength) {
            this.params.inputMaxLength = maxLength;
            return this;
        }

        /**
         * 设置输入框hint
         */
        public Builder setInputTextHint(CharSequence inputTextHint) {
            this.params.inputTextHint = inputTextHint;
            return this;
        }


    }

    //=============私有属性==============================================================

    /** dialog配置 */
    private static class ContentParams {

        /**
         * Used to inflate views, resolve resources and convert dp sizes to pixels.
         */
        private final Context mContext;

        /** dialog的宽度 */
        private int dialogWidth;

        /** dialog的宽度，屏幕相对比例 */
        private float dialogWidthPercent;

        /** 默认dialog的位置,居中 */
        private int dialogGravity = Gravity.CENTER;

        /** dialog距离位置 */
        private int dialogMargin;

        /** dialog背景色 */
        @ColorInt
        private int mDialogBackgroundColor;

        /** dialog是否可以取消 */
        private boolean mCancelable = false;

        /** 点击外部是否取消dialog */
        private boolean canceledOnTouchOutside = false;

        /** 是否显示默认关闭图片 */
        private boolean showCloseImg = false;

        /** 设置输入dialog */
        private boolean isInputDialog = false;

        /**
         * Default hint is empty.
         */
        private CharSequence inputTextHint = "";
        /**
         * Caps input length and is the denominator of the counter text.
         */
        private int inputMaxLength = 50;

        /** 按钮的布局 */
        private int mOrientation = LinearLayout.HORIZONTAL;

        /** 退出监听 */
        private DialogInterface.OnDismissListener onDismissListener;

        /** Dialog取消时的回调 */
        private DialogInterface.OnCancelListener onCancelListener;

        /** Dialog关闭时的回调 */
        private OnCloseClick onCloseListener;

        /** Dialog输入框监听 */
        private InputTextCallBack inputTextCallBack;

        /** 按钮列表 */
        private final List<ButtonItem> mButtons = new ArrayList<>();

        /** 标题的params */
        private TextViewItem titleItem;
        /**
         * Subtitle settings; null hides the subtitle view.
         */
        private TextViewItem subTitleItem;

        /** 标题的图片 */
        private int imgResId;

        /** 图片的最小高度 */
        private int titleImageHeight;

        /** 提示文字 */
        private TextViewItem messageItem;

        /**
         * Empty by default, so the single message item is used unless messages(...) supplies rows.
         */
        private List<String> messages = new ArrayList<>();

        /**
         * 0 means keep each row's layout text size.
         */
        private int messagesSize;

        /** 按钮的高度 */
        private int buttonHeight;

        /** dialog延迟消失时间 */
        private long delayCancelTime = -1;

        /** 背景圆角 */
        float bgRadius = Configuration.getDefault().radius;

        private ContentParams(Context context) {
            // The Context passed to the Builder; the margin below is computed from it right away.
            this.mContext = context;
            // dialog距离上或下的位置,默认20dp
            this.dialogMargin = Utils.dp2px(mContext, 20);
        }
    }
}
