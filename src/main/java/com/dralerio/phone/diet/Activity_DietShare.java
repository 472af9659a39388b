/*
 * Shows a title for the chosen meal and, when the bottom bar is tapped, captures the whole window
 * as a JPEG on external storage and opens a share chooser for it. onCreate binds views, reads the
 * POSITIONS extra and sets the title. Taps go through onClick to takeScreenshot, which writes the
 * file, wraps it in a FileProvider URI and starts the chooser.
 */
package com.dralerio.phone.diet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.phone.R;

import java.io.File;
import java.io.FileOutputStream;

public class Activity_DietShare extends Activity {
    public static final String TAG = "Activity_DietShare";
    @BindView(R.id.imgbackshare)
    ImageView imgbackshare;
    Bitmap bitmap;
    @BindView(R.id.txtmealdis)
    TextView txtmealtitle;
    File file;
    ConstraintLayout constraintLayout;
    /**
     * Holds "no" until a screenshot has been written, then the path of that image file.
     */
    private String sharePath = "no";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_diet_share);
        ButterKnife.bind(this);
        constraintLayout = findViewById(R.id.cons_share);
        // A missing POSITIONS extra falls back to 0, which shows the All Meals title.
        int position = getIntent().getIntExtra("POSITIONS", 0);
        disMealsTitles(position);
    }

    /**
     * Maps positions 0 to 5 onto fixed meal titles, so 3 gives Lunch; any other value leaves
     * whatever text the layout already holds.
     */
    public void disMealsTitles(int position) {

        if (position == 0) {
            txtmealtitle.setText("All Meals");
        } else if (position == 1) {
            txtmealtitle.setText("BreakFast");
        } else if (position == 2) {
            txtmealtitle.setText("Morning Snack");
        } else if (position == 3) {
            txtmealtitle.setText("Lunch");
        } else if (position == 4) {
            txtmealtitle.setText("Evening Snack");
        } else if (position == 5) {
            txtmealtitle.setText("Dinner");
        }
    }


    @Override
    public void onBackPressed() {
        // Hands the launching intent back as result data with RESULT_OK.
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.linerbotom)
    public void onClick() {
        takeScreenshot();
    }


    private void takeScreenshot() {
        // Any Throwable from capturing, writing or sharing lands in the catch, which only prints
        // it, so the user then sees no chooser.
        try {
            // image naming and path  to include sd card  appending name you choose for file
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + "abc" + ".jpeg";

            // create bitmap screen capture
            View v1 = getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            // Copies the drawing cache into a new bitmap, since the cache may be dropped once
            // caching is switched off on the next line.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            try {
                int quality = 100;
                // Quality 100 is the top of the JPEG scale, trading file size for the least
                // compression loss.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            Uri uri = Uri.parse(sharePath = imageFile.getPath());
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Receiving apps get a content URI from the FileProvider, whose authority is the
            // package name plus ".provider", not the raw file path; the read-permission flag added
            // below lets them open it.
            Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", imageFile);
            emailIntent.setType("plain/text");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "smartscale parameter");
            emailIntent.setType("image/*");
            if (uri != null)
                emailIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(emailIntent, "Sending email..."));
        } catch (Throwable e) {
            // Several error may come out with file handling or OOM
            e.printStackTrace();
        }
    }
}
