/*
 * Hosts the Cocos2d-x game in an Android activity and connects it to the payment, offers and ad
 * SDKs. The static initializer loads the native library and creates a shared handler; onCreate
 * then stores the activity in the static instance, which OffersCall and PayCall use to reach it. A
 * purchase request becomes handler message 2. The payment SDK reports back through the PayCallback
 * methods, and each result is queued to the GL thread and logged through PayCall.nativePostPayLog.
 * onSwitchParam takes a time-segment string and schedules reminders for the free stamina windows.
 */
package wb.gc.ggbond.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import com.google.daemonservice.MMPayUtils;
import com.google.extra.Debug;
import com.google.extra.GCOffers;
import com.google.extra.remind.Reminder;
import com.qapp.appunion.sdk.AppUnionSDK;
import com.qapp.appunion.sdk.LogoListener;
import com.qapp.appunion.sdk.download.ClientConfig;
import com.qapp.appunion.sdk.logo.WbSuspensionLogo;
import com.umeng.mobclickcpp.MobClickCppHelper;

import java.util.Calendar;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

import wb.module.iap.PayCallback;
import wb.module.iap.PayHelper;

public class GameActivity extends Cocos2dxActivity implements PayCallback
{
    /**
     * Set in onCreate and read by the static bridges in OffersCall, so those calls only work after
     * the activity has been created.
     */
    static GameActivity instance;
    /**
     * Shared by the activity and OffersCall: message 1 carries toast text as its object, and
     * message 2 carries payId and payType as arg1 and arg2.
     */
    static Handler handler;
    
    WbSuspensionLogo suspensionLogo;
    
    LogoListener logoListener = new LogoListenerImpl(this);
    
    static
    {
        System.loadLibrary("cocos2dcpp");
        handler = new PayResultHandler();
    }
    
    /**
     * Keeps the date of loginMills and moves the time to the given hour at zero minutes, seconds
     * and millis; for example, 14:37:12.500 with hour 10 gives 10:00:00.000 on the same day.
     */
    private static long atHourOfDay(long loginMills, int hour)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(loginMills);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
    
    /**
     * queueEvent runs AddCoinTask on the GL render thread, where native game code runs; callers
     * pass -1 for success, -2 for error, or the real payId on cancel.
     */
    private void notifyPayResult(int payId, int payType)
    {
        // update the coin
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new AddCoinTask(this, payId, payType));
    }
    
    static void showToast(CharSequence info)
    {
        handler.obtainMessage(1, info).sendToTarget();
    }
    
    /**
     * PayId and PayType must be numeric strings or parseInt throws; status is 2 for success, 1 for
     * error and 0 for cancel, and it goes to the native log together with costType from the
     * current payer's fee info.
     */
    private static void postPayInfo(HashMap msg, int status)
    {
        int payId = Integer.parseInt((String)msg.get("PayId"));
        String payCode = (String)msg.get("PayCode");
        String tradeId = (String)msg.get("TradeId");
        String reason = (String)msg.get("Reason");
        String returnCode = (String)msg.get("ReturnCode");
        int payType = Integer.parseInt((String)msg.get("PayType"));
        int costType = PayHelper.getInstance().getCurrentPayer().getFeeInfo().b(payId).a();

        Log.d("GGBond", "postPayInfo:payId=" + payId + ",payCode=" + payCode + ",tradeId=" + tradeId
                + ",reason=" + reason + ",payType=" + payType + ",returnCode==" + returnCode);
        PayCall.nativePostPayLog(payType, payCode, costType, status, returnCode);
    }

    @Override
    public final void onPayCode(int retCode)
    {
        Debug.a("onInitSdk,payType=" + retCode);
    }
    
    /**
     * payType 0 is the default payer and 1 is WeChat; when WeChat is missing, a toast is shown and
     * no pay message is sent.
     */
    final void sendPayMessage(int payId, boolean isWx)
    {
        int payType = 0;
        if (isWx)
        {
            if (!OffersCall.checkWxInstall())
            {

                showToast("您需要先安装微信");
                return;
            }
            payType = 1;
        }
        handler.obtainMessage(2, payId, payType).sendToTarget();
    }

    /**
     * 相关参数回调
     */
    @Override
    public final void onSwitchParam(MMPayUtils.SwitchParam switchParam)
    {
        // The stored value defaults to "0" when none was saved, and a positive comparison result
        // queues ResetDayTask to reset per-day native state.
        long loginMills = switchParam.g;
        boolean isSameDay = Reminder.a(loginMills, Long.parseLong(Cocos2dxHelper
                .getStringForKey("loginMills", "0"))) <= 0;
        if (!isSameDay)
        {
            Debug.a("isSameDay=" + isSameDay);
            // 重置日期
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new ResetDayTask(this));
        }
        // A zero value is never saved, so the stored value from the last session stays.
        if (loginMills != 0)
        {
            Cocos2dxHelper.setStringForKey("loginMills", String.valueOf(loginMills));
        }
        if (switchParam.h != null && switchParam.h.length() > 0)
        {
            // e.g. 1,10;15,20
            String timeSegment = switchParam.h;
            // Each half must contain a ',' and the string must contain a ';', or indexOf returns
            // -1 and substring throws; for "8,10;18,20", s is "8,10", t is "18,20" and the hours
            // are 8, 10, 18 and 20.
            int pos1 = timeSegment.indexOf(';');
            String s = timeSegment.substring(0, pos1);
            String t = timeSegment.substring(pos1 + 1, timeSegment.length());
            pos1 = s.indexOf(',');
            int pos2 = t.indexOf(',');
            int hour1 = Integer.parseInt(s.substring(0, pos1));
            int hour2 = Integer.parseInt(s.substring(pos1 + 1, s.length()));
            long timeStart1 = atHourOfDay(loginMills, hour1);
            long timeStop1 = atHourOfDay(loginMills, hour2);
            int hour3 = Integer.parseInt(t.substring(0, pos2));
            int hour4 = Integer.parseInt(t.substring(pos2 + 1, t.length()));
            long timeStart2 = atHourOfDay(loginMills, hour3);
            long timeStop2 = atHourOfDay(loginMills, hour4);
            GCOffers.b();
            Reminder reminder = GCOffers.e();
            // With windows 8-10 and 18-20: at 07:00 both windows are scheduled, at 12:00 only
            // 18-20 is, and at 21:00 only tomorrow's 8-10 is, shifted by OneDay; each reminder
            // gets 30*60*1000 = 1,800,000 ms.
            if (loginMills < timeStart1)
            {
                reminder.a(hour1 + "点到" + hour2 + "点可免费补充体力哦~", timeStart1,
                        timeStop1, 30 * 60 * 1000L);
            }
            if (loginMills < timeStart2)
            {
                reminder.a(hour3 + "点到" + hour4 + "点可免费补充体力哦~", timeStart2,
                        timeStop2, 30 * 60 * 1000L);
            }
            if (loginMills > timeStop2)
            {
                reminder.a(hour1 + "点到" + hour2 + "点可免费补充体力哦~", timeStart1 + OneDay,
                        timeStop1 + OneDay, 30 * 60 * 1000L);
            }
            // Strict comparisons mean a value exactly on a window boundary takes neither of these
            // branches.
            if (loginMills > timeStart1 && loginMills < timeStop1)
            {
                reminder.a(timeStart1);
            }
            if (loginMills > timeStart2 && loginMills < timeStop2)
            {
                reminder.a(timeStart2);
            }
        }
        if (switchParam.c == 1)
        {
            PayCall.nativeResetPennyGift();
        }
    }

    /**
     * Loads the API domain only while ClientConfig.Domain is empty, then builds the banner on the
     * UI thread; the task receives tag before desc.
     */
    public final void showApiBanner(String pic, String desc, String tag)
    {
        if (ClientConfig.Domain.length() == 0)
        {
            ClientConfig.loadDomain(MMPayUtils.a.b("api"));
        }
        runOnUiThread(new SuspensionLogoTask(this, pic, tag, desc));
    }

    @Override
    public final void onPaySuccess(HashMap msg)
    {
        notifyPayResult(-1, Integer.parseInt((String)msg.get("PayType")));
        postPayInfo(msg, 2);
    }

    /**
     * Uses the same lazy domain load as showApiBanner, then shows the dialog on the UI thread with
     * tag passed before pic.
     */
    public final void showApiPlaque(String btnStr, String pic, String tag)
    {
        if (ClientConfig.Domain.length() == 0)
        {
            ClientConfig.loadDomain(MMPayUtils.a.b("api"));
        }
        runOnUiThread(new LoadDialogTask(this, btnStr, tag, pic));
    }

    @Override
    public final void onPayError(HashMap msg)
    {
        notifyPayResult(-2, Integer.parseInt((String)msg.get("PayType")));
        postPayInfo(msg, 1);
    }
    
    @Override
    public final void onPayCanceled(HashMap msg)
    {
        notifyPayResult(Integer.parseInt((String)msg.get("PayId")),
                Integer.parseInt((String)msg.get("PayType")));
        postPayInfo(msg, 0);
        // The cancel path alone also calls MMPayUtils.b with the activity after logging.
        MMPayUtils.b(this);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        PayHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Assigned before any SDK setup so that static bridge calls made during initialization can
        // already reach the activity.
        instance = this;
        
        // 保持常亮状态，防止使用过程中锁屏
        getWindow().addFlags (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MobClickCppHelper.init(this);

        GCOffers.b().a(this);

        PayHelper helper = PayHelper.getInstance();
        // The activity acts as both the context and the PayCallback that receives the results.
        helper.init(this, this);

        // OffersLoadTask is delayed one second through the shared handler, so it runs after
        // onCreate returns.
        handler.postDelayed(new OffersLoadTask(this), 1000);
        String api = MMPayUtils.a.b("api");
        AppUnionSDK.getInstance().initSdk(this, api);

    }
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView()
    {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests RGB565 with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        PayHelper.getInstance().release(this);
    }
    @Override
    protected void onPause()
    {
        super.onPause();
        PayHelper.getInstance().onPause2(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        PayHelper.getInstance().onResume2(this);
    }

    /**
     * 24*60*60*1000 = 86,400,000 ms, which still fits in int arithmetic before it is widened to
     * long.
     */
    private static final long OneDay = 24 * 60 * 60 * 1000;
}
