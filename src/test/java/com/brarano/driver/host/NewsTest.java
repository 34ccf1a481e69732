/*
 * Tests the news list and a news item's detail. Before login, the second news item gets an image
 * path that points to a drawable file in the project. The list must show both rows with their
 * title and text. Clicking the second row opens the detail, which loads the body, title and date
 * and finally shows the image.
 */
package com.brarano.driver.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarano.driver.R;
import com.brarano.driver.ui.detailNews.DetailNewsActivity;
import com.brarano.driver.ui.listNews.ListNewsActivity;

import java.io.File;

import org.junit.Test;

/** The news list (news) and a row's detail (get_details_news, its image through the image loader). */
public class NewsTest extends HostScreenTestBase {

    @Test
    public void listShowsTheNewsAndARowOpensItsDetailWithTheImage() {
        // A file URL to a file in the project lets the image loader succeed without any network.
        String image = "file://" + new File("src/main/res/drawable/pay_money_cash.png").getAbsolutePath();
        synchronized (data()) {
            data().getAsJsonArray("news").get(1).getAsJsonObject().addProperty("vNewsImage", image);
        }
        logIn();
        ListNewsActivity list = startByIntent(ListNewsActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.my_news_list_recycler_view);
        // Rows exist only after the list loads, so the wait needs both the adapter and both rows,
        // the fixture's two news items.
        waitUntil("the news rows", () -> rows.getAdapter() != null && rows.getChildCount() == 2);
        TextView title = rows.getChildAt(1).findViewById(R.id.titr);
        assertEquals("Office hours", title.getText().toString());
        assertEquals("The office is open 8 to 16.", ((TextView) rows.getChildAt(1).findViewById(R.id.value)).getText().toString());

        // The detail loads its own body text, which is longer than the list's text.
        rows.getChildAt(1).performClick();
        DetailNewsActivity detail = follow(DetailNewsActivity.class);
        waitUntil("the news body", () -> detail.getBinding().bodyText.getText().length() > 0);
        assertEquals("Drivers' office is open from 8 to 16 on working days.", detail.getBinding().bodyText.getText().toString());
        assertEquals("Office hours", detail.getBinding().titleText.getText().toString());
        assertEquals("2024-05-10 09:00:00", detail.getBinding().dateText.getText().toString());
        // The image comes in after the text, so its drawable is awaited separately.
        waitUntil("the news image", () -> detail.getBinding().newsImage.getDrawable() != null);
        assertNotNull(detail.getBinding().newsImage.getDrawable());
    }
}
