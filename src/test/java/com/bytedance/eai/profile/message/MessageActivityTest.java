/*
 * Runs the message screen end to end against a local BackendServer seeded with 25 messages,
 * driving it through the AppDriver and checking both the adapter and what the server reports.
 * setUp writes a copy of the bundled data plus 21 generated messages to a temp file, names it in
 * BackendServer.PROP_DATA and starts the server, and tearDown undoes those three steps in reverse.
 * serverList and readOnServer read the server's own record of read state, so assertions don't rest
 * on the adapter alone. The two refresh tests call the fragment's view model directly while the
 * SwipeRefreshLayout is already spinning, and pass only if the spinner is switched off afterwards.
 */
package com.bytedance.eai.profile.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.BackendServer;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.StartPathTest;
import com.bytedance.eai.xspace.network.ApiFactory;
import com.bytedance.edu.campai.model.nano.MessageDetail;
import com.bytedance.edu.campai.model.nano.RespOfMyMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrazo.campai.R;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The message center: pages of /v1/my_message, a tap opening a message and marking it read, "mark all read". */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageActivityTest extends StartPathTest {
    /**
     * Temp copy of the enlarged data, created in setUp and deleted in tearDown, so each test
     * starts a new server on a new copy.
     */
    private File dataFile;

    /** The stand-in's data with 21 more (older) messages, so there are 25: a page of 20 and 5 more. */
    @Before
    public void setUp() throws Exception {
        JsonObject data;
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream("/backend/backend-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        JsonArray messages = data.getAsJsonArray("messages");
        // Ids m-old-1 to m-old-21 with daysAgo 6 to 26 (5 + i) make every added message distinct,
        // and the first-row title check below expects none of them at position 0.
        for (int i = 1; i <= 21; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("messageId", "m-old-" + i);
            m.addProperty("messageType", "system");
            m.addProperty("title", "学习提醒 " + i);
            m.addProperty("content", "第 " + i + " 条提醒");
            m.addProperty("schema", "");
            m.addProperty("daysAgo", 5 + i);
            messages.add(m);
        }
        // The property is set before start(), and tearDown reverses the steps in the opposite
        // order: stop, clear the property, delete the file.
        dataFile = File.createTempFile("backend-data", ".json");
        Files.write(dataFile.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(BackendServer.PROP_DATA, dataFile.getPath());
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
        System.clearProperty(BackendServer.PROP_DATA);
        dataFile.delete();
    }

    /**
     * Calls the server synchronously through the app's client API, outside the screen, so checks
     * see what the server recorded; the 50 passed is above the 25 messages the test seeds.
     */
    private RespOfMyMessage serverList() throws Exception {
        return ApiFactory.INSTANCE.getNewClientApi().myMessage(0L, 50).execute().body();
    }

    /**
     * Linear search by id; an id absent from the reply throws AssertionError, so a missing message
     * fails the test instead of reading as unread.
     */
    private static boolean readOnServer(RespOfMyMessage list, String id) {
        for (MessageDetail m : list.messages) {
            if (id.equals(m.getMessageId())) {
                return m.getIsRead();
            }
        }
        throw new AssertionError("no message " + id);
    }

    @Test
    public void pagesLoadAndMessagesAreMarkedRead() throws Exception {
        LoginSteps.startApp(driver, app);
        open("//message");
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof MessageActivity);
        RecyclerView list = driver.top().findViewById(R.id.a81);
        MessageListAdapter adapter = (MessageListAdapter) list.getAdapter();

        // the first page
        LoginSteps.waitFor(driver, () -> adapter.getData().size() >= 20);
        // waitFor only waits for at least 20 rows, so the equality checks that the first page
        // stops at 20 and the other 5 have not been fetched yet.
        assertEquals(20, adapter.getData().size());
        assertEquals("学习提醒", adapter.getData().get(0).getTitle());
        driver.screenshot(new File("/tmp/tabs-messages.png"));

        // scrolling to the end asks for the next page
        list.scrollToPosition(adapter.getItemCount() - 1);
        driver.settle();
        LoginSteps.waitFor(driver, () -> adapter.getData().size() >= 25);
        assertEquals(25, adapter.getData().size());

        // a tap opens the message's schema and marks it read
        list.scrollToPosition(1);
        driver.settle();
        RecyclerView.ViewHolder arena = null;
        // Rows not laid out give a null holder, so only positions 0 to 3 near the top are searched
        // and the null check skips unbound ones; if the title appears twice, the last match wins.
        for (int p = 0; p < 4; p++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(p);
            if (h != null && "知识竞速开赛啦".contentEquals(((TextView) h.itemView.findViewById(R.id.title)).getText())) {
                arena = h;
            }
        }
        assertNotNull(arena);
        assertEquals(View.VISIBLE, arena.itemView.findViewById(R.id.a82).getVisibility());
        // The click is checked in two places: the last started Intent, which must be the arena
        // page with task id 9001, and the server's read flag for m-1002, the id the test pairs
        // with this title.
        arena.itemView.performClick();
        driver.settle();
        List<Intent> started = driver.started();
        Intent opened = started.get(started.size() - 1);
        assertTrue(String.valueOf(opened), opened.getComponent().getClassName().endsWith("ArenaMainActivity"));
        assertEquals("9001", opened.getStringExtra("arena_task_id"));
        RespOfMyMessage onServer = serverList();
        assertTrue(readOnServer(onServer, "m-1002"));
        // Expects exactly one of the 25 seeded messages to have turned read.
        assertEquals(24, onServer.getTotalUnreadCnt());

        // "mark all read" in the toolbar
        if (!(driver.top() instanceof MessageActivity)) {
            driver.top().finish(); // leave the arena page, whose entrance holds back while it loads
            driver.settle();
        }
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof MessageActivity);
        driver.tap("right_btn");
        // Polls the server rather than the adapter; a failed request counts as not yet done, so
        // waitFor keeps trying.
        LoginSteps.waitFor(driver, () -> {
            try {
                return serverList().getTotalUnreadCnt() == 0;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(0, serverList().getTotalUnreadCnt());
        // After the server reports zero unread, every row the adapter holds must show read as
        // well.
        for (MessageDetail m : adapter.getData()) {
            assertTrue(m.getMessageId(), m.getIsRead());
        }
        driver.screenshot(new File("/tmp/tabs-messages-read.png"));
    }

    @Test
    public void aFailedPullToRefreshStopsTheSpinner() throws Exception {
        LoginSteps.startApp(driver, app);
        open("//message");
        RecyclerView list = driver.top().findViewById(R.id.a81);
        MessageListAdapter adapter = (MessageListAdapter) list.getAdapter();
        LoginSteps.waitFor(driver, () -> adapter.getData().size() >= 20);
        SwipeRefreshLayout refresh = driver.top().findViewById(R.id.a87);

        // The last MessageListFragment among the activity's fragments is kept; the test needs it
        // only to reach its view model.
        MessageListFragment fragment = null;
        for (Fragment f : ((FragmentActivity) driver.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageListFragment) {
                fragment = (MessageListFragment) f;
            }
        }

        // With the server stopped, the refresh request below fails.
        BackendServer.stop(); // offline: the refresh fails
        refresh.setRefreshing(true); // a pull shows the spinner and asks for a refresh
        fragment.getViewModel().refresh();
        LoginSteps.waitFor(driver, () -> !refresh.isRefreshing());
        assertFalse(refresh.isRefreshing());
        // A failed refresh must leave the 20 rows already shown in place.
        assertEquals(20, adapter.getData().size());
    }

    @Test
    public void aPullOnARecreatedViewStopsTheSpinner() throws Exception {
        LoginSteps.startApp(driver, app);
        open("//message");
        FragmentActivity activity = (FragmentActivity) driver.top();
        LoginSteps.waitFor(driver, () -> ((RecyclerView) activity.findViewById(R.id.a81)).getAdapter().getItemCount() >= 20);
        // R.id.nw holds the fragment; detach then attach with commitNow runs both synchronously,
        // so the view is replaced before the lookups below.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.nw);
        // the view is destroyed and made again, the fragment kept (as when it comes back from the back stack)
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        driver.settle();
        // Looked up after the attach, because the layout from before the detach is gone and the
        // test checks that the refresh ends on the new one.
        SwipeRefreshLayout refresh = activity.findViewById(R.id.a87);

        refresh.setRefreshing(true); // a pull shows the spinner and asks for a refresh
        ((MessageListFragment) fragment).getViewModel().refresh();
        LoginSteps.waitFor(driver, () -> !refresh.isRefreshing());
        assertFalse(refresh.isRefreshing());
    }
}
