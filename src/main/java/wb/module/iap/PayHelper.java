/*
 * Picks one billing SDK wrapper (a Payer) from the user config and operator code, behind one
 * shared instance. init loads the config and may divert to GameOpenActivity; otherwise it sets
 * Util.a and Param.a, starts MMPayUtils, builds the QP and WeChat payers and queues a message on
 * which PayMessageHandler calls initSdkByType. pay refuses calls within 500 ms of the last
 * accepted one and resolves the type in MMPayUtils.a.a through getPayer, which caches payers and
 * rebuilds one when the type changes. onResume2, onPause2 and release keep session timing in the
 * "helper" preferences, which isCtrlGiftEnable reads.
 */
package wb.module.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameOpenActivity;

import com.chinaMobile.MobileAgent;
import com.google.daemonservice.MMPayUtils;
import com.google.daemonservice.Param;
import com.google.daemonservice.Util;
import com.google.extra.FeeInfo;
import com.google.extra.GCOffers;
import com.google.extra.SysManager;
import com.google.extra.platform.Utils;

import java.util.Set;

import wb.module.application.GMApplication;
import wb.module.extra.ExtraCallback;
import wb.module.extra.MDebug;
import wb.module.iap.payer.CTEOpenPayer;
import wb.module.iap.payer.CTEStorePayer;
import wb.module.iap.payer.EGamePayer;
import wb.module.iap.payer.GmPayer;
import wb.module.iap.payer.MmPayer;
import wb.module.iap.payer.Payer;
import wb.module.iap.payer.QPPayer;
import wb.module.iap.payer.UniWoPayer;
import wb.module.iap.payer.WXPayer;

/// <summary>
/// 计费帮助类，主要用来屏蔽掉不同支付类型对客户端的层次关系
/// <para>它会根据用户的配置信息，按照一定的优先级挑选适合自己用来支付的<c>Payer</c>;</para>
/// <para>使用方法：</para>
/// <para>	1、通过<c>getInstance</c>函数获取一个实例;</para>
///	<para> 2、调用<c>init</c>函数进行资源初始化;</para>
/// <para> 3、在支付之前可以调用若干次<c>isConfigEnabled</c>,以判断用户开关对话框是否应该弹出。</para>
/// <para> 4、确定要进行支付时，调用<c>pay</c>函数发起支付请求;</para>
/// <para> 5、在Activity的onResume和onPause中调用<c>onResume2</c>和<c>onPause2</c>;</para>
/// <para> 6、最后在所有工作完成之后，调用<c>release</c>函数进行资源释放。</para>
/// </summary>
public class PayHelper {
	
	/**
	 * Static, so it outlives release and any new instance. It is set before GameOpenActivity is
	 * launched so that a later init whose intent has no categories continues normally.
	 */
	private static boolean gameOpenShown = false;
	
	// 唯一实例对象句柄
	private static PayHelper instance = new PayHelper();
	
	/**
	 * Builds a fresh instance after release has set instance to null. That instance has no config
	 * until init runs, so getPayer returns null and hasEgame and hasCmGame return false.
	 */
	public static PayHelper getInstance()
	{
		if( null==instance )
		{
			instance	= new PayHelper();
		}
		
		return instance;
	}
	
	// 自定义的消息处理句柄，用来在主线程中处理操作
	static Handler handler		= new PayMessageHandler();
	
	// 当前用配置情况
	private UserConfig config;
	
	// 移动运营商编号
	private String operatorCode;
	
	// 移动的支付方式
	private Payer primaryPayer;
	
	// 联通的支付方式
	private Payer uniWoPayer;
	
	// 电信的支付方式
	private Payer storePayer;

	/// <summary>
	/// 根据运营商信息决定支付方式
	/// </summary>
	/// <param name="operatorCode">运营商信息代码</param>
	/// <param name="config">用户信息</param>
	/// <returns>将使用的支付方式</returns>
	private static int selectPayType( String operatorCode, UserConfig config ) {
		// Returns -1 when operatorCode matches none of the three codes or when no matching method
		// is enabled. operatorCode must be non-null, because equals is called on it.
		int payType = -1;
		if( operatorCode.equals( "SZX" ) ) {            // 移动
			// With both MM and GM enabled, the mobile pay mode decides: 1 gives 8, 2 gives 3, 0
			// decides by the MM id, and any other mode leaves -1.
			if ( config.isMmEnabled() && config.isGmEnabled() ) {
				if( config.getMobilePayMode() == 1 ) {
					payType = 8;
				}
				else if( config.getMobilePayMode() == 2 ) {
	                payType = 3;
	            }
	            else if( config.getMobilePayMode() == 0 ) {
	                // Only the first eight characters are parsed, and Long.parseLong needs them to
	                // be digits. Example: "123456789" becomes 12345678, which is nonzero, so 3;
	                // "00000000" parses to 0 and gives 8, as does an empty id, which is never
	                // parsed.
	                String mmID = Utils.get_mmid();
	                long mmid = 0;
	                if( !mmID.equals( "" ) ) {
	                    if( mmID.length() > 8 ) {
	                        mmID = mmID.substring( 0, 8 );
	                    }
	                    mmid = Long.parseLong( mmID );
	                    if( mmid != 0 && !mmID.equals( "" ) ) {
	                        payType = 3;
	                    }
	                    else {
	                        payType = 8;
	                    }
	                }
	                else {
	                    payType = 8;
	                }
	            }
	        }
			else if( config.isMmEnabled() ) {
	            payType = 8;
	        }
			else if( config.isGmEnabled() ) {
	        	payType = 3;
	        }
	    }
		else if( operatorCode.equals( "TELECOM" ) ) {            // 电信
			// The first enabled flag wins, in the order 6, then 5, then 9.
			if( config.isEGamePayEnabled() ) {
				payType = 6;
			}
			else if( config.isCteStoreEnabled() ) {
	        	payType = 5;
	        }
			else if( config.isCteOpenEnabled() ) {
	        	payType = 9;
	        }
	    }
		else if( operatorCode.equals( "UNICOM" ) ) {            // 联通
			if( config.isUniWoEnabled() ) {
	        	payType = 4;
	        }
		}
		
		return payType;
	}
	
	// 存放当前的支付方式
	private int currentFeeType = 0;
	
	// 上次发起支付的时间，用于防止重复支付
	private long	lastPayTime;
	/**
	 * Set by init to MMPayUtils.a.a, the same value sent in the init message. getPayer and pay
	 * declare locals with this name, so neither of them reads this field.
	 */
	int		payType = -1;
	
	/// <summary>
	/// 根据不同的配置系统，选择使用的计费类型实现
	/// </summary>
	/// <param name="feeType">计费类型</param>
	/// <returns>使用实现的句柄</returns>
	Payer getPayer( int feeType )
	{
		// 选择策略
		int payType = -1;
		// With no config (before init or after release) payType stays -1 and null is returned.
		// Forced UniWo or EGame overrides feeType. Types 0 and 1 go through the operator rules,
		// and every other type needs its own enable flag or yields -1.
		if( config != null )
		{
			if( config.isUniWoForced() ) {
				payType = 4;
			}
			else if( config.isEGameForced() ) {
				payType = 6;
            }
			else if( feeType == 1 || feeType == 0 )	// 默认情况下按照运营商规则选择
			{
				payType = selectPayType( this.operatorCode, this.config );
			}
			else if( feeType == 2 && config.isQpEnabled() ) {
				payType = 2;
            }
			/* 具体指定支付方式时，检测 */
			else if( feeType == 8 && config.isMmEnabled() )
			{
				payType = 8;
			}
			else if( feeType == 3 && config.isGmEnabled() )
			{
				payType = 3;
			}
			else if( feeType == 4 && config.isUniWoEnabled() )
			{
				payType = 4;
			}
			else if( feeType == 5 && config.isCteStoreEnabled() )
			{
				payType = 5;
			}
			else if( feeType == 6 && config.isEGamePayEnabled() )
			{
				payType = 6;
			}
			else if( feeType == 9 && config.isCteOpenEnabled() )
			{
				payType = 9;
			}
			else if( feeType == 10 && config.isQpEnabled() ) {
				payType = 10;
			}
			else if( feeType == 11 && config.isWxEnabled() )
			{
				payType = 11;
			}
		}
		
		// 再根据计费类型进行选择
		Payer payer = null;
		Context context = GCOffers.b().a();
		// Types 2, 10 and 11 return payers built in init and leave currentFeeType unchanged. The
		// others are built lazily and share fields: 3 and 8 use primaryPayer, while 5, 6 and 9 use
		// storePayer. A payer is rebuilt whenever the type differs from currentFeeType. With the
		// flags enabled, 8 then 3 then 8 builds an MmPayer, replaces it with a GmPayer, then
		// builds a new MmPayer; 8 then 4 then 8 also builds a second MmPayer, even though
		// primaryPayer was never touched.
		switch( payType ) {
			case 2:
			case 10: {
				// Null unless init ran with QP enabled.
				payer = this.qpPayer;
				break;
			}
			
			case 3: {
				if( this.currentFeeType != payType ) {
					this.currentFeeType = payType;
					if( !config.isCmGameEnabled() )
					{
						// The native library is loaded before GmPayer is constructed, and only
						// when the CmGame option is off.
						System.loadLibrary("megjb");
					}
					this.primaryPayer =  new GmPayer( context );
				}
				payer = this.primaryPayer;
				break;
			}
			
			case 4: {	// 联通
				if( this.currentFeeType != payType ) {
					this.currentFeeType = payType;
					this.uniWoPayer = new UniWoPayer( context );
				}
				payer = this.uniWoPayer;
				break;
			}
			
			case 5: {
				if( this.currentFeeType != payType )
				{
					this.currentFeeType = payType;
					this.storePayer = new CTEStorePayer( context );
				}
				payer = this.storePayer;
				break;
			}
			
			case 6: {	// 天翼
				if( this.currentFeeType != payType )
				{
					this.currentFeeType = payType;
					this.storePayer = new EGamePayer( context );
				}
				payer = this.storePayer;
				break;
			}
			
			case 8: {
				if( this.currentFeeType != payType ) {
					this.currentFeeType = payType;
					this.primaryPayer = new MmPayer( context );
				}
				payer = this.primaryPayer;
				break;
			}
		
			case 9: {
				if( this.currentFeeType != payType )
				{
					this.currentFeeType = payType;
					this.storePayer = new CTEOpenPayer( context );
				}
				payer = this.storePayer;
				break;
			}
			
			case 11: {	// 微信
				// Null unless init ran with WeChat enabled.
				payer = this.wxPayer;
				break;
			}
		}
		
		return payer;
	}
	
	// 支付中心
	QPPayer qpPayer;
	
	// 微信
	WXPayer wxPayer = null;
	
	/// <summary>
	/// 从 Application 中获取用户配置
	/// </summary>
	/// <param name="context"></param>
	/// <returns></returns>
	public static UserConfig getUserConfig( Context context ) {
		// The application object must be a GMApplication, or the cast throws ClassCastException.
		GMApplication globalApp = (GMApplication)context.getApplicationContext();
		return globalApp.getUserConfig();
	}
	
	/**
	 * 在主线程中弹出支付提示
	 */
	private void showPayTip( final String message, final com.google.extra.i feeEntry, final PayCallback callback  ) {
		// The handler is built in a static initializer, so PayTipTask runs on the looper of the
		// thread that first loaded PayHelper. This method returns before the tip is shown.
		handler.post( new PayTipTask( this, feeEntry, message, callback ) );
	}
	
	/// <summary>
	/// 资源初始化函数
	/// </summary>
	/// <param name="context">整个APP的环境</param>
	/// <param name="callback">初始化完成后的回调</param>
	/// <returns>0 表示已跳转到开场界面，1 表示已开始初始化</returns>
	public final int init( Context context, PayCallback callback )
	{
		// context must be an Activity, because its intent is read and it may be finished. Returns
		// 0 after diverting to GameOpenActivity and 1 otherwise.
		int ret			= 1;
		this.config		= getUserConfig( context );
		// 获取运营商信息
		this.operatorCode = SysManager.b( context );
		
		Intent intent = ((Activity)context).getIntent();
		if( intent!=null ) {
			// Any category on the launching intent clears the flag, so the open screen is shown
			// again for that launch.
			Set<String> cates = intent.getCategories();
			if( cates!=null && cates.size()>0 ) {
				gameOpenShown = false;
			}
		}
		
		// After diverting, none of the contexts, SDKs or payers below are set up on this call.
		if( config.isCmGameEnabled() && !gameOpenShown ) {
			gameOpenShown = true;
			Intent startGameOpen = new Intent(context, GameOpenActivity.class);
			context.startActivity(startGameOpen);
			((Activity)context).finish();
			
			ret = 0;
		} else {
		
		// exitGame, pay's duplicate hint and showMoreGames skip their UI work while Util.a is
		// null, so they act only once init reaches this point.
		Util.a			= context;
		Param.a			= context;
		int appId = Util.c();
		
		// 载入本地配置文件
		FeeInfo mFeeInfo = new FeeInfo();
		mFeeInfo.a(context, "feedata.xml");

		// A missing fee data value is passed as an empty string.
		MMPayUtils.a( context, appId + "", mFeeInfo.a() == null ? "" : mFeeInfo.a(), new InitCallback( this, callback ) );
		
		// sendMessage only queues the message. initSdkByType and the onPayCode report therefore
		// run later on the handler's looper, using the value MMPayUtils.a.a holds right after the
		// MMPayUtils call above.
		Message message	= new Message();
		message.what	= 1;
		message.arg1	= this.payType = MMPayUtils.a.a;
		message.obj		= callback;
		handler.sendMessage( message );
		GCOffers.b().a( context );
		
		if( config.isQpEnabled() ) {
			// qpPayer is kept across repeated init calls and only re-initialised, while wxPayer is
			// replaced on every init.
			if( null == qpPayer )
			{
				qpPayer = new QPPayer( context );
			}
			qpPayer.init();
		}
		if( config.isWxEnabled() ) {
			wxPayer = new WXPayer( context );
			wxPayer.init();
		}
		}
		
		return ret;
	}
	
	/// <summary>
	/// 初始化某种类型的SDK
	/// </summary>
	/// <param name="type">需要初始化的支付类型</param>
	public final void initSdkByType( int type ) {
		// qpPayer is skipped because init has already called its init. getPayer also records the
		// type in currentFeeType and builds the lazy payer for it.
		MDebug.log( "intSdkByType  --- type = " + type);
		Payer payer = getPayer( type );
		if( payer != null && payer!=qpPayer )
		{
			payer.init();
		}
	}
	
	/// <summary>
	/// 退出游戏时，交给电信或移动基地的退出界面处理
	/// </summary>
	/// <returns>0 表示已交给SDK处理，1 表示未处理</returns>
	public final int exitGame( ExtraCallback callback )
	{
		// Returns 0 only when Egame or CmGame is enabled and init has set Util.a; ExitTask then
		// runs on the UI thread with the callback. A return of 1 means the caller must handle exit
		// itself.
		boolean byOtherPayer = hasEgame() || hasCmGame();
		if( byOtherPayer && Util.a != null )
		{
			((Activity)Util.a).runOnUiThread( new ExitTask( this, callback ) );
			return 0;
		}
		
		return 1;
	}
	
	/// <summary>
	/// 是否配置开启电信接口
	/// </summary>
	/// <returns>标识</returns>
	public final boolean hasEgame()
	{
		return null!=config? config.isEgameEnabled() : false;
	}
	
	/// <summary>
	/// 是否配置开启移动基地接口
	/// </summary>
	/// <returns>标识</returns>
	public final boolean hasCmGame()
	{
		return null!=config? config.isCmGameEnabled() : false;
	}
	
	/// <summary>
	/// This api is provide to check the config if enable to make
	/// decision on exit dialog.
	/// </summary>
	/// <param name="context">Current activity context</param>
	/// <returns>true to enable exit dialog. false to disable exit dialog</returns>
	public final boolean isConfigEnabled( Context context )
	{
		// Reads the config fresh from the application, so it works before init, unlike hasEgame,
		// which uses the cached config.
		UserConfig userConfig = getUserConfig( context );
		return null!=userConfig ? userConfig.isEgameEnabled() : false;
	}
	
	/// <summary>
	/// 当前支付方式
	/// </summary>
	/// <returns>当前支付方式</returns>
	public final Payer getCurrentPayer()
	{
		// currentFeeType starts at 0, which getPayer treats like 1 (operator rules), so the first
		// call may build a payer. Types 2, 10 and 11 never change currentFeeType.
		return this.getPayer( this.currentFeeType );
	}
	
	/// <summary>
	/// 发起支付请求的主体，根据之前配置的信息，选择合适的计费方式进行请求
	/// 发起
	/// </summary>
	/// <param name="feeType">计费类型</param>
	/// <param name="callback">计费的回调控件，用来更新UI布局</param>
	/// <returns></returns>
	public final int pay( int feeType, PayCallback callback ) {
		// The payer is chosen from MMPayUtils.a.a, not from feeType; feeType is only forwarded to
		// the payer.
		int payType	= MMPayUtils.a.a;
		// lastPayTime changes only on accepted calls. With calls at 0, 300 and 600 ms, the second
		// is refused with -4 and the third is accepted. The very first call is never refused,
		// because lastPayTime starts at 0.
		if( this.lastPayTime != 0 && System.currentTimeMillis()-this.lastPayTime<500 ) {
			if( Util.a != null )
			{
				((Activity)Util.a).runOnUiThread( new PayHintTask( this, "已有支付请求发送，不能重复支付！" ) );
			}
			
			return -4;
		}
		this.lastPayTime	= System.currentTimeMillis();
		Payer payer = getPayer( payType );
		// 根据选择的支付类型进行支付
		int ret = 0;
		if( null != payer )
		{
			// Type 10 on the QP payer uses payDirect; type 2 goes through the ordinary pay.
			ret	= payer==qpPayer&&payType==10 ? 
					qpPayer.payDirect( feeType, callback ) : payer.pay( feeType, callback );
		}
		else {
			// With no payer, 12 returns 0 without paying. 13 retries with the operator-rule payer,
			// shows a tip if its getFeeInfo().b(feeType) is non-null, and returns 0. Any other
			// type returns -3, which PayResultHandler shows as the unsupported-operator toast.
			switch( payType ) {
				case 12: {                    
	                break;
				}
	            
	            // 如果是更优惠的第三方计费
	            case 13: {
	            	payer = getPayer( selectPayType( this.operatorCode, this.config ) );
	            	if( payer != null ) {
	            		com.google.extra.i fee = payer.getFeeInfo().b( feeType );
		            	if( fee != null ) {	// 存在第三方且计费存在
		            		showPayTip( "第三方支付更优惠", fee, callback );
		            	}
	            	}
	                break;
	            }
	            
	            default: {
	            	ret = -3;
	            	break;
	            }
			}
			return ret;
		}
		
		return ret;
	}
	
	/// <summary>
	/// 在Activity的onActivityResult时候，转发给当前的支付方式
	/// </summary>
	/// <param name="requestCode"></param>
	/// <param name="resultCode"></param>
	/// <param name="data"></param>
	public final void onActivityResult( int requestCode, int resultCode, Intent data ) {
		// getCurrentPayer may build a payer as a side effect; only a CTEStorePayer receives the
		// result.
		Payer payer = getCurrentPayer();
		if( payer instanceof CTEStorePayer ) {
			((CTEStorePayer)payer).onActivityResult( requestCode, data );
		}
	}
	
	/// <summary>
	/// 程序恢复时通知相应的SDK，并记录开始时间
	/// </summary>
	/// <param name="context">当前活动的环境</param>
	public final void onResume2( Context context )
	{
		if (config != null)
		{
			if( this.config.isUniWoForced() ) {
				com.unicom.dcLoader.Utils.getInstances().onResume( context );
	        }
			// MobileAgent is notified only for type 8 or 1 with MM enabled. Its exceptions are
			// printed and swallowed so that the timestamp below is still written.
			if( (currentFeeType == 8 || currentFeeType == 1) 
					&& config.isMmEnabled() ) 
	    	{
	    		try {
					MobileAgent.onResume(context);
				} catch ( Exception e) {
					e.printStackTrace();
				}
	    	}
		}
		// Records the session start under "k2", which saveUsageTime and isCtrlGiftEnable measure
		// from; commit writes synchronously.
		context.getSharedPreferences( "helper", Context.MODE_PRIVATE ).edit().putLong( "k2", System.currentTimeMillis() ).commit();
	}

	/// <summary>
	/// 程序暂停时通知相应的SDK，并保存使用时间
	/// </summary>
	/// <param name="context">当前活动的环境</param>
	public final void onPause2( Context context )
	{
		if (config != null)
		{
			if( config.isUniWoForced() ) {
				com.unicom.dcLoader.Utils.getInstances().onPause( context );
	        }
			if( (currentFeeType == 8 || currentFeeType == 1) 
					&& config.isMmEnabled() ) 
	    	{
	    		try {
					MobileAgent.onPause(context);
				} catch (Exception e) {
					e.printStackTrace();
				}
	    	}
		}
		// Adds the time since the last onResume2 to the total kept under "k3".
		saveUsageTime( context );
    }

	/// <summary>
	/// 当游戏您使用完成后，可以释放本对象的资源，
	/// 此时本对象将不可用，因此请尽量在游戏退出后进行
	/// </summary>
	public final void release( Context context )
	{
		// Only the static reference is cleared, so the next getInstance builds a helper with no
		// config.
		saveUsageTime( context );
		instance	= null;
	}

	/// <summary>
	/// 在使用短信计费的时候进行失败了，若开启了优惠支付，
	/// 则给出支付提示
	/// </summary>
	public final void onDiscountPayFailed( com.google.extra.i feeEntry, PayCallback callback )
	{
		// The tip appears only when the "discountPay" switch reads "1" and a fee entry was given.
		if( MMPayUtils.a.b( "discountPay" ).equals( "1" ) && feeEntry != null )
		{
			showPayTip( "短信支付失败", feeEntry, callback );
		}
	}

	/// <summary>
	/// 根据赠送开关列表得到新的号种
	/// </summary>
	/// <param name="feeType">号种</param>
	/// <returns>新号种</returns>
	public final int resolveFeeType( int feeType ) {
		// The value comes from MMPayUtils.a.a applied to MMPayUtils.a.i, ',' and feeType - 1; null
		// or empty gives 0. Otherwise it is parsed as the new type when gifting is enabled or
		// feeType is 2, and 0 is returned in every other case. Example: a value of "5" with
		// gifting off gives 0 for feeType 3 and 5 for feeType 2. A non-empty value must be an
		// integer string.
		boolean ctrlGiftEnable = isCtrlGiftEnable();
		
		String giftList_str = MMPayUtils.a.i;
		String order_str = MMPayUtils.a.a(giftList_str, ',', feeType - 1);
		
		if (order_str == null || order_str.equals(""))
		{
			feeType = 0;
		}
		else
		{
			if (((order_str == null) || (order_str.equals(""))) && 
				((feeType == 3) || (feeType == 5)))
			{
				order_str = "0";
			}
		
			if( ctrlGiftEnable || feeType == 2 )
			{
				if( order_str.equals( "" )||(order_str==null) )
				{
					if( currentFeeType == 6 && feeType == 2 )
					{
						return 8;
					}
				}
				else {
					return Integer.parseInt( order_str );
				}
			}
			else
			{
				return 0;
			}
		}
		
		// Reached only after feeType was set to 0 for an empty value, so the method returns either
		// 0 or a parsed number.
		return feeType;
	}

	/// <summary>
	/// 根据累计使用时间判断赠送是否可用
	/// </summary>
	public final boolean isCtrlGiftEnable() {

		// Usage is the time since the last onResume2 plus the total saved under "k3", and a
		// missing "k2" defaults to now, adding 0. Example: "k3" holds 120000 and the resume was 90
		// s ago, so subTime is 210000.
		long startTime	= Util.a.getSharedPreferences( "helper", Context.MODE_PRIVATE ).getLong( "k2", System.currentTimeMillis() );
		long subTime	= System.currentTimeMillis() - startTime + 
				Util.a.getSharedPreferences( "helper", Context.MODE_PRIVATE ).getLong( "k3", 0 );
		
		MDebug.log("isCtrlGiftEnable ---  subTime = " + subTime 
					+ "   feeType = " + currentFeeType);
		
		boolean ret = false;
		// When MMPayUtils.a.j is -1, a fixed 3-minute limit applies to types 4, 3, 1 and 8, so the
		// example above passes. Type 6, forced UniWo and every other type give false. Otherwise j
		// is a limit in seconds for every type: j = 300 needs subTime above 300000.
		if( MMPayUtils.a.j == -1 )
		{
			if( currentFeeType == 6 || config.isUniWoForced() )
			{
				return false;
			}
			else if( currentFeeType == 4 || currentFeeType == 3 || 
					currentFeeType == 1 || currentFeeType == 8 )
			{
				if( subTime > 3 * 60 * 1000 )
				{
					ret = true;
				}
			}
		}
		else if(subTime > (MMPayUtils.a.j * 1000) )
    	{
    		ret = true;
    	}
		
		return ret;
	}
    
	public final void showMoreGames()
	{
		// Does nothing until init has set Util.a.
		if( Util.a != null ) {
			((Activity)Util.a).runOnUiThread( new MoreGamesTask( this ) );
		}
	}

	// 累加本次的使用时间
	private static void saveUsageTime( Context context )
	{
		if( context != null )
		{
			// Nothing is added when the end time is not after the start. Example: "k2" = 1000, now
			// = 61000 and "k3" = 0 store 60000 in "k3".
			long startTime = context.getSharedPreferences( "helper", Context.MODE_PRIVATE ).getLong( "k2", System.currentTimeMillis() );
			long endTime = System.currentTimeMillis();
			long usageTime = context.getSharedPreferences( "helper", Context.MODE_PRIVATE ).getLong( "k3", 0 );
			
			if( endTime > startTime )
			{
				context.getSharedPreferences( "helper", Context.MODE_PRIVATE ).edit().putLong( "k3", usageTime+endTime-startTime ).commit();
			}
		}
	}
	
	/// <summary>
	/// 微信支付的接口
	/// </summary>
	/// <param name="feeType">号种，符合系统原有的设计</param>
	/// <param name="callback">计费的回调</param>
	/// <returns></returns>
	public final int payWx( int feeType, PayCallback callback )
	{
		// Returns -1 when WeChat is disabled or init never built wxPayer; PayResultHandler shows
		// that code as an unfinished-init toast. config must be set, so call this only after init.
		int ret	= -1;
		if( config.isWxEnabled() && null!=wxPayer ){
			ret	= wxPayer.pay( feeType, callback );
		}
		
		return ret;
	}

	/// <summary>
	/// 用来返回微信支付的句柄，用来处理该支付的异步回调
	/// </summary>
	/// <returns></returns>
	public final WXPayer getWxPayer()
	{
		// Null until init runs with WeChat enabled, and a new object after each such init.
		return wxPayer;
	}
}
