/*
 * Files a multi-car accident for one member through CarViolationApi, with a contact for the other
 * party, two photo URLs and a certificate URL. It then opens the accident list and the first row's
 * detail screen and checks each filed part there. A second member is then signed in and the list
 * reopened; it shows the empty view, so the list holds only the signed-in member's accidents.
 */
package com.fendatix.changan.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendatix.backend.BackendRule;
import com.fendatix.changan.R;
import com.fendatix.changan.TestSession;
import com.fendatix.changan.api.CarViolationApi;
import com.fendatix.changan.bean.AccidentPersonContactBean;
import com.fendatix.common.api.ManagerFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;

/**
 * "我的事故" as the user drawer opens it: a multi-car accident filed with its other party and its
 * certificate opens with that party's contact and no call for a certificate; another member's list
 * does not hold it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccidentListActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void endSession() {
        TestSession.signOut();
    }

    @Test
    public void aMultiCarAccidentShowsItsOtherParty() {
        String token = TestSession.signInToken(backend, "13800000079");
        HashMap<String, Object> filed = new HashMap<>();
        filed.put("access_token", token);
        filed.put("accidentOrderId", 9002);
        filed.put("accidentCarId", 1001);
        filed.put("accidentChannel", 3);
        filed.put("accidentType", 3);
        filed.put("accidentCasualties", 2);
        filed.put("accidentDecipt", "对方变道");
        // The list key carries the other party's contacts; its single entry becomes the first
        // child of rgPersonContactValue on the detail screen.
        filed.put("list", Collections.singletonList(new AccidentPersonContactBean("王五", "13900000001")));
        // Two URLs joined by a comma; the detail's photo grid is expected to hold one item per
        // URL, 2 here.
        filed.put("accidentImages", backend.url() + "/img/a.jpg," + backend.url() + "/img/b.jpg");
        // A certificate that is already filed hides the add-certificate prompt, which is checked
        // further down as GONE.
        filed.put("identifyImages", backend.url() + "/img/certificate.jpg");
        ManagerFactory.getFactory().getManager(CarViolationApi.class).reportTrouble(filed).toBlocking().single();

        MyAccidentListActivity list = Robolectric.buildActivity(MyAccidentListActivity.class,
                MyAccidentListActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView accidents = list.findViewById(R.id.recyclerView);
        // Lays the RecyclerView out so that its first row exists as a child view.
        accidents.measure(0, 0);
        accidents.layout(0, 0, 480, 800);
        View row = accidents.getChildAt(0);
        assertEquals("对方全责", ((TextView) row.findViewById(R.id.tvAccidentType)).getText().toString());
        row.performClick();
        // Built from the intent that the row click started, so the detail screen sees exactly the
        // extras the list passed.
        MyAccidentDetailActivity detail = Robolectric.buildActivity(MyAccidentDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        // Channel 3 is expected to read 长短租 and two casualties 有, where
        // MyAccidentDetailActivity1Test expects 安行 and 无 for channel 1 and one casualty.
        assertEquals("长短租 9002", detail.tvAccidentChannelAndOrderId.getText().toString());
        assertEquals("有", detail.tvHasHeartPerson.getText().toString());
        assertEquals(View.VISIBLE, detail.tvForMorePersonContact.getVisibility());
        View contact = detail.rgPersonContactValue.getChildAt(0);
        assertEquals("王五", ((EditText) contact.findViewById(R.id.etContactPersonName)).getText().toString());
        assertEquals("13900000001", ((EditText) contact.findViewById(R.id.etContactPersonPhone)).getText().toString());
        assertEquals(2, detail.noScrollGridView.getAdapter().getCount());
        assertEquals(View.GONE, detail.tvHasAddAccidentOrNo.getVisibility());

        // The members are switched without restarting the backend; the second member filed
        // nothing, so the new list shows the empty view.
        TestSession.signInToken(backend, "13800000080");
        MyAccidentListActivity other = Robolectric.buildActivity(MyAccidentListActivity.class,
                MyAccidentListActivity.newIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, other.findViewById(R.id.emptyView).getVisibility());
    }
}
