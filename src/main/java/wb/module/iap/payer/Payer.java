/*
 * pay looks up the fee entry for a type in the FeeInfo set up at construction, stores it with the
 * pay type and callback, then calls the subclass's startPay. The subclass's SDK later reports
 * through onResult, which builds the result map and sends it to exactly one of success, cancel or
 * error. Only one request is tracked at a time: a second pay started before the first result
 * replaces the stored fee and callback.
 */
package wb.module.iap.payer;

import android.content.Context;

import com.google.extra.FeeInfo;

import java.util.HashMap;

import wb.module.extra.MDebug;
import wb.module.iap.PayCallback;
import wb.module.iap.PayHelper;

/**
 * 一种支付方式：查找计费点，交给SDK支付，再把结果回调给游戏。
 * 子类只负责调用各自的SDK，并以 onResult 报告SDK的结果。
 */
public abstract class Payer {
	
	/**
	 * onResult(int) passes the SDK code straight through, so an SDK that answers 0, 1 or 2 maps
	 * onto these values directly.
	 */
	public static final int PAID = 0, FAILED = 1, CANCELLED = 2;
	
	protected final Context context;
	
	// 支付类型
	private final int payCode;
	
	// 短信支付失败时是否提示优惠支付
	private final boolean sms;
	
	private final FeeInfo feeInfo = new FeeInfo();
	
	// 当前支付的计费点、类型和回调
	private com.google.extra.i fee;
	protected int payType;
	private PayCallback callback;
	
	protected Payer( Context context, int payCode, boolean sms ) {
		this.context = context;
		this.payCode = payCode;
		this.sms = sms;
		this.feeInfo.a( context, "feedata.xml" );
	}
	
	public void init() {
		MDebug.log( "init payer " + this.payCode );
	}
	
	public final int getPayCode() {
		return this.payCode;
	}
	
	public final FeeInfo getFeeInfo() {
		return this.feeInfo;
	}
	
	/// <returns>0 表示已发起支付，-2 表示计费点不存在</returns>
	public int pay( int feeType, PayCallback callback ) {
		return pay( feeType, callback, this.payCode );
	}
	
	protected final int pay( int feeType, PayCallback callback, int payType ) {
		com.google.extra.i fee = this.feeInfo.b( feeType );
		// An unknown feeType returns -2 before any field is touched, so a pending request keeps
		// its fee and callback.
		if( fee == null ) {
			return -2;
		}
		// These fields are set before startPay because an SDK may answer synchronously, and
		// onResult reads all three. Set afterwards, such a result would find no callback and be
		// dropped.
		this.fee = fee;
		// payType equals payCode unless a subclass passes its own, as QPPayer.payDirect does with
		// 10.
		this.payType = payType;
		this.callback = callback;
		startPay( fee );
		return 0;
	}
	
	/** 向SDK发起对该计费点的支付 */
	protected abstract void startPay( com.google.extra.i fee );
	
	protected final void onResult( int result ) {
		// The code doubles as ReturnCode; for example, an SDK answer of 2 gives CANCELLED with
		// ReturnCode 2.
		onResult( result, result );
	}
	
	/// <param name="result">PAID、FAILED 或 CANCELLED</param>
	/// <param name="returnCode">SDK的返回码</param>
	protected final void onResult( int result, int returnCode ) {
		PayCallback callback = this.callback;
		if( callback == null ) {
			return;
		}
		// Clearing the callback before dispatch makes each request report once. A repeated or
		// unexpected result after that is ignored by the null check.
		this.callback = null;
		HashMap<String, String> msg = new HashMap<String, String>();
		msg.put( "PayId", String.valueOf( this.fee.d() ) );
		msg.put( "PayCode", this.fee.c() );
		// The TradeId joins the pay type and the current millis; for MmPayer it starts with "8-".
		msg.put( "TradeId", this.payType + "-" + System.currentTimeMillis() );
		// Any value other than PAID or CANCELLED counts as a failure, including codes outside 0 to
		// 2.
		msg.put( "Reason", result == PAID ? "支付成功" : result == CANCELLED ? "支付取消" : "支付失败" );
		msg.put( "ReturnCode", String.valueOf( returnCode ) );
		msg.put( "PayType", String.valueOf( this.payType ) );
		if( result == PAID ) {
			callback.onPaySuccess( msg );
		} else if( result == CANCELLED ) {
			callback.onPayCanceled( msg );
		} else {
			callback.onPayError( msg );
			// Only payers built with sms true follow an error with the discount pay, reusing the
			// same fee entry and callback. Cancels never trigger it.
			if( this.sms ) {
				PayHelper.getInstance().onDiscountPayFailed( this.fee, callback );
			}
		}
	}
}
