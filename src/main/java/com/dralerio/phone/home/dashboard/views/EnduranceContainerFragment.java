/*
 * Shows a horizontal list of nine endurance sports, using a small or a large item layout chosen by
 * an int passed in when the fragment is created. newInstance stores that int in the arguments
 * bundle, and onCreate reads it back. onCreateView then inflates the layout, binds the
 * RecyclerView and fills an EnduranceRecyclerAdapter with a fixed list.
 */
package com.dralerio.phone.home.dashboard.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.phone.R;

import java.util.ArrayList;
import java.util.List;

public class EnduranceContainerFragment extends Fragment {

    /**
     * Only VIEW_SMALL is checked by the adapter. Any other value, this one included, gives the
     * large item layout.
     */
    public static final int VIEW_TYPE = 1;
    public static final int VIEW_SMALL = 0;

    @BindView(R.id.enduranceWorkouts_RecyclerView)
    RecyclerView enduranceWorkouts_RecyclerView;

    private int viewType;


    public static Fragment newInstance(int viewType) {

        Fragment fragment = new EnduranceContainerFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("viewType", viewType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to 0, which is VIEW_SMALL. If there are no arguments at
            // all, the field keeps its default of 0, so the result is the same.
            viewType = bundle.getInt("viewType", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dashboard_endurance, container, false);
        // This must run before setEnduranceList, because it assigns
        // enduranceWorkouts_RecyclerView, which that method uses.
        ButterKnife.bind(this, view);

        setEnduranceList();
        return view;
    }

    private void setEnduranceList() {
        // viewType was already set in onCreate, and the adapter returns it as the view type for
        // every row.
        EnduranceRecyclerAdapter adapter = new EnduranceRecyclerAdapter(getActivity(), viewType);
        enduranceWorkouts_RecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        enduranceWorkouts_RecyclerView.setAdapter(adapter);

        List<EnduranceVO> list = new ArrayList<>();
        // Arguments are the title string id, an icon id, the background drawable id and a type
        // int. The adapter sends that int on as the "event_type" extra when a row is tapped. The
        // order of these calls is the display order, so "other" with type 10 comes last.
        list.add(new EnduranceVO(R.string.sport_running, R.drawable.explore_premium_24, R.drawable.endurance_running, 11));
        list.add(new EnduranceVO(R.string.sport_cycling, R.drawable.notifications_and_alarts_24, R.drawable.endurance_cycling, 12));
        list.add(new EnduranceVO(R.string.sport_treadmill, R.drawable.lifting_24, R.drawable.endurance_treadmil, 13));
        list.add(new EnduranceVO(R.string.sport_tennis, R.drawable.support_24, R.drawable.endurance_tennis, 14));
        list.add(new EnduranceVO(R.string.sport_football, R.drawable.change_24, R.drawable.endurance_football, 15));
        list.add(new EnduranceVO(R.string.sport_basketball, R.drawable.support_24, R.drawable.endurance_basketball, 16));
        list.add(new EnduranceVO(R.string.sport_badminton, R.drawable.lifting_24, R.drawable.endurance_badminton, 17));
        list.add(new EnduranceVO(R.string.sport_rowing, R.drawable.notifications_and_alarts_24, R.drawable.endurance_rowing, 18));
        list.add(new EnduranceVO(R.string.sport_other, R.drawable.explore_premium_24, R.drawable.endurance_other, 10));
        adapter.setEnduranceList(list);
    }
}
