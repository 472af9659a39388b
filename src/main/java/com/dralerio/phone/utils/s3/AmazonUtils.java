package com.dralerio.phone.utils.s3;

import android.content.Context;

import com.dralerio.phone.app.retrofit.HostOverride;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

import java.util.Map;

/**
 * Shared S3 access for the upload and download services: one client and one TransferUtility for
 * the whole app, and a helper that records a transfer's state in a map.
 */
public class AmazonUtils {

    /**
     * The object store the app's buckets live on; path-style addressing keeps the bucket name in
     * the path, so any S3-compatible host can serve it. The host setting (HostOverride) points it at
     * the stub backend's bucket for runs and tests.
     */
    private static final String S3_ENDPOINT = "https://s3.backend.example";

    private static AmazonS3Client sS3Client;
    private static TransferUtility sTransferUtility;

    private AmazonUtils() {
    }

    public static synchronized AmazonS3Client getS3Client(Context context) {
        if (sS3Client == null) {
            sS3Client = new AmazonS3Client(new AnonymousAWSCredentials(), Region.getRegion(Regions.US_EAST_1));
            sS3Client.setEndpoint(HostOverride.url(S3_ENDPOINT));
            sS3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return sS3Client;
    }

    public static synchronized TransferUtility getTransferUtility(Context context) {
        if (sTransferUtility == null) {
            sTransferUtility = TransferUtility.builder()
                    .context(context.getApplicationContext())
                    .s3Client(getS3Client(context.getApplicationContext()))
                    .build();
        }
        return sTransferUtility;
    }

    /**
     * Puts the transfer's id, key, progress (percent), byte counts and state into map, plus the
     * given checked flag.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void fillMap(Map map, TransferObserver observer, boolean isChecked) {
        long total = observer.getBytesTotal();
        long transferred = observer.getBytesTransferred();
        int progress = total > 0 ? (int) (transferred * 100 / total) : 0;
        map.put("id", observer.getId());
        map.put("checked", isChecked);
        map.put("fileName", observer.getKey());
        map.put("progress", progress);
        map.put("bytes", transferred + "/" + total);
        map.put("state", observer.getState());
        map.put("percentage", progress + "%");
    }
}
