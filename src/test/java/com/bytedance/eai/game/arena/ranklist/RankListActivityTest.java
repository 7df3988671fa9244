/*
 * Opens the leaderboard by its route with type 1 and checks the page against what the backend
 * returns for that type. It then switches to the total tab and checks the page against type 2. The
 * test fetches the expected count and top name itself, so nothing depends on fixed data.
 */
package com.bytedance.eai.game.arena.ranklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.eai.account.LoginSteps;
import com.bytedance.eai.launcher.BackendAppTest;
import com.bytedance.eai.xspace.network.ApiFactory;
import com.bytedance.edu.campai.model.nano.ReqOfGetKnowledgeRaceLeaderboard;
import com.bytedance.edu.campai.model.nano.RespOfGetKnowledgeRaceLeaderboard;
import com.renrazo.campai.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The arena leaderboard opened by its route: the monthly list from the stand-in, then the total tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RankListActivityTest extends BackendAppTest {
    /**
     * Sends the leaderboard request for the given type synchronously through the app's client API
     * and returns the response body that the page's list is compared with.
     */
    private RespOfGetKnowledgeRaceLeaderboard server(int type) throws Exception {
        ReqOfGetKnowledgeRaceLeaderboard req = new ReqOfGetKnowledgeRaceLeaderboard();
        req.setLeaderboardType(type);
        return ApiFactory.INSTANCE.getNewClientApi().getKnowledgeRaceLeaderboard(req).execute().body();
    }

    @Test
    public void monthlyThenTotalLeaderboard() throws Exception {
        LoginSteps.startApp(driver, app);
        open("//game/arena_rank?leaderboard_type=1");
        assertTrue(String.valueOf(driver.top()), driver.top() instanceof RankListActivity);
        RankListActivity page = (RankListActivity) driver.top();
        RecyclerView list = page.findViewById(R.id.a78);

        RespOfGetKnowledgeRaceLeaderboard monthly = server(1);
        // The list fills asynchronously, so the count is compared only once the adapter exists and
        // holds rows.
        LoginSteps.waitFor(driver, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(monthly.detailInfo.rankInfoList.length, list.getAdapter().getItemCount());
        assertEquals(monthly.headInfo.topUserInfos[0].userBaseInfo.getNickname(),
                ((TextView) page.findViewById(R.id.a6u)).getText().toString());
        driver.screenshot(new File("/tmp/arena-ranklist-monthly.png"));

        // the total tab asks for type 2
        driver.tap("aee");
        RespOfGetKnowledgeRaceLeaderboard total = server(2);
        // The wait ends once the view model holds type 2 and view d9 is no longer visible; the
        // assertion below then requires GONE specifically, so INVISIBLE would fail.
        LoginSteps.waitFor(driver, () -> Integer.valueOf(2).equals(page.getViewModelProperty().getLeaderboardTypeData().getValue())
                && page.findViewById(R.id.d9).getVisibility() != View.VISIBLE);
        assertEquals(Integer.valueOf(2), page.getViewModelProperty().getLeaderboardTypeData().getValue());
        assertEquals(View.GONE, page.findViewById(R.id.d9).getVisibility());
        assertEquals(total.detailInfo.rankInfoList.length, list.getAdapter().getItemCount());
        driver.screenshot(new File("/tmp/arena-ranklist-total.png"));
    }
}
