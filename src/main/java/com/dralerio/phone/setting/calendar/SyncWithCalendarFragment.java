/*
 * Gates a sample calendar query behind the calendar read and write runtime permissions. The
 * fragment gets its view model in onCreate and binds it to the inflated layout. Once the view
 * exists it checks both permissions: with both granted it asks the view model to run the query,
 * otherwise it either explains the need in a dialog or requests them directly. The permission
 * result callback then runs the query or shows a denial dialog. Cancel in either dialog finishes
 * the host activity.
 */
package com.dralerio.phone.setting.calendar;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dralerio.phone.R;
import com.dralerio.phone.databinding.FragmentSyncWithCalendarBinding;

public class SyncWithCalendarFragment extends Fragment {
    /**
     * Request code sent with the permission request; onRequestPermissionsResult ignores results
     * that carry any other code.
     */
    public static final int CALENDAR_PERMISSIONS = 987;
    /**
     * Order matters: index 0 is read and index 1 is write, both in the checks below and in the
     * result arrays the system returns for this request.
     */
    private final String[] permissions = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };
    private FragmentSyncWithCalendarBinding binding;
    private SyncWithCalendarViewModel viewModel;

    public SyncWithCalendarFragment() {
        // Required empty public constructor
    }


    /**
     * Attaches an empty argument bundle, so getArguments is non-null but holds nothing.
     */
    public static SyncWithCalendarFragment newInstance() {
        Bundle args = new Bundle();
        SyncWithCalendarFragment fragment = new SyncWithCalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment through ViewModelProvider, so the same view model instance, and
        // the status it holds, survives configuration changes.
        viewModel = new ViewModelProvider(this).get(SyncWithCalendarViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSyncWithCalendarBinding.inflate(inflater);
        // Relies on viewModel having been set in onCreate, which runs before onCreateView, so the
        // layout binds to a non-null view model.
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so returning to this fragment re-checks the permissions and
        // may run the query again.
        checkCalendarPermissions();
    }

    void makeSampleQueryCall() {
        // requireContext throws if the fragment is not attached to a context.
        viewModel.runSampleQuery(requireContext());
    }

    void checkCalendarPermissions() {
        boolean permissionToReadCalendarGranted =
                (ActivityCompat.checkSelfPermission(requireContext(), permissions[0]) ==
                        PackageManager.PERMISSION_GRANTED);
        boolean permissionToWriteCalendarGranted =
                (ActivityCompat.checkSelfPermission(requireContext(), permissions[1]) ==
                        PackageManager.PERMISSION_GRANTED);

        // Either missing permission triggers a request for both. The rationale check looks only at
        // write, so a user who denied only read gets the direct request rather than the
        // explanation.
        if (!permissionToReadCalendarGranted || !permissionToWriteCalendarGranted) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)) {
                showPermissionRequirementMessage();
            } else {
                requestPermissions(permissions, CALENDAR_PERMISSIONS);
            }
        } else {
            makeSampleQueryCall();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == CALENDAR_PERMISSIONS) {
            // Success is judged on grantResults[0], which by the array order above is read; write
            // is not consulted here. An empty array, which the system returns when the request is
            // interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makeSampleQueryCall();
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    void showPermissionRequirementMessage() {
        // Not cancelable, so the user must pick a button: okay re-issues the same request, and
        // cancel finishes the whole host activity rather than just leaving this screen.
        new AlertDialog.Builder(requireActivity())
                .setTitle("Calendar Permission")
                .setMessage("Read and Write permissions are required to add and update your sessions to the calendar")
                .setPositiveButton(R.string.okay,
                        (dialog, which) -> {
                            requestPermissions(permissions, CALENDAR_PERMISSIONS);
                            dialog.dismiss();
                        })
                .setNegativeButton(R.string.cancel, (dialog, which) -> requireActivity().finish())
                .setCancelable(false)
                .show();
    }

    private void showPermissionDeniedDialog() {
        // Shown after a denial; okay only dismisses the dialog and leaves the fragment without
        // running the query, while cancel finishes the host activity.
        new AlertDialog.Builder(requireActivity())
                .setTitle("Permission Denied")
                .setMessage("The permissions were denied. To use this feature, allow permission " +
                        "from Phone Settings.")
                .setPositiveButton(R.string.okay, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(R.string.cancel, (dialog, which) -> requireActivity().finish())
                .setCancelable(false)
                .show();
    }
}
