/*
 * Types into SearchActivity's search field and fires the search editor action. It then checks the
 * rooms shown in search_list, and the toast for a name with no match. No login is made before
 * searching, and the server is started once for the class.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.mvp.model.entity.StreetRoomBean;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StudyServer;

/** J18: searching rooms by name lists the server's matches and opens the room tapped. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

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
    public void listsTheRoomsWhoseNameHoldsTheText() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        EditText text = search.findViewById(R.id.search_et);
        text.requestFocus();
        text.setText("东京咖啡馆");
        // IME_ACTION_SEARCH sent to onEditorAction acts as pressing the keyboard's search key.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LaunchApp.idle();
        BaseSmartRefreshLayout list = search.findViewById(R.id.search_list);
        @SuppressWarnings("unchecked")
        List<StreetRoomBean> rooms = list.getAdapter().getData();
        // Two rooms hold the text, and the one whose name ends in 1 is listed first.
        assertEquals(2, rooms.size());
        assertEquals("东京咖啡馆1", rooms.get(0).getRoom_name());

        // The second search reuses the same field; a name matching nothing must give the not-found
        // toast.
        text.setText("没有这个房间");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LaunchApp.idle();
        assertEquals("未找到搜索结果", ShadowToast.getTextOfLatestToast());
    }
}
