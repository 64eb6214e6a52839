/*
 * Seeds 31 notifications for user id 1002 in BackendStandIn, signs in as sam and checks the alert
 * list that MessageCenterActivity holds in R.id.fl_content. The list shows a first page of 30 and
 * loads the 31st on load-more. A delete is followed by a new message and a reload, started by a
 * new intent carrying SYSTEM_NOTIFICATION, and then a second load-more. The last step taps a row
 * that follows the message's link. Rows are reached through row, which forces a layout first.
 */
package com.sysato.taurus.personal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.AppHosts;
import com.sysato.taurus.AppTestSupport;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.AboutUsActivity;
import com.sysato.taurus.ui.personal.message.MessageCenterActivity;
import com.sysato.taurus.ui.personal.message.fragment.MessageAlertFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The message center lists, pages, refreshes and deletes the server's notifications and follows their links. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    private final AppTestSupport app = new AppTestSupport();

    @BeforeClass
    public static void hosts() throws Exception {
        AppHosts.start();
    }

    @After
    public void restore() throws Exception {
        Mine.restore();
    }

    @Test
    public void messageCenterPagesRefreshesDeletesAndFollowsLinks() throws Exception {
        for (int i = 1; i <= 31; i++) {
            BackendStandIn.message("1002", "Note " + i, "sysato://page/about_us");
        }
        Mine.signIn(app, "sam@example.com", "mirror456");
        app.launch(MessageCenterActivity.class, new Intent());
        MessageCenterActivity center = (MessageCenterActivity) app.top();
        MessageAlertFragment alerts = (MessageAlertFragment) center.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        RecyclerView list = alerts.getBinding().messageList;
        // The first load holds 30 of the 31 messages, so the 31st only appears after loading more.
        assertTrue(app.runUntil(() -> list.getAdapter().getItemCount() == 30, 5000));
        alerts.getBinding().messageRefreshLayout.autoLoadMore();
        assertTrue(app.runUntil(() -> list.getAdapter().getItemCount() == 31, 5000));

        // Deleting row 0 takes the count from 31 to 30.
        Mine.tap(row(list, 0, R.id.btn_delete));
        assertTrue(app.runUntil(() -> list.getAdapter().getItemCount() == 30, 5000));
        BackendStandIn.message("1002", "Fresh news", "sysato://page/about_us");
        // Delivering an intent with KeyExtras set to SYSTEM_NOTIFICATION to the newest screen on
        // the stack reloads the list. The wait holds until the message just added is row 0.
        app.stack.get(app.stack.size() - 1).newIntent(new Intent().putExtra("KeyExtras", "SYSTEM_NOTIFICATION"));
        assertTrue(app.runUntil(() -> list.getChildCount() > 0 && "Fresh news".contentEquals(((TextView) row(list, 0, R.id.title)).getText()), 5000));
        // After the reload the list is back to a single page: 30 of the 31 messages the server now
        // holds.
        assertEquals(30, list.getAdapter().getItemCount());
        app.run(1000);
        alerts.getBinding().messageRefreshLayout.autoLoadMore();
        assertTrue(app.runUntil(() -> list.getAdapter().getItemCount() == 31, 5000));   // 31 sent - 1 deleted + 1 new
        app.run(500);
        // Waiting a further 500 ms and checking again shows that the load-more appended the last
        // message only once.
        assertEquals(31, list.getAdapter().getItemCount());

        Mine.tap(row(list, 0, R.id.swipe_upper));
        assertTrue(app.runUntil(() -> app.top() instanceof AboutUsActivity, 5000));
    }

    private static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition only finds holders that are laid out. The list is
        // measured exactly 1080 px wide and at most 4000 px tall, then laid out to its measured
        // height, so row 0 has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
