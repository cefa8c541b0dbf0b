/*
 * Maps layout resource IDs and root-view tags to the binding classes for twenty-two layouts, and
 * binding-variable IDs to their names, for the data binding framework. A static SparseIntArray
 * turns each R.layout ID into a local code from 1 to 22. getDataBinder switches on that code,
 * checks the root view's tag string, and constructs the matching binding. getLayoutId goes the
 * other way, from a tag string to the R.layout ID, through a HashMap filled with the same
 * twenty-two tags. convertBrIdToString reads a three-entry table whose keys and names match the BR
 * constants, and collectDependencies returns the base-adapters mapper alongside this one. All
 * tables are filled once in static initializers and only read afterwards.
 */
package com.ixbero.ixbero;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbero.ixbero.databinding.ActivityDeviceInfoBindingImpl;
import com.ixbero.ixbero.databinding.ActivityUploadDataBindingImpl;
import com.ixbero.ixbero.databinding.AdviceActivityBindingImpl;
import com.ixbero.ixbero.databinding.BindDeviceActivityBindingImpl;
import com.ixbero.ixbero.databinding.ChangePersonalDataActivityBindingImpl;
import com.ixbero.ixbero.databinding.ChangePersonalHeightActivityBindingImpl;
import com.ixbero.ixbero.databinding.EmptyActivityBindingImpl;
import com.ixbero.ixbero.databinding.FileLoadActivityBindingImpl;
import com.ixbero.ixbero.databinding.GridItemPictureAddBindingImpl;
import com.ixbero.ixbero.databinding.GridItemPictureBindingImpl;
import com.ixbero.ixbero.databinding.HeartReportDetailActivityBindingImpl;
import com.ixbero.ixbero.databinding.HertCollectActivityBindingImpl;
import com.ixbero.ixbero.databinding.HertPlayBackActivityBindingImpl;
import com.ixbero.ixbero.databinding.MineFragmentBindingImpl;
import com.ixbero.ixbero.databinding.OrderConfirmActivityBindingImpl;
import com.ixbero.ixbero.databinding.OrderDetailActivityBindingImpl;
import com.ixbero.ixbero.databinding.PersonalDataActivityBindingImpl;
import com.ixbero.ixbero.databinding.RecordFragmentBindingImpl;
import com.ixbero.ixbero.databinding.RefisterPhoneActivityBindingImpl;
import com.ixbero.ixbero.databinding.RefisterPwdActivityBindingImpl;
import com.ixbero.ixbero.databinding.VideoActivityBindingImpl;
import com.ixbero.ixbero.databinding.VideoPlayActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, only the static tables below, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 because the lookup below yields 0 for an unregistered layout ID,
   * and getDataBinder treats any value not above 0 as unknown. Each code must stay unique and
   * match one case in the switch.
   */
  private static final int LAYOUT_ACTIVITYDEVICEINFO = 1;

  private static final int LAYOUT_ACTIVITYUPLOADDATA = 2;

  private static final int LAYOUT_ADVICEACTIVITY = 3;

  private static final int LAYOUT_BINDDEVICEACTIVITY = 4;

  private static final int LAYOUT_CHANGEPERSONALDATAACTIVITY = 5;

  private static final int LAYOUT_CHANGEPERSONALHEIGHTACTIVITY = 6;

  private static final int LAYOUT_EMPTYACTIVITY = 7;

  private static final int LAYOUT_FILELOADACTIVITY = 8;

  private static final int LAYOUT_GRIDITEMPICTURE = 9;

  private static final int LAYOUT_GRIDITEMPICTUREADD = 10;

  private static final int LAYOUT_HEARTREPORTDETAILACTIVITY = 11;

  private static final int LAYOUT_HERTCOLLECTACTIVITY = 12;

  private static final int LAYOUT_HERTPLAYBACKACTIVITY = 13;

  private static final int LAYOUT_MINEFRAGMENT = 14;

  private static final int LAYOUT_ORDERCONFIRMACTIVITY = 15;

  private static final int LAYOUT_ORDERDETAILACTIVITY = 16;

  private static final int LAYOUT_PERSONALDATAACTIVITY = 17;

  private static final int LAYOUT_RECORDFRAGMENT = 18;

  private static final int LAYOUT_REFISTERPHONEACTIVITY = 19;

  private static final int LAYOUT_REFISTERPWDACTIVITY = 20;

  private static final int LAYOUT_VIDEOACTIVITY = 21;

  private static final int LAYOUT_VIDEOPLAYACTIVITY = 22;

  /**
   * Keyed by R.layout ID with the local code as value, and its initial capacity of 22 matches the
   * entries put below. Adding a layout means adding a put here, a constant above, a case in
   * getDataBinder and a tag in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Example: R.layout.mine_fragment is stored with value 14, so a later get on that ID returns
    // 14 and getDataBinder takes the LAYOUT_MINEFRAGMENT case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_data, LAYOUT_ACTIVITYUPLOADDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advice_activity, LAYOUT_ADVICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_device_activity, LAYOUT_BINDDEVICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_personal_data_activity, LAYOUT_CHANGEPERSONALDATAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_personal_height_activity, LAYOUT_CHANGEPERSONALHEIGHTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_activity, LAYOUT_EMPTYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_load_activity, LAYOUT_FILELOADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_picture, LAYOUT_GRIDITEMPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_picture_add, LAYOUT_GRIDITEMPICTUREADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heart_report_detail_activity, LAYOUT_HEARTREPORTDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hert_collect_activity, LAYOUT_HERTCOLLECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hert_play_back_activity, LAYOUT_HERTPLAYBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_confirm_activity, LAYOUT_ORDERCONFIRMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_detail_activity, LAYOUT_ORDERDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_data_activity, LAYOUT_PERSONALDATAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment, LAYOUT_RECORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refister_phone_activity, LAYOUT_REFISTERPHONEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refister_pwd_activity, LAYOUT_REFISTERPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_activity, LAYOUT_VIDEOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_play_activity, LAYOUT_VIDEOPLAYACTIVITY);
  }

  /**
   * Returns null for a layout ID absent from the table. For a registered one it either constructs
   * the binding on the given view or throws, and never returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered ID gives 0 from SparseIntArray.get, which fails the check below and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts. A null tag throws RuntimeException before any
      // case is tried, so an untagged root view for a known layout is a hard error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against one fixed string, so the binding class depends on both
      // the layout ID and the tag. A tag from another layout, e.g. "layout/video_activity_0"
      // arriving with the mine_fragment layout ID, reaches the IllegalArgumentException in that
      // case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVICEINFO: {
          // Calling equals on the string literal means a tag of any other type simply fails the
          // match instead of being cast.
          if ("layout/activity_device_info_0".equals(tag)) {
            return new ActivityDeviceInfoBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through its string
          // form, so a mismatch shows which tag was actually set.
          throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADDATA: {
          if ("layout/activity_upload_data_0".equals(tag)) {
            return new ActivityUploadDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ADVICEACTIVITY: {
          if ("layout/advice_activity_0".equals(tag)) {
            return new AdviceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for advice_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDDEVICEACTIVITY: {
          if ("layout/bind_device_activity_0".equals(tag)) {
            return new BindDeviceActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_device_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPERSONALDATAACTIVITY: {
          if ("layout/change_personal_data_activity_0".equals(tag)) {
            return new ChangePersonalDataActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_personal_data_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPERSONALHEIGHTACTIVITY: {
          if ("layout/change_personal_height_activity_0".equals(tag)) {
            return new ChangePersonalHeightActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_personal_height_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYACTIVITY: {
          if ("layout/empty_activity_0".equals(tag)) {
            return new EmptyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FILELOADACTIVITY: {
          if ("layout/file_load_activity_0".equals(tag)) {
            return new FileLoadActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_load_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDITEMPICTURE: {
          if ("layout/grid_item_picture_0".equals(tag)) {
            return new GridItemPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDITEMPICTUREADD: {
          if ("layout/grid_item_picture_add_0".equals(tag)) {
            return new GridItemPictureAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_picture_add is invalid. Received: " + tag);
        }
        case  LAYOUT_HEARTREPORTDETAILACTIVITY: {
          if ("layout/heart_report_detail_activity_0".equals(tag)) {
            return new HeartReportDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for heart_report_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HERTCOLLECTACTIVITY: {
          if ("layout/hert_collect_activity_0".equals(tag)) {
            return new HertCollectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hert_collect_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HERTPLAYBACKACTIVITY: {
          if ("layout/hert_play_back_activity_0".equals(tag)) {
            return new HertPlayBackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hert_play_back_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERCONFIRMACTIVITY: {
          if ("layout/order_confirm_activity_0".equals(tag)) {
            return new OrderConfirmActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_confirm_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDETAILACTIVITY: {
          if ("layout/order_detail_activity_0".equals(tag)) {
            return new OrderDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALDATAACTIVITY: {
          if ("layout/personal_data_activity_0".equals(tag)) {
            return new PersonalDataActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_data_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDFRAGMENT: {
          if ("layout/record_fragment_0".equals(tag)) {
            return new RecordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REFISTERPHONEACTIVITY: {
          if ("layout/refister_phone_activity_0".equals(tag)) {
            return new RefisterPhoneActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refister_phone_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REFISTERPWDACTIVITY: {
          if ("layout/refister_pwd_activity_0".equals(tag)) {
            return new RefisterPwdActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refister_pwd_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOACTIVITY: {
          if ("layout/video_activity_0".equals(tag)) {
            return new VideoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPLAYACTIVITY: {
          if ("layout/video_play_activity_0".equals(tag)) {
            return new VideoPlayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_play_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because each of the 22 local codes has a case and
    // every case either returns or throws.
    return null;
  }

  /**
   * Multi-root overload: returns null for a null or empty array, and checks only the first view's
   * tag. After that check it returns null for every layout, because no branch here constructs a
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handles both null and length 0 before views[0] is indexed.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined. A registered layout with an untagged first view throws
      // RuntimeException, while an unregistered layout skips the tag check entirely.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout ID. It returns 0 for null or for any tag
   * that is not among the twenty-two entries in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so a missing key yields 0 rather than a
    // NullPointerException. Example: "layout/record_fragment_0" returns R.layout.record_fragment,
    // while "layout/unknown_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding ID, e.g. 1 gives "imageUrl" and 2 gives "resId". Any
   * ID outside 0 to 2 gets null, which SparseArray.get returns for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new list and a new base-adapters mapper are created on every call, so nothing is shared
    // between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built on the first use of convertBrIdToString rather than
   * when the outer class loads. Its keys and names must stay in step with the BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Key 0 maps to "_all", matching BR._all, and the next two keys follow BR.imageUrl and
      // BR.resId.
      sKeys.put(0, "_all");
      sKeys.put(1, "imageUrl");
      sKeys.put(2, "resId");
    }
  }

  /**
   * Holder for the tag-to-layout map used only by getLayoutId, also built on first access. Its 22
   * keys are the same tag strings the switch in getDataBinder compares against, so both must
   * change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each tag follows the form "layout/<name>_0" and maps to the R.layout ID of that same name.
      // For example, "layout/activity_device_info_0" maps to R.layout.activity_device_info.
      sKeys.put("layout/activity_device_info_0", com.ixbero.ixbero.R.layout.activity_device_info);
      sKeys.put("layout/activity_upload_data_0", com.ixbero.ixbero.R.layout.activity_upload_data);
      sKeys.put("layout/advice_activity_0", com.ixbero.ixbero.R.layout.advice_activity);
      sKeys.put("layout/bind_device_activity_0", com.ixbero.ixbero.R.layout.bind_device_activity);
      sKeys.put("layout/change_personal_data_activity_0", com.ixbero.ixbero.R.layout.change_personal_data_activity);
      sKeys.put("layout/change_personal_height_activity_0", com.ixbero.ixbero.R.layout.change_personal_height_activity);
      sKeys.put("layout/empty_activity_0", com.ixbero.ixbero.R.layout.empty_activity);
      sKeys.put("layout/file_load_activity_0", com.ixbero.ixbero.R.layout.file_load_activity);
      sKeys.put("layout/grid_item_picture_0", com.ixbero.ixbero.R.layout.grid_item_picture);
      sKeys.put("layout/grid_item_picture_add_0", com.ixbero.ixbero.R.layout.grid_item_picture_add);
      sKeys.put("layout/heart_report_detail_activity_0", com.ixbero.ixbero.R.layout.heart_report_detail_activity);
      sKeys.put("layout/hert_collect_activity_0", com.ixbero.ixbero.R.layout.hert_collect_activity);
      sKeys.put("layout/hert_play_back_activity_0", com.ixbero.ixbero.R.layout.hert_play_back_activity);
      sKeys.put("layout/mine_fragment_0", com.ixbero.ixbero.R.layout.mine_fragment);
      sKeys.put("layout/order_confirm_activity_0", com.ixbero.ixbero.R.layout.order_confirm_activity);
      sKeys.put("layout/order_detail_activity_0", com.ixbero.ixbero.R.layout.order_detail_activity);
      sKeys.put("layout/personal_data_activity_0", com.ixbero.ixbero.R.layout.personal_data_activity);
      sKeys.put("layout/record_fragment_0", com.ixbero.ixbero.R.layout.record_fragment);
      sKeys.put("layout/refister_phone_activity_0", com.ixbero.ixbero.R.layout.refister_phone_activity);
      sKeys.put("layout/refister_pwd_activity_0", com.ixbero.ixbero.R.layout.refister_pwd_activity);
      sKeys.put("layout/video_activity_0", com.ixbero.ixbero.R.layout.video_activity);
      sKeys.put("layout/video_play_activity_0", com.ixbero.ixbero.R.layout.video_play_activity);
    }
  }
}
