/*
 * Drives PointAndRewardActivity under Robolectric against CenterServer on stubs/sample.json,
 * checking visible texts, dialogs and the activity result. Frames are paused before each test and
 * move only as settle advances the clock, so loading states can be checked before a load ends. The
 * server is restarted after each test, so one test's redemption or stopped server does not reach
 * the next. Helpers read texts through Start.texts: page reads one slider page, text reads a view
 * by id, and openReward taps a reward row and returns the dialog it opens.
 */
package hk.com.solderia.iparent;

import static hk.com.solderia.iparent.Start.settle;
import static hk.com.solderia.iparent.Start.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.sun.net.httpserver.HttpServer;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.iparent.pointandrewards.PointAndRewardActivity;
import hk.com.solderia.iparent.services.CenterApi;
import hk.com.solderia.stubs.CenterServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.LocalDate;

/**
 * The points screen and its reward dialog against the stub server on stubs/sample.json.
 */
@RunWith(RobolectricTestRunner.class)
public class PointAndRewardActivityTest {
    private static HttpServer server;
    /**
     * JUnit makes a new instance per test, so this starts null. openReward opens the activity only
     * while it is still null.
     */
    private PointAndRewardActivity activity;

    @BeforeClass
    public static void startServer() throws IOException {
        server = CenterServer.start(Paths.get("stubs/sample.json"), CenterServer.PORT);
    }

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void restartServer() throws IOException {
        // Stopping first frees the fixed port. Starting again rereads the data file, which undoes
        // any redemption and restores a server a test stopped.
        server.stop(0);
        startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void opensTheFirstStudentWithBalanceAndHistory() throws Exception {
        // Only create runs here. The asserts below expect the loading state before start and
        // resume, while frames are still paused.
        ActivityController<PointAndRewardActivity> controller = Robolectric.buildActivity(PointAndRewardActivity.class).create();
        activity = controller.get();
        SwipeRefreshLayout swipe = view(R.id.swipe_refresh_layout);
        assertTrue(swipe.isRefreshing());
        assertEquals(View.VISIBLE, view(R.id.progress).getVisibility());
        // 0.5 is the alpha that RecyclerViewCompleteUtils.loading gives a view that is neither a
        // refresh layout nor a progress bar.
        assertEquals(0.5f, view(R.id.list).getAlpha(), 0);
        controller.start().resume().visible();
        settle(() -> view(R.id.progress).getVisibility() == View.GONE);
        assertEquals("[Chan Tai Man] [1,500 Points] ", page(0));
        assertEquals("[Homework completed] [2026-11-20] [50] [Points] [Class attendance] [2026-10-05] [1,450] [Points] ", text(R.id.list));
        assertFalse(swipe.isRefreshing());
        assertEquals(1f, view(R.id.list).getAlpha(), 0);
    }

    @Test
    public void studentWithoutRecordsShowsNoRecord() throws Exception {
        // The S2 page is expected at slider position 1, after the first student.
        open("S2");
        assertEquals("[Lee Siu Ming] [80 Points] ", page(1));
        assertEquals("[No Record] ", text(R.id.empty_text));
    }

    @Test
    public void unknownStudentKeyOpensTheFirstStudent() throws Exception {
        // S9 matches no student in the data, so the first student's page shows, as with no key.
        open("S9");
        assertEquals("[Chan Tai Man] [1,500 Points] ", page(0));
    }

    @Test
    public void failedLoadIsShownAndPullLoadsAgain() throws Exception {
        // With the server stopped before open, the first load fails and its error appears as an
        // alert dialog's message.
        server.stop(0);
        open(null);
        assertEquals("[Connection refused] ", texts(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        // pull reruns the load on the same activity. The wait goes on the page text, because the
        // progress view is not checked here.
        startServer();
        pull();
        settle(() -> page(0).contains("1,500"));
        assertEquals("[Chan Tai Man] [1,500 Points] ", page(0));
    }

    @Test
    public void rewardTabShowsTheLoadedRewardsAtOnce() throws Exception {
        open(null);
        ((RadioButton) view(R.id.btn_redeem)).setChecked(true);
        // Read straight after checking the tab, with no settle in between. So the four rewards
        // must come from the load already done, not a new request.
        assertEquals(4, ((RecyclerView) view(R.id.list)).getAdapter().getItemCount());
        // The checked tab's label is larger than the unchecked one's.
        assertTrue(((TextView) view(R.id.btn_redeem)).getTextSize() > ((TextView) view(R.id.btn_history)).getTextSize());
        settle(() -> true);
        assertTrue(text(R.id.list).startsWith("[Pencil case] [2026-01-01] [2099-12-31] [Stationery] [100] [Points] [Story book] "));
    }

    @Test
    public void swipeLoadsThatStudentAndReplacesOnlyItsPage() throws Exception {
        open(null);
        RecyclerView slider = view(R.id.img_slider);
        // Item objects are kept so that identity can show which slider pages were replaced.
        Object first = item(slider, 0);
        Object second = item(slider, 1);
        // Settling on page 1 makes the activity load that student. The wait ends once page 1 has a
        // new item object and loading is over.
        slider.smoothScrollToPosition(1);
        settle(() -> item(slider, 1) != second && view(R.id.progress).getVisibility() == View.GONE);
        // Page 0 keeps its item object, while page 1 gets a new one.
        assertSame(first, item(slider, 0));
        assertNotSame(second, item(slider, 1));
        assertEquals("[No Record] ", text(R.id.empty_text));
    }

    @Test
    public void pullToRefreshLoadsTheStudentAgain() throws Exception {
        open(null);
        // Another phone of the account redeems the sticker meanwhile.
        new CenterApi(activity.getString(R.string.server_url)).post("/redeem", "student=S1&reward=R4");
        // The expected 1,499 is 1,500 less the 1 point of reward R4, which was redeemed outside
        // the activity.
        pull();
        settle(() -> page(0).contains("1,499"));
        assertEquals("[Chan Tai Man] [1,499 Points] ", page(0));
        // The new record is dated today and comes first, with -1 and the singular unit.
        assertTrue(text(R.id.list).startsWith("[Sticker] [" + LocalDate.now() + "] [-1] [Point] "));
    }

    @Test
    public void nameShowsOnlyCollapsedAndRefreshOnlyExpanded() throws Exception {
        open(null);
        AppBarLayout appBar = view(R.id.app_bar);
        // Without animation the app bar jumps at once. settle then gives the toolbar and refresh
        // layout frames to follow.
        appBar.setExpanded(false, false);
        settle(() -> true);
        assertEquals("Chan Tai Man", ((Toolbar) view(R.id.toolbar)).getTitle().toString());
        assertFalse(view(R.id.swipe_refresh_layout).isEnabled());
        appBar.setExpanded(true, false);
        settle(() -> true);
        // When expanded, the title is a single space, not empty.
        assertEquals(" ", ((Toolbar) view(R.id.toolbar)).getTitle().toString());
        assertTrue(view(R.id.swipe_refresh_layout).isEnabled());
    }

    @Test
    public void rewardDialogEnablesRedeemAndCloseCancels() throws Exception {
        Dialog dialog = openReward(0);
        assertEquals("[Pencil case] [Valid from 2026-01-01 to 2099-12-31] [Stationery] [100] [Points] [Redeem] ",
                texts(dialog.findViewById(R.id.dialog)));
        assertTrue(dialog.findViewById(R.id.dialog_redeem_btn).isEnabled());
        dialog.findViewById(R.id.dialog_close_btn).performClick();
        settle(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void rewardDialogSaysInsufficientPointAndBackCancels() throws Exception {
        // The Story book costs 12,345 points, more than the 1,500 balance, so redeem is disabled.
        Dialog dialog = openReward(1);
        assertEquals("[Story book] [Valid from 2026-01-01] [Books] [12,345] [Points] [Insufficient point] ",
                texts(dialog.findViewById(R.id.dialog)));
        assertFalse(dialog.findViewById(R.id.dialog_redeem_btn).isEnabled());
        dialog.onBackPressed();
        settle(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        // The activity is already open, so this taps row 3 on the same reward tab. The Sticker has
        // no validity line, and its cost of 1 takes the singular Point.
        assertEquals("[Sticker] [Stationery] [1] [Point] [Redeem] ", texts(openReward(3).findViewById(R.id.dialog)));
    }

    @Test
    public void redeemDismissesReloadsAndSetsTheResult() throws Exception {
        Dialog dialog = openReward(0);
        dialog.findViewById(R.id.dialog_redeem_btn).performClick();
        // Declining the confirmation leaves the reward dialog open. Only the positive button
        // redeems.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_redeem_btn).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        // The expected 1,400 is 1,500 less the 100-point pencil case.
        settle(() -> !dialog.isShowing() && page(0).contains("1,400"));
        assertFalse(dialog.isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(PointAndRewardActivity.RESULT_IS_REDEEMED, false));
        ((RadioButton) view(R.id.btn_history)).setChecked(true);
        settle(() -> true);
        // History now starts with today's record at -100.
        assertTrue(text(R.id.list).startsWith("[Pencil case] [" + LocalDate.now() + "] [-100] [Points] "));
    }

    @Test
    public void refusedOrFailedRedemptionIsShownThenCancels() throws Exception {
        // Row 2 is a reward the server refuses. Its reason, Reward expired, comes back as the
        // alert message.
        Dialog dialog = openReward(2);
        dialog.findViewById(R.id.dialog_redeem_btn).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        settle(() -> ShadowDialog.getLatestDialog() != dialog);
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("[Reward expired] ", texts(refusal.findViewById(android.R.id.message)));
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("[Chan Tai Man] [1,500 Points] ", page(0));
        // With the server stopped, the next redemption fails to connect rather than being refused.
        server.stop(0);
        Dialog failed = openReward(0);
        failed.findViewById(R.id.dialog_redeem_btn).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        settle(() -> ShadowDialog.getLatestDialog() != failed);
        assertEquals("[Connection refused] ", texts(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
    }

    @Test
    @Config(qualifiers = "zh-rHK")
    public void chineseLocaleShowsChineseTexts() throws Exception {
        // Labels and units come from the zh-rHK resources, while the category Stationery stays as
        // it is stored.
        Dialog dialog = openReward(0);
        assertEquals("[積分記錄] [兌換禮品] ", text(R.id.radio_point));
        assertEquals("[陳大文] [1,500 分] ", page(0));
        assertEquals("[筆袋] [有效期由 2026-01-01 至 2099-12-31] [Stationery] [100] [分] [兌換] ", texts(dialog.findViewById(R.id.dialog)));
    }

    private void open(String studentKey) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PointAndRewardActivity.class);
        activity = Robolectric.buildActivity(PointAndRewardActivity.class, intent.putExtra(PointAndRewardActivity.ARG_STUDENT_KEY, studentKey))
                .setup().get();
        settle(() -> view(R.id.progress).getVisibility() == View.GONE);
    }

    /**
     * Taps the reward row, on the first student's reward tab, and gives the dialog it opens.
     */
    private Dialog openReward(int row) throws InterruptedException {
        // Only the first call in a test opens the first student and switches to the reward tab.
        // Later calls tap rows on that same screen.
        if (activity == null) {
            open(null);
            ((RadioButton) view(R.id.btn_redeem)).setChecked(true);
        }
        RecyclerView list = view(R.id.list);
        // Scrolling first lays the row out. findViewHolderForAdapterPosition gives null for a row
        // that is not laid out.
        list.scrollToPosition(row);
        settle(() -> true);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        settle(() -> true);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Runs the pull-to-refresh listener: Robolectric draws no frames, and the spinner tells of a
     * pull only when a drawn frame ends its animation.
     */
    private void pull() throws ReflectiveOperationException {
        // mListener is SwipeRefreshLayout's private field holding the OnRefreshListener. Reading
        // it by reflection ties this test to that private name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view(R.id.swipe_refresh_layout))).onRefresh();
    }

    /**
     * Clicks a button on the latest alert, the confirmation, and then lets its result run.
     */
    private void confirm(int button) throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        settle(() -> true);
    }

    private <V extends View> V view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return texts(view(id));
    }

    private String page(int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) view(R.id.img_slider)).findViewHolderForAdapterPosition(position);
        // Gives "" while the page is not laid out, so a settle waiting on page text keeps looping
        // instead of failing.
        return holder == null ? "" : texts(holder.itemView);
    }

    private static Object item(RecyclerView slider, int position) {
        // Assumes the slider's adapter is a FlexibleAdapter, as ImageSlider.setRecords installs.
        return ((FlexibleAdapter<?>) slider.getAdapter()).getItem(position);
    }
}
