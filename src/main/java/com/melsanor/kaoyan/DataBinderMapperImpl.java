/*
 * Maps this module's data-binding layouts to their generated binding classes and back again. A
 * layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. That constant picks a switch case, which checks the root view's tag
 * and builds the matching BindingImpl. getLayoutId runs the other way, from a root tag string to a
 * layout resource id, and convertBrIdToString turns BR variable ids into their names. Every table
 * is static and filled once by a static initializer, so instances hold no state of their own, and
 * collectDependencies names two more mappers for layouts not handled here.
 */
package com.melsanor.kaoyan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsanor.kaoyan.databinding.ActivityClaDetailsBindingImpl;
import com.melsanor.kaoyan.databinding.ActivityClaListBindingImpl;
import com.melsanor.kaoyan.databinding.ActivityOrderListBindingImpl;
import com.melsanor.kaoyan.databinding.ActivityPaySuccessfulBindingImpl;
import com.melsanor.kaoyan.databinding.DialogShareBindingImpl;
import com.melsanor.kaoyan.databinding.FragmentClaDescriptBindingImpl;
import com.melsanor.kaoyan.databinding.FragmentClaItemsBindingImpl;
import com.melsanor.kaoyan.databinding.FragmentCourseWordBindingImpl;
import com.melsanor.kaoyan.databinding.FragmentPageBindingImpl;
import com.melsanor.kaoyan.databinding.FragmentStudyLayoutBindingImpl;
import com.melsanor.kaoyan.databinding.HomeHeadSkuLayoutBindingImpl;
import com.melsanor.kaoyan.databinding.ItemClaDetailsDescript01BindingImpl;
import com.melsanor.kaoyan.databinding.ItemClaDetailsDescript02BindingImpl;
import com.melsanor.kaoyan.databinding.ItemClaDetailsItemParent01BindingImpl;
import com.melsanor.kaoyan.databinding.ItemClaDetailsProduct01BindingImpl;
import com.melsanor.kaoyan.databinding.ItemClaDetailsWordBindingImpl;
import com.melsanor.kaoyan.databinding.ItemClaItemsAudition01BindingImpl;
import com.melsanor.kaoyan.databinding.ItemClaItemsChild01BindingImpl;
import com.melsanor.kaoyan.databinding.ItemClaItemsParent01BindingImpl;
import com.melsanor.kaoyan.databinding.ItemHomePage01BindingImpl;
import com.melsanor.kaoyan.databinding.ItemHomePage02BindingImpl;
import com.melsanor.kaoyan.databinding.ItemHomePage03BindingImpl;
import com.melsanor.kaoyan.databinding.ItemHomePage04BindingImpl;
import com.melsanor.kaoyan.databinding.ItemHomePage05BindingImpl;
import com.melsanor.kaoyan.databinding.ItemHomePage06BindingImpl;
import com.melsanor.kaoyan.databinding.ItemHomePage06RvBindingImpl;
import com.melsanor.kaoyan.databinding.ItemHomePage07BindingImpl;
import com.melsanor.kaoyan.databinding.ItemHomePage07RvBindingImpl;
import com.melsanor.kaoyan.databinding.ItemHorChapterRv01BindingImpl;
import com.melsanor.kaoyan.databinding.ItemOrderList01BindingImpl;
import com.melsanor.kaoyan.databinding.ItemStudyList01BindingImpl;
import com.melsanor.kaoyan.databinding.NoDataPageBindingImpl;
import com.melsanor.kaoyan.databinding.ViewClaDetailsShadowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method answers only for the 33 layouts listed below. For anything else it returns 0 or
 * null, so those layouts are left to other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 33 with no gaps, and none is 0. SparseIntArray.get returns 0
   * for a missing key, so getDataBinder can read 0 as "not a layout of this module". Adding a
   * layout needs a new constant here, an entry in both lookup tables and a switch case.
   */
  private static final int LAYOUT_ACTIVITYCLADETAILS = 1;

  private static final int LAYOUT_ACTIVITYCLALIST = 2;

  private static final int LAYOUT_ACTIVITYORDERLIST = 3;

  private static final int LAYOUT_ACTIVITYPAYSUCCESSFUL = 4;

  private static final int LAYOUT_DIALOGSHARE = 5;

  private static final int LAYOUT_FRAGMENTCLADESCRIPT = 6;

  private static final int LAYOUT_FRAGMENTCLAITEMS = 7;

  private static final int LAYOUT_FRAGMENTCOURSEWORD = 8;

  private static final int LAYOUT_FRAGMENTPAGE = 9;

  private static final int LAYOUT_FRAGMENTSTUDYLAYOUT = 10;

  private static final int LAYOUT_HOMEHEADSKULAYOUT = 11;

  private static final int LAYOUT_ITEMCLADETAILSDESCRIPT01 = 12;

  private static final int LAYOUT_ITEMCLADETAILSDESCRIPT02 = 13;

  private static final int LAYOUT_ITEMCLADETAILSITEMPARENT01 = 14;

  private static final int LAYOUT_ITEMCLADETAILSPRODUCT01 = 15;

  private static final int LAYOUT_ITEMCLADETAILSWORD = 16;

  private static final int LAYOUT_ITEMCLAITEMSAUDITION01 = 17;

  private static final int LAYOUT_ITEMCLAITEMSCHILD01 = 18;

  private static final int LAYOUT_ITEMCLAITEMSPARENT01 = 19;

  private static final int LAYOUT_ITEMHOMEPAGE01 = 20;

  private static final int LAYOUT_ITEMHOMEPAGE02 = 21;

  private static final int LAYOUT_ITEMHOMEPAGE03 = 22;

  private static final int LAYOUT_ITEMHOMEPAGE04 = 23;

  private static final int LAYOUT_ITEMHOMEPAGE05 = 24;

  private static final int LAYOUT_ITEMHOMEPAGE06 = 25;

  private static final int LAYOUT_ITEMHOMEPAGE06RV = 26;

  private static final int LAYOUT_ITEMHOMEPAGE07 = 27;

  private static final int LAYOUT_ITEMHOMEPAGE07RV = 28;

  private static final int LAYOUT_ITEMHORCHAPTERRV01 = 29;

  private static final int LAYOUT_ITEMORDERLIST01 = 30;

  private static final int LAYOUT_ITEMSTUDYLIST01 = 31;

  private static final int LAYOUT_NODATAPAGE = 32;

  private static final int LAYOUT_VIEWCLADETAILSSHADOW = 33;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 33 equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs one layout resource with its local constant. A duplicate resource id would
    // overwrite the earlier pair. A layout left out here is never bound by getDataBinder, even if
    // it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cla_details, LAYOUT_ACTIVITYCLADETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cla_list, LAYOUT_ACTIVITYCLALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_successful, LAYOUT_ACTIVITYPAYSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cla_descript, LAYOUT_FRAGMENTCLADESCRIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cla_items, LAYOUT_FRAGMENTCLAITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_word, LAYOUT_FRAGMENTCOURSEWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page, LAYOUT_FRAGMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_layout, LAYOUT_FRAGMENTSTUDYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_head_sku_layout, LAYOUT_HOMEHEADSKULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cla_details_descript_01, LAYOUT_ITEMCLADETAILSDESCRIPT01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cla_details_descript_02, LAYOUT_ITEMCLADETAILSDESCRIPT02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cla_details_item_parent_01, LAYOUT_ITEMCLADETAILSITEMPARENT01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cla_details_product_01, LAYOUT_ITEMCLADETAILSPRODUCT01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cla_details_word, LAYOUT_ITEMCLADETAILSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cla_items_audition_01, LAYOUT_ITEMCLAITEMSAUDITION01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cla_items_child_01, LAYOUT_ITEMCLAITEMSCHILD01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cla_items_parent_01, LAYOUT_ITEMCLAITEMSPARENT01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page_01, LAYOUT_ITEMHOMEPAGE01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page_02, LAYOUT_ITEMHOMEPAGE02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page_03, LAYOUT_ITEMHOMEPAGE03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page_04, LAYOUT_ITEMHOMEPAGE04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page_05, LAYOUT_ITEMHOMEPAGE05);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page_06, LAYOUT_ITEMHOMEPAGE06);
    // The _rv layouts are resources distinct from item_home_page_06 and item_home_page_07, with
    // their own constants, 26 and 28, and their own binding classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page_06_rv, LAYOUT_ITEMHOMEPAGE06RV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page_07, LAYOUT_ITEMHOMEPAGE07);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page_07_rv, LAYOUT_ITEMHOMEPAGE07RV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hor_chapter_rv_01, LAYOUT_ITEMHORCHAPTERRV01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list_01, LAYOUT_ITEMORDERLIST01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_list_01, LAYOUT_ITEMSTUDYLIST01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_data_page, LAYOUT_NODATAPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cla_details_shadow, LAYOUT_VIEWCLADETAILSSHADOW);
  }

  /**
   * Picks the binding for a layout with a single root view. It translates the resource id, checks
   * the root's tag against the one string expected for that layout, and constructs that layout's
   * BindingImpl around the view. A null result means the layout is not in this mapper's table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put in the static block this yields 0, so unknown layouts skip the
    // tag check and fall straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, because every case compares against it.
      final Object tag = view.getTag();
      // A handled layout whose root view carries no tag cannot be matched, so this throws a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other non-null tag throws
      // IllegalArgumentException naming the layout and the tag received, so a mismatch between the
      // layout id and the inflated view is reported rather than producing the wrong binding type.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLADETAILS: {
          // equals is called on the literal, so a tag of any object type can be compared. Anything
          // that is not a String with exactly this text fails the check and reaches the throw
          // below.
          if ("layout/activity_cla_details_0".equals(tag)) {
            return new ActivityClaDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cla_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLALIST: {
          if ("layout/activity_cla_list_0".equals(tag)) {
            return new ActivityClaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cla_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSUCCESSFUL: {
          if ("layout/activity_pay_successful_0".equals(tag)) {
            return new ActivityPaySuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLADESCRIPT: {
          if ("layout/fragment_cla_descript_0".equals(tag)) {
            return new FragmentClaDescriptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cla_descript is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLAITEMS: {
          if ("layout/fragment_cla_items_0".equals(tag)) {
            return new FragmentClaItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cla_items is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEWORD: {
          if ("layout/fragment_course_word_0".equals(tag)) {
            return new FragmentCourseWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_word is invalid. Received: " + tag);
        }
        // Worked example: R.layout.fragment_page maps to 9 through INTERNAL_LAYOUT_ID_LOOKUP and
        // lands in this case. Only the tag "layout/fragment_page_0" builds a
        // FragmentPageBindingImpl; any other tag throws.
        case  LAYOUT_FRAGMENTPAGE: {
          if ("layout/fragment_page_0".equals(tag)) {
            return new FragmentPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYLAYOUT: {
          if ("layout/fragment_study_layout_0".equals(tag)) {
            return new FragmentStudyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEHEADSKULAYOUT: {
          if ("layout/home_head_sku_layout_0".equals(tag)) {
            return new HomeHeadSkuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_head_sku_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLADETAILSDESCRIPT01: {
          if ("layout/item_cla_details_descript_01_0".equals(tag)) {
            return new ItemClaDetailsDescript01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cla_details_descript_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLADETAILSDESCRIPT02: {
          if ("layout/item_cla_details_descript_02_0".equals(tag)) {
            return new ItemClaDetailsDescript02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cla_details_descript_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLADETAILSITEMPARENT01: {
          if ("layout/item_cla_details_item_parent_01_0".equals(tag)) {
            return new ItemClaDetailsItemParent01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cla_details_item_parent_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLADETAILSPRODUCT01: {
          if ("layout/item_cla_details_product_01_0".equals(tag)) {
            return new ItemClaDetailsProduct01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cla_details_product_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLADETAILSWORD: {
          if ("layout/item_cla_details_word_0".equals(tag)) {
            return new ItemClaDetailsWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cla_details_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLAITEMSAUDITION01: {
          if ("layout/item_cla_items_audition_01_0".equals(tag)) {
            return new ItemClaItemsAudition01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cla_items_audition_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLAITEMSCHILD01: {
          if ("layout/item_cla_items_child_01_0".equals(tag)) {
            return new ItemClaItemsChild01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cla_items_child_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLAITEMSPARENT01: {
          if ("layout/item_cla_items_parent_01_0".equals(tag)) {
            return new ItemClaItemsParent01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cla_items_parent_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGE01: {
          if ("layout/item_home_page_01_0".equals(tag)) {
            return new ItemHomePage01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGE02: {
          if ("layout/item_home_page_02_0".equals(tag)) {
            return new ItemHomePage02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGE03: {
          if ("layout/item_home_page_03_0".equals(tag)) {
            return new ItemHomePage03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGE04: {
          if ("layout/item_home_page_04_0".equals(tag)) {
            return new ItemHomePage04BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page_04 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGE05: {
          if ("layout/item_home_page_05_0".equals(tag)) {
            return new ItemHomePage05BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page_05 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGE06: {
          if ("layout/item_home_page_06_0".equals(tag)) {
            return new ItemHomePage06BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page_06 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGE06RV: {
          if ("layout/item_home_page_06_rv_0".equals(tag)) {
            return new ItemHomePage06RvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page_06_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGE07: {
          if ("layout/item_home_page_07_0".equals(tag)) {
            return new ItemHomePage07BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page_07 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGE07RV: {
          if ("layout/item_home_page_07_rv_0".equals(tag)) {
            return new ItemHomePage07RvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page_07_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORCHAPTERRV01: {
          if ("layout/item_hor_chapter_rv_01_0".equals(tag)) {
            return new ItemHorChapterRv01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hor_chapter_rv_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLIST01: {
          if ("layout/item_order_list_01_0".equals(tag)) {
            return new ItemOrderList01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYLIST01: {
          if ("layout/item_study_list_01_0".equals(tag)) {
            return new ItemStudyList01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_list_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_NODATAPAGE: {
          if ("layout/no_data_page_0".equals(tag)) {
            return new NoDataPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_data_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCLADETAILSSHADOW: {
          if ("layout/view_cla_details_shadow_0".equals(tag)) {
            return new ViewClaDetailsShadowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cla_details_shadow is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gave 0. It would also be reached by a local constant that is in the
    // table but has no case in the switch.
    return null;
  }

  /**
   * Overload for layouts inflated with several root views; only the tag of views[0] is examined. A
   * null or empty array returns null before any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, with 0 again meaning the layout is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-root overload, a handled layout whose first root view has no tag throws a
      // RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed. For a handled layout with a tagged first view, control leaves the
      // switch and the method returns null, so none of the 33 layouts gets a binding through this
      // overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Runs the reverse of getDataBinder's tag check: the root tag string is looked up in
   * InnerLayoutIdLookup to recover the layout resource id. For example, "layout/no_data_page_0"
   * yields R.layout.no_data_page.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. An unknown tag also returns 0, so callers see
    // the same value in both cases.
    if (tag == null) {
      return 0;
    }
    // The HashMap matches on the full string, so the "layout/" prefix and "_0" suffix must be
    // present. A bare "fragment_page" finds nothing and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check is needed because auto-unboxing the null that get returns for a
    // missing key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR variable id into its name: 3 becomes "listener" and 5 becomes "viewModel". An id
   * outside 0 to 5 yields null, because SparseArray.get returns null for a missing key, and the
   * value is passed on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding fresh instances of two more mappers: the data-binding
   * library's base adapters mapper and the mapper in the com.chad.library package. Layouts outside
   * this mapper's 33 are covered by those, not here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table that mirrors the constants in BR. Keys and strings must stay in step with BR,
   * or convertBrIdToString returns a wrong name or null.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 6 equals the six ids, 0 through 5, put in the block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      // "lisener" at 2 and "listener" at 3 are separate entries with separate ids, matching BR.
      // Neither is an alias of the other.
      sKeys.put(2, "lisener");
      sKeys.put(3, "listener");
      sKeys.put(4, "position");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Tag-to-resource table used only by getLayoutId. Its 33 keys are the same strings the switch
   * cases in getDataBinder expect, so a layout added in one place must be added in the other for
   * both directions to agree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * String keys call for a HashMap here, unlike the int-keyed sparse arrays used for the other
     * two tables.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each tag string maps back to the same resource id that INTERNAL_LAYOUT_ID_LOOKUP sends
      // into that layout's switch case, so the two tables form a round trip for every listed
      // layout.
      sKeys.put("layout/activity_cla_details_0", R.layout.activity_cla_details);
      sKeys.put("layout/activity_cla_list_0", R.layout.activity_cla_list);
      sKeys.put("layout/activity_order_list_0", R.layout.activity_order_list);
      sKeys.put("layout/activity_pay_successful_0", R.layout.activity_pay_successful);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/fragment_cla_descript_0", R.layout.fragment_cla_descript);
      sKeys.put("layout/fragment_cla_items_0", R.layout.fragment_cla_items);
      sKeys.put("layout/fragment_course_word_0", R.layout.fragment_course_word);
      sKeys.put("layout/fragment_page_0", R.layout.fragment_page);
      sKeys.put("layout/fragment_study_layout_0", R.layout.fragment_study_layout);
      sKeys.put("layout/home_head_sku_layout_0", R.layout.home_head_sku_layout);
      sKeys.put("layout/item_cla_details_descript_01_0", R.layout.item_cla_details_descript_01);
      sKeys.put("layout/item_cla_details_descript_02_0", R.layout.item_cla_details_descript_02);
      sKeys.put("layout/item_cla_details_item_parent_01_0", R.layout.item_cla_details_item_parent_01);
      sKeys.put("layout/item_cla_details_product_01_0", R.layout.item_cla_details_product_01);
      sKeys.put("layout/item_cla_details_word_0", R.layout.item_cla_details_word);
      sKeys.put("layout/item_cla_items_audition_01_0", R.layout.item_cla_items_audition_01);
      sKeys.put("layout/item_cla_items_child_01_0", R.layout.item_cla_items_child_01);
      sKeys.put("layout/item_cla_items_parent_01_0", R.layout.item_cla_items_parent_01);
      sKeys.put("layout/item_home_page_01_0", R.layout.item_home_page_01);
      sKeys.put("layout/item_home_page_02_0", R.layout.item_home_page_02);
      sKeys.put("layout/item_home_page_03_0", R.layout.item_home_page_03);
      sKeys.put("layout/item_home_page_04_0", R.layout.item_home_page_04);
      sKeys.put("layout/item_home_page_05_0", R.layout.item_home_page_05);
      sKeys.put("layout/item_home_page_06_0", R.layout.item_home_page_06);
      sKeys.put("layout/item_home_page_06_rv_0", R.layout.item_home_page_06_rv);
      sKeys.put("layout/item_home_page_07_0", R.layout.item_home_page_07);
      sKeys.put("layout/item_home_page_07_rv_0", R.layout.item_home_page_07_rv);
      sKeys.put("layout/item_hor_chapter_rv_01_0", R.layout.item_hor_chapter_rv_01);
      sKeys.put("layout/item_order_list_01_0", R.layout.item_order_list_01);
      sKeys.put("layout/item_study_list_01_0", R.layout.item_study_list_01);
      sKeys.put("layout/no_data_page_0", R.layout.no_data_page);
      sKeys.put("layout/view_cla_details_shadow_0", R.layout.view_cla_details_shadow);
    }
  }
}
