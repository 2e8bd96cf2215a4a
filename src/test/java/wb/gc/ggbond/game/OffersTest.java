/*
 * Tests features that the switch params drive. These are the day and penny-gift resets at start,
 * login reminders scheduled through AlarmManager from a window string, the notice and web dialogs
 * (each opens only once its text or link is set), and the total and consecutive login-day counts
 * kept by GCOffers.
 */
package wb.gc.ggbond.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.daemonservice.MMPayUtils;
import com.google.extra.GCOffers;
import com.google.extra.WebDialog;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class OffersTest extends GameTest
{
    /**
     * HOUR is 3600000 ms and DAY is 86400000 ms.
     */
    static final long HOUR = 60 * 60 * 1000L, DAY = 24 * HOUR;

    @Test
    public void switchParamsResetTheDayAndThePennyGift()
    {
        MMPayUtils.a.c = 1;
        start();
        // With MMPayUtils.a.c at 1, the first start resets both and stores MMPayUtils.a.g as
        // loginMills.
        assertEquals(List.of("resetPennyGift", "resetDayParam"), natives);
        assertEquals(String.valueOf(MMPayUtils.a.g), Cocos2dxHelper.getStringForKey("loginMills", ""));
        natives.clear();
        start();
        // On the second start the stored loginMills leaves resetDayParam out, while resetPennyGift
        // comes again.
        assertEquals(List.of("resetPennyGift"), natives);
    }

    /** The reminders' times, from the AlarmManager. */
    List<Long> reminders()
    {
        // Returns the trigger times sorted, so the comparison does not depend on scheduling order.
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .map(alarm -> alarm.triggerAtTime).sorted().collect(Collectors.toList());
    }

    @Test
    public void loginsSetTheRemindersOfTheWindowsAheadAndANewDayResets()
    {
        GameActivity game = start();
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.DECEMBER, 15, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long midnight = calendar.getTimeInMillis();
        // The previous login is set 10 minutes before midnight, so the first login below falls on
        // a new day.
        Cocos2dxHelper.setStringForKey("loginMills", String.valueOf(midnight - HOUR / 6));
        natives.clear();
        MMPayUtils.SwitchParam param = new MMPayUtils.SwitchParam();
        // The windows are hours 1 to 10 and 15 to 20.
        param.h = "1,10;15,20";
        long[] logins = {midnight + HOUR / 6, midnight + 5 * HOUR, midnight + 16 * HOUR, midnight + 21 * HOUR};
        // At 00:10 both window starts, 01:00 and 15:00, lie ahead. At 05:00 the first window is
        // open, so only 15:00 remains. At 16:00 none is left. At 21:00 the next day's 01:00 is
        // set.
        List<?>[] expected = {List.of(midnight + HOUR, midnight + 15 * HOUR), List.of(midnight + 15 * HOUR), List.of(),
                List.of(midnight + DAY + HOUR)};
        for (int i = 0; i < logins.length; i++)
        {
            param.g = logins[i];
            game.onSwitchParam(param);
            idle();
            // The count drops from 2 to 1 to 0, so each login must replace the earlier alarms
            // rather than add to them.
            assertEquals("login at " + logins[i], expected[i], reminders());
        }
        // Only the first login crossed midnight, so the day is reset exactly once.
        assertEquals(List.of("resetDayParam"), natives);
    }

    static String text(Dialog dialog, int index)
    {
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // Index 0 is the dialog's heading and index 1 its body.
        return ((TextView)((ViewGroup)content.getChildAt(0)).getChildAt(index)).getText().toString();
    }

    @Test
    public void noticeShowsOnlyWithText()
    {
        start();
        OffersCall.openHeadlineDialog();
        idle();
        // With no notice text set, openHeadlineDialog shows nothing at all.
        assertNull(ShadowDialog.getLatestDialog());
        MMPayUtils.a.d = "今晚维护";
        OffersCall.openHeadlineDialog();
        idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof WebDialog && notice.isShowing());
        assertEquals("最新公告", text(notice, 0));
        // The heading is fixed as 最新公告, and the body is the text from MMPayUtils.a.d.
        assertEquals("今晚维护", text(notice, 1));
    }

    static String url()
    {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Reads the WebView that fills the latest dialog's content and returns the last URL it was
        // asked to load.
        return shadowOf((WebView)content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void webDialogsLoadTheirUrls()
    {
        start();
        OffersCall.openActivityDialog();
        OffersCall.openRankDialog();
        // Neither dialog opens before its link is set in f or e.
        assertNull(ShadowDialog.getLatestDialog());
        MMPayUtils.a.f = "http://localhost/activity";
        OffersCall.openActivityDialog();
        // No idle is needed, because these dialogs load their URLs synchronously.
        assertEquals("http://localhost/activity", url());
        MMPayUtils.a.e = "http://localhost/rank";
        OffersCall.openRankDialog();
        assertEquals("http://localhost/rank", url());
        OffersCall.openDialogWeb("http://localhost/help");
        assertEquals("http://localhost/help", url());
        OffersCall.openUserAgreement();
        assertEquals("用户协议", text(ShadowDialog.getLatestDialog(), 0));
        OffersCall.postLevelData(3, 60, 1200, 90);
        // postLevelData's four values appear in the log in argument order.
        assertEquals("level 3 duration 60 score 1200 time 90", ShadowLog.getLogsForTag("GCOffers").get(0).msg);
    }

    @Test
    public void loginDaysCountEachDayOnceAndARowBreaksOnAGap()
    {
        GameActivity game = start();
        // Each pair is the expected total days and run of consecutive days after each wait.
        int[][] days = {{1, 1}, {2, 2}, {2, 2}, {3, 1}};
        long[] waits = {0, DAY, HOUR, 2 * DAY};
        for (int i = 0; i < days.length; i++)
        {
            later(waits[i]);
            GCOffers.b().a(game);
            assertEquals(days[i][0], OffersCall.getAddupLoginDays());
            // Counts go 1,1, then 2,2 a day later, and stay 2,2 after one more hour on the same
            // day. Two days later a day has been skipped, so the total becomes 3 and the run
            // restarts at 1.
            assertEquals(days[i][1], OffersCall.getContiousLoginDays());
        }
    }
}
