/*
 * Runs the messages, FAQ and polls screens against a local ApiServer, each reached from the app's
 * launch through home. home() signs in and lands on home, and inbox and otherService click home's
 * views and start the screen that follows. listed waits for an adapter with an exact row count,
 * and row builds a detached row view. The PreferenceStore made in setUp uses the same storage that
 * home and the inbox read. Tests therefore preset read counts and deleted ids before launching and
 * read them back afterwards.
 */
package com.meldanex.waterproprietaryapp;

import static com.meldanex.waterproprietaryapp.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meldanex.abfa.mazandaran.R;
import com.meldanex.waterproprietaryapp.App.PreferenceStore;
import com.meldanex.waterproprietaryapp.sample.HomeActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import apiserver.ApiServer;

/**
 * Messages, FAQ and polls against the server stand-in, each from the app's start: home's message
 * box, and the other-services popup's polls and FAQ items.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesFaqPollsTest {
    private ApiServer server;
    private PreferenceStore store;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer();
        store = new PreferenceStore(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppHarness.stopServer(server);
    }

    private static HomeActivity home() throws Exception {
        return AppHarness.home("09111111111", "Sara Ahmadi", "1203456");
    }

    /** Home's message box, as the user clicks it. */
    private static Activity inbox(HomeActivity home) throws Exception {
        // next runs the looper until home has started the inbox, then starts it.
        home.findViewById(R.id.layoutMsgBox).performClick();
        return AppHarness.next(home);
    }

    /** An item of home's other-services popup: 3 polls, 4 FAQ. */
    private static Activity otherService(int position) throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.layoutOtherServices).performClick();
        // The popup is not an activity, so the latest PopupWindow is taken from the application's
        // shadow and its list item is clicked by position.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.lvServiceList)).performItemClick(null, position, 0);
        return AppHarness.next(home);
    }

    private static ListView listed(Activity activity, int listId, int count) throws Exception {
        ListView list = activity.findViewById(listId);
        // The wait is for an exact count, not just an adapter, so it also covers a reload after a
        // delete, when the list changes in place.
        AppHarness.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row each time; the polls test covers
        // reuse by passing an old row instead.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void inboxListsTheUsersMessagesAndOpensALink() throws Exception {
        Activity box = inbox(home());
        // The server lists three messages for this user.
        ListView list = listed(box, R.id.lvMsgBox, 3);

        View bill = row(list, 1);
        assertEquals("Your bill is ready", text(bill, R.id.txtTitle));
        assertEquals("1403/02/12", text(bill, R.id.txtDate));
        // The link button opens the message's URL with ACTION_VIEW.
        bill.findViewById(R.id.btnLink).performClick();
        Intent browser = shadowOf(box).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/bills", browser.getDataString());
    }

    @Test
    public void deletingAMessageHidesItOnThisDeviceOnly() throws Exception {
        Activity box = inbox(home());
        ListView list = listed(box, R.id.lvMsgBox, 3);

        row(list, 0).findViewById(R.id.btnDelete).performClick();
        // The dialog's Yes is its negative button, wired to ConfirmMessageDeleteListener.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The list reloads to two rows, and the next message moves to the top.
        listed(box, R.id.lvMsgBox, 2);
        assertEquals("Your bill is ready", text(row(list, 0), R.id.txtTitle));

        // The server is only asked for the list again; a new inbox still leaves the message out.
        for (ApiServer.Received request : server.received()) {
            // No request path mentions Delete, so the removal is kept on the device. A fresh inbox
            // after a new launch still shows two rows, because the deleted id stays in the store.
            assertFalse(request.path.contains("Delete"));
        }
        listed(inbox(home()), R.id.lvMsgBox, 2);
    }

    @Test
    public void openingTheInboxCountsShownAndDeletedMessagesAsReadAndHomesBadgeFollows() throws Exception {
        // One of the user's 3 messages was deleted here before; home counts all 3 unread.
        store.saveStringSet(Collections.singleton("m1"));
        // The stored set holds the id of the message deleted earlier. Home's badge still counts
        // all three as unread.
        HomeActivity home = home();
        TextView badge = home.findViewById(R.id.txtUnreadMsgCount);
        assertEquals("3", badge.getText().toString());
        Activity box = inbox(home);
        ListView list = listed(box, R.id.lvMsgBox, 2);
        // Opening the inbox counts as read the 2 messages shown and the 1 deleted: 3 read, 0
        // unread.
        assertEquals(3, store.getReadMsgCount());
        assertEquals(0, store.getUnreadMsgCount());

        // A further delete reloads the list; the read count still covers each message once.
        row(list, 0).findViewById(R.id.btnDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        listed(box, R.id.lvMsgBox, 1);
        // After the second delete, 1 message is shown and 2 are deleted, which still makes 3
        // rather than 4.
        assertEquals(3, store.getReadMsgCount());

        // Back on home, its badge shows no unread message.
        box.findViewById(R.id.txtBack).performClick();
        // callActivityOnResume makes home recount its badge, as it would on returning to home.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        AppHarness.waitFor(() -> "0".equals(badge.getText().toString()));
    }

    @Test
    public void aMessageThatArrivesAfterTheInboxWasReadIsCountedUnread() throws Exception {
        // Two messages were read, none left unread; the server now lists three.
        store.saveReadMsgCount(2);
        // With 2 read and 0 unread stored and 3 listed by the server, home shows 3 - 2 = 1 unread.
        store.saveUnreadMsgCount(0);
        HomeActivity home = home();
        assertEquals("1", ((TextView) home.findViewById(R.id.txtUnreadMsgCount)).getText().toString());
    }

    @Test
    public void faqListsQuestionsAndAnswers() throws Exception {
        Activity faq = otherService(4);
        // The server lists three questions, and row 1 is the second one.
        ListView list = listed(faq, R.id.lvFaqs, 3);

        View second = row(list, 1);
        assertEquals("How do I add another account?", text(second, R.id.lblTitle));
        assertEquals("Use Add subscription on home and enter the file number.", text(second, R.id.lblText));
    }

    @Test
    public void pollsShowOptionsOrResultsAndAVoteReloadsWithItsResult() throws Exception {
        Activity polls = otherService(3);
        ListView list = listed(polls, R.id.lvPolls, 3);
        // Poll 2 (voted) and poll 3 (closed) show results without a submit button.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.btnSubmit).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.btnSubmit).getVisibility());
        // A row that showed a voted poll, reused for the open one, shows only its options and
        // its submit button.
        View reused = list.getAdapter().getView(0, row(list, 1), list);
        assertEquals(1, ((ViewGroup) reused.findViewById(R.id.lytOptions)).getChildCount());
        assertEquals(View.VISIBLE, reused.findViewById(R.id.btnSubmit).getVisibility());

        View open = row(list, 0);
        assertEquals("How satisfied are you with the water pressure?", text(open, R.id.lblTitle));
        ((RadioButton) open.findViewById(12)).performClick();
        open.findViewById(R.id.btnSubmit).performClick();
        AppHarness.waitFor(() -> "Your vote was stored".equals(ShadowToast.getTextOfLatestToast()));

        // After a stored vote, the polls screen starts another polls screen; starting that intent
        // shows the reloaded list.
        Activity reloaded = AppHarness.start(shadowOf(polls).getNextStartedActivity());
        View voted = row(listed(reloaded, R.id.lvPolls, 3), 0);
        assertEquals(View.GONE, voted.findViewById(R.id.btnSubmit).getVisibility());
        // The results follow the options: a label and a percent bar each.
        ViewGroup results = (ViewGroup) ((ViewGroup) voted.findViewById(R.id.lytOptions)).getChildAt(1);
        // Six children are a label and a bar for each of three options, so child 2 is the second
        // option's label.
        assertEquals(6, results.getChildCount());
        assertEquals("Neutral", ((TextView) results.getChildAt(2)).getText().toString());
    }

    @Test
    public void aVoteWithNoOptionGetsTheCodesMessage() throws Exception {
        Activity polls = otherService(3);
        // Submitting with no option checked shows a local toast and sends no StorePollVote
        // request.
        row(listed(polls, R.id.lvPolls, 3), 0).findViewById(R.id.btnSubmit).performClick();

        assertEquals(polls.getString(R.string.fa_nothing_checked), ShadowToast.getTextOfLatestToast());
        for (ApiServer.Received request : server.received()) {
            assertFalse(request.path.equals("StorePollVote"));
        }
    }

    @Test
    public void aSecondVoteOnOnePollGetsTheServersAnswer() throws Exception {
        Activity polls = otherService(3);
        View open = row(listed(polls, R.id.lvPolls, 3), 0);
        ((RadioButton) open.findViewById(11)).performClick();
        open.findViewById(R.id.btnSubmit).performClick();
        AppHarness.waitFor(() -> "Your vote was stored".equals(ShadowToast.getTextOfLatestToast()));

        // The same row is submitted again with its option still checked. The server refuses, and
        // its answer is shown as a toast.
        open.findViewById(R.id.btnSubmit).performClick();
        AppHarness.waitFor(() -> "You have already voted in this poll".equals(ShadowToast.getTextOfLatestToast()));
    }
}
