/*
 * Exposes static entry points for game code: payment-provider state from PayHelper, remote
 * switches and URLs from fields of MMPayUtils.a, and dialog, ad and exit actions. Several of them
 * delegate to GameActivity.instance or GameActivity.handler, so the activity must have been
 * created first. The native methods declared here are bound to the library that GameActivity
 * loads.
 */
package wb.gc.ggbond.game;

import android.content.pm.PackageInfo;

import com.google.daemonservice.MMPayUtils;
import com.google.extra.Debug;
import com.google.extra.GCOffers;

import wb.module.iap.PayHelper;
import wb.module.iap.UserConfig;
import wb.module.iap.payer.Payer;

public class OffersCall
{
    /**
     * Looks up the WeChat package "com.tencent.mm"; a missing package throws, so the catch returns
     * false.
     */
    public static boolean checkWxInstall()
    {
        PackageInfo packageInfo = null;
        try {
            packageInfo = GameActivity.getContext().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            if (packageInfo != null)
            {
                return true;
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }
    public static void doSDKLogin()
    {
        Debug.a("doSDKLogin");
    }
    public static String getActivityUrl()
    {
        return MMPayUtils.a.f;
    }
    public static int getAddupLoginDays()
    {
        return GCOffers.b().e().d();
    }
    public static int getContiousLoginDays()
    {
        return GCOffers.b().e().c();
    }
    /**
     * Returns -1 when no payer is currently selected.
     */
    public static int getCurPayType()
    {
        Payer payer = PayHelper.getInstance().getCurrentPayer();
        if(payer != null)
            return payer.getPayCode();
        return -1;
    }
    public static int getGiftCtrlFlag(int payType)
    {
        return PayHelper.getInstance().resolveFeeType(payType);
    }
    public static int getGiftDelay()
    {
        return MMPayUtils.a.j;
    }
    public static String getRankUrl()
    {
        return MMPayUtils.a.e;
    }
    public static String getTimeSegment()
    {
        return MMPayUtils.a.h;
    }
    public static boolean isCtrlGiftEnable()
    {
        return PayHelper.getInstance().isCtrlGiftEnable();
    }
    public static boolean isEGame()
    {
        return PayHelper.getInstance().hasEgame();
    }
    /**
     * True when either the egame or the cmgame provider is present.
     */
    public static boolean isExitFromSDK()
    {
        PayHelper p = PayHelper.getInstance();
        return p.hasEgame() || p.hasCmGame();
    }
    /**
     * Enabled only when the remote value is positive, so zero or a negative value disables it.
     */
    public static boolean isFreeBtn()
    {
        return MMPayUtils.a.k > 0;
    }
    public static boolean isGM()
    {
        return PayHelper.getInstance().hasCmGame();
    }
    public static boolean isLotteryEnabled()
    {
        return MMPayUtils.a.l;
    }
    public static int isSoundOn()
    {
        return 1;
    }
    public static boolean isSupportSdkLogin()
    {
        return false;
    }

    /**
     * Returns false when there is no user config or its WeChat switch is off. Otherwise the remote
     * switch decides.
     */
    public static boolean isWxPayEnablded()
    {
        UserConfig uc = PayHelper.getInstance().getUserConfig(GameActivity.instance);
        if(uc != null && uc.isWxEnabled() == true)
            return MMPayUtils.a.m;
        else
            return false;
    }
    /**
     * Uses the same user-config WeChat gate as isWxPayEnablded, but reads a different remote
     * switch.
     */
    public static boolean isWxRedEnabled()
    {
        UserConfig uc = PayHelper.getInstance().getUserConfig(GameActivity.instance);
        if(uc != null && uc.isWxEnabled() == true)
            return MMPayUtils.a.n;
        else
            return false;
    }
    public static native void nativeEndGame();
    public static native void nativeFinishLoad();

    public static native void nativeLoginOk();
    /**
     * Pauses before releasing, the same order the activity lifecycle uses.
     */
    public static void onDestroy()
    {
        PayHelper p = PayHelper.getInstance();
        Debug.a("onDestroy");
        p.onPause2(GameActivity.instance);
        p.release(GameActivity.instance);
    }
    /**
     * A null or empty URL opens nothing.
     */
    public static void openActivityDialog()
    {
        String url = MMPayUtils.a.f;
        if (url != null && url.length() > 0)
        {
            GCOffers.b().c(url);
        }

    }
    public static void openDialogWeb(String url)
    {
        GCOffers.b().a(url);
    }
    public static void openHeadlineDialog()
    {
        // Runs NoticeDialogTask on the handler's thread rather than the calling thread.
        GameActivity.handler.post(new NoticeDialogTask());
    }
    public static void openRankDialog()
    {
        String url = MMPayUtils.a.e;
        if(url != null && url.length() > 0)
        {
            GCOffers.b().b(url);
        }
    }
    public static void openUserAgreement()
    {
        GCOffers.b().c();
    }
    public static void postLevelData(int level, int duration, int score, int time) {
        GCOffers.b().a(level, duration, score, time);
    }
    public static void showApiBanner(String pic, String desc, String tag)
    {
        GameActivity.instance.showApiBanner(pic, desc, tag);
    }
    public static void showApiPlaque(String btnStr, String pic, String tag)
    {
        GameActivity.instance.showApiPlaque(btnStr, pic, tag);
    }
    public static void showExit()
    {
        PayHelper.getInstance().exitGame(new EndGameCallback());
    }
    public static void showMore()
    {
        PayHelper.getInstance().showMoreGames();
    }
}
