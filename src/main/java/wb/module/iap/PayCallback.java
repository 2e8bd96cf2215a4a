package wb.module.iap;

import com.google.daemonservice.MMPayUtils;

import java.util.HashMap;

/// <summary>
/// 计费回调，每当计费的结果完成后，将使用此进行通知。
/// </summary>
public interface PayCallback {
	
	/// <summary>
	/// 设置计费的最新状态
	/// </summary>
	/// <param name="code">新状态</param>
	/// <para>onPayCode is also called once after init by PayMessageHandler, with the selected payer's pay
	/// code, on that handler's thread.</para>
	void onPayCode( int code );
	
	void onSwitchParam( MMPayUtils.SwitchParam switchParam );
	
	/// <summary>
	/// 支付成功后回调
	/// </summary>
	/// <param name="feedBack">计费的信息</param>
	void onPaySuccess( HashMap feedBack );
	
	/// <summary>
	/// 支付出错后回调
	/// </summary>
	/// <param name="feedBack">一些计费的回调信息</param>
	void onPayError( HashMap feedBack );
	
	/// <summary>
	/// 支付取消后回调
	/// </summary>
	/// <param name="feedBack">一些计费的回调信息</param>
	void onPayCanceled( HashMap feedBack );
}
