/* Stand-in for China Telecom's store payment screen: no carrier here, so it returns unpaid unless a test sets answer. */
package com.cte.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StorePayActivity extends Activity {
    /** 0 paid, 1 failed, 2 cancelled. */
    public static int answer = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("result", answer));
        finish();
    }
}
