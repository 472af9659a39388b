/*
 * Drives the gym-joining flow through Robolectric with the GymCrm helpers. Each test signs a user
 * in against the stub backend, opens the gym host activity from the home dashboard's card, and
 * reads whichever fragment sits in the host's frame. The tests cover three ways in: a typed code,
 * including the empty and unknown cases; a QR scan, which only proceeds once the camera permission
 * is held; and a user the gym's CRM does not know, who gets a contact pop-up instead of a chosen
 * gym. Screens fill in asynchronously, so every check of loaded text sits behind Await.until or
 * the await helper.
 */
package com.dralerio.phone.Gym_Attendance_QR;

import static com.dralerio.phone.Gym_Attendance_QR.GymCrm.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dralerio.phone.R;
import com.dralerio.phone.home.PhoneHomeActivity;
import com.dralerio.phone.testing.Await;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Joining a gym: by code from the dashboard's gym card, by QR scan, and the enquiry of a non-member. */
@RunWith(RobolectricTestRunner.class)
public class GymConnectTest {

    /**
     * Callers only pass fragments returned by await, whose view is already non-null.
     */
    private static TextView text(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    @Test
    public void codeFromTheDashboardCardConnectsAMember() {
        // MEMBER is the mail the GYM001 CRM knows, so the later connect tap succeeds.
        signedIn(MEMBER);
        ActivityController<PhoneHomeActivity> homeCtl = home();
        // The card fragment is kept before leaving home so its label can be read again once the
        // home activity resumes.
        Fragment card = homeCtl.get().getSupportFragmentManager().findFragmentByTag("FragmentGymDashboard");
        GymManagementBaseActivity gym = open(homeCtl.get());

        // No code yet, then a code no gym has.
        tap(await(gym, FragmentQRCodeIntro.class).getView().findViewById(R.id.code_Connect_Imageview));
        // A tap with the pin field still empty is refused before any lookup.
        awaitToast("Please enter Code OR Scan QR Code!");
        enterCode(gym, "gym999");
        // An unknown code leaves the user on the intro screen, as the next line checks.
        awaitToast("Enter Valid CODE");
        assertTrue(shown(gym) instanceof FragmentQRCodeIntro);

        // The code is upper-cased and found in the gym list; the gym's details come from the club backend.
        enterCode(gym, "gym001");
        FragmentGymInfo info = await(gym, FragmentGymInfo.class);
        // Only the gym's name is awaited; the contact and mail checked below are assumed to arrive
        // in the same reply.
        Await.until("gym info", () -> GYM.equals(text(info, R.id.gymName_TextView).getText().toString()));
        // The typed-code path fills this success line, while the scan path in the next test leaves
        // it empty.
        assertEquals("Gym code is successfully Applied!", text(info, R.id.Successful_TextView).getText().toString());
        assertEquals("+919800000001", text(info, R.id.gymContact_TextView).getText().toString());
        assertEquals("hr.gym001@gym.example", text(info, R.id.gymMailID_TextView).getText().toString());

        // The gym's CRM knows the member: the gym is chosen and its details screen opens.
        tap(info.getView().findViewById(R.id.gymConnect_Constraint));
        await(gym, FragmentGymDetails.class);
        // Both stored values are what later launches of the gym screens read to skip the code
        // step.
        assertTrue(spf().getBoolean("gym_selected", false));
        assertTrue(spf().getString("g_crm", "").endsWith("/crm/GYM001/"));

        // Back on the dashboard the card leads to the chosen gym.
        homeCtl.pause().resume();
        assertEquals("Go To " + GYM, text(card, R.id.GymName_TextView).getText().toString());
    }

    @Test
    public void scannedGymCodeOpensItsInfoOnceTheCameraIsAllowed() {
        signedIn(MEMBER);
        GymManagementBaseActivity gym = open();
        FragmentQRCodeIntro intro = await(gym, FragmentQRCodeIntro.class);
        tap(intro.getView().findViewById(R.id.scanQR_Button));
        // Without the permission, the first tap only requests CAMERA and the intro screen stays.
        assertEquals(Manifest.permission.CAMERA, shadowOf(gym).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(shown(gym) instanceof FragmentQRCodeIntro);

        // Granting alone delivers no permission result to the activity, so the button is tapped a
        // second time.
        grantCamera();
        tap(intro.getView().findViewById(R.id.scanQR_Button));
        // The scanner fragment's root view is the ZXingScannerView, so the decoded text can be fed
        // straight to it.
        ZXingScannerView scanner = (ZXingScannerView) await(gym, FullScannerFragment.class).getView();
        scanner.onFrameDecoded("gym002");
        FragmentGymInfo info = await(gym, FragmentGymInfo.class);
        Await.until("gym info", () -> "Dralerio Fitness Indiranagar".equals(text(info, R.id.gymName_TextView).getText().toString()));
        // An empty success line is what distinguishes the scan path from the typed code.
        assertEquals("", text(info, R.id.Successful_TextView).getText().toString());
    }

    @Test
    public void allowingTheCameraOpensTheScanner() {
        signedIn(MEMBER);
        GymManagementBaseActivity gym = open();
        tap(await(gym, FragmentQRCodeIntro.class).getView().findViewById(R.id.scanQR_Button));
        // This reaches the scanner through the activity's permission-result callback rather than
        // through a second tap.
        allowCameraRequest(gym);
        await(gym, FullScannerFragment.class);
    }

    @Test
    public void nonMemberIsOfferedAnEnquiry() {
        signedIn("newbie@example.com");
        GymManagementBaseActivity gym = open();
        // The code is given in upper case here, so only the member check differs from the first
        // test.
        enterCode(gym, "GYM001");
        FragmentGymInfo info = await(gym, FragmentGymInfo.class);
        Await.until("gym info", () -> GYM.equals(text(info, R.id.gymName_TextView).getText().toString()));

        // The CRM answers "not a member": the registration pop-up asks for a 10-digit number.
        tap(info.getView().findViewById(R.id.gymConnect_Constraint));
        Await.until("pop-up", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog popUp = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) popUp.findViewById(R.id.contact_TextView)).setText("98123");
        popUp.findViewById(R.id.Apply_TextView).performClick();
        // The expected toast is matched verbatim, including its leading quote character.
        awaitToast("\"Enter Valid Contact NO.");
        // The invalid number still closes the pop-up, so connect must be tapped again to retry.
        assertFalse(popUp.isShowing());

        tap(info.getView().findViewById(R.id.gymConnect_Constraint));
        // A new dialog instance is awaited; the stale one would otherwise satisfy a null check.
        Await.until("pop-up", () -> ShadowAlertDialog.getLatestAlertDialog() != popUp);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) again.findViewById(R.id.contact_TextView)).setText("9812345678");
        again.findViewById(R.id.Apply_TextView).performClick();
        Await.until("enquiry sent", () -> ShadowAlertDialog.getLatestAlertDialog() != again);
        // A valid number sends an enquiry and shows a confirmation, but does not select the gym.
        assertEquals("Registered!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(spf().getBoolean("gym_selected", false));
        assertTrue(shown(gym) instanceof FragmentGymInfo);
    }
}
