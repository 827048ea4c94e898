/*
 * Lists a member card's transactions one month at a time, with pull-to-refresh paging. The card is
 * the one selected in MemberHelper. Each fetch sends the page number, card type id, card number
 * and a yyyyMMdd start/end pair to MemberTransDetailPresenter. The month is the current one until
 * the user picks another. Results arrive in renderMemberTransDetail, and tapping a row opens
 * MemberTransactionDetailActivity with that row's receipt text.
 */
package com.pelvatix.diancaibao.v2.member.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.diancaibao.v2.R;
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter;
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity;
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper;
import com.pelvatix.diancaibao.v2.member.presenter.MemberTransDetailPresenter;
import com.pelvatix.diancaibao.v2.member.ui.MemberTransDetailView;
import com.pelvatix.diancaibao.v2.member.ui.adapter.MemberTransactionDetailAdapter;
import com.pelvatix.diancaibao.v2.member.ui.views.DatePickerDialog;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberTransDetailItemModel;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class MemberTransactionListActivity extends BaseActivity implements MemberTransDetailView, HasPresenter<MemberTransDetailPresenter> {

    private MemberTransDetailPresenter mPresenter;
    @BindView(R.id.rv_member_transaction)
    RecyclerView rvMemberTransaction;
    @BindView(R.id.swipe_member_list)
    SwipyRefreshLayout mSwipeContainer;

    private MemberTransactionDetailAdapter mAdapter;

    private static final int FIRST_PAGE = 1;

    /**
     * Page index is 1-based. It is reset to FIRST_PAGE on every refresh. A pull from the bottom
     * asks for the next page, which becomes mPage only once it answers, so a failed pull asks for
     * the same page again.
     */
    private int mPage = FIRST_PAGE;
    /**
     * This is the page passed to the last fetchList call, waiting to be confirmed.
     */
    private int mRequestedPage = FIRST_PAGE;

    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
    /**
     * -1 means no month has been picked yet. Once set, mMonth is 0-based, the same as
     * Calendar.MONTH.
     */
    private int mYear = -1;
    private int mMonth = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_transaction_list);
    }

    @Override
    public MemberTransDetailPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void renderMemberTransDetail(List<MemberTransDetailItemModel> models) {
        // Even an empty answer confirms the page. Example: with mPage 2, a bottom pull requests 3;
        // an empty reply sets mPage to 3 and shows the no-more-data toast, so the next pull asks
        // for 4.
        mPage = mRequestedPage;
        if (models.isEmpty()) {
            ToastUtil.showWithoutIconToast(getContext(), R.string.caption_no_more_data);
        } else {
            mAdapter.setData(models);
        }
    }

    @Override
    public void init() {
        // The view must come first so that mAdapter exists before refreshList cleans it. The
        // presenter must exist before the first fetch.
        initView();
        initPresenter();
        refreshList();
    }

    @Override
    public void onBackPressed() {
        finishView();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The swipe spinner follows every loading state, not only loading started by a pull.
        mSwipeContainer.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeContainer.setRefreshing(false);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMemberTransaction.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull stops with an exception straight away if the divider drawable cannot be
        // loaded.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.shape_common_split_line)));
        rvMemberTransaction.addItemDecoration(itemDecoration);

        mAdapter = new MemberTransactionDetailAdapter();
        rvMemberTransaction.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this::navigateToDetail);

        mSwipeContainer.setOnRefreshListener(direction -> {
            switch (direction) {
                case TOP:
                    refreshList();
                    break;
                case BOTTOM:
                    // mPage is left unchanged here; only a successful render moves it forward.
                    fetchList(mPage + 1);
                default:
                    break;
            }
        });
    }

    private void refreshList() {
        // The list is cleared before page 1 is requested, so an old month's rows are not shown
        // alongside the new one.
        mAdapter.clean();
        mPage = FIRST_PAGE;
        fetchList(mPage);
    }

    private void fetchList(int page) {
        mRequestedPage = page;
        // A card must already be selected in MemberHelper; a null model would throw on the next
        // line.
        MemberCardDetailModel model = MemberHelper.newInstance().getSingleMemberCardDetailModel();
        mPresenter.getTransDetail(page, model.getCardTypeID(), model.getCardNO(), getStartEndDate());
    }

    private void initPresenter() {
        mPresenter = new MemberTransDetailPresenter();
        mPresenter.setView(this);
    }

    private void navigateToDetail(MemberTransDetailItemModel item) {
        Intent intent = new Intent(this, MemberTransactionDetailActivity.class);
        intent.putExtra("mTransReceiptsTxt", item.getTransReceiptsTxt());
        startActivity(intent);
    }

    @OnClick({R.id.img_member_transaction_back, R.id.img_member_transaction_title_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_member_transaction_back:
                finishView();
                break;
            case R.id.img_member_transaction_title_date:
                showDataPickerDialog();
                break;
        }
    }

    private void showDataPickerDialog() {
        DatePickerDialog dialog = new DatePickerDialog(getContext());
        dialog.setListener((year, month, day) -> {
            mYear = year;
            // The picker's month is 1-based. Example: picking month 3 stores 2. The day is
            // ignored, which is why the day picker is hidden.
            mMonth = month - 1;
            refreshList();
            dialog.dismiss();
        });
        dialog.show();
        dialog.showDayPick(false);
    }

    private Pair<String, String> getStartEndDate() {
        return getStartEndDate(mYear, mMonth);
    }

    /**
     * With no month picked, the current month is used. Example: year Y with month 10 gives the
     * pair Y1101 and Y1130.
     */
    private Pair<String, String> getStartEndDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        if (year < 0 || month < 0) {
            calendar.setTime(new Date());
        } else {
            // start from the first day so a shorter month does not roll over
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
        }
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        String strMonth;
        // The month is padded to two digits so the yyyyMMdd strings keep a fixed width.
        if (currentMonth < 10) {
            strMonth = "0" + currentMonth;
        } else {
            strMonth = String.valueOf(currentMonth);
        }
        // In Gregorian months the actual minimum is 1, so the start day is always "01".
        int startDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        int endDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        String strStartDay;
        if (startDay < 10) {
            strStartDay = "0" + startDay;
        } else {
            strStartDay = String.valueOf(startDay);
        }
        // The end day is not padded. A Gregorian month's last day is at least 28, so it is always
        // two digits anyway.
        String strEndDay = String.valueOf(endDay);
        String start = String.valueOf(currentYear) + strMonth + strStartDay;
        String end = String.valueOf(currentYear) + strMonth + strEndDay;
        return Pair.create(start, end);
    }

    @Override
    public Context getContext() {
        return this;
    }


}
