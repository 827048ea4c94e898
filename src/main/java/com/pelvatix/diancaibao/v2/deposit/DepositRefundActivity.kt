/*
 * Refund screen for a deposit: onCreate inflates activity_refund, and the init override first
 * obtains a DepositViewModel, then wires the back image to finishView and the refund button to
 * showDisposeRefundDialog. renderData fills the detail text views, formatting the two amounts
 * through ValueUtil.formatPrice and setting literal label text on the rest.
 */
package com.pelvatix.diancaibao.v2.deposit

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.pelvatix.diancaibao.v2.R
import com.pelvatix.diancaibao.v2.base.ui.activity.BaseActivity
import com.pelvatix.diancaibao.v2.deposit.viewmodel.DepositViewModel
import com.pelvatix.diancaibao.v2.base.ui.misc.ValueUtil
import com.pelvatix.diancaibao.v2.palceorder.misc.StatusBarUtil
import kotlinx.android.synthetic.main.activity_refund.*
import java.math.BigDecimal

class DepositRefundActivity : BaseActivity() {

    /**
     * Set in initViewModel; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var depositViewModel: DepositViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund)
    }

    override fun setImmersiveLayout() {
        StatusBarUtil.StatusBarLightMode(this, R.color.color_2C2C2C, R.color.color_2C2C2C)
    }

    override fun init() {
        initViewModel()
        initEvent()
    }

    /**
     * 初始化ViewModel
     */
    private fun initViewModel() {
        // ViewModelProviders.of(this) scopes the model to this activity, so the same instance is
        // returned after a configuration change.
        depositViewModel = ViewModelProviders.of(this).get(DepositViewModel::class.java)
    }

    /**
     * 初始化点击事件
     */
    private fun initEvent() {

        // Synthetic view properties resolve against the content view, so these listeners need
        // setContentView in onCreate to have run first.
        img_refund_back.setOnClickListener {
            finishView()
        }

        btn_dispose_refund.setOnClickListener {
            showDisposeRefundDialog()
        }
    }

    /**
     * 渲染数据
     */
    private fun renderData() {
        tv_refund_value_context.text = ValueUtil.formatPrice(BigDecimal.valueOf(8888L))
        tv_refund_write_off_price.text = ValueUtil.formatPrice(BigDecimal.valueOf(6666L))
        tv_refund_pay_way.text ="支付方式"
        tv_refund_business_date.text ="营业日期"
        tv_refund_batch.text ="班次"
        tv_refund_cashier.text ="收银员"
        tv_refund_remark.text ="备注"
        tv_refund_custom_name.text ="客户姓名"
        tv_refund_custom_phone.text ="客户电话"
        tv_refund_modify_time.text ="修改时间"
        tv_refund_modify_business_time.text ="修改营业时间"
        tv_refund_modify_emp.text ="修改人员"
        tv_refund_write_off_order.text ="核销单号"
        tv_refund_modify_remark.text ="修改备注"
    }

    /**
     * 处理退款
     */
    private fun showDisposeRefundDialog() {

    }

}
