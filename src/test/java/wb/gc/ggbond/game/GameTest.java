/*
 * Base class for the game tests. The Robolectric shadows replace the static native methods of
 * PayCall and OffersCall, so each call appends its name and arguments to a shared list the tests
 * compare. Helpers edit the manifest meta-data and rebuild the app's UserConfig, set the SIM
 * operator, start GameActivity with the main action, and drain the main looper now or over a span
 * of time. Every test begins with operator 46000 and ends by resetting each static it may have
 * changed, since statics outlive a test.
 */
package wb.gc.ggbond.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.cte.store.StorePayActivity;
import com.google.daemonservice.MMPayUtils;
import com.mm.billing.MMBilling;
import com.qapp.appunion.sdk.download.ClientConfig;
import com.qp.paycenter.PayCenter;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import wb.module.iap.PayHelper;

/** Runs the game under Robolectric; its shadows stand in for the C++ game and record each native call. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GameTest.NativePay.class, GameTest.NativeOffers.class})
public abstract class GameTest
{
    // The list is static because the shadow methods are static. One list serves every test, so
    // reset() clears it afterwards.
    protected static final List<String> natives = new ArrayList<>();

    @Implements(PayCall.class)
    public static class NativePay
    {
        @Implementation protected static void nativeAddCoin(int costId, int costType) { natives.add("addCoin " + costId + " " + costType); }
        @Implementation protected static void nativeAddFeeInfo(int payId, int price) { natives.add("addFeeInfo " + payId + " " + price); }
        @Implementation protected static void nativeClearFeeList() { natives.add("clearFeeList"); }
        /**
         * The arguments are joined by spaces; pay type 8, code 001, cost 200, result 1 and string
         * 1 give "postPayLog 8 001 200 1 1".
         */
        @Implementation protected static void nativePostPayLog(int payType, String payCode, int costType, int payResult, String resultString)
        {
            natives.add("postPayLog " + payType + " " + payCode + " " + costType + " " + payResult + " " + resultString);
        }
        @Implementation protected static void nativeResetDayParam() { natives.add("resetDayParam"); }
        @Implementation protected static void nativeResetPennyGift() { natives.add("resetPennyGift"); }
    }

    @Implements(OffersCall.class)
    public static class NativeOffers
    {
        @Implementation protected static void nativeEndGame() { natives.add("endGame"); }
        @Implementation protected static void nativeFinishLoad() { natives.add("finishLoad"); }
    }

    protected final Application app = RuntimeEnvironment.getApplication();

    /** The app's settings; the application builds its UserConfig from them on create. */
    protected Bundle settings()
    {
        // This is the package's own meta-data Bundle, so a put here changes what GMApplication
        // reads next.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    protected void set(String key, boolean on)
    {
        settings().putBoolean(key, on);
        // onCreate is run again so that GMApplication rebuilds its UserConfig from the changed
        // Bundle.
        app.onCreate();
    }

    protected void sim(String operator)
    {
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperator(operator);
    }

    protected GameActivity start()
    {
        // The intent has no category, so even with cmgame_enabled this starts the game directly,
        // as ExitTest.startWithCmGame relies on.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, new Intent("wb.action.gamemain")).setup().get();
        // Runs whatever setup posted to the main looper before the test inspects the game.
        idle();
        return activity;
    }

    protected static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void later(long millis)
    {
        // idleFor advances the clock as well, so posts delayed by up to millis run. PayTest waits
        // 600 ms this way before each new pay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Before
    public void chinaMobileSim()
    {
        // Tests that need another operator call sim before start().
        sim("46000");
    }

    @After
    public void reset()
    {
        // Releasing drops the PayHelper instance, so the next getInstance builds a new one, as
        // StartTest checks.
        PayHelper.getInstance().release(app);
        // A fresh SwitchParam discards every field and param a test set.
        MMPayUtils.a = new MMPayUtils.SwitchParam();
        // Restores the answers these classes give to pays. Under Payer's codes, 1 and WeChat's -1
        // both mean failure, which PayTest's default expectations assume.
        MMBilling.answer = PayCenter.answer = StorePayActivity.answer = 1;
        IWXAPI.answer = -1;
        // Undoes the Domain that showApiBanner sets in AdsTest.
        ClientConfig.Domain = "";
        natives.clear();
    }
}
