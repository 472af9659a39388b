/*
 * Backs the settings screen by keeping the user's profile in a SharedPreferences store, preparing
 * and uploading a profile photo, and running an e-mail OTP exchange with the club API. Network
 * work is wrapped in Completables that make blocking calls on the io scheduler and report back on
 * the main thread. Each Completable does its work only when subscribed. Calls depend on state held
 * in fields: saveProfilePic must set the path before uploadProfilePic runs, and requestOtp then
 * setOtp supply the address, session id and code that saveUserData checks and uploadUser sends.
 */
package com.dralerio.phone.setting;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.app.retrofit.ApiInterfaceSmartScale;
import com.dralerio.phone.app.retrofit.pojo.AddUserResult;
import com.dralerio.phone.app.retrofit.response.response_club.ResponseUploadProfilePic;
import com.dralerio.phone.beat.model.UserEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import timber.log.Timber;

public class SettingsViewModel extends AndroidViewModel {

    @Inject
    @Named("spf_user")
    SharedPreferences spfUser;
    @Inject
    ApiInterfaceSmartScale apiInterface;
    @Inject
    ApiInterfaceClub apiInterfaceClub;

    /**
     * Set only by saveProfilePic, and read when the upload Completable runs, not when it is
     * created.
     */
    private String profilePicPath;
    /**
     * OTP state: the code the user typed, the session id from the server, and the address an OTP
     * was requested for. An empty string means none yet.
     */
    private String emailOtp = "", emailOtpSessionId = "", emailRequestOtp = "";
    private CompositeDisposable compositeDisposable;

    public SettingsViewModel(Application application) {
        super(application);
        ((ApplicationClass)application).getAppComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        // Cancels whatever subscriptions were added to this container when the view model is
        // destroyed.
        compositeDisposable.dispose();
        super.onCleared();
    }

    public String getExitingProfilePicture(){
        return spfUser.getString("user_profile_picture", "");
    }

    public boolean saveProfilePic(String path, Boolean checkImageRotation) {
        // The text after the last dot is the extension. With no dot, lastIndexOf is -1 and the
        // whole path is used, which fails the check. Matching is case-sensitive, so "IMG.JPG"
        // returns false.
        String extension = path.substring(path.lastIndexOf(".")+1);
        if (!extension.equals("png") && !extension.equals("jpg") && !extension.equals("jpeg")) {
            return false;
        }
        // Only the path is kept here; decoding and upload happen later in uploadProfilePic.
        profilePicPath = path;
        return true;
    }

    public Completable uploadProfilePic(Boolean checkImageRotation){
        return Completable.fromAction(() -> {
            File profilePic = new File(profilePicPath);
            // The path is saved as the current picture before decoding, so it stays saved even if
            // a later step throws.
            spfUser.edit().putString("user_profile_picture", profilePicPath).apply();
            String extension = profilePic.getAbsolutePath().substring(profilePic.getAbsolutePath().lastIndexOf(".")+1);
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap profileBitmap = BitmapFactory.decodeFile(profilePic.getAbsolutePath(), options);
            if(checkImageRotation != null && checkImageRotation){
                profileBitmap = checkImageRotationAngleAndRotateIt(profileBitmap,profilePic.getAbsolutePath());
            }
            // Re-encodes the decoded, possibly rotated bitmap at quality 10 over the original
            // file, so the chosen file on disk is replaced by the copy that gets uploaded.
            FileOutputStream out = new FileOutputStream(profilePic);
            try {
                if(extension.equals("png"))
                    profileBitmap.compress(Bitmap.CompressFormat.PNG, 10, out);
                else
                    profileBitmap.compress(Bitmap.CompressFormat.JPEG, 10, out);
            } finally {
                out.close();
            }
            // The media type follows the extension, for example "image/jpg" for a .jpg file. The
            // stored e-mail is sent as the user_id part beside the photo.
            RequestBody requestFile = RequestBody.create(profilePic, MediaType.parse("image/"+extension));
            MultipartBody.Part body = MultipartBody.Part.createFormData("profile_photo", profilePic.getName(), requestFile);
            RequestBody user_id = RequestBody.create(spfUser.getString("mail",""), MediaType.parse("text/plain"));
            Response<ResponseUploadProfilePic> res_upload_pic = apiInterfaceClub.updateProfilePicClub(user_id, body).execute();
            // A non-2xx reply is only logged, so the Completable still completes. Only exceptions,
            // such as I/O failures, reach onError.
            if(res_upload_pic.isSuccessful()){
                Timber.d(res_upload_pic.toString());
            }else{
                Timber.e(res_upload_pic.toString());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Bitmap checkImageRotationAngleAndRotateIt(Bitmap bitmap, String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            // A missing tag reads as 0. That value, and any mirrored orientation, falls to default
            // and leaves the bitmap as it is.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateImage(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateImage(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateImage(bitmap, 270);
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            // Unreadable EXIF data is only printed, and the bitmap is returned unrotated.
            e.printStackTrace();
        } catch (Throwable e) {
            // keep the unrotated bitmap
        }
        return bitmap;
    }

    public static Bitmap rotateImage(Bitmap source, float angle) {
        final Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a new bitmap with filtering on. createBitmap sizes it to the rotated bounds, so
        // a 400x300 image turned 90 degrees comes back 300x400.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public boolean saveUserData(String emailId, String name, String dob, String gender, String weight, String height,
                             int weightUnit, int userLevelValue, String userLevelValueType, int heightUnit, int age, String mobileNo) {
        SharedPreferences.Editor editor = spfUser.edit();
        // The stored address is read before any put, so the check compares against the previous
        // value.
        String usersEmailId = spfUser.getString("mail", "");
        // a changed e-mail is only accepted once an OTP was requested for it and entered
        if (!usersEmailId.equals(emailId) && !(emailId.equals(emailRequestOtp) && emailOtp.length() > 0)) {
            return false;
        }

        // Reached only after the check, so a rejected call leaves every key unchanged.
        editor.putString("mail", emailId);
        editor.putString("mobile", mobileNo);
        editor.putString("name", name);
        editor.putString("dob", dob);
        editor.putString("gender", gender);
        // Weight and height are truncated, not rounded: "72.8" is stored as "72". A non-numeric
        // value throws here, before apply, so none of the queued puts are saved.
        editor.putString("weight", String.valueOf((int) Float.parseFloat(weight)));
        editor.putString("height", String.valueOf((int) Float.parseFloat(height)));
        editor.putInt("weight_unit", weightUnit);
        editor.putInt("user_level", userLevelValue);
        editor.putString("user_level_value", userLevelValueType);
        editor.putInt("height_unit", heightUnit);
        editor.putString("age", String.valueOf(age));
        // Strides come from the unrounded height. A height of 170 gives a walk stride of 70.21,
        // stored as 70, and a run stride of 70.21 * 1.54 = 108.12, stored as 108.
        float walkStride = Float.parseFloat(height) * 0.413f;
        editor.putInt("walk_stride_cm", (int) walkStride);
        editor.putInt("run_stride_cm", (int)(walkStride * 1.54f));
        editor.apply();
        return true;
    }

    public Completable requestOtp(String emailId){
        // Set at call time, even if the returned Completable is never subscribed or the request
        // fails.
        emailRequestOtp = emailId;
        return Completable.fromAction(() -> {
            Response<AddUserResult> requestOtpResponse = apiInterfaceClub.requestOtp(emailId).execute();
            if (requestOtpResponse.isSuccessful() && requestOtpResponse.body() != null) {
                Timber.d("doWork: SUCCESS ==> %s", emailId);
                // A session id is stored only for a reply with code 1; otherwise the previous id
                // is kept.
                if (requestOtpResponse.body().getCode() == 1)
                    emailOtpSessionId = requestOtpResponse.body().getSession_id();
            } else {
                Timber.d("doWork: FAILED ==> 8005/otp/generate");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Completable uploadUser(){
        return Completable.fromAction(()->{
            UserEntity userEntity = new UserEntity();
            userEntity.setEmail(spfUser.getString("mail", ""));
            userEntity.setUuid(spfUser.getString("user_id", ""));
            userEntity.setDisplayName(spfUser.getString("name", ""));
            userEntity.setPhoneNumber(spfUser.getString("mobile", ""));
            userEntity.setDob(spfUser.getString("dob", ""));
            userEntity.setGender(spfUser.getString("gender", ""));
            // Height and weight default to "0.0" when they were never saved.
            userEntity.setHeight_cm(spfUser.getString("height", "0.0"));
            userEntity.setWeight_kg(spfUser.getString("weight","0.0"));
            userEntity.setWeightUnit("kg");
            userEntity.setDevice("android");
            String fcmToken = spfUser.getString("fcm_token","");
            if(!TextUtils.isEmpty(fcmToken)){
                userEntity.setToken(fcmToken);
            }
            Timber.d("Updating to: %s", userEntity.toString());
            Gson gson = new GsonBuilder().create();
            String userEntityJson = gson.toJson(userEntity);
            // Round-tripping through JSON turns the entity into a mutable map so the OTP fields
            // can be added. Gson parses any numbers in it as doubles.
            Map<String, Object> map = new Gson().fromJson(userEntityJson, Map.class);

            Response<AddUserResult> addUserClubResponse;
            // A non-empty code set by setOtp switches to the verifying endpoint, which also
            // carries the session id from requestOtp.
            if (emailOtp.length() > 0) {
                map.put("otp", emailOtp);
                map.put("session_id", emailOtpSessionId);
                // Drops any user_type key from the verified request.
                map.remove("user_type");
                addUserClubResponse = apiInterfaceClub.addUpdateOtpVerifyClubUser(map).execute();
            } else {
                addUserClubResponse = apiInterfaceClub.addUpdateClubUser(map).execute();
            }
            // As with the photo upload, an HTTP failure is logged but does not fail the
            // Completable.
            if (addUserClubResponse.isSuccessful()) {
                Timber.d("doWork: SUCCESS ==> %s", userEntity.toString());
            } else {
                Timber.d("doWork: FAILED ==> 8005/dralerio_club/user/add_update_user");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void setOtp(String otp) {
        // Must be called before saveUserData will accept a changed e-mail and before uploadUser
        // picks the OTP endpoint.
        emailOtp = otp;
    }
}
