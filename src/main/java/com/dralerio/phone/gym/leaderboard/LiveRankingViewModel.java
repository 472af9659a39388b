/*
 * Maintains a live leaderboard over MQTT for the Android screen in this package, storing every
 * ranking entry that arrives in the local ClanSessionDao table. Construction injects dependencies,
 * builds the client for a fixed broker URI and prepares the user's own record from preferences. It
 * also clears rows left from earlier sessions. connectMqtt must run first because it sets the
 * topic that subscribe, publish and unsubscribe use. Incoming messages are parsed on a computation
 * thread and inserted into the DAO, and postData publishes the user's own stats to the same topic.
 * The fragment reads the rows back as LiveData, sorted by the chosen metric.
 */
package com.dralerio.phone.gym.leaderboard;

import com.dralerio.phone.app.retrofit.HostOverride;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dralerio.phone.app.ApplicationClass;
import com.dralerio.phone.app.retrofit.ApiInterfaceClub;
import com.dralerio.phone.app.retrofit.response.response_club.ResponseAgoraToken;
import com.dralerio.phone.app.room.endurance.ClanSessionDao;
import com.dralerio.phone.app.room.endurance.ClanSessionEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import retrofit2.Response;

import timber.log.Timber;

public class LiveRankingViewModel extends AndroidViewModel {

    @Inject
    @Named("spf_user")
    SharedPreferences spfApp;

    @Inject
    ClanSessionDao clanSessionDao;

    @Inject
    ApiInterfaceClub clubApiInterface;

    /**
     * Created once per ViewModel and shared by connect, subscribe, publish, unsubscribe and
     * disconnect.
     */
    private MqttAndroidClient client;
    private IMqttToken subToken;
    private IMqttToken unsubToken;
    /**
     * Holds "/" plus the name given to connectMqtt and stays null until that call, so publishing
     * or unsubscribing earlier has no topic.
     */
    private String topic;
    private int qos = 0;

    private Type collectionType = new TypeToken<Collection<ClanSessionEntity>>() {
    }.getType();
    /**
     * Every message on the subscribed topic arrives here, and its payload is handed on as a
     * string; the lambda's topic parameter hides the field of the same name.
     */
    private IMqttMessageListener iMqttMessageListener = (topic, message) -> parseMqttResponse(message.toString());
    private Gson gson;
    /**
     * Serves only as a template: postData copies its QoS, id and retained flag into each new
     * outgoing message.
     */
    private MqttMessage mqttMessage;
    /**
     * The user's own record, built once in the constructor and changed in place by each postData
     * call before it is serialized.
     */
    private ClanSessionEntity clanSessionEntity;
    private String userEmail;

    public LiveRankingViewModel(@NonNull Application application) {
        super(application);
        ((ApplicationClass) application).getAppComponent().inject(this);

        String clientId = MqttClient.generateClientId();
        Timber.d("Mqtt Client ID: %s => %s", clientId, "tcp://broker.example:1883");
        client = new MqttAndroidClient(application, HostOverride.url("tcp://broker.example:1883"), clientId);

        gson = new Gson();
        mqttMessage = new MqttMessage();
        mqttMessage.setQos(qos);
        // The id comes from the client's hash code, so every published message carries the same
        // id.
        mqttMessage.setId(client.hashCode());
        mqttMessage.setRetained(false);
        clanSessionEntity = new ClanSessionEntity();
        // Name and email are read once here with a null default, so later preference changes do
        // not reach this record.
        clanSessionEntity.setName(spfApp.getString("name", null));
        userEmail = spfApp.getString("mail", null);
        clanSessionEntity.setUser_id(userEmail);
        clanSessionEntity.setTime(System.currentTimeMillis());
        // Runs at every construction so the leaderboard starts from an empty table rather than
        // rows from a previous session.
        deleteAllPreviousSession();
    }

    private void deleteAllPreviousSession() {
        // deleteAll runs on the io scheduler, and a failure is only logged, so construction goes
        // on either way.
        Completable.fromAction(clanSessionDao::deleteAll)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                    }
                });
    }

    public String getUserEmail() {
        return userEmail;
    }

    boolean showMyRankings() {
        // The empty-string default means a missing "impulse_mac" key also gives false, which hides
        // the user's own row in the fragment.
        return !TextUtils.isEmpty(spfApp.getString("impulse_mac", ""));
    }

    public void connectMqtt(final String topicName) {
        // Stored before connecting because the subscribe inside onSuccess, and later publish and
        // unsubscribe calls, all read this field.
        topic = "/" + topicName;
        try {
            MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
            mqttConnectOptions.setUserName("MQTT_USERNAME");
            mqttConnectOptions.setPassword("MQTT_PASSWORD".toCharArray());

            // With automatic reconnect on, the client retries dropped connections itself.
            mqttConnectOptions.setAutomaticReconnect(true);
            IMqttToken token = client.connect(mqttConnectOptions);
            // The subscription is made only after the connection succeeds; a failed connect is
            // only logged, so no subscription exists and no messages arrive.
            token.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    Timber.d("MQTT connect onSuccess");
                    try {
                        subToken = client.subscribe(topic, qos, iMqttMessageListener);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable e) {
                    Timber.e(e);
                }
            });
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    void unsubscribe() {
        try {
            Timber.d("unsubscribe");
            // Unsubscribing is asynchronous; the result is only logged through the callback, and a
            // synchronous exception is caught and logged.
            unsubToken = client.unsubscribe(topic);
            unsubToken.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    Timber.d("unsubscribe: onSuccess");
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable e) {
                    Timber.e(e);
                }
            });
        } catch (Exception e) {
            Timber.d(e.toString());
            Timber.e(e);
        }
    }

    public void disconnectMqtt() {
        try {
            Timber.d("disconnect");
            // Disconnect is asynchronous as well, and failures are only logged, so callers get no
            // signal either way.
            IMqttToken token = client.disconnect();
            token.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    Timber.d("disconnect: onSuccess");
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable e) {
                    Timber.e(e);
                }
            });
        } catch (MqttException e) {
            Timber.d(e.toString());
            Timber.e(e);
        }
    }

    private void parseMqttResponse(String response) {
        // Parsing and the DAO insert run on the computation scheduler. Any exception from Gson,
        // toString or the insert reaches onError and is logged, so one bad message does not break
        // the subscription.
        Completable.fromAction(() -> {
            ClanSessionEntity clanSessionEntity = gson.fromJson(response, ClanSessionEntity.class);
            Timber.d("Received: %s", clanSessionEntity.toString());
            clanSessionDao.insert(clanSessionEntity);
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                    }
                });
    }

    public void postData(int hr, float calories, int hrZone, int activeTime, float effortScore) {
        clanSessionEntity.setHr(hr);
        clanSessionEntity.setCalories(calories);
        clanSessionEntity.setHr_zone(hrZone);
        clanSessionEntity.setActive_time(activeTime);
        clanSessionEntity.setEffort_score(effortScore);

        Timber.d(clanSessionEntity.toString());
        // Serializing here, on the caller's thread, captures the values just set, so a later
        // postData cannot change the payload before this one is published.
        String msg = gson.toJson(clanSessionEntity, ClanSessionEntity.class);
        Completable.fromAction(() -> {
            // A fresh message is built per publish, and its delivery settings are copied from the
            // template set up in the constructor.
            MqttMessage message = new MqttMessage(msg.getBytes());
            message.setQos(mqttMessage.getQos());
            message.setId(mqttMessage.getId());
            message.setRetained(mqttMessage.isRetained());
            client.publish(topic, message);
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                    }
                });
    }

    // Average heart rate as a percentage of the maximum, capped at 99
    public static int getAvgHRZone(int maxHR, int avgHr) {
        // Uses integer division, and a maxHR of zero throws ArithmeticException. For example,
        // maxHR 190 and avgHr 150 give 15000 / 190 = 78, while avgHr 190 gives 100, which the
        // check below lowers to 99.
        long zone = avgHr * 100 / maxHR;
        if (zone > 98)
            zone = 99;
        return (int) zone;
    }

    LiveData<List<ClanSessionEntity>> getRankingsForCurrentSession(int type) {
        // Type 1 sorts by heart rate, 2 by effort score and 3 by intensity; 0 and any other value
        // fall through to calories. The fragment passes the spinner position here directly.
        switch (type) {
            case 1:
                return clanSessionDao.getLiveSessionByHR();
            case 2:
                return clanSessionDao.getLiveSessionByEffortScore();
            case 3:
                return clanSessionDao.getLiveSessionByIntensity();
            default:
                return clanSessionDao.getLiveSessionByCalories();
        }
    }

    public String getUserName() {
        // Unlike the constructor, which defaults to null, this falls back to the literal "name"
        // when the key is missing.
        return spfApp.getString("name", "name");
    }

    public List<String> getFilter() {
        // Builds a new list of four labels on each call, in a fixed order.
        List<String> filter = new ArrayList<>();
        filter.add("Calories");
        filter.add("Heart Rate");
        filter.add("Effort Score");
        filter.add("Active Time");
        return filter;
    }

    public Single<String> getAgoraToken(String channelName, String uid) {
        // Nothing runs until the Single is subscribed. The request executes synchronously on the
        // io scheduler, and an IOException from execute becomes the Single's error. A non-2xx
        // response or an empty body gives an empty string instead.
        return Single.fromCallable(() -> {
            Map<String, String> params = new HashMap<>();
            params.put("channel", channelName);
            params.put("uid", uid);
            Response<ResponseAgoraToken> response = clubApiInterface.getAgoraToken(params).execute();
            if (response.isSuccessful()) {
                ResponseAgoraToken body = response.body();
                return body != null ? body.getToken() : "";
            } else {
                return "";
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
