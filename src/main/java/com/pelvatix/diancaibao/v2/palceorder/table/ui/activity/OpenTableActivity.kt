/*
 * Lets staff open a table for a party size, or record that a reservation for this table has
 * arrived, before moving on to the table detail screen. Intent extras supply the table, area,
 * party size and starting mode, and init runs a fixed setup order. Reservations come back from the
 * presenter through renderReserveLst, which fills the reservation block and the extra-table list.
 * The confirm button then branches on mFetchDataFromArrive to either openTable or the
 * reserve-arrive confirm dialog. Member lookups by typed number, scan or NFC card go through the
 * presenter and return in renderMemberList, while mSaasOrderKey, mReserve, mTableName and
 * mAreaName are shared across these paths.
 */
package com.pelvatix.diancaibao.v2.palceorder.table.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.app.App
import com.pelvatix.diancaibao.v2.base.ui.HasPresenter
import com.pelvatix.diancaibao.v2.home.ui.views.ScannerPopup
import com.pelvatix.diancaibao.v2.member.misc.MemberHelper
import com.pelvatix.diancaibao.v2.member.ui.activity.AbstractNfcActivity
import com.pelvatix.diancaibao.v2.member.ui.activity.MemberOpActivity
import com.pelvatix.diancaibao.v2.member.ui.views.MultipleCardDialog
import com.pelvatix.diancaibao.v2.misc.OnClickUtils
import com.pelvatix.diancaibao.v2.misc.Permission
import com.pelvatix.diancaibao.v2.misc.UmengCustomEventBuriedPointUtils
import com.pelvatix.diancaibao.v2.palceorder.misc.ShopInfoUtils
import com.pelvatix.diancaibao.v2.palceorder.misc.StatusBarUtil
import com.pelvatix.diancaibao.v2.palceorder.ordercenter.OrderStoreV2
import com.pelvatix.diancaibao.v2.palceorder.orderdetail.ui.activity.OrderRemarkActivity
import com.pelvatix.diancaibao.v2.palceorder.table.OpenTableView
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.AuthorizationDialog
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.ReserveArriveConfirmDialog
import com.pelvatix.diancaibao.v2.palceorder.table.dialog.SelectEmpPop
import com.pelvatix.diancaibao.v2.palceorder.table.presenter.OpenTablePresenter
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.ReserveOrderLstAdapter
import com.pelvatix.diancaibao.v2.palceorder.table.ui.adapter.ReserveTableLstAdapter
import com.pelvatix.mendianbao.common.ui.util.ToastUtil
import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.dingdd.ReserveByTableModel
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.cardreader.ReadCardResult
import kotlinx.android.synthetic.main.activity_open_table.*
import java.text.SimpleDateFormat
import java.util.Collections

/**
 * 开台页面
 */
@SuppressLint("NonConstantResourceId")
class OpenTableActivity : AbstractNfcActivity(), OpenTableView, HasPresenter<OpenTablePresenter> {

    private val LOG_TAG = OpenTableActivity::class.java.simpleName

    /**
     * Holds member lookup state used by renderMemberList and the multiple-card dialog; it is
     * cleared when intent data is read and again in onDestroy.
     */
    private val memberHelper: MemberHelper by lazy {
        MemberHelper.newInstance()
    }

    /**
     * Horizontal list shown only when a table has more than one reservation; its selected item
     * takes priority over mReserve in the confirm dialog.
     */
    private val mAdapter: ReserveOrderLstAdapter by lazy {
        ReserveOrderLstAdapter()
    }
    /**
     * Lists the other tables of the chosen reservation besides the current one; its selection is
     * joined into the table string sent on arrival.
     */
    private val mTableAdapter: ReserveTableLstAdapter by lazy {
        ReserveTableLstAdapter()
    }

    /**
     * Stays -1 when the intent has no foodSalePrice, is overwritten from the table lookup in
     * openTable, and is forwarded to TableDetailActivity.
     */
    private var mFoodSalePrice: Int = -1

    /**
     * Starting mode from the intent; it drives initial visibility and whether reservations are
     * fetched.
     */
    private var mIsShowReserveArrive: Boolean = false
    /**
     * Live mode flag: starts equal to mIsShowReserveArrive in initView, then follows the switch;
     * the confirm button branches on it and it is passed on to the detail screen.
     */
    private var mFetchDataFromArrive: Boolean = false

    /**
     * Set in getIntentData; openTable replaces both with the names returned by the presenter's
     * table lookup.
     */
    private lateinit var mTableName: String
    private lateinit var mAreaName: String
    private var mPersonCount: Int = 0
    /**
     * Stays empty when the intent carries no tableId, and is forwarded unchanged to the detail
     * screen.
     */
    private var mTableId = ""
    private var mTables: String? = null
    private var mRemark: String? = null
    /**
     * Null until an employee is picked in SelectEmpPop; while null, openTable sends empty employee
     * code and name, and the picker shows the logged-in user.
     */
    private var mUserModel: UserModel? = null
    private var orderProChooseSponsor = false

    /**
     * Filled from a reservation's orderID, from openSuccess, or from an occupied table's lookup,
     * then sent to reserveArrive and TableDetailActivity.
     */
    private lateinit var mSaasOrderKey: String
    /**
     * Defaults to the first reservation returned, then follows list selection; used when the list
     * has no selected item.
     */
    private lateinit var mReserve: ReserveByTableModel


    private val mPresenter by lazy {
        OpenTablePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The synthetic view accessors used by init and the handlers need this layout set first.
        setContentView(R.layout.activity_open_table)
    }

    override fun setImmersiveLayout() {
        StatusBarUtil.StatusBarLightMode(
            this,
            R.color.color_FD883A,
            R.color.color_FD883A
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the remark from the shared order store on each resume, so text entered in the
        // remark screen opened by navigateAllRemark appears on return; a null remark leaves the
        // field as it was.
        configAllFoodRemarkInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        memberHelper.clean()
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        hideKeyboard()
        return super.onTouchEvent(event)
    }

    /**
     * Order matters: a fresh order is started in the store before anything reads its remark, the
     * presenter gets its view before fetching, and intent data is read before initView and
     * fetchReserveInfo use the table and area names.
     */
    override fun init() {
        initData()
        initPresenter()
        getIntentData()
        initView()
        initEvent()
        fetchReserveInfo()
    }

    private fun initData() {
        OrderStoreV2.getInstance().newOrder()
    }

    private fun initPresenter() {
        mPresenter.setView(this)
        mPresenter.fetchChannel()
    }

    private fun fetchReserveInfo() {
        // Checks the intent flag rather than the switch, so turning the switch on fetches
        // reservations only when the screen was started with reserveArrive true.
        if (mIsShowReserveArrive) {
            mPresenter.fetchReserveLst(mTableName, mAreaName)
        }
    }

    private fun getIntentData() {
        // tableId is optional; a missing extra keeps the empty default.
        intent.getStringExtra("tableId")?.let {
            mTableId = it
        }
        mAreaName = intent.getStringExtra("areaName")
        mTableName = intent.getStringExtra("tableName")
        mPersonCount = intent.getIntExtra("personCount", 0)
        mIsShowReserveArrive = intent.getBooleanExtra("reserveArrive", false)
        mFoodSalePrice = intent.getIntExtra("foodSalePrice", -1)
        // Drops any member selection left from before this screen.
        memberHelper.clean()
    }

    private fun initView() {
        // An empty name leaves the layout's default text in place.
        mTableName.let {
            if (!TextUtils.isEmpty(it)) {
                tv_open_table_name.text = it
            }
        }
        mFetchDataFromArrive = mIsShowReserveArrive
        et_open_table_person.setText(
            if (mPersonCount != 0) {
                mPersonCount.toString()
            } else {
                ""
            }
        )
        // In arrive mode the reservation block shows while the member query, whole-order remark
        // and employee picker are hidden; the other mode is the reverse.
        operateReserveArriveContainer(mIsShowReserveArrive)
        operateMemberContainer(mIsShowReserveArrive)
        operateAllRemarkContainer(mIsShowReserveArrive)
        operateEmpContainer(mIsShowReserveArrive)
        configMemberInfoView()
        initMutableReserveLst()
        initMutableReserveSeatLst()
    }

    private fun configAllFoodRemarkInfo() {
        val remarkInfo = fetchAllFoodRemarkInfo()
        remarkInfo?.let {
            et_open_table_remark.text = it
        }
    }

    private fun fetchAllFoodRemarkInfo(): String? {
        val instance = OrderStoreV2.getInstance()
        val order = instance.order
        return order.allFoodRemark
    }

    private fun updatePerson() {
        et_open_table_person.setText(mPersonCount.toString())
    }

    private fun configMemberInfoView() {
        // When the shop setting is off, the member field becomes read-only, so lookups come only
        // from scanning or a card read.
        if (!ShopInfoUtils.Params.activeInputMemberNo()) {
            et_open_table_query_input.isEnabled = false
            et_open_table_query_input.isFocusable = false
            et_open_table_query_input.isFocusableInTouchMode = false
            et_open_table_query_input.setHint(R.string.hint_member_please_scan_query)
        }
    }

    private fun configChooseSponsorInfoView(reserveArrive: Boolean) {
        try {
            // Reads the shop setting on every call; any exception is printed and the current
            // visibility is kept.
            orderProChooseSponsor = ShopInfoUtils.Params.activeOrderProChooseSponsor()
            ll_emp_container.visibility =
                if (orderProChooseSponsor && !reserveArrive) View.VISIBLE else View.GONE
            // Until someone is picked, the logged-in user's name and code are shown as the
            // default.
            if (orderProChooseSponsor && mUserModel == null) {
                tvEmpName.text = App.getMdbConfig().user.empName
                tvEmpCode.text = App.getMdbConfig().user.empCode
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initMutableReserveLst() {
        // One scroller instance is reused, retargeted on each selection to bring the chosen
        // reservation into view.
        val layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        val linearSmoothScroller = LinearSmoothScroller(getContext())
        rv_open_table_reserve_lst.also {
            it.layoutManager = layoutManager
            it.adapter = mAdapter
        }
        // A reservation with a null orderID only scrolls; the order key, mReserve and the table
        // list keep their previous values.
        mAdapter.onItemSelectedListener = { item, position ->
            if (item?.orderID != null) {
                mSaasOrderKey = item.orderID!!
                mReserve = item
                operateSeatContainer(item)
            }
            linearSmoothScroller.targetPosition = position
            layoutManager.startSmoothScroll(linearSmoothScroller)
        }
    }

    private fun initMutableReserveSeatLst() {
        rv_open_table_reserve_tables_lst.also {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = mTableAdapter
        }
        // Only logs; the selection is read later by renderCheckedArriveTables.
        mTableAdapter.onItemSelectedListener = { tableName ->
            Log.i(LOG_TAG, "initMutableReserveTableLst: ${mTableAdapter.getSelected()}")
        }
    }

    private fun initEvent() {
        img_open_table_back.setOnClickListener { finishView() }

        img_open_table_clean.setOnClickListener { et_open_table_person.setText("") }

        ll_open_table_all_remark.setOnClickListener {
            // Records an analytics event before opening the remark screen; the remark then comes
            // back through onResume.
            UmengCustomEventBuriedPointUtils.Event.tableOpenRemark()
            navigateAllRemark()
        }

        tv_open_table_query.setOnClickListener {
            UmengCustomEventBuriedPointUtils.Event.tableOpenMember()
            queryMemberInfo(et_open_table_query_input.getString())
        }

        img_open_table_query_scan.setOnClickListener {
            navigateScan()
        }

        ll_open_table_choose_sponsor.setOnClickListener {
            UmengCustomEventBuriedPointUtils.Event.tableOpenPerson()
            navigateToSponsor() }

        btn_open_table_confirm.setOnClickListener {
            // Ignores rapid repeat taps so an open or arrival is not sent twice.
            if (OnClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (mFetchDataFromArrive) {
                UmengCustomEventBuriedPointUtils.Event.tableOpenDDD()
                reserveArrive()
            } else {
                openTable()
            }
        }

        // Turning off restores the intent's party size and hides the reservation block; turning on
        // relies on renderReserveLst to show it again once data arrives.
        sch_open_table_reserve_arrive.setOnCheckedChangeListener { _, isChecked ->
            mFetchDataFromArrive = isChecked
            operateMemberContainer(isChecked)
            operateAllRemarkContainer(isChecked)
            operateEmpContainer(isChecked)
            if (isChecked) {
                fetchReserveInfo()
            } else {
                updatePerson()
                operateReserveInfoContainer(isChecked)
            }
        }
    }

    override fun getPresenter(): OpenTablePresenter {
        return mPresenter
    }

    override fun getContent(): Context {
        return this
    }

    /**
     * Presenter callback after the table is opened: keeps the returned order key for the detail
     * screen and closes this one.
     */
    override fun openSuccess(saasOrderKey: String, isNewOpen: Boolean) {
        mSaasOrderKey = saasOrderKey
        navigateToTableDetail(isNewOpen)
        finishView()
    }

    private fun operateReserveInfoContainer(isShow: Boolean) {
        ll_open_table_reserve_container.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    @SuppressLint("SimpleDateFormat")
    private fun operateReserveInfo(reverse: MutableList<ReserveByTableModel>) {
        // The caller passes only non-empty lists: more than one shows the scrollable list with the
        // first reservation's tables, and exactly one shows the single summary card.
        if (reverse.size > 1) {
            operateReserveInfoMultiContainer(false)
            mAdapter.setData(reverse)
            operateSeatContainer(reverse[0])
        } else {
            operateReserveInfoMultiContainer(true)
            val item = reverse[0]
            val customerName = item.customerName
            val telephone = item.telephone

            // An empty gender shows unknown, "0" shows male, and any other value shows female.
            val gender =
                if (TextUtils.isEmpty(item.gender)) {
                    this.getString(R.string.caption_common_unknown)
                } else if (TextUtils.equals(item.gender, "0")) {
                    this.getString(R.string.caption_common_male)
                } else {
                    this.getString(R.string.caption_common_female)
                }

            tv_open_table_reserve_arrive_name.text =
                if (customerName != null && customerName.length > 4) {
                    val substring = customerName.substring(0, 4)
                    "$substring…(${gender})  ${telephone}"
                } else {
                    "${customerName ?: ""}(${gender})  ${telephone}"
                }


            // mealTime is parsed as yyyyMMddHHmm and shown as yyyy/MM/dd HH:mm.
            val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmm")
            val simpleDateFormat1 = SimpleDateFormat("yyyy/MM/dd HH:mm")
            val format = simpleDateFormat1.format(simpleDateFormat.parse(item.mealTime))


            tv_open_table_reserve_arrive_time.text = format

            tv_open_table_reserve_arrive_remark.text = item.favor
            operateSeatContainer(item)
        }
    }

    /**
     * A null pair means the user already holds the arrival permission; otherwise it carries the
     * credentials entered in the authorization dialog.
     */
    private fun confirmReserveArriveInfo(validateInfo: Pair<String?, String?>?) {
        ReserveArriveConfirmDialog(getContext()).also {
            it.show()

            it.setReserveArriveInfo(
                renderCheckedArriveModel(),
                renderCheckedArriveTables(),
                renderAllFoodRemark()
            )

            // The request is posted before the dialog is dismissed; the chosen post variant
            // depends on whether credentials were supplied.
            it.onConfirmListener = { dialog ->
                if (validateInfo == null) {
                    postReserveArriveInfo()
                } else {
                    postReserveArriveInfoWithTempUser(validateInfo)
                }
                dialog.dismiss()
            }
        }
    }

    /**
     * Same request as postReserveArriveInfo, plus the authorizing user and password as two extra
     * arguments.
     */
    private fun postReserveArriveInfoWithTempUser(validateInfo: Pair<String?, String?>) {
        val renderCheckedArriveTables = progressCheckedArriveTablesWrapper()
        mPresenter.reserveArrive(
            mTableName,
            renderCheckedArriveTables,
            mAreaName,
            mSaasOrderKey,
            et_open_table_person.getString(),
            validateInfo.first,
            validateInfo.second
        )
    }

    private fun postReserveArriveInfo() {
        val renderCheckedArriveTables = progressCheckedArriveTablesWrapper()
        mPresenter.reserveArrive(
            mTableName,
            renderCheckedArriveTables,
            mAreaName,
            mSaasOrderKey,
            et_open_table_person.getString()
        )
    }

    /**
     * Uses the item selected in the multi-reservation list, falling back to mReserve when there is
     * none (single reservation).
     */
    private fun renderCheckedArriveModel(): ReserveByTableModel {
        val item = mAdapter.getSelectedItem()
        return item ?: mReserve
    }

    /**
     * For table A1 with A2 and A3 selected, this builds "A1、A2、A3、", drops the trailing separator
     * to give "A1、A2、A3"; with nothing selected it returns just "A1".
     */
    private fun renderCheckedArriveTables(): String {
        val builder = StringBuilder()
        builder.append(mTableName).append("、")
        val selected = mTableAdapter.getSelected()
        if (selected.isNotEmpty()) {
            selected.forEach {
                builder.append(it).append("、")
            }
            builder.delete(builder.length - 1, builder.length)
            return builder.toString()
        }
        return mTableName
    }


    /**
     * Converts the display string to a comma list for the request, e.g. "A1、A2" becomes "A1,A2"; a
     * lone table name passes through unchanged.
     */
    private fun progressCheckedArriveTablesWrapper(): String =
        renderCheckedArriveTables().let {
            if (it.contains("、")) {
                it.replace("、", ",")
            } else {
                it
            }
        }

    private fun renderAllFoodRemark(): String =
        fetchAllFoodRemarkInfo() ?: ""

    private fun operateReserveArriveContainer(isShow: Boolean) {
        rl_reserve_arrive.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * The flag means arrive mode, so true hides the member query.
     */
    private fun operateMemberContainer(isShow: Boolean) {
        ll_open_member_query.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    /**
     * Also inverted: arrive mode hides the whole-order remark entry.
     */
    private fun operateAllRemarkContainer(isShow: Boolean) {
        ll_open_table_all_remark.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    private fun renderPersonCount(people: String) {
        et_open_table_person.setText(people)
    }

    /**
     * Passes the arrive flag on; in arrive mode the employee picker is hidden.
     */
    private fun operateEmpContainer(show: Boolean) {
        configChooseSponsorInfoView(show)
    }

    /**
     * A reservation's people value replaces the party size; its tables other than the current one
     * fill the extra-table list, which is hidden and emptied when none remain.
     */
    private fun operateSeatContainer(item: ReserveByTableModel) {
        item.people?.let {
            renderPersonCount(it)
        }

        val tableNameLst = item.tableNameLst()

        val result = mutableListOf<String>()

        tableNameLst.forEach {
            if (it != mTableName) {
                result.add(it)
            }
        }

        if (result.isNotEmpty()) {
            operateReserveInfoForTableContainer(true)
            mTableAdapter.setData(result)
        } else {
            operateReserveInfoForTableContainer(false)
            mTableAdapter.setData(Collections.emptyList())
        }
    }

    /**
     * True means a single reservation, showing the summary card instead of the list.
     */
    private fun operateReserveInfoMultiContainer(isArrive: Boolean) {
        rv_open_table_reserve_lst.visibility = if (isArrive) View.GONE else View.VISIBLE
        ll_open_table_reserve_single_container.visibility =
            if (isArrive) View.VISIBLE else View.GONE
    }

    private fun operateReserveInfoForTableContainer(isArrive: Boolean) {
        ll_open_table_reserve_table_container.visibility =
            if (isArrive) View.VISIBLE else View.GONE
    }

    /**
     * An empty list leaves the screen untouched; otherwise the first reservation sets mReserve,
     * the order key and the party size before the block is shown.
     */
    override fun renderReserveLst(reserveByTableModels: MutableList<ReserveByTableModel>) {
        if (reserveByTableModels.isNotEmpty()) {
            val firstReserve = reserveByTableModels[0]
            mReserve = firstReserve
            firstReserve.orderID?.let {
                mSaasOrderKey = it
            }
            firstReserve.people?.let {
                renderPersonCount(it)
            }
            operateReserveInfoContainer(true)
            operateReserveInfo(reserveByTableModels)
        }
    }

    /**
     * Setting the switch from the presenter also runs its change listener.
     */
    override fun operateSwitch(open: Boolean) {
        sch_open_table_reserve_arrive.isChecked = open
    }

    /**
     * Several cards open a chooser; a single card is marked direct and opens member detail only
     * when navigatePage is 0. The card number and detail model are then read from MemberHelper and
     * passed back to the presenter.
     */
    override fun renderMemberList(memberCardListModel: MemberCardListModel) {
        val records = memberCardListModel.records
        memberHelper.setNavigateFromTable(true)
        if (records != null) {
            memberHelper.setMultipleCardType(records)
            if (records.size > 1) {
                showMultipleCardDialog(records)
            } else {
                memberHelper.setDirect(true)
                if (memberHelper.navigatePage == 0) {
                    navigateDetail()
                }
            }
        }
        val singleMemberCardDetailModel = MemberHelper.newInstance().singleMemberCardDetailModel
        et_open_table_query_input.setText(singleMemberCardDetailModel.cardNO)

        mPresenter.setMemberInfo(singleMemberCardDetailModel)
        memberHelper.setCustomerTagDetail(memberCardListModel.customerTagDetail)
        memberHelper.setConsumeFoodList(memberCardListModel.consumeFoodList)
    }

    override fun onErrorDialogDismiss() {
        retryCheck()
    }

    /**
     * The card picked in the dialog is stored in memberHelper, and member detail opens only when
     * navigatePage is 0.
     */
    private fun showMultipleCardDialog(records: MutableList<out MemberCardDetailModel>) {
        val multipleCardDialog = MultipleCardDialog(getContext())
        multipleCardDialog.show()
        multipleCardDialog.setData(records)
        multipleCardDialog.setOnConfirmListener {
            memberHelper.setSelectedMemberCardDetailModel(it)
            multipleCardDialog.dismiss()
            if (memberHelper.navigatePage == 0) {
                navigateDetail()
            }
        }
    }

    private fun navigateToSponsor() {
        // Opens with the currently shown employee code; a pick sets mUserModel so openTable sends
        // that employee.
        val pop = SelectEmpPop(this, tvEmpCode.text.toString())
        pop.showAtLocation(rl_home_title, Gravity.TOP, 0, 0)
        pop.setListener {
            mUserModel = it
            tvEmpCode.text = it.empCode
            tvEmpName.text = it.empName
        }
    }

    private fun queryMemberInfo(memberKeyWord: String) {
        // An empty keyword only shows a toast and sends no lookup.
        if (!TextUtils.isEmpty(memberKeyWord)) {
            mPresenter.getMemberInformation(memberKeyWord)
        } else {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_member_card_inout_card_no)
        }
    }

    /**
     * Validates the name and party size, then looks the table up by name. A missing table shows a
     * toast. A free table is opened unless it is flagged as needing clearing. An occupied table
     * skips opening and jumps straight to its existing order.
     */
    private fun openTable() {
        val tableName = mTableName
        var personCount = et_open_table_person.getString()
        val remarkInfo = fetchAllFoodRemarkInfo()
        var empCode = tvEmpCode.text.toString().trim()
        var empName = tvEmpName.text.toString().trim()
        if (validate(tableName, personCount)) {
            val queryModel = mPresenter.queryByName(tableName)
            if (queryModel == null) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_open_enter_table_not_exist)
                return
            }

            mAreaName = queryModel.areaName
            mTableName = queryModel.tableName
            mFoodSalePrice = queryModel.foodSalePrice

            if (queryModel.isFree) {
                if (queryModel.isCleared) {
                    ToastUtil.showNegativeIconToast(getContext(), R.string.msg_open_enter_table_need_clear)
                } else {
                    // Without an explicit pick, blank employee fields are sent even though the
                    // default user is displayed.
                    if (mUserModel == null) {
                        empCode = ""
                        empName = ""
                    }
                    mPresenter.openTable(tableName, personCount, remarkInfo, queryModel.defaultBillType, empCode, empName)
                }
            } else {
                // Occupied table: reuse its order key and default party size for the detail
                // screen.
                mTableName = queryModel.tableName
                mAreaName = queryModel.areaName
                mSaasOrderKey = queryModel.saasOrderKey
                mPersonCount = queryModel.defaultPerson

                navigateToTableDetail(false)
                finishView()
            }
        }
    }

    private fun reserveArrive() {
        // Checks the permission without showing a message; when it is missing, an authorization
        // dialog collects another user's credentials.
        if (validatePermission(Permission.P_RESERVE_ARRIVE)) {
            confirmReserveArriveInfo(null)
        } else {
            showValidateDialog()
        }
    }

    private fun showValidateDialog() {
        // P_RESERVE_ARRIVE holds the permission id at index 0 and its display name at index 1.
        AuthorizationDialog.newDialogBuilder()
            .setPermissionID(Permission.P_RESERVE_ARRIVE[0])
            .setPermissionName(Permission.P_RESERVE_ARRIVE[1])
            .build()
            .setCallBack(object : AuthorizationDialog.CallBack {
                override fun callBack(s: String?, pw: String?) {
                    confirmReserveArriveInfo(Pair.create(s, pw))
                }
            })
            .show(supportFragmentManager, "dialog")
    }

    private fun validatePermission(permission: Array<String>): Boolean {
        return Permission.validatePermissionWithoutNotify(getContext(), permission)
    }

    /**
     * Only checks that both values are non-empty; the party size is not parsed as a number here.
     */
    private fun validate(tableName: String, personCount: String): Boolean {
        if (TextUtils.isEmpty(tableName)) {
            showMessage(R.string.caption_error, R.string.msg_open_enter_table_name_empty)
            return false
        }

        if (TextUtils.isEmpty(personCount)) {
            showMessage(R.string.caption_error, R.string.msg_open_enter_person_count_empty)
            return false
        }
        return true
    }

    /**
     * Trimmed field text, so whitespace-only input counts as empty.
     */
    private fun EditText.getString(): String {
        return text.toString().trim()
    }

    /**
     * Hands every value the detail screen needs through extras, including whether the order was
     * newly opened and which mode was active.
     */
    private fun navigateToTableDetail(isNewOpen: Boolean) {
        Intent(this, TableDetailActivity::class.java).also {
            it.putExtra("foodSalePrice", mFoodSalePrice)
            it.putExtra("tableName", mTableName)
            it.putExtra("saasOrderKey", mSaasOrderKey)
            it.putExtra("areaName", mAreaName)
            it.putExtra("tableId", mTableId)
            it.putExtra("isNewOpen", isNewOpen)
            it.putExtra("fetchDataFromArrive", mFetchDataFromArrive)
            startActivity(it)
        }
    }

    private fun navigateScan() {
        val scannerPopup = ScannerPopup(getContext())
        scannerPopup.width = ViewGroup.LayoutParams.MATCH_PARENT
        scannerPopup.height = ViewGroup.LayoutParams.MATCH_PARENT
        // A successful scan fills the field and resets navigatePage to 0 so a single-card result
        // in renderMemberList opens member detail.
        scannerPopup.setScanType("member")
        scannerPopup.setOnScanResultListener(object : ScannerPopup.OnScanResultListener {
            override fun onScanSuccess(result: String) {
                et_open_table_query_input.setText(result)
                memberHelper.navigatePage = 0
                mPresenter.getMemberInformation(et_open_table_query_input.getString())
            }

            override fun onRequestQrCode(channel: String) {
            }
        })
        scannerPopup.showAtLocation(et_open_table_query_input, Gravity.START or Gravity.TOP, 0, 0)
    }

    /**
     * A card tapped on the reader is looked up by its card id instead of a typed number.
     */
    override fun physicalCardRead(readCardResult: ReadCardResult) {
        mPresenter.getMemberInformationWithSerialNumber(readCardResult.cardID)
    }

    private fun navigateDetail() {
        Intent(getContext(), MemberOpActivity::class.java).also {
            // Opens the member screen with pageType 1.
            it.putExtra("pageType", 1)
            startActivity(it)
        }
    }

    private fun navigateAllRemark() {
        startActivity(Intent(getContext(), OrderRemarkActivity::class.java))
    }

}
