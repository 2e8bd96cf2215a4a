/*
 * Bridges payment data between Java and the native game. addFeeList rebuilds the native fee list
 * from the current payer, or from the WeChat payer when there is no current payer. payIAP and
 * payWX forward purchases to GameActivity.sendPayMessage, and the native methods are bound to the
 * library that GameActivity loads.
 */
package wb.gc.ggbond.game;

import com.google.extra.FeeInfo;

import wb.module.iap.PayHelper;
import wb.module.iap.payer.Payer;

public class PayCall
{
	public static void addFeeList()
	{
	    PayHelper h = PayHelper.getInstance();
        Payer p = h.getCurrentPayer();
        FeeInfo feeInfo;
        if(p != null)
            feeInfo = p.getFeeInfo();
        else
        {
            p = h.getWxPayer();
            if(p != null)
                feeInfo = p.getFeeInfo();
            else
                feeInfo = null;
        }
        // When neither payer exists, the native list is not cleared and keeps its earlier entries.
        if(feeInfo != null)
        {
            PayCall.nativeClearFeeList();
            int size = feeInfo.c();
            for(int i = 0; i < size; i++)
            {
                com.google.extra.i fe = feeInfo.a(i);
                int payId = fe.d();
                // Entries whose payId is -1 are skipped, so the native list may hold fewer than
                // size items.
                if(payId != -1)
                {
                    PayCall.nativeAddFeeInfo(payId, fe.a());
                }
            }
        }
	}
    public static native void nativeAddCoin(int costId, int costType);
    public static native void nativeAddFeeInfo(int payId, int price);
    public static native void nativeClearFeeList();

    public static native void nativePostPayLog(int payType, String payCode, int costType, int payResult, String resultString);

    public static native void nativeResetDayParam();
	public static native void nativeResetPennyGift();

    /**
     * Casts the Cocos2d-x context to GameActivity and sends payType 0.
     */
    public static void payIAP(int payId)
    {
        GameActivity act = (GameActivity)GameActivity.getContext();
        act.sendPayMessage(payId, false);
    }
    /**
     * Goes through the WeChat install check, so nothing is sent when WeChat is missing.
     */
    public static void payWX(int payId)
	 {
        GameActivity act = (GameActivity)GameActivity.getContext();
        act.sendPayMessage(payId, true);
	 }
}
