/*
 * Follows a unit member's car request from the ask screen to the project list and back. The test
 * seeds a project and the member's unit fields into BackendRule's state, loads member info into
 * GlobalContext through the app's own API, then opens InstantCarAskForActivity. Tapping the
 * project row starts InstantOrderProjectListActivity for result, and the picked row's result is
 * handed back through the shadow.
 */
package com.fendatix.changan.ui.activity.instant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.MemberServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.user.UserSessionManager;
import com.fendatix.common.api.ManagerFactory;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;

/** A unit member's car request: picking the project it is for from the unit's project list. */
@RunWith(RobolectricTestRunner.class)
public class ProjectPickTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void thePickedProjectComesBackToTheRequest() {
        // Signs in with signIn, not signInVerified; the unit fields are added to the member record
        // next.
        JsonObject member = TestSession.signIn(backend, "13800000072");
        JsonObject project = new JsonObject();
        project.addProperty("cspi_id", backend.state().nextId());
        project.addProperty("cspi_name", "道路巡检");
        project.addProperty("csm_name", "王五");
        project.addProperty("csm_mobile", "13900000001");
        project.addProperty("unitName", "两江新区管委会");
        // The member's unit fields and the new project row are changed together under the state's
        // monitor; the project's unitName matches the member's.
        synchronized (backend.state()) {
            member.addProperty("unitAuditState", 2);
            member.addProperty("unitName", "两江新区管委会");
            backend.state().table("projects").add(project);
        }
        // The ask screen reads member info from GlobalContext, so it is fetched with the session's
        // token and stored there before the screen opens; toBlocking().single() waits for that one
        // answer.
        HashMap<String, Object> info = new HashMap<>();
        info.put("access_token", UserSessionManager.getInstance().getAccessToken());
        GlobalContext.getInstance().setMemberInfo(ManagerFactory.getFactory()
                .getManager(MemberServiceApi.class).getMemberInfo(info).toBlocking().single().getData());

        // As the instant tab asks for a unit car at an outlet.
        InstantCarAskForActivity ask = Robolectric.buildActivity(InstantCarAskForActivity.class,
                InstantCarAskForActivity.createIntent(3, 101, "解放碑网点")).setup().get();
        shadowOf(getMainLooper()).idle();
        // The project row shows for this unit member; tapping it starts the list for result with
        // request code 102.
        assertEquals(View.VISIBLE, ask.findViewById(R.id.layoutProjectInfo).getVisibility());
        ask.findViewById(R.id.layoutProjectInfo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(ask).getNextStartedActivityForResult();
        assertEquals(102, pick.requestCode);

        InstantOrderProjectListActivity list = Robolectric.buildActivity(InstantOrderProjectListActivity.class,
                pick.intent).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // RecyclerView creates no row views until measured and laid out, so without this
        // findViewHolderForAdapterPosition would give null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 2400);
        // The list has two rows, and the seeded project is the one at position 1.
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("道路巡检", ((TextView) row.findViewById(R.id.tvProjectName)).getText().toString());
        // Selecting the row and then the title bar's right button finishes the list with RESULT_OK
        // and the pick in its result intent.
        row.performClick();
        list.findViewById(R.id.right_btn).performClick();

        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Robolectric does not route results between separately built activities, so the list's
        // result is passed to the ask screen by hand; it then shows the project name followed by
        // its manager and mobile.
        shadowOf(ask).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("道路巡检（负责人：王五 13900000001）",
                ((TextView) ask.findViewById(R.id.tvProjectInfo)).getText().toString());
    }
}
