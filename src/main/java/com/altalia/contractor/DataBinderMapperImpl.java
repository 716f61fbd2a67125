/*
 * Turns a layout resource id and an inflated root view into the matching binding object. It also
 * answers the reverse questions: which layout a root tag names, and which name a binding variable
 * id has. Three static tables carry this. INTERNAL_LAYOUT_ID_LOOKUP maps each R.layout id to a
 * local number from 1 to 19 that getDataBinder switches on. InnerLayoutIdLookup maps each root tag
 * string back to its R.layout id, and InnerBrLookup maps the variable ids 0 to 3 to their names.
 * Supporting another layout means adding a local number, an INTERNAL_LAYOUT_ID_LOOKUP entry, a
 * switch case and an InnerLayoutIdLookup entry together; leaving any one out makes getDataBinder
 * return null or getLayoutId return 0 for it.
 */
package com.altalia.contractor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altalia.contractor.databinding.ActivityProjectSetBindingImpl;
import com.altalia.contractor.databinding.ItemBanzuApplyBindingImpl;
import com.altalia.contractor.databinding.ItemBanzuPerson2BindingImpl;
import com.altalia.contractor.databinding.ItemBanzuPerson3BindingImpl;
import com.altalia.contractor.databinding.ItemBanzuPersonBindingImpl;
import com.altalia.contractor.databinding.ItemBaomingProgressBindingImpl;
import com.altalia.contractor.databinding.ItemCanContractorBindingImpl;
import com.altalia.contractor.databinding.ItemExtensioncenterOrderBindingImpl;
import com.altalia.contractor.databinding.ItemExtensioncenterPersonBindingImpl;
import com.altalia.contractor.databinding.ItemMyJoinFirmBindingImpl;
import com.altalia.contractor.databinding.ItemMyOrderItemBindingImpl;
import com.altalia.contractor.databinding.ItemMyPurseDetailBindingImpl;
import com.altalia.contractor.databinding.ItemOrderStatus01BindingImpl;
import com.altalia.contractor.databinding.ItemOrderStatus02BindingImpl;
import com.altalia.contractor.databinding.ItemOrderStatus03BindingImpl;
import com.altalia.contractor.databinding.ItemProjectBaomingPersonBindingImpl;
import com.altalia.contractor.databinding.ItemProjectDeffMoneyBindingImpl;
import com.altalia.contractor.databinding.ItemProjectItem2BindingImpl;
import com.altalia.contractor.databinding.ItemProjectItemBindingImpl;

import java.lang.Object;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds the binding class of each data-binding layout from the tag on its root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats 0 as not one of these layouts. Each number must be unique and
   * must match exactly one case label below.
   */
  private static final int LAYOUT_ACTIVITY_PROJECT_SET = 1;
  private static final int LAYOUT_ITEM_BANZU_APPLY = 2;
  private static final int LAYOUT_ITEM_BANZU_PERSON = 3;
  private static final int LAYOUT_ITEM_BANZU_PERSON2 = 4;
  private static final int LAYOUT_ITEM_BANZU_PERSON3 = 5;
  private static final int LAYOUT_ITEM_BAOMING_PROGRESS = 6;
  private static final int LAYOUT_ITEM_CAN_CONTRACTOR = 7;
  private static final int LAYOUT_ITEM_EXTENSIONCENTER_ORDER = 8;
  private static final int LAYOUT_ITEM_EXTENSIONCENTER_PERSON = 9;
  private static final int LAYOUT_ITEM_MY_JOIN_FIRM = 10;
  private static final int LAYOUT_ITEM_MY_ORDER_ITEM = 11;
  private static final int LAYOUT_ITEM_ORDER_STATUS01 = 12;
  private static final int LAYOUT_ITEM_ORDER_STATUS02 = 13;
  private static final int LAYOUT_ITEM_ORDER_STATUS03 = 14;
  private static final int LAYOUT_ITEM_PROJECT_BAOMING_PERSON = 15;
  private static final int LAYOUT_ITEM_PROJECT_ITEM = 16;
  private static final int LAYOUT_ITEM_PROJECT_ITEM2 = 17;
  private static final int LAYOUT_ITEM_PROJECT_DEFF_MONEY = 18;
  private static final int LAYOUT_ITEM_MY_PURSE_DETAIL = 19;

  /**
   * Keyed by R.layout id and valued by the local numbers above. The 19 is only the initial
   * capacity, equal to the number of entries put in below; the array grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it. The
    // order of the puts does not matter, since SparseIntArray keeps its keys sorted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.activity_project_set, LAYOUT_ACTIVITY_PROJECT_SET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_banzu_apply, LAYOUT_ITEM_BANZU_APPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_banzu_person, LAYOUT_ITEM_BANZU_PERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_banzu_person2, LAYOUT_ITEM_BANZU_PERSON2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_banzu_person3, LAYOUT_ITEM_BANZU_PERSON3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_baoming_progress, LAYOUT_ITEM_BAOMING_PROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_can_contractor, LAYOUT_ITEM_CAN_CONTRACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_extensioncenter_order, LAYOUT_ITEM_EXTENSIONCENTER_ORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_extensioncenter_person, LAYOUT_ITEM_EXTENSIONCENTER_PERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_my_join_firm, LAYOUT_ITEM_MY_JOIN_FIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_my_order_item, LAYOUT_ITEM_MY_ORDER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_order_status01, LAYOUT_ITEM_ORDER_STATUS01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_order_status02, LAYOUT_ITEM_ORDER_STATUS02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_order_status03, LAYOUT_ITEM_ORDER_STATUS03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_project_baoming_person, LAYOUT_ITEM_PROJECT_BAOMING_PERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_project_item, LAYOUT_ITEM_PROJECT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_project_item2, LAYOUT_ITEM_PROJECT_ITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_project_deff_money, LAYOUT_ITEM_PROJECT_DEFF_MONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.altalia.contractor.R.layout.item_my_purse_detail, LAYOUT_ITEM_MY_PURSE_DETAIL);
  }

  /**
   * Returns a new binding for a single root view. The view's tag is checked against the one tag
   * accepted for that layout, so a view whose tag does not match is refused with an exception
   * rather than bound.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an R.layout id not in the table gives 0, so the method skips the switch and returns
    // null; the id of item_my_purse_detail gives 19 and reaches the last case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read for known layouts, so an untagged view of an unknown layout still
      // gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. An exact String.equals match on the tag returns that
      // layout's binding, and any other tag throws IllegalArgumentException naming the layout and
      // the tag received. equals is called on the literal, so a tag that is not a String simply
      // fails the match.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_PROJECT_SET: {
          // Only this exact tag string is accepted, and the matching key in InnerLayoutIdLookup
          // must use the same string.
          if ("layout/activity_project_set_0".equals(tag)) {
            return new ActivityProjectSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_BANZU_APPLY: {
          if ("layout/item_banzu_apply_0".equals(tag)) {
            return new ItemBanzuApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banzu_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_BANZU_PERSON: {
          if ("layout/item_banzu_person_0".equals(tag)) {
            return new ItemBanzuPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banzu_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_BANZU_PERSON2: {
          if ("layout/item_banzu_person2_0".equals(tag)) {
            return new ItemBanzuPerson2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banzu_person2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_BANZU_PERSON3: {
          if ("layout/item_banzu_person3_0".equals(tag)) {
            return new ItemBanzuPerson3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banzu_person3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_BAOMING_PROGRESS: {
          if ("layout/item_baoming_progress_0".equals(tag)) {
            return new ItemBaomingProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_baoming_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CAN_CONTRACTOR: {
          if ("layout/item_can_contractor_0".equals(tag)) {
            return new ItemCanContractorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_can_contractor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EXTENSIONCENTER_ORDER: {
          if ("layout/item_extensioncenter_order_0".equals(tag)) {
            return new ItemExtensioncenterOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extensioncenter_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EXTENSIONCENTER_PERSON: {
          if ("layout/item_extensioncenter_person_0".equals(tag)) {
            return new ItemExtensioncenterPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_extensioncenter_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MY_JOIN_FIRM: {
          if ("layout/item_my_join_firm_0".equals(tag)) {
            return new ItemMyJoinFirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_join_firm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MY_ORDER_ITEM: {
          if ("layout/item_my_order_item_0".equals(tag)) {
            return new ItemMyOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ORDER_STATUS01: {
          if ("layout/item_order_status01_0".equals(tag)) {
            return new ItemOrderStatus01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_status01 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ORDER_STATUS02: {
          if ("layout/item_order_status02_0".equals(tag)) {
            return new ItemOrderStatus02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_status02 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ORDER_STATUS03: {
          if ("layout/item_order_status03_0".equals(tag)) {
            return new ItemOrderStatus03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_status03 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_PROJECT_BAOMING_PERSON: {
          if ("layout/item_project_baoming_person_0".equals(tag)) {
            return new ItemProjectBaomingPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_baoming_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_PROJECT_ITEM: {
          if ("layout/item_project_item_0".equals(tag)) {
            return new ItemProjectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_PROJECT_ITEM2: {
          if ("layout/item_project_item2_0".equals(tag)) {
            return new ItemProjectItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_PROJECT_DEFF_MONEY: {
          if ("layout/item_project_deff_money_0".equals(tag)) {
            return new ItemProjectDeffMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_deff_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MY_PURSE_DETAIL: {
          if ("layout/item_my_purse_detail_0".equals(tag)) {
            return new ItemMyPurseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_purse_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in INTERNAL_LAYOUT_ID_LOOKUP, or for one whose number has no
    // case in the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null without touching the lookup tables.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view is used, and it is bound exactly as in the single-view overload, with
    // the same tag check and exceptions.
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, which is also what an unknown tag gives, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the HashMap is filled on
    // the first getLayoutId call rather than when this class loads. Example:
    // "layout/item_project_item_0" gives R.layout.item_project_item, while
    // "layout/item_project_item_1" gives null and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so only 0 to 3 give a name. For
    // example, 2 gives "detailMap" and 4 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds one entry: the mapper from the data binding library's baseAdapters package. A
    // new instance is returned on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names by id, held in a nested class so the array is only built when
   * convertBrIdToString first runs. The ids and names must stay equal to the BR constants, which
   * use the same four numbers and names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "detailMap");
      sKeys.put(3, "itemMap");
    }
  }

  /**
   * The reverse of the tags checked in getDataBinder: each key is an exact root tag string and
   * each value an R.layout id. A tag added to a case above but not here would still bind, but
   * would return 0 from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_project_set_0", com.altalia.contractor.R.layout.activity_project_set);
      sKeys.put("layout/item_banzu_apply_0", com.altalia.contractor.R.layout.item_banzu_apply);
      sKeys.put("layout/item_banzu_person_0", com.altalia.contractor.R.layout.item_banzu_person);
      sKeys.put("layout/item_banzu_person2_0", com.altalia.contractor.R.layout.item_banzu_person2);
      sKeys.put("layout/item_banzu_person3_0", com.altalia.contractor.R.layout.item_banzu_person3);
      sKeys.put("layout/item_baoming_progress_0", com.altalia.contractor.R.layout.item_baoming_progress);
      sKeys.put("layout/item_can_contractor_0", com.altalia.contractor.R.layout.item_can_contractor);
      sKeys.put("layout/item_extensioncenter_order_0", com.altalia.contractor.R.layout.item_extensioncenter_order);
      sKeys.put("layout/item_extensioncenter_person_0", com.altalia.contractor.R.layout.item_extensioncenter_person);
      sKeys.put("layout/item_my_join_firm_0", com.altalia.contractor.R.layout.item_my_join_firm);
      sKeys.put("layout/item_my_order_item_0", com.altalia.contractor.R.layout.item_my_order_item);
      sKeys.put("layout/item_order_status01_0", com.altalia.contractor.R.layout.item_order_status01);
      sKeys.put("layout/item_order_status02_0", com.altalia.contractor.R.layout.item_order_status02);
      sKeys.put("layout/item_order_status03_0", com.altalia.contractor.R.layout.item_order_status03);
      sKeys.put("layout/item_project_baoming_person_0", com.altalia.contractor.R.layout.item_project_baoming_person);
      sKeys.put("layout/item_project_item_0", com.altalia.contractor.R.layout.item_project_item);
      sKeys.put("layout/item_project_item2_0", com.altalia.contractor.R.layout.item_project_item2);
      sKeys.put("layout/item_project_deff_money_0", com.altalia.contractor.R.layout.item_project_deff_money);
      sKeys.put("layout/item_my_purse_detail_0", com.altalia.contractor.R.layout.item_my_purse_detail);
    }
  }
}
