/*
 * Shows the summed protein, fat, carbs and calories of every meal stored in the local Room
 * database as four text labels. When the view is created it binds the labels, gets the meals DAO
 * and starts one background query. That query totals the nutrient strings into the running sums on
 * an IO thread, and the main-thread callback formats those sums into the labels. The subscription
 * is kept so onDestroyView can dispose it, which stops the callback from writing to labels after
 * the view is gone.
 */
package com.dralerio.phone.home.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;
import com.dralerio.phone.app.room.RoomDB;
import com.dralerio.phone.diet.DB.MealsDao;
import com.dralerio.phone.diet.DB.MealsENTITY;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class DietDashBoard extends Fragment {
    public static final String TAG = "xs_DietDesk";
    /**
     * Running sums; they are reset at the start of each query so the meals are counted once.
     */
    Double dProtine =0.0,dFat =0.0,
            dCarbs =0.0,dCalories=0.0;
    MealsDao mealsDao;
    /**
     * Set in onSubscribe so onDestroyView can cancel a query still running; it stays null until
     * initView subscribes.
     */
    private Disposable mealsDisposable;

    @BindView(R.id.txtdis_protine)TextView txtProtine;
    @BindView(R.id.txtdisfat)TextView txtFat;
    @BindView(R.id.txtdiscarbs)TextView txtDisCarbs;
    @BindView(R.id.txtdiscaloies)TextView txtDisCalories;


    /**
     * Attaches an empty argument bundle; no arguments are read in this fragment.
     */
    public static DietDashBoard newInstance() {
        Bundle args = new Bundle();
        DietDashBoard dietDashBoard = new DietDashBoard();
        dietDashBoard.setArguments(args);
        return dietDashBoard;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.layout_diet_deshboard_container, container, false);
        // Binding must come before initView, because onSuccess writes to the bound labels.
        ButterKnife.bind(this, rootView);
        mealsDao = RoomDB.getRoomDB(getActivity()).mealsDAO();
        initView();
        return rootView;



    }

    @Override
    public void onDestroyView() {
        if (mealsDisposable != null) {
            mealsDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void initView(){
        Single.fromCallable(() -> {
            List<MealsENTITY> mealsEntities = mealsDao.getMealsData();

            Timber.d("MealsEntity : \n%s", mealsEntities);
            dProtine = 0.0;
            dFat = 0.0;
            dCarbs = 0.0;
            dCalories = 0.0;
            for (int i = 0; i < mealsEntities.size(); i++) {
                // Each nutrient is stored as a string. A null value, or one Double.parseDouble
                // rejects, makes the callable throw, so onError logs it and the labels keep their
                // layout text. An empty list leaves every sum at 0.0.
                dProtine += Double.parseDouble(mealsEntities.get(i).getProtien());
                dFat += Double.parseDouble(mealsEntities.get(i).getFats());
                dCarbs += Double.parseDouble(mealsEntities.get(i).getCarbs());
                dCalories += Double.parseDouble(mealsEntities.get(i).getCalories());
            }
            return mealsEntities;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<MealsENTITY>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mealsDisposable = d;
                    }

                    @Override
                    public void onSuccess(List<MealsENTITY> list) {
                        // The sums are read here rather than from list. For example, two meals
                        // with protein 12.5 and 7 show 19.50g, a new line, then Protein.
                        txtProtine.setText(getText(dProtine)+"\nProtein");
                        txtFat.setText(getText(dFat)+"\nFat");
                        txtDisCarbs.setText(getText(dCarbs)+"\nCarbs");
                        txtDisCalories.setText(getText_cal(dCalories)+"\nCalories");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    /**
     * Formats with two decimals in the default locale, so the decimal separator can be a comma on
     * some devices.
     */
    private String getText(Double value) {
        return String.format("%.2f", value) + "g";
    }

    private String getText_cal(Double value) {
        return String.format("%.2f", value) + "kcal";
    }
}
