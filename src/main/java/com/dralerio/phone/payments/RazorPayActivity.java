package com.dralerio.phone.payments;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.razor_pay.ApiRazorPay;
import com.dralerio.phone.databinding.ActivityRazorPayBinding;
import com.dralerio.phone.home.HomeViewModel;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Booking screen of a paid class, opened with the invite's "invite_id". It shows the invite
 * (activity_razor_pay bound to HomeViewModel), creates the Razorpay order for it once
 * (makePaymentCall; the order id enables the book button) and on "Book" opens the checkout. A paid
 * checkout marks the invite "paid" and accepts it (a strap is then assigned); any other outcome
 * marks it "failed", leaves the class unbooked and tells the user.
 */
public class RazorPayActivity extends AppCompatActivity implements PaymentResultListener {

    private ActivityRazorPayBinding binding;
    private HomeViewModel viewModel;
    private String inviteId;
    private boolean orderRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_razor_pay);
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.progressBar.setVisibility(View.GONE);
        inviteId = getIntent().getStringExtra("invite_id");

        viewModel.getInviteEntityLive().observe(this, invite -> {
            if (invite != null && invite.getOrderID() == null && !orderRequested) {
                orderRequested = true;
                viewModel.makePaymentCall(invite);
            }
        });
        binding.bookButton.setOnClickListener(v -> startPayment());
        viewModel.getInviteDetails(inviteId);
    }

    private void startPayment() {
        JSONObject options = viewModel.getOptionsFromInvite();
        if (options == null) {
            Toast.makeText(this, R.string.payment_order_not_ready, Toast.LENGTH_SHORT).show();
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        Checkout checkout = new Checkout();
        checkout.setKeyID(ApiRazorPay.RZR_KEY);
        checkout.open(this, options);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        Timber.d("onPaymentSuccess: %s", razorpayPaymentID);
        binding.progressBar.setVisibility(View.GONE);
        viewModel.setPaymentStatus(inviteId, "paid");
        viewModel.acceptInvite(inviteId);
    }

    @Override
    public void onPaymentError(int code, String response) {
        Timber.d("onPaymentError: %d %s", code, response);
        binding.progressBar.setVisibility(View.GONE);
        viewModel.setPaymentStatus(inviteId, "failed");
        Toast.makeText(this, R.string.payment_not_completed, Toast.LENGTH_LONG).show();
    }
}
