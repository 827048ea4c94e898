/*
 * Holds a successful card-payment response: code, msg and a structured data object. Data carries
 * the transaction fields and amounts and nests a Bank with card and voucher details. Every member
 * is a getter or setter, so unset fields keep Java defaults: null for objects and the boxed
 * order_amount, 0 for ints and longs.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.pay;

/*
 * 威POS刷卡支付结果对象
 */

public class JalraRixPayResult {
	/**
	 * Stored exactly as set; this class attaches no meaning to any value.
	 */
	private int code;
	private String msg;
	/**
	 * data is a Data object here, while JalraRixPayError keeps it as a String.
	 */
	private Data data;
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public Data getData() {
		return data;
	}
	public void setData(Data data) {
		this.data = data;
	}
	/**
	 * Inner (non-static) class, so creating one requires an enclosing JalraRixPayResult instance.
	 */
	public class Bank{
		private String card_no;
		private String voucher_no;
		private String refer_no;
		private String trans_data;
		public String getCard_no() {
			return card_no;
		}
		public void setCard_no(String card_no) {
			this.card_no = card_no;
		}
		public String getVoucher_no() {
			return voucher_no;
		}
		public void setVoucher_no(String voucher_no) {
			this.voucher_no = voucher_no;
		}
		public String getRefer_no() {
			return refer_no;
		}
		public void setRefer_no(String refer_no) {
			this.refer_no = refer_no;
		}
		public String getTrans_data() {
			return trans_data;
		}
		public void setTrans_data(String trans_data) {
			this.trans_data = trans_data;
		}
	}
	/**
	 * Inner class like Bank, so building one needs an enclosing instance, for example result.new
	 * Data().
	 */
	public class Data{
		private String note;
		private String trans_type;
		/**
		 * An int that reads as 0 when unset, which looks the same as an explicit 0.
		 */
		private int trans_status;
		private long actual_amount;
		private String third_tran_no;
		private long refund_amount;
		/**
		 * The only boxed amount here; it stays null when unset, and auto-unboxing it then throws
		 * NullPointerException.
		 */
		private Long order_amount;
		private long channel_discount_amount;
		/**
		 * Refers to this class's own inner Bank, not JalraRixPayError.Bank, so the two cannot be
		 * assigned to each other.
		 */
		private Bank bank;

		public String getThird_tran_no() {
			return third_tran_no;
		}

		public void setThird_tran_no(String third_tran_no) {
			this.third_tran_no = third_tran_no;
		}

		public long getRefund_amount() {
			return refund_amount;
		}

		public void setRefund_amount(long refund_amount) {
			this.refund_amount = refund_amount;
		}

		public Long getOrder_amount() {
			return order_amount;
		}

		public void setOrder_amount(Long order_amount) {
			this.order_amount = order_amount;
		}

		public String getNote() {
			return note;
		}
		public void setNote(String note) {
			this.note = note;
		}
		public String getTrans_type() {
			return trans_type;
		}
		public void setTrans_type(String trans_type) {
			this.trans_type = trans_type;
		}
		public int getTrans_status() {
			return trans_status;
		}
		public void setTrans_status(int trans_status) {
			this.trans_status = trans_status;
		}
		public long getActual_amount() {
			return actual_amount;
		}
		public void setActual_amount(long actual_amount) {
			this.actual_amount = actual_amount;
		}
		public long getChannel_discount_amount() {
			return channel_discount_amount;
		}
		public void setChannel_discount_amount(long channel_discount_amount) {
			this.channel_discount_amount = channel_discount_amount;
		}
		public Bank getBank() {
			return bank;
		}
		public void setBank(Bank bank) {
			this.bank = bank;
		}
	}
}
