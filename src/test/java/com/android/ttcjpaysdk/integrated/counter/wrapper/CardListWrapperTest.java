/*
 * Checks the order and hints of the card list without inflating a layout. A LinearLayout gets one
 * view for each id the wrapper looks up. The cashier store is filled from pay params holding two
 * cards and a balance method. collectCardMethods must then return the usable rows in order with
 * the failing card last.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.android.ttcjpaysdk.base.ui.widget.CJPayTextLoadingView;
import com.android.ttcjpaysdk.base.ui.widget.ExtendRecyclerView;
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse;
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore;
import com.renrazo.campai.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The card list keeps usable cards in order and moves a card whose number fails the check to the end, with a hint. */
@RunWith(RobolectricTestRunner.class)
public class CardListWrapperTest {
    /**
     * The id is set by hand because the page is not inflated, so findViewById on the page resolves
     * the view the wrapper looks for.
     */
    private static void add(LinearLayout page, View view, int id) {
        view.setId(id);
        page.addView(view);
    }

    @Test
    public void cardsWithAnInvalidNumberGoLast() {
        Context ctx = RuntimeEnvironment.getApplication();
        LinearLayout page = new LinearLayout(ctx);
        add(page, new ImageView(ctx), R.id.ia);
        add(page, new TextView(ctx), R.id.kp);
        add(page, new ExtendRecyclerView(ctx), R.id.lk);
        add(page, new CJPayTextLoadingView(ctx), R.id.kn);
        add(page, new View(ctx), R.id.mi);
        Map<String, String> params = new HashMap<>();
        // Three entries in this order: card A whose number contains letters, card B with a masked
        // number, and balance method C with no number.
        params.put("sub_pay_type_info_list", "[{sub_pay_type:'bank_card',title:'A',card_no:'12ab'},"
                + "{sub_pay_type:'bank_card',title:'B',card_no:'6222****1234'},{sub_pay_type:'balance',title:'C'}]");
        CashierStore.setResponse(CashdeskResponse.fromPayParams(params));

        // With A failing the check, the rows come back as B, C, A: the usable rows keep their
        // order and A is appended.
        List<PaymentMethodInfo> rows = new CardListWrapper(page, 0).collectCardMethods(null, new PaymentMethodInfo());
        List<String> titles = new ArrayList<>();
        for (PaymentMethodInfo row : rows) {
            titles.add(row.title);
        }
        assertEquals(List.of("B", "C", "A"), titles);
        // Only the moved card carries the hint string; a kept card's sub_title is empty.
        assertEquals(ctx.getString(R.string.ea), rows.get(2).sub_title);
        assertEquals("", rows.get(0).sub_title);
    }
}
