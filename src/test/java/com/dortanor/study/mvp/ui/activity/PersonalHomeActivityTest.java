/*
 * Checks that PersonalHomeActivity, opened for another user's uid and then recreated, still lists
 * that user's moments from a StudyServer started once for the class. One account posts a moment
 * with a direct server call. A second account becomes AppDataStore's current user, and the page is
 * built for the first account's uid. After recreate and LaunchApp.idle, the adapter behind
 * refresh_dynamic must hold exactly one item.
 */
package com.dortanor.study.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dortanor.study.LaunchApp;
import com.dortanor.study.R;
import com.dortanor.study.app.AppDataStore;
import com.dortanor.study.mvp.model.entity.UserBean;
import com.dortanor.study.mvp.ui.widget.BaseSmartRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StudyServer;

/** Someone's home page against the stand-in server: recreated, it still lists their moments. */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomeActivityTest {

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
    public void aRecreatedPageStillListsTheirMoments() throws Exception {
        JsonObject other = LaunchApp.login(server, "13960000051");
        // This account posts exactly one moment, which is why the count asserted at the end is 1.
        LaunchApp.call("home/addMoment?type=1&content=hello", other.get("token").getAsString());
        JsonObject me = LaunchApp.login(server, "13960000052");
        UserBean bean = new Gson().fromJson(me, UserBean.class);
        // The id is not left to Gson but set from the reply's uid field.
        bean.setId(me.get("uid").getAsInt());
        AppDataStore.getInstance().setUser(bean);
        // The userId extra chooses whose page opens: the poster's uid, not the viewer's.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomeActivity.class).putExtra("userId", other.get("uid").getAsInt());
        ActivityController<PersonalHomeActivity> page = Robolectric.buildActivity(PersonalHomeActivity.class, intent).setup();
        LaunchApp.idle();
        // as when the phone is turned
        page.recreate();
        LaunchApp.idle();
        BaseSmartRefreshLayout<?, ?> moments = page.get().findViewById(R.id.refresh_dynamic);
        assertEquals(1, moments.getRecyclerView().getAdapter().getItemCount());
    }
}
