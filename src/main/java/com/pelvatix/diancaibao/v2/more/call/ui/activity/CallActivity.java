/*
 * Shows the order-calling screen: a RecyclerView of orders in either a pending ("intend") tab or
 * an already-called tab, filtered by order sub-type and backed by CallViewModel LiveData. Tab and
 * filter changes call fetchData. Its results arrive through the observers set up in onCreate and
 * are pushed into CallAdapter together with the current mShowType and mOrderSubType. Adapter
 * callbacks send call, calling, fetch and cancel actions to the view model, and a call also
 * announces the number by MP3 playback or text-to-speech. EventBus push messages trigger refreshes
 * of the visible list between registration in onCreate and unregistration in onDestroy.
 */
package com.pelvatix.diancaibao.v2.more.call.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils;
import com.pelvatix.diancaibao.v2.more.call.misc.CallVoiceUtils;
import com.pelvatix.diancaibao.v2.more.call.misc.ExoPlayerManager;
import com.pelvatix.diancaibao.v2.more.call.misc.TtsEngine;
import com.pelvatix.diancaibao.v2.more.call.ui.adapter.CallAdapter;
import com.pelvatix.diancaibao.v2.more.call.viewmodel.CallViewModel;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.KdsStatusPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.BasePushData;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.call.CallOrderModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class CallActivity extends BaseActivity {

    @BindView(R.id.rg_call_tab)
    RadioGroup mRgTab;
    @BindView(R.id.rv_call_list)
    RecyclerView rvCall;
    @BindView(R.id.ll_call_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rb_call_intend)
    RadioButton mRbIntend;
    @BindView(R.id.rb_call_already)
    RadioButton mRbAlready;
    @BindView(R.id.img_call_number_back)
    ImageView mImgBack;
    @BindView(R.id.img_call_number_setting)
    ImageView mImgSetting;
    @BindView(R.id.rb_call_number_filter_all)
    RadioButton mRbFilterAll;
    @BindView(R.id.rb_call_number_filter_hall)
    RadioButton mRbFilterHall;
    @BindView(R.id.rb_call_number_filter_pick)
    RadioButton mRbFilterPick;
    @BindView(R.id.rb_call_number_filter_takeout)
    RadioButton mRbFilterTakeOut;
    @BindView(R.id.rg_call_number_filter)
    RadioGroup mRgTabFilter;
    @BindView(R.id.img_call_scan)
    View imgCallScan;

    /**
     * Flags passed as the last argument to KDSCalling: NO_NEED_CALL when the intend list is
     * refreshed, CALLING when the adapter reports a calling action.
     */
    private static final int NO_NEED_CALL = 0;
    private static final int CALLING = 1;

    /**
     * Values of mShowType: INTENT is the pending tab and ALREADY the called tab, and fetchData
     * fetches nothing for any other value.
     */
    private static final int INTENT = 0;
    private static final int ALREADY = 1;

    private CallViewModel mCallViewModel;
    private CallAdapter mCallAdapter;

    /**
     * Read by the observers, the push handler and fetchData, so the adapter always receives the
     * tab that is current when the data arrives.
     */
    private int mShowType = INTENT;
    /**
     * Sub-type filter sent with every fetch, as set by the filter group listener: -1 for all, 0
     * for hall, 20 for takeout, 21 for pick.
     */
    private int mOrderSubType = -1;

    /**
     * Last order passed through the calling listener, kept so later intend-list refreshes can hand
     * it to KDSCalling; null until the first calling action.
     */
    private CallOrderModel callOrderModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        mCallViewModel = ViewModelProviders.of(this)
                .get(CallViewModel.class);
        // Both list observers skip null lists, toggle the empty view before touching the adapter,
        // and ignore data that arrives before initView creates mCallAdapter.
        mCallViewModel.getAlreadyCall()
                .observe(this, list -> {
                    if (list != null) {
                        setEmptyView(list.isEmpty());
                        if (mCallAdapter != null) {
                            mCallAdapter.setData(list, mShowType, mOrderSubType);
                        }
                    }
                });
        mCallViewModel.getIntendCall()
                .observe(this, list -> {
                    if (list != null) {
                        setEmptyView(list.isEmpty());
                        if (mCallAdapter != null) {
                            // Hands the refreshed pending list and the remembered order (null if
                            // there is none) to the view model with NO_NEED_CALL before the
                            // adapter shows the list.
                            if (callOrderModel != null) {
                                mCallViewModel.KDSCalling(list, callOrderModel, NO_NEED_CALL);
                            } else {
                                mCallViewModel.KDSCalling(list, null, NO_NEED_CALL);
                            }
                            mCallAdapter.setData(list, mShowType, mOrderSubType);
                        }
                    }
                });

        mCallViewModel.mLoadingState
                .observe(this, state -> {
                    if (state != null) {
                        if (state) {
                            showLoading();
                        } else {
                            hideLoading();
                        }
                    }
                });

        mCallViewModel.mErrorInfo
                .observe(this, err -> ErrorUtil.handle(getContext(), err));

        // Paired with the unregister call in onDestroy; while registered, onMessage receives
        // pushes on the main thread.
        EventBus.getDefault()
                .register(this);
    }

    /**
     * Refreshes with the first flag set to false, while fetchData passes true. An
     * OrderStatusChangePush refreshes only the pending tab, whereas a KdsStatusPush refreshes
     * whichever tab is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BasePushData basePushData) {
        if (basePushData != null) {
            if (basePushData instanceof OrderStatusChangePush) {
                if (mShowType == INTENT) {
                    mCallViewModel.fetchIntendLst(false, mOrderSubType);
                }
            }
            if (basePushData instanceof KdsStatusPush) {
                if (mShowType == INTENT) {
                    mCallViewModel.fetchIntendLst(false, mOrderSubType);
                } else {
                    mCallViewModel.fetchAlreadyLst(false, mOrderSubType);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Selects the pending tab on every resume. RadioGroup reports a change only when the
        // checked button actually changes, and only then does the tab listener fetch the list.
        mRbIntend.setChecked(true);
    }

    @Override
    public void init() {
        // initView must run first because initEvent attaches listeners to mCallAdapter, which
        // initView creates.
        initView();
        initEvent();
    }

    private void initTts() {
        TtsEngine
                .getInstance()
                .init(getContext());
    }

    private void initView() {
        mCallAdapter = new CallAdapter();
        rvCall.setAdapter(mCallAdapter);
        // With no item animator, setData updates redraw the rows without change animations.
        rvCall.setItemAnimator(null);
    }

    private void initEvent() {
        mImgBack.setOnClickListener(v -> finish());
        mImgSetting.setOnClickListener(v -> {
            UmengCustomEventBuriedPointUtils.Event.callSetting();
            navigateToSetting();
        });
        imgCallScan.setOnClickListener(v -> CallScanActivity.Companion.startActivity(CallActivity.this));
        mCallAdapter.setOnCallListener(item -> {
            // Reports the call to the view model first, then announces the number. In MP3 mode a
            // dashed number keeps only the part after the first dash and plays it with the channel
            // key, so "A-12" plays "12". In TTS mode all dashes are dropped, so "A-12" is spoken
            // from "A12".
            mCallViewModel.call(item.getSaasOrderKey());
            String channelKey = item.getChannelKey();
            String number = item.getCallNumber();
            if (CallVoiceUtils.isMP3Mode()) {
                ExoPlayerManager exoPlayerManager = ExoPlayerManager.getInstance(getContext());
                if (number.contains("-")) {
                    number = number.split("-")[1];
                    exoPlayerManager.play(getContext(), number, channelKey);
                } else {
                    exoPlayerManager.play(getContext(), number);
                }
            } else {
                if (number.contains("-")) {
                    number = number.replace("-", "");
                }
                String ttsContext = CallVoiceUtils.getTtsContext(number);
                TtsEngine
                        .getInstance()
                        .speech(ttsContext);
            }
        });
        mCallAdapter.setOnCallingListener((entity, order) -> {
            // Remembered so that later intend-list refreshes pass the same order to KDSCalling.
            callOrderModel = order;
            mCallViewModel.KDSCalling(entity, order, CALLING);
        });
        mCallAdapter.setOnFetchListener(order -> mCallViewModel.allOrderHc(order));
        mCallAdapter.setOnCancelListener(order -> mCallViewModel.allOrderRejectHc(order));
        mRgTab.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the already-called button counts as the pending tab, and
            // the scan button is shown only on that tab.
            if (checkedId != R.id.rb_call_already) {
                mShowType = INTENT;
                imgCallScan.setVisibility(View.VISIBLE);

            } else {
                mShowType = ALREADY;
                imgCallScan.setVisibility(View.GONE);
            }
            fetchData(mShowType);
        });
        mRgTabFilter.setOnCheckedChangeListener((group, checkedId) -> {
            // Each branch logs an analytics event and sets the sub-type, then the current tab is
            // refetched with the new filter. An unknown id falls through to the all filter.
            switch (checkedId) {
                case R.id.rb_call_number_filter_hall:
                    UmengCustomEventBuriedPointUtils.Event.callType("hall");
                    mOrderSubType = 0;
                    break;
                case R.id.rb_call_number_filter_takeout:
                    UmengCustomEventBuriedPointUtils.Event.callType("takeOut");
                    mOrderSubType = 20;
                    break;
                case R.id.rb_call_number_filter_pick:
                    UmengCustomEventBuriedPointUtils.Event.callType("pick");
                    mOrderSubType = 21;
                    break;
                default:
                    UmengCustomEventBuriedPointUtils.Event.callType("all");
                    mOrderSubType = -1;
                    break;
            }
            fetchData(mShowType);
        });
    }

    private void navigateToSetting() {
        startActivity(new Intent(getContext(), CallSettingActivity.class));
    }

    /**
     * Fetches with the first flag set to true and the current filter; the results come back
     * through the observers registered in onCreate.
     */
    private void fetchData(int showType) {
        if (showType == INTENT) {
            mCallViewModel.fetchIntendLst(true, mOrderSubType);
        }

        if (showType == ALREADY) {
            mCallViewModel.fetchAlreadyLst(true, mOrderSubType);
        }
    }

    private void setEmptyView(boolean empty) {
        llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault()
                .unregister(this);


    }
}
