/*
 * Lets the user look up foods: each change to the search text sends a query through the Retrofit
 * client from APIClient.getClubClient and shows the results, while an empty query shows frequently
 * searched foods read from a Room table. Tapping a result records it in that table on a background
 * thread and opens Activity_foodInfo with its id, forwarding any selected_date extra. One
 * RecyclerView is shared by both lists, and whichever adapter was set last is what the user sees.
 */
package com.dralerio.phone.diet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.APIClient;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.diet.DB.FSearchDao;
import com.dralerio.phone.diet.DB.FrequentlySearcedEntity;
import com.dralerio.phone.diet.Response.SearchFood;
import com.dralerio.phone.diet.Response.searchedFoodData;
import com.dralerio.phone.diet.adapter.FreqSearchedFoodAdapter;
import com.dralerio.phone.diet.adapter.SearchAllMeals_Adpt;
import com.dralerio.phone.smartscale.remote.APIInterface;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class Activity_SearchFood extends Activity implements SearchAllMeals_Adpt.InterfaceRecycleClick, FreqSearchedFoodAdapter.recyclerClick_FreqSearch {

    @BindView(R.id.searchview)
    SearchView searchView;
    @BindView(R.id.recycle_search)
    RecyclerView recyclerView;
    SearchAllMeals_Adpt adapter_search;
    FreqSearchedFoodAdapter searchedFoodAdapter;
    Context context;
    APIInterface apiInterface;
    com.dralerio.phone.app.retrofit.APIInterface apiInterfacenew;
    FSearchDao fSearchDao;
    FrequentlySearcedEntity searcedEntities;
    /**
     * Replaced wholesale by each successful search response.
     */
    List<searchedFoodData> list = new ArrayList<>();
    Call<SearchFood> searchCall;
    public static final String TAG = "Activity_SearchFood";
    long selectedDate = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_searchmeal_diet);
        ButterKnife.bind(this);
        context = getApplication();
        apiInterfacenew = APIClient.getClubClient().create(com.dralerio.phone.app.retrofit.APIInterface.class);
        fSearchDao = RoomDB.getRoomDB(getApplicationContext()).fSearchDao();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Opens the search field expanded rather than as an icon.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling; searching
                // already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d(TAG, "onQueryTextChange: " + newText);
                // Runs on every keystroke, so typing "egg" calls searchFood three times and sends
                // three requests, one per prefix.
                searchFood(newText);
                return false;
            }
        });
        // Starts with the frequently searched list, since the query is empty at launch.
        FreqSearched();
    }


    public void searchFood(String search) {
        Map<String, Object> map = new HashMap<>();
        // Empty text restores the frequent list and sends no request; pending replies are ignored.
        if (search.isEmpty()) {
            searchCall = null;
            FreqSearched();
            return;
        }
        map.put("q", search);
        searchCall = apiInterfacenew.searchFood(map);
        searchCall.enqueue(new Callback<SearchFood>() {
            @Override
            public void onResponse(Call<SearchFood> call, Response<SearchFood> response) {
                // A reply without a body, or for an older query, leaves whichever list is shown untouched.
                if (call != searchCall || response.body() == null) {
                    return;
                }
                list = response.body().getData();
                // A new adapter is built per reply, with this activity as click handler so taps
                // reach recycleClick.
                adapter_search = new SearchAllMeals_Adpt(Activity_SearchFood.this, list, Activity_SearchFood.this);
                recyclerView.setAdapter(adapter_search);
                adapter_search.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<SearchFood> call, Throwable t) {

            }
        });
    }


    public void FreqSearched() {

        // The adapter is attached at once and stays empty until the database read below completes;
        // its click handler is recycleClick, so taps on frequent items are also recorded and close
        // this screen.
        searchedFoodAdapter = new FreqSearchedFoodAdapter(getApplicationContext(), this::recycleClick);
        recyclerView.setAdapter(searchedFoodAdapter);
        // The Room query runs on the io scheduler and its result is delivered on the main thread,
        // where touching the adapter is allowed.
        Single.fromCallable(() -> {
            List<FrequentlySearcedEntity> response = fSearchDao.getFSearchedData();
            Timber.d("DB_Values_FS : %s", response);
            return response;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<FrequentlySearcedEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onSuccess(List<FrequentlySearcedEntity> response) {
                        Timber.d("DB_FS_onSuccess : %d", response.size());
                        // An empty table leaves the adapter with no rows.
                        if (response.size() == 0) return;
                        if (response.size() >= 0) {
                            searchedFoodAdapter.setArrayList(response);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }


    @Override
    public void recycleClick(View v, String ndbId, String name) {
        // The insert is fired on the io scheduler and not waited for; navigation below proceeds at
        // once, and a failed insert is only logged.
        Completable.fromAction(() -> {
            searcedEntities = new FrequentlySearcedEntity();
            searcedEntities.setNdbID(ndbId);
            searcedEntities.setItemName(name);
            fSearchDao.insert(searcedEntities);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onComplete() {
                Timber.d("FSearchedInserted_onComplete");
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        });

        Intent intent = new Intent(getApplicationContext(), Activity_foodInfo.class);
        intent.putExtra("FOOD_ID", ndbId);
        // selected_date is forwarded only when this screen received it, so the extra is absent
        // downstream whenever it was absent here.
        if (getIntent().hasExtra("selected_date")) {
            intent.putExtra("selected_date", getIntent().getLongExtra("selected_date", 0));
        }
        startActivity(intent);
        // Finishing here means going back from the food details skips the search screen.
        finish();
    }

    @Override
    public void recycleClick_FS(View v, String ndbId, String name) {
        Intent intent = new Intent(getApplicationContext(), Activity_foodInfo.class);
        intent.putExtra("FOOD_ID", ndbId);
        if (getIntent().hasExtra("selected_date")) {
            intent.putExtra("selected_date", getIntent().getLongExtra("selected_date", 0));
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
