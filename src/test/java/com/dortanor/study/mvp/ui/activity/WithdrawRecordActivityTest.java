/*
 * Wins a bounty of 10 through WithdrawActivityTest.winBounty and withdraws 3 to AliPay directly
 * through home/submitWithdraw. It then opens the records screen from the wallet's records entry
 * and checks that the screen lists that single withdrawal with its channel and amount.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StudyServer;

/**
 * The wallet's records entry lists the withdrawal the server recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRecordActivityTest {

    private static StudyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LaunchApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheWithdrawal() throws Exception {
        String token = WithdrawActivityTest.winBounty(server, "13960000071", "13960000072");
        // The withdrawal is made over HTTP rather than through the withdraw screen, so this test
        // covers only the listing.
        LaunchApp.call("home/submitWithdraw?amount=3&payment=AliPay&account_number=user@example.com", token);

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        LaunchApp.idle();
        wallet.findViewById(R.id.tv_withdraw_record).performClick();
        // The records screen is built from the intent the wallet started.
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        LaunchApp.idle();

        RecyclerView rows = ((BaseSmartRefreshLayout) records.findViewById(R.id.recordList)).getRecyclerView();
        // Exactly one row, because the mobiles here are used by no other test.
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("提现到支付宝", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("3.00元", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
    }
}
