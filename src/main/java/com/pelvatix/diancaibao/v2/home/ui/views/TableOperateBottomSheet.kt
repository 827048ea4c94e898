/*
 * Bottom sheet of table operations: each of the seven option rows forwards its view tag, parsed to
 * an Int, to the registered OnItemClickListener, and the close image dismisses the sheet. A host
 * creates it with newInstance, sets a listener and shows it; with no listener, row taps do
 * nothing. Views are wired in onViewCreated, after onCreateView has inflated dialog_table_operate,
 * because synthetic lookups need that view.
 */
package com.pelvatix.diancaibao.v2.home.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelvatix.diancaibao.v2.R
import kotlinx.android.synthetic.main.dialog_table_operate.*

class TableOperateBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(): TableOperateBottomSheet {
            val args = Bundle()
            val fragment = TableOperateBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_table_operate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        rl_table_op_change?.setOnClickListener {
            onClickEvent(it.tag.toString())
        }
        rl_table_op_cancel?.setOnClickListener {
            onClickEvent(it.tag.toString())
        }
        rl_table_op_batch?.setOnClickListener {
            onClickEvent(it.tag.toString())
        }
        rl_table_op_copy?.setOnClickListener {
            onClickEvent(it.tag.toString())
        }
        rl_table_op_split?.setOnClickListener {
            onClickEvent(it.tag.toString())
        }
        rl_table_op_merge?.setOnClickListener {
            onClickEvent(it.tag.toString())
        }
        rl_table_op_link?.setOnClickListener {
            onClickEvent(it.tag.toString())
        }

        img_table_op_close?.setOnClickListener {
            dismiss()
        }
    }

    // Held only in this field, so a sheet the system recreates has no listener until
    // setOnItemClickListener is called again.
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private fun onClickEvent(tag: String) {
        // toInt throws NumberFormatException unless the tag is an integer string, e.g. tag "3"
        // gives position 3; a null tag becomes "null" and also throws.
        val position = tag.toInt()
        onItemClickListener?.onItemClick(position)
    }

}
