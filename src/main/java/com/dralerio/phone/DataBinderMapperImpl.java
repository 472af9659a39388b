/*
 * Turns inflated views into their generated binding objects for nine layouts of this module. A
 * static table maps each R.layout id to a small local constant. getDataBinder switches on that
 * constant and checks the root view's tag before building the matching binding. getLayoutId runs
 * the reverse path, from tag to layout id. Two holder classes, loaded on first use, map BR ids to
 * variable names and tags to layout ids, and collectDependencies adds the library's base adapters
 * mapper so that layouts not known here can be resolved there.
 */
package com.dralerio.phone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dralerio.phone.databinding.ActivityAlarmListBindingImpl;
import com.dralerio.phone.databinding.ActivityNotificationBindingImpl;
import com.dralerio.phone.databinding.ActivityRazorPayBindingImpl;
import com.dralerio.phone.databinding.CellAlarmItemBindingImpl;
import com.dralerio.phone.databinding.FragmentHumalBodyReadingBindingImpl;
import com.dralerio.phone.databinding.FragmentSummaryCalendarBindingImpl;
import com.dralerio.phone.databinding.FragmentSyncWithCalendarBindingImpl;
import com.dralerio.phone.databinding.ItemDiteAssignedProgramBindingImpl;
import com.dralerio.phone.databinding.ItemSleepHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and stay distinct because SparseIntArray.get returns 0 for a missing key,
   * so 0 has to mean unknown layout.
   */
  private static final int LAYOUT_ACTIVITYALARMLIST = 1;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 2;

  private static final int LAYOUT_ACTIVITYRAZORPAY = 3;

  private static final int LAYOUT_CELLALARMITEM = 4;

  private static final int LAYOUT_FRAGMENTHUMALBODYREADING = 5;

  private static final int LAYOUT_FRAGMENTSUMMARYCALENDAR = 6;

  private static final int LAYOUT_FRAGMENTSYNCWITHCALENDAR = 7;

  private static final int LAYOUT_ITEMDITEASSIGNEDPROGRAM = 8;

  private static final int LAYOUT_ITEMSLEEPHEADER = 9;

  /**
   * Capacity 9 matches the nine entries put below; keys are resource ids and values are the local
   * constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralerio.phone.R.layout.activity_alarm_list, LAYOUT_ACTIVITYALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralerio.phone.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralerio.phone.R.layout.activity_razor_pay, LAYOUT_ACTIVITYRAZORPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralerio.phone.R.layout.cell_alarm_item, LAYOUT_CELLALARMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralerio.phone.R.layout.fragment_humal_body_reading, LAYOUT_FRAGMENTHUMALBODYREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralerio.phone.R.layout.fragment_summary_calendar, LAYOUT_FRAGMENTSUMMARYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralerio.phone.R.layout.fragment_sync_with_calendar, LAYOUT_FRAGMENTSYNCWITHCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralerio.phone.R.layout.item_dite_assigned_program, LAYOUT_ITEMDITEASSIGNEDPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dralerio.phone.R.layout.item_sleep_header, LAYOUT_ITEMSLEEPHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not put in the table this yields 0, so the method falls through to return
    // null and another mapper can take the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a null tag fails at once instead of a binding
      // being picked without it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALARMLIST: {
          // Each case accepts only the exact tag string for its own layout; any other tag for a
          // known layout throws, e.g. tag layout/cell_alarm_item_0 arriving for
          // activity_alarm_list raises IllegalArgumentException.
          if ("layout/activity_alarm_list_0".equals(tag)) {
            return new ActivityAlarmListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRAZORPAY: {
          if ("layout/activity_razor_pay_0".equals(tag)) {
            return new ActivityRazorPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_razor_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLALARMITEM: {
          if ("layout/cell_alarm_item_0".equals(tag)) {
            return new CellAlarmItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_alarm_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHUMALBODYREADING: {
          if ("layout/fragment_humal_body_reading_0".equals(tag)) {
            return new FragmentHumalBodyReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_humal_body_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUMMARYCALENDAR: {
          if ("layout/fragment_summary_calendar_0".equals(tag)) {
            return new FragmentSummaryCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_summary_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYNCWITHCALENDAR: {
          if ("layout/fragment_sync_with_calendar_0".equals(tag)) {
            return new FragmentSyncWithCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sync_with_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDITEASSIGNEDPROGRAM: {
          if ("layout/item_dite_assigned_program_0".equals(tag)) {
            return new ItemDiteAssignedProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dite_assigned_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLEEPHEADER: {
          if ("layout/item_sleep_header_0".equals(tag)) {
            return new ItemSleepHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sleep_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so for known ids with a tagged first view the method still
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from the map both give 0, the same no-layout value the lookup
    // table uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only one dependency mapper is returned, so the list is sized 1.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialised only on first access, so these tables load when first
   * queried rather than with the outer class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Entries match the constants in BR, e.g. id 1 gives summaryViewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "summaryViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against, so a tag accepted there maps
     * back to its layout here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_alarm_list_0", com.dralerio.phone.R.layout.activity_alarm_list);
      sKeys.put("layout/activity_notification_0", com.dralerio.phone.R.layout.activity_notification);
      sKeys.put("layout/activity_razor_pay_0", com.dralerio.phone.R.layout.activity_razor_pay);
      sKeys.put("layout/cell_alarm_item_0", com.dralerio.phone.R.layout.cell_alarm_item);
      sKeys.put("layout/fragment_humal_body_reading_0", com.dralerio.phone.R.layout.fragment_humal_body_reading);
      sKeys.put("layout/fragment_summary_calendar_0", com.dralerio.phone.R.layout.fragment_summary_calendar);
      sKeys.put("layout/fragment_sync_with_calendar_0", com.dralerio.phone.R.layout.fragment_sync_with_calendar);
      sKeys.put("layout/item_dite_assigned_program_0", com.dralerio.phone.R.layout.item_dite_assigned_program);
      sKeys.put("layout/item_sleep_header_0", com.dralerio.phone.R.layout.item_sleep_header);
    }
  }
}
