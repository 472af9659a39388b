/*
 * Supplies the rows of a metric filter spinner, each an icon and a title taken by index from two
 * parallel arrays. The arrays hold calories, heart rate, effort score, intensity and active time.
 * The count passed in limits how many entries are offered, always from the start, so a count of 4
 * leaves out active time. An optional tint colors both the text and the icon.
 */
package com.dralerio.phone.gym.leaderboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.dralerio.phone.R;

public class FilterSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * The two arrays are parallel, and their index order matches the filter indexes used by
     * LeaderboardAdapter.
     */
    int[] title = {R.string.calorie, R.string.heart_rate, R.string.effort_score, R.string.intensity, R.string.activeTime};
    int[] leadingIcons = {R.drawable.calories_24, R.drawable.heart_rate_24, R.drawable.effort_score_24, R.drawable.intensity_24, R.drawable.time_set_24};

    Context context;
    int count;
    int tintColor;

    public FilterSpinnerAdapter(Context context, int count) {
        // -1 means no tint, so the views keep their layout colors.
        this(context, count, -1);
    }

    public FilterSpinnerAdapter(Context context, int count, int tintColor) {
        this.context = context;
        this.count = count;
        this.tintColor = tintColor;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public FiltersVO getItem(int position) {
        // Each call builds a new pair of string id and drawable id for the position.
        return new FiltersVO(title[position], leadingIcons[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates a fresh row on every call; the passed-in view is not reused.
        View layout = View.inflate(context, R.layout.item_filter_spinner, null);

        TextView textView = layout.findViewById(R.id.title_TextView);
        textView.setText(title[position]);

        ImageView imageView = layout.findViewById(R.id.leadingIcon);
        imageView.setImageResource(leadingIcons[position]);

        // With a tint, the title and the icon drawable both take the same color.
        if (tintColor != -1) {
            textView.setTextColor(tintColor);
            imageView.getDrawable().mutate().setTint(tintColor);
        }

        return layout;
    }

    static class FiltersVO {
        int title;
        int icon;

        FiltersVO(int title, int icon) {
            this.title = title;
            this.icon = icon;
        }
    }
}
