/*
 * Retrofit service interface with two order calls: one creates an order from a POST body and one
 * fetches an order by its id. Both paths are relative, so they resolve against the base URL of the
 * Retrofit instance that creates this service.
 */
package com.dralerio.phone.app.retrofit.razor_pay;

import com.dralerio.phone.app.retrofit.razor_pay.request.RequestTransferFromOrders;
import com.dralerio.phone.app.retrofit.razor_pay.response.ResponseFetchTransfer;
import com.dralerio.phone.app.retrofit.razor_pay.response.ResponseTransferFromOrders;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiRazorPay {

        String RZR_KEY = "YOUR_RAZORPAY_KEY";
        String RZR_SECRET = "YOUR_RAZORPAY_SECRET";

        @POST("orders")
        public Call<ResponseTransferFromOrders> getTransferFromOrder(@Body RequestTransferFromOrders requestTransferFromOrders);

        /**
         * The order id fills the path segment, and the fixed expand query asks the server to
         * include the order's transfers in the same response.
         */
        @GET("orders/{order_id}/?expand[]=transfers")
        public Call<ResponseFetchTransfer> fetchTransferForOrder(@Path(value = "order_id") String s);

    }
