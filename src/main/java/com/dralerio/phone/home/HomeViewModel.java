/*
 * Runs the home screen's invite and payment flow: it reads invites from a Room DAO, asks the
 * payment API for an order split between a platform account and the club's account, polls transfer
 * statuses, records payment results and accepts invites with the club server. Each network or
 * database step is a blocking call inside an RxJava source on the io scheduler, and every
 * subscription joins one CompositeDisposable that onCleared disposes. Results reach the UI through
 * inviteEntityLive, while the invitesEntity field holds the invite that getOptionsFromInvite turns
 * into checkout options, so that method needs an earlier load or update.
 */
package com.dralerio.phone.home;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.APIInterface;
import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.app.retrofit.pojo.ResponseDeviceAssigned;
import com.dralerio.phone.app.retrofit.razor_pay.ApiRazorPay;
import com.dralerio.phone.app.retrofit.razor_pay.request.Notes;
import com.dralerio.phone.app.retrofit.razor_pay.request.RequestTransfer;
import com.dralerio.phone.app.retrofit.razor_pay.request.RequestTransferFromOrders;
import com.dralerio.phone.app.retrofit.razor_pay.response.ResponseFetchTransfer;
import com.dralerio.phone.app.retrofit.razor_pay.response.ResponseTransfer;
import com.dralerio.phone.app.retrofit.razor_pay.response.ResponseTransferFromOrders;
import com.dralerio.phone.app.room.invites.InvitesDao;
import com.dralerio.phone.app.room.invites.InvitesEntity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONObject;

import retrofit2.Response;

import timber.log.Timber;

public class HomeViewModel extends AndroidViewModel {
    /**
     * Holds every subscription started by this model so a single dispose in onCleared cancels them
     * together.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Invite currently shown; set by makePaymentCall, getInviteDetails and setPaymentStatus, and
     * read by getOptionsFromInvite.
     */
    private InvitesEntity invitesEntity;
    /**
     * Updated with postValue because the writers run on io threads.
     */
    private MutableLiveData<InvitesEntity> inviteEntityLive = new MutableLiveData<>();

    @Inject
    @Named("spf_user")
    SharedPreferences spfUser;
    @Inject
    InvitesDao invitesDao;

    @Inject
    ApiRazorPay apiRazorPay;
    @Inject
    APIInterface apiInterface;
    @Inject
    ApiInterfaceClub apiInterfaceClub;


    public HomeViewModel(Application application) {
        super(application);
        ((ApplicationClass) application).getAppComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels pending work; a callable already blocked in execute() may be interrupted and its
        // result dropped.
        compositeDisposable.dispose();
    }

    public LiveData<InvitesEntity> getInviteEntityLive() {
        return inviteEntityLive;
    }

    public String getExitingProfilePicture() {
        // Returns an empty string when no picture has been stored.
        return spfUser.getString("user_profile_picture", "");
    }

    public InvitesEntity getInvitesEntity() {
        return invitesEntity;
    }

    public LiveData<InvitesEntity> getNextAcceptedInvite() {
        // Subtracts 1,800,000 ms (half an hour), so an accepted invite that began up to 30 minutes
        // ago still counts as next.
        long currTime = System.currentTimeMillis() - (60 * 60 * 1000 / 2);
        return invitesDao.getNextAcceptedInvite(currTime);
    }

     /**
      * Creates a payment order for the invite and stores its ID; the result arrives through
      * inviteEntityLive, not a return value.
      */
     public void makePaymentCall(InvitesEntity entity) {
        Timber.d("makePaymentCall for InviteID: %s", entity.getInviteID());
        invitesEntity = entity;
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    // execute() blocks, which is acceptable only because subscribeOn moves the
                    // callable onto Schedulers.io().
                    ResponseTransferFromOrders responseTransferFromOrders = apiRazorPay.
                            getTransferFromOrder(createRequestTransferFromOrders(entity)).
                            execute().
                            body();
                    // A null body (non-2xx reply) ends here; RxJava treats a null from
                    // fromCallable as an error, so these cases, like the no-match case below, end
                    // in the Timber::e handler rather than onComplete.
                    if (responseTransferFromOrders == null)
                        return null;
                    Timber.d(responseTransferFromOrders.toString());
                    List<ResponseTransfer> responseTransferList = responseTransferFromOrders.getResponseTransfers();
                    if (responseTransferList != null) {
                        for (ResponseTransfer responseTransfer : responseTransferList) {
                            // The order ID is kept only if the reply lists a transfer to the same
                            // platform account used in createRequestTransferFromOrders.
                            if (responseTransfer.getRecipient().equals("acc_PLACEHOLDER")) {
                                Timber.d("%s ==> %s", responseTransfer.getRecipient(), responseTransfer.getNotes().toString());
                                String orderId = responseTransferFromOrders.getId();
                                entity.setOrderID(orderId);
                                // Clears any status from an earlier order so the new order starts
                                // unpaid.
                                entity.setOrderStatus(null);
                                invitesDao.update(entity);
                                inviteEntityLive.postValue(entity);
                                return orderId;
                            }
                        }
                    }
                    return null;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                o -> Timber.d("onComplete: %s", o),
                                Timber::e
                        )
        );
    }

    /**
     * Refreshes the stored status of every invite that has an order ID and a classPayment of 1,
     * one blocking request after another.
     */
    public void makeFetchTransferForOrderCall() {
        compositeDisposable.add(
                Completable.fromAction(() -> {
                    for (InvitesEntity invite : invitesDao.getAllInvites()) {
                        if (invite.getOrderID() != null) {
                            if (invite.getClassPayment() == 1) {
                                ResponseFetchTransfer transfer = apiRazorPay.
                                        fetchTransferForOrder(invite.getOrderID()).
                                        execute().
                                        body();
                                // Skips invites whose request returned no body; an exception from
                                // execute() instead stops the whole loop and reaches Timber::e.
                                if (transfer == null)
                                    continue;
                                Timber.d("%s ==> %s", invite.getInviteID(), transfer.getStatus());
                                invite.setOrderStatus(transfer.getStatus());
                                invitesDao.update(invite);
                            }
                        }
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> {
                                },
                                Timber::e

                        )
        );
    }

    /**
     * Splits the session price into a platform transfer and a club transfer that together equal
     * the order amount.
     */
    private RequestTransferFromOrders createRequestTransferFromOrders(InvitesEntity entity) {
        float actualAmount = entity.getAmountPerSession();
        // Converts to minor units with rounding, e.g. 499.99 becomes 49999.
        int totalAmount = Math.round(actualAmount * 100);
        // platform keeps 3% of the amount, but never less than 100 minor units
        int platformFee = (int) (totalAmount * 0.03f);
        // For 500.00: total 50000, fee 1500, club gets 48500. For 20.00: total 2000, 3% is 60,
        // raised to 100, club gets 1900.
        if (platformFee < 100)
            platformFee = 100;
        int clubFee = totalAmount - platformFee;
        String currency = entity.getCurrency();

        RequestTransferFromOrders requestTransferFromOrders = new RequestTransferFromOrders();
        requestTransferFromOrders.setAmount(totalAmount);
        requestTransferFromOrders.setCurrency(currency);
        // Asks the gateway to capture the payment automatically once authorised.
        requestTransferFromOrders.setPaymentCapture(1);

        List<RequestTransfer> requestTransfers = new ArrayList<>();
        // One Notes object is shared by both transfers, so both carry the same user details and
        // invite ID.
        Notes notes = getNotes(entity.getInviteID());

        RequestTransfer requestTransferPlatform = new RequestTransfer();
        requestTransferPlatform.setAmount(platformFee);
        requestTransferPlatform.setAccount("acc_PLACEHOLDER");
        requestTransferPlatform.setCurrency(currency);
        requestTransferPlatform.setNotes(notes);
        requestTransfers.add(requestTransferPlatform);

        RequestTransfer requestTransferClub = new RequestTransfer();
        requestTransferClub.setAmount(clubFee);
        // The club's destination account is whatever is stored in the invite's payment ID.
        requestTransferClub.setAccount(entity.getPaymentID());
        requestTransferClub.setCurrency(currency);
        requestTransferClub.setNotes(notes);
        requestTransfers.add(requestTransferClub);

        requestTransferFromOrders.setRequestTransfers(requestTransfers);
        return requestTransferFromOrders;
    }

    /**
     * Tags a transfer with the user's stored details and the given invite ID; missing preference
     * values become empty strings.
     */
    Notes getNotes(String notesId) {
        Notes notes = new Notes();
        notes.setEmail(getUserEmail());
        notes.setName(getUserName());
        notes.setFcmId(getUserFcmId());
        notes.setInviteId(notesId);
        return notes;
    }

    private String getUserEmail() {
        return spfUser.getString("mail", "");
    }

    private String getUserName() {
        return spfUser.getString("name", "");
    }

    private String getUserFcmId() {
        // Reads the value kept under "user_id", which is sent as the FCM ID.
        return spfUser.getString("user_id", "");
    }

    /**
     * Loads one invite from Room and publishes it; the field is assigned on the main thread
     * because of observeOn.
     */
    public void getInviteDetails(String inviteID) {
        compositeDisposable.add(
                Single.fromCallable(() -> {
                    InvitesEntity invite = invitesDao.getInvite(inviteID);
                    Timber.d("getInviteDetails: %s", invite.toString());
                    return invite;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                result -> {
                                    invitesEntity = result;
                                    inviteEntityLive.postValue(result);
                                },
                                Timber::e
                        )
        );
    }

    /**
     * Builds the checkout options for the current invite, or returns null when it has no order yet
     * or any step throws, including a not-yet-loaded invitesEntity.
     */
    public JSONObject getOptionsFromInvite() {
        try {
            if (invitesEntity.getOrderID() == null) {
                return null;
            }
            Timber.d("getOptionsFromInvite: %s", invitesEntity.toString());
            JSONObject options = new JSONObject();
            options.put("name", invitesEntity.getClubName());
            options.put("description", "Invite Id. #" + invitesEntity.getInviteID());
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("order_id", invitesEntity.getOrderID());
            // Dotted names such as "theme.color" are stored as flat keys in this JSONObject, not
            // as nested objects.
            options.put("theme.color", "#136CBD");
            options.put("currency", invitesEntity.getCurrency());
            // Uses the same rounding as createRequestTransferFromOrders so the checkout amount
            // matches the order amount.
            options.put("amount", Math.round(invitesEntity.getAmountPerSession() * 100));
            options.put("prefill.email", getUserEmail());
            options.put("prefill.contact", "");
            return options;
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Saves the checkout result on the stored invite and republishes it; unlike getInviteDetails,
     * the field is written from the io thread.
     */
    public void setPaymentStatus(String inviteID, String status) {
        compositeDisposable.add(
                Completable.fromAction(() -> {
                    InvitesEntity invite = invitesDao.getInvite(inviteID);
                    invite.setOrderStatus(status);
                    invitesDao.update(invite);
                    Timber.d("setPaymentStatus: %s ==> %s", status, invite.toString());
                    invitesEntity = invite;
                    inviteEntityLive.postValue(invite);
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> Timber.d("onComplete"),
                                throwable -> {
                                    Timber.e(throwable);
                                }
                        )
        );
    }


    /**
     * Sends the invite acceptance to the club server and saves the outcome, with the server's
     * message or device details, on the invite.
     */
    public void acceptInvite(String inviteID) {
        compositeDisposable.add(
                Completable.fromAction(() -> {
                    // This local variable hides the invitesEntity field, so the field is not
                    // changed here; only the LiveData gets the result.
                    InvitesEntity invitesEntity = invitesDao.getInvite(inviteID);
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_email", getUserEmail());
                    map.put("batch_id", invitesEntity.getMongoBatchID());
                    map.put("fcm_id", invitesEntity.getClubFcmId());
                    // Dates containing a comma or slash mean several sessions, so the repeat
                    // status is sent in place of a single date.
                    if (invitesEntity.getBatchDate().contains(",") || invitesEntity.getBatchDate().contains("/")) {
                        // Handle Multiple Dates
                        map.put("batch_date", invitesEntity.getRepeat_status());
                    } else {
                        map.put("batch_date", invitesEntity.getBatchDate());
                    }
                    map.put("order_id", invitesEntity.getOrderID());
                    map.put("payment_status", invitesEntity.getOrderStatus());

                    Response<ResponseDeviceAssigned> acceptInviteResponse = apiInterfaceClub.acceptInvite(map).execute();
                    if (acceptInviteResponse.isSuccessful()) {
                        ResponseDeviceAssigned.Data data = acceptInviteResponse.body().getData();
                        if (data != null) {
                            // Status 3 is used when the server returns device data and also for
                            // the "batch limit exceeded" message; any other outcome sets status 1.
                            invitesEntity.setStatus(3);
                            invitesEntity.setDeviceName(data.getDevice_name());
                            invitesEntity.setDeviceMac(data.getDevice_mac_add());
                        } else {
                            if (acceptInviteResponse.body().getMessage().equals("batch limit exceeded"))
                                invitesEntity.setStatus(3);
                            else
                                invitesEntity.setStatus(1);
                            // With no device data, the server message is stored in the device name
                            // field so the UI can show it.
                            invitesEntity.setDeviceName(acceptInviteResponse.body().getMessage());
                            invitesEntity.setDeviceMac("");
                        }
                    } else {
                        invitesEntity.setStatus(1);
                        // On an HTTP failure the response's status message is stored instead.
                        invitesEntity.setDeviceName(acceptInviteResponse.message());
                        invitesEntity.setDeviceMac("");
                    }
                    invitesDao.update(invitesEntity);
                    inviteEntityLive.postValue(invitesEntity);
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                () -> Timber.d("Invite Accepted"),
                                Timber::e
                        )
        );

    }

    /**
     * Returns a cold Single that is not added to compositeDisposable; the caller subscribes and
     * must dispose it.
     */
    public Single<List<InvitesEntity>> getTopFiveFutureInvitations(long currentTime) {
        return Single.fromCallable(() -> invitesDao.getTopFiveFutureInvitations(currentTime))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
