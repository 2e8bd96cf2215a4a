/*
 * Adds nothing of its own; all behaviour comes from WXResultActivity.
 */
package wb.gc.ggbond.bblm.cc.wxapi;

import wb.module.iap.wx.WXResultActivity;

public class WXPayEntryActivity extends WXResultActivity {
}
