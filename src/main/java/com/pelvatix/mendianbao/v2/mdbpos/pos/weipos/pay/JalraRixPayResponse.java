package com.pelvatix.mendianbao.v2.mdbpos.pos.weipos.pay;

/*
 * 威POS刷卡支付响应: {"code":0,"msg":"","data":"<交易json>"}, 失败时 data 为空
 */

public class JalraRixPayResponse {
	private int code;
	private String msg;
	/**
	 * The trade reply as a JSON string; parse it into Data.
	 */
	private String data;
	public int getCode() {
		return code;
	}
	public String getMsg() {
		return msg;
	}
	public String getData() {
		return data;
	}
	public static class Data {
		private String trans_amount;
		private String trans_no;
		public String getTrans_amount() {
			return trans_amount;
		}
		public String getTrans_no() {
			return trans_no;
		}
	}
}
