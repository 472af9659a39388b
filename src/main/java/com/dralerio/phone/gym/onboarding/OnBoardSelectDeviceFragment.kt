/*
 * Shows a vertical list of four devices and turns row clicks, which DeviceRecyclerAdapter reports
 * through invoke, into either a device scan or a product page. A scan click first needs coarse
 * location permission: the explanation dialog leads to a permission request, and a grant leads to
 * gotoDeviceScan. The clicked row is saved in position, because the scan is often launched later,
 * from the permission result. When the scan activity returns, onActivityResult asks
 * OnBoardingActivity to rebuild its pager with 4 on RESULT_OK and 5 otherwise. The skip option
 * decides whether the "Got it" button works or is hidden behind a requirement note.
 */
package com.dralerio.phone.gym.onboarding

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dralerio.phone.R
import com.dralerio.phone.gym.onboarding.adapter.DeviceRecyclerAdapter
import com.dralerio.phone.gym.onboarding.adapter.OnBoardingDevice
import com.dralerio.phone.impulse.ui.ScanImpulseActivity
import com.dralerio.phone.silver_leaf.ScanSilverLeafActivity

import timber.log.Timber

/**
 * Onboarding page listing supported devices. It also serves as the adapter's click callback,
 * receiving (row position, click type) from DeviceRecyclerAdapter. The layout and the skip choice
 * are kept in the arguments, so the framework can recreate the page through the no-argument
 * constructor.
 */
class OnBoardSelectDeviceFragment() : Fragment(), Function2<Int, Int, Unit> {

    constructor(contentLayoutId: Int, showSkipOption: Boolean) : this() {
        arguments = Bundle().apply {
            putInt("contentLayoutId", contentLayoutId)
            putBoolean("showSkipOption", showSkipOption)
        }
    }

    /**
     * Read from the arguments on every access, so it throws IllegalStateException if the fragment
     * was attached without arguments.
     */
    private val showSkipOption get() = requireArguments().getBoolean("showSkipOption")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(requireArguments().getInt("contentLayoutId"), container, false)

    private val REQUEST_CODE_DEVICE = 898
    private val REQUEST_CODE_LOCATION = 101
    /**
     * Row from the latest invoke call; gotoDeviceScan reads it after the dialog and permission
     * round trip, so invoke must set it before starting that flow.
     */
    var position = 0
    private val list = ArrayList<OnBoardingDevice>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With skipping allowed, the requirement note is removed and "Got it" moves straight on
        // through startNext, without a scan.
        if (showSkipOption) {
            requireView().findViewById<TextView>(R.id.deviceRequired_TextView).visibility =
                View.GONE
            requireView().findViewById<Button>(R.id.gotIt_Button)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        Timber.d("OnBoardSelectDeviceFragment Got it Clicked")
                        (activity as OnBoardingActivity?)?.startNext()
                    }
                })
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout while the user
            // cannot tap it.
            requireView().findViewById<TextView>(R.id.deviceRequired_TextView).visibility =
                View.VISIBLE
            requireView().findViewById<Button>(R.id.gotIt_Button).visibility = View.INVISIBLE
        }
        var recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false);

        // The order of these rows fixes the indices used by gotoDeviceScan's when branches and by
        // the product-page lookup in invoke.
        list.add(OnBoardingDevice("Impulse","Heart Rate Monitor | Exercise Tracker | All day activities",R.drawable.dralerio_impulse,"https://store.example/product/impulse-tracker/"))
        list.add(OnBoardingDevice("Edge HR","Heart Rate Monitor | All day activities",R.drawable.edge_hr,"https://store.example/product/edge-hr/"))
        list.add(OnBoardingDevice("Chest Strap","Extremely accurate Heart Rate monitoring",R.drawable.chest_strap_48,"https://store.example/product/chest-strap/"))
        list.add(OnBoardingDevice("Super Band","Heart Rate Monitor | All day activities",R.drawable.super_fitness_band,"https://store.example/product/super-band/"))

        // Passing this as the callback sends every row click to invoke.
        var adapter = DeviceRecyclerAdapter(list, this);
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

    }

    // type 1 starts a device scan, any other type opens the device's product page
    override fun invoke(postition: Int, type: Int) {
        position = postition
        // Only type 1 goes through the permission flow; every other type opens the product page.
        if (type == 1) {
            // A granted permission scans at once; when it is missing, both of the remaining
            // branches show the explanation dialog before any request is made.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Timber.d("Requesting Permission")
                gotoDeviceScan()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Timber.d("Showing location dialog")
                showLocationDialog()
            } else {
                Timber.d("Making location requests")
                showLocationDialog()
            }
        } else {
            // postition indexes list directly, so it must lie in 0 until list.size; the cast
            // throws ClassCastException if the host is not OnBoardingActivity.
            var url = list.get(postition).deviceUrl
            (requireActivity() as OnBoardingActivity).gotoBuyNow(url)
        }
    }
    private fun gotoDeviceScan() {
        // Example: row 2 launches ScanImpulseActivity with device_type 4, and row 0 launches the
        // same activity with 3. Rows 1 and 3 both launch ScanSilverLeafActivity with 6. Any other
        // position matches no branch and launches nothing.
        when (position) {
            0 -> {
                startActivityForResult(
                    Intent(context, ScanImpulseActivity::class.java)
                        .putExtra("fromSettings", false)
                        .putExtra("device_type", 3),
                    REQUEST_CODE_DEVICE
                )
            }
            1 -> {
                startActivityForResult(
                    Intent(context, ScanSilverLeafActivity::class.java)
                        .putExtra("fromSettings", false)
                        .putExtra("device_type", 6),
                    REQUEST_CODE_DEVICE
                )
            }
            2 -> {
                startActivityForResult(
                    Intent(context, ScanImpulseActivity::class.java)
                        .putExtra("fromSettings", false)
                        .putExtra("device_type", 4),
                    REQUEST_CODE_DEVICE
                )
            }
            3 -> {
                startActivityForResult(
                    Intent(context, ScanSilverLeafActivity::class.java)
                        .putExtra("fromSettings", false)
                        .putExtra("device_type", 6),
                    REQUEST_CODE_DEVICE
                )
            }
        }

    }

    /**
     * All four scan launches share REQUEST_CODE_DEVICE, so their results are handled the same way;
     * any other request code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_DEVICE) {
            // Anything but RESULT_OK, including a back-press cancel, leads to setPager(5).
            if (resultCode == Activity.RESULT_OK) {
                (activity as OnBoardingActivity?)?.setPager(4)
            } else {
                (activity as OnBoardingActivity?)?.setPager(5)
            }
        }
    }
    /**
     * The dialog has only a positive button; dismissing it some other way makes no request.
     */
    private fun showLocationDialog() {
        var builder = AlertDialog.Builder(requireContext());

        builder.setMessage(R.string.location_permition_request)
            .setTitle(R.string.location_permition);

        builder.setPositiveButton("OK", object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface?, i: Int) {
                makeLocationRequest();
            }
        })

        var dialog = builder.create();
        dialog.show();
    }

    /**
     * Results arrive under REQUEST_CODE_LOCATION, which onRequestPermissionsResult checks.
     */
    private fun makeLocationRequest() {
        // The request goes through this fragment, so its onRequestPermissionsResult receives the
        // result.
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_CODE_LOCATION
        );
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        Timber.d("onRequestPermissionsResult %s", requestCode);
        if (requestCode == REQUEST_CODE_LOCATION) {
            var permitted = false;
            // grantResults can be empty when the request is interrupted, so the size check comes
            // before indexing; only one permission is requested, so index 0 is enough.
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permitted = true;
            }
            // A denial shows the explanation dialog again, so the flow repeats until the
            // permission is granted or the user dismisses the dialog.
            if (permitted) {
                gotoDeviceScan();
            } else {
                showLocationDialog();
            }
        }
    }

}
