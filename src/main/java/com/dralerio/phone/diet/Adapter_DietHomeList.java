/*
 * Shows a day's meals as an expandable list: each group is a meal name with its calorie total, and
 * each child is one food entry stored as an underscore-separated string. The group names in
 * parentLists are also the keys into listChild, so both structures must stay in step. Which
 * constructor is used sets the mode: with interfaceClickListner, the header plus icon and child
 * edit and delete actions report to the host; with interfaceClickListnerForTrainor,
 * interfaceClickListner stays null and each child's dot becomes an add button. Every row view is
 * inflated fresh and convertView is never reused.
 */
package com.dralerio.phone.diet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dralerio.phone.R;
import com.dralerio.phone.diet.DB.MealsENTITY;
import com.facebook.FacebookSdk;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class Adapter_DietHomeList extends BaseExpandableListAdapter {

    public static final String TAG = "Adapter_DietHomeList";
    /**
     * Meal titles in display order; the header total is chosen by matching each title exactly
     * against the Const_Diet meal names.
     */
    List<String> parentLists;
    /**
     * Per-meal calorie totals, fixed at construction; changing them means building a new adapter.
     */
    double bf_cal, ms_cal, lun_cal, es_cal, din_cal;
    /**
     * Null in trainer mode, and getGroupView and getChildView branch on that null check to pick
     * the mode.
     */
    interfaceClickListner interfaceClickListner;
    /**
     * Set only by the trainer constructor, so it is null whenever interfaceClickListner is set.
     */
    interfaceClickListnerForTrainor interfaceClickListnerForTrainor;
    /**
     * Group title to child entries in "name_calories_foodDbId_foodId" form; a confirmed delete
     * removes entries from these lists in place.
     */
    HashMap<String, List<String>> listChild;
    Context context;
    private List<MealsENTITY> entities;

    public Adapter_DietHomeList(Context context, List<String> parentLists, double bf_cal, double ms_cal, double lun_cal, double es_cal, double din_cal, interfaceClickListner interfaceClickListner, HashMap<String, List<String>> listChild) {
        this.context = context;
        this.parentLists = parentLists;
        this.bf_cal = bf_cal;
        this.ms_cal = ms_cal;
        this.lun_cal = lun_cal;
        this.es_cal = es_cal;
        this.din_cal = din_cal;
        this.interfaceClickListner = interfaceClickListner;
        this.listChild = listChild;
    }

    public Adapter_DietHomeList(Context context, List<String> parentLists, double bf_cal, double ms_cal, double lun_cal, double es_cal, double din_cal, interfaceClickListnerForTrainor interfaceClickListnerForTrainor, HashMap<String, List<String>> listChild) {
        this.context = context;
        this.parentLists = parentLists;
        this.bf_cal = bf_cal;
        this.ms_cal = ms_cal;
        this.lun_cal = lun_cal;
        this.es_cal = es_cal;
        this.din_cal = din_cal;
        this.interfaceClickListnerForTrainor = interfaceClickListnerForTrainor;
        this.listChild = listChild;
    }

    /**
     * Stores the list and calls notifyDataSetChanged so the list view rebinds its rows.
     */
    public void setEntities(List<MealsENTITY> entities) {
        this.entities = entities;
        Timber.d("SetEntity_Const :\n %s", Arrays.toString(new List[]{entities}));
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return parentLists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // HashMap.get returns null for a title with no key, so every title in parentLists needs an
        // entry here or this throws NullPointerException.
        return listChild.get(parentLists.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Resolves the group title first and then indexes into that title's list; the same key
        // rule as getChildrenCount applies.
        return listChild.get(getGroup(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions, so the same id repeats in every group; hasStableIds returning
        // false tells the list view not to rely on ids across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, so no state from an earlier row can carry over.
        View inflater_view = LayoutInflater.from(context).inflate(R.layout.layout_parentlst_deat, parent, false);
        TextView txt_heading = inflater_view.findViewById(R.id.txt_heading);
        TextView txt_parent_discal = inflater_view.findViewById(R.id.txt_parent_discal);
        ImageView imgplus = inflater_view.findViewById(R.id.imgplus);
        txt_heading.setText(parentLists.get(groupPosition));
        // All five totals are formatted with the default locale, so the decimal separator follows
        // the device, for example 250.5 becomes "250.50" or "250,50"; only the one matching this
        // group is used.
        String fromat_txt_bf_ListView = String.format(Locale.getDefault(), "%.2f", bf_cal);
        String fromat_txt_ms_ListView = String.format(Locale.getDefault(), "%.2f", ms_cal);
        String fromat_txt_lun_ListView = String.format(Locale.getDefault(), "%.2f", lun_cal);
        String fromat_txt_es_ListView = String.format(Locale.getDefault(), "%.2f", es_cal);
        String fromat_txt_din_ListView = String.format(Locale.getDefault(), "%.2f", din_cal);

        // A title that matches none of the five meal names leaves txt_parent_discal with the
        // layout's own text.
        if (parentLists.get(groupPosition).equals(Const_Diet.BREAK_FAST)) {
            txt_parent_discal.setText("(" + fromat_txt_bf_ListView + ") Cal");
        } else if (parentLists.get(groupPosition).equals(Const_Diet.MORNING_SNACK)) {
            txt_parent_discal.setText("(" + fromat_txt_ms_ListView + ") Cal");
        } else if (parentLists.get(groupPosition).equals(Const_Diet.LUNCH)) {
            txt_parent_discal.setText("(" + fromat_txt_lun_ListView + ") Cal");
        } else if (parentLists.get(groupPosition).equals(Const_Diet.EVENING_SNACK)) {
            txt_parent_discal.setText("(" + fromat_txt_es_ListView + ") Cal");

        } else if (parentLists.get(groupPosition).equals(Const_Diet.DINNER)) {
            txt_parent_discal.setText("(" + fromat_txt_din_ListView + ") Cal");

        }

        // The click reports this group's position to the host; in trainer mode the icon is set to
        // GONE below, so it cannot be tapped.
        imgplus.setOnClickListener(v -> interfaceClickListner.getpositions(v, groupPosition));
        if (interfaceClickListner == null) {
            imgplus.setVisibility(View.GONE);
        }
        return inflater_view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Inflated fresh each time, like the group views.
        View inflater_chld = LayoutInflater.from(context).inflate(R.layout.layout_childlist_deat, parent, false);
        TextView txt_catname = inflater_chld.findViewById(R.id.txt_catname);
        TextView txt_discal = inflater_chld.findViewById(R.id.txt_discal);
        ImageView imgdot = inflater_chld.findViewById(R.id.imgdot);
        ConstraintLayout Delete_food_Constraint = inflater_chld.findViewById(R.id.Delete_food_Constraint);

        // child entry format: name_calories_foodDbId_foodId
        String[] str = ((String) getChild(groupPosition, childPosition)).split("_");

        // An entry needs at least four parts, or the indexing below throws; a food name that
        // contains '_' would shift every later field.
        txt_catname.setText(str[0]);
        // Locale.ENGLISH always gives a dot as the decimal separator, unlike the header; for
        // "Oats_150_12_34" this shows "150.00 Cal", with foodDB_Id "12" and foodId "34".
        txt_discal.setText(String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(str[1])) + " Cal");

        String foodDB_Id = str[2];
        String foodId = str[3];
        // User mode: the dot opens the food for editing, and a long press on the row offers
        // deletion.
        if (interfaceClickListner != null) {
            imgdot.setOnClickListener(v -> {
                // The intent is built with the application context from FacebookSdk but started
                // with the adapter's context; the extras open Activity_foodInfo in edit mode for
                // this food and meal group.
                Intent intent = new Intent(FacebookSdk.getApplicationContext(), Activity_foodInfo.class);
                intent.putExtra(Const_Diet.FOOD_ID, foodId);
                intent.putExtra(Const_Diet.EDITMEAL, true);
                intent.putExtra(Const_Diet.FoodDB_ID, foodDB_Id);
                intent.putExtra(Const_Diet.GROUPPOSITION, groupPosition);
                context.startActivity(intent);
                Timber.d("Edit_CLICK_ grp_pos : %d ,child_pos : %d, childID : %s,\nArray : %s", groupPosition, childPosition, foodDB_Id, Arrays.toString(str));
            });
            // The long press only opens a confirmation dialog; nothing changes until Delete is
            // pressed.
            Delete_food_Constraint.setOnLongClickListener(view -> {
                new AlertDialog.Builder(context)
                        .setIcon(R.drawable.deleteicon)
                        .setMessage("Do you want to delete?")
                        .setPositiveButton("Delete", (dialog, which) -> {
                            // The host is told first, with the food name and database id, and then
                            // the entry is removed from this group's list; childPosition is the
                            // position captured when this row was bound.
                            interfaceClickListner.getDotClick(view, groupPosition, childPosition, str[0], foodDB_Id);
                            listChild.get(getGroup(groupPosition)).remove(childPosition).equals(foodDB_Id);
                            // Refreshes the group so child counts and rows match the shortened
                            // list.
                            notifyDataSetChanged();
                            dialog.dismiss();
                        })
                        .setNegativeButton("Cancle", (dialog, which) -> dialog.dismiss()).show();
                // Returning false reports the long press as not consumed.
                return false;
            });
        } else {
            // Trainer mode: the dot shows a plus icon and passes only the food database id to
            // addProgram.
            imgdot.setImageResource(R.drawable.plusdiat);
            imgdot.setOnClickListener(v -> interfaceClickListnerForTrainor.addProgram(foodDB_Id));
        }

        return inflater_chld;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are selectable, so the list view delivers child click events.
        return true;
    }

    /**
     * Host callbacks for user mode: getDotClick runs after a confirmed delete, and getpositions
     * runs when a header's plus icon is tapped.
     */
    public interface interfaceClickListner {
        void getDotClick(View v, int group, int child, String childNAME, String foodDB_Id);

        void getpositions(View v, int group);
    }

    /**
     * Trainer-mode callback that receives the food database id of a tapped child.
     */
    public interface interfaceClickListnerForTrainor {
        void addProgram(String foodDB_Id);
    }

}
