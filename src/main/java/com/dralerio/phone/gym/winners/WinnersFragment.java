/*
 * Shows the top three entries of a session leaderboard on a podium and lets the user share a
 * screenshot of it. The spinner's selected position is passed to the view model as the ranking
 * type. getWinners then subscribes to the view model's Single, and showWinners fills the podium on
 * the main thread. Subscriptions are held in one CompositeDisposable created in onCreate and
 * cleared when the view is destroyed. The share button captures the root layout to a JPEG under
 * the app's external files directory and offers it through a send chooser, while the
 * takingScreenShot flag and the hidden button keep one capture running at a time.
 */
package com.dralerio.phone.gym.winners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;
import com.dralerio.phone.app.retrofit.response.response_clan.LeaderBoard;
import com.dralerio.phone.gym.leaderboard.adapter.FilterSpinnerAdapter;
import com.dralerio.phone.utils.shared.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class WinnersFragment extends Fragment {

    @BindView(R.id.filter_Spinner)
    Spinner filterSpinner;
    @BindView(R.id.firstPlace_ImageView)
    ImageView firstPlace_ImageView;
    @BindView(R.id.name1_TextView)
    TextView name1_TextView;
    @BindView(R.id.secondPlace_ImageView)
    ImageView secondPlace_ImageView;
    @BindView(R.id.name2_TextView)
    TextView name2_TextView;
    @BindView(R.id.thirdPlace_ImageView)
    ImageView thirdPlace_ImageView;
    @BindView(R.id.name3_TextView)
    TextView name3_TextView;
    @BindView(R.id.share_Button)
    Button share_Button;
    @BindView(R.id.fragment_winner)
    ConstraintLayout fragment_winner;
    /**
     * Set while a capture is in progress; every exit path of takeScreenshot and shareFile resets
     * it and shows the share button again.
     */
    boolean takingScreenShot;
    WinnersViewModel winnersViewModel;
    CompositeDisposable compositeDisposable;
    RequestOptions requestOptions;

    public static WinnersFragment newInstance() {
        Bundle args = new Bundle();
        WinnersFragment fragment = new WinnersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared by all three podium images: the placeholder and the error drawable are both the
        // user icon, and CircleCrop cuts each avatar to a circle.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        compositeDisposable = new CompositeDisposable();
        // Scoped to this fragment, so the stored ranking type lives as long as the fragment's
        // ViewModelStore rather than a single view.
        winnersViewModel = new ViewModelProvider(this).get(WinnersViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_winners, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        int color = ContextCompat.getColor(requireContext(), R.color.black);
        // The adapter is built with four entries, and the selected position is used directly as a
        // WinnersViewModel type constant, so entry i must match the constant whose value is i.
        filterSpinner.setAdapter(new FilterSpinnerAdapter(requireContext(), 4, color));
        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                winnersViewModel.setType(i);
                // Each selection starts a new query; earlier subscriptions stay in the composite
                // until the view is destroyed.
                getWinners();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Starts on position 2, EFFORT_SCORE; the listener's call for it sets that type and loads
        // the first ranking.
        filterSpinner.setSelection(WinnersViewModel.EFFORT_SCORE);
    }

    @Override
    public void onDestroyView() {
        // clear disposes pending queries so a late result cannot reach views of the destroyed
        // layout, yet keeps the composite usable if this fragment gets a new view.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    private void getWinners() {
        compositeDisposable.add(
                winnersViewModel.getWinners()
                        .subscribe(this::showWinners, Timber::e)
        );
    }

    /**
     * Fills up to three podium slots in rank order. A slot with no entry is cleared, so a shorter
     * list leaves no earlier names or images in place.
     */
    private void showWinners(List<LeaderBoard> leaderBoardList) {
        String unit = winnersViewModel.getUnit();
        if (leaderBoardList.size() > 0) {
            LeaderBoard leaderBoard = leaderBoardList.get(0);
            // Each label is the first name, a newline, then the value and the current unit, e.g.
            // "pts" after the value when the type is EFFORT_SCORE.
            name1_TextView.setText(leaderBoard.getFirstName() + "\n" + leaderBoard.getValue() + " " + unit);
            glideInImage(firstPlace_ImageView, leaderBoard.getUrl());
        } else {
            name1_TextView.setText("");
            // A null url makes Glide fall back to the user icon from requestOptions, replacing any
            // previous avatar.
            glideInImage(firstPlace_ImageView, null);
        }
        if (leaderBoardList.size() > 1) {
            LeaderBoard leaderBoard = leaderBoardList.get(1);
            name2_TextView.setText(leaderBoard.getFirstName() + "\n" + leaderBoard.getValue() + " " + unit);
            glideInImage(secondPlace_ImageView, leaderBoard.getUrl());
        } else {
            name2_TextView.setText("");
            glideInImage(secondPlace_ImageView, null);
        }

        if (leaderBoardList.size() > 2) {
            LeaderBoard leaderBoard = leaderBoardList.get(2);
            name3_TextView.setText(leaderBoard.getFirstName() + "\n" + leaderBoard.getValue() + " " + unit);
            glideInImage(thirdPlace_ImageView, leaderBoard.getUrl());
        } else {
            name3_TextView.setText("");
            glideInImage(thirdPlace_ImageView, null);
        }
    }

    /**
     * Glide bound to the ImageView cancels an earlier request on the same view before starting
     * this one.
     */
    private void glideInImage(ImageView imageView, String url) {
        Glide.with(imageView)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    @OnClick(R.id.share_Button)
    public void takeScreenshot() {
        if (takingScreenShot) {
            Toast.makeText(requireContext(), "Please Wait", Toast.LENGTH_SHORT).show();
        } else {
            // Hidden first so the button is not drawn into the captured bitmap.
            share_Button.setVisibility(View.INVISIBLE);
            takingScreenShot = true;
            Toast.makeText(requireContext(), "Taking ScreenShot", Toast.LENGTH_SHORT).show();
            String url;
            // The name holds the date and the 12-hour time to the minute, so a second capture in
            // the same minute writes over the first file.
            String filePath = DateFormat.format("yyyy-MM-dd_hh:mm", new Date()).toString();
            //create bitmap screen capture
            Bitmap bitmap;

            try {
                View v1 = fragment_winner;
                v1.setDrawingCacheEnabled(true);
                // The bitmap is built from the drawing cache before the cache is turned off again.
                bitmap = Bitmap.createBitmap(v1.getDrawingCache());
                v1.setDrawingCacheEnabled(false);

                File imageFile = new File(requireContext().getExternalFilesDir("") + "/Dralerio/Share");

                if (!imageFile.exists()) {
                    // If the folder cannot be made, the flag and button are reset and nothing is
                    // shared.
                    if (!imageFile.mkdirs()) {
                        takingScreenShot = false;
                        share_Button.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                url = filePath + ".jpg";
                File imgFile = new File(imageFile.getPath() + File.separator + url);
                // Quality 100 is the highest JPEG setting; try-with-resources closes the stream
                // before the file is shared.
                try (FileOutputStream imgOut = new FileOutputStream(imgFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imgOut);
                    imgOut.flush();
                }
                shareFile(imgFile);
            } catch (Throwable e) {
                // Several error may come out with file handling or OOM
                e.printStackTrace();
                // Catching Throwable means an OutOfMemoryError from the bitmap, as well as IO
                // failures, still resets the flag and the button.
                takingScreenShot = false;
                share_Button.setVisibility(View.VISIBLE);
            }

        }
    }

    private void shareFile(File file) {
        // The date is read again here in a longer format for the subject and body text.
        String formattedDate = DateFormat.format("dd MMM yyyy, hh:mm a", new Date()).toString();
        // getUriForFile throws unless the file lies in a path served by the provider with this
        // authority; that exception lands in takeScreenshot's catch.
        Uri path = FileProvider.getUriForFile((requireActivity()), BaseActivity.FILE_PROVIDER, file);

        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_STREAM, path);
        emailIntent.setType("image/jpg");
        // Addresses the message to the mail stored for the user, which is an empty string when
        // none is saved.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{winnersViewModel.getEmail()});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Live Session on " + formattedDate);
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Rankings for live session on " + formattedDate);
        startActivity(Intent.createChooser(emailIntent, getResources().getText(R.string.send_to)));
        // Reset as soon as the chooser is started, not when the share finishes.
        takingScreenShot = false;
        share_Button.setVisibility(View.VISIBLE);
    }
}
