/*
 * Connects the app's layout resources to their binding classes for the androidx data binding
 * runtime, in both directions. A layout resource id is first turned into a small local index by
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that index, checks that the root
 * view's tag is the expected "layout/<name>_0" string and builds the matching binding class.
 * getLayoutId does the reverse, from a tag string to a resource id, and convertBrIdToString maps
 * the variable ids of BR back to their names. All lookup tables are static, filled once when their
 * class is initialised, and only read after that.
 */
package com.gartara.building;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartara.building.databinding.ActivityChangePwdBindingImpl;
import com.gartara.building.databinding.ActivityChangeUserBindingImpl;
import com.gartara.building.databinding.ActivityCheckPwdBindingImpl;
import com.gartara.building.databinding.ActivityCollectionBindingImpl;
import com.gartara.building.databinding.ActivityFeedBackBindingImpl;
import com.gartara.building.databinding.ActivityFootBindingImpl;
import com.gartara.building.databinding.ActivityLoginBindingImpl;
import com.gartara.building.databinding.ActivityMainBindingImpl;
import com.gartara.building.databinding.ActivityPlayBindingImpl;
import com.gartara.building.databinding.ActivityRegisterBindingImpl;
import com.gartara.building.databinding.ActivitySettingBindingImpl;
import com.gartara.building.databinding.ActivitySplashBindingImpl;
import com.gartara.building.databinding.ActivityVersionDesBindingImpl;
import com.gartara.building.databinding.ActivityVideoInfoBindingImpl;
import com.gartara.building.databinding.FragmentChildBindingImpl;
import com.gartara.building.databinding.FragmentFenLeiBindingImpl;
import com.gartara.building.databinding.FragmentHomeBindingImpl;
import com.gartara.building.databinding.FragmentKnowledgeChildBindingImpl;
import com.gartara.building.databinding.FragmentMyBindingImpl;
import com.gartara.building.databinding.FragmentZhiShiBindingImpl;
import com.gartara.building.databinding.LayoutFeileiItemBindingImpl;
import com.gartara.building.databinding.LayoutHomeChantaiBindingImpl;
import com.gartara.building.databinding.LayoutHomeChildBindingImpl;
import com.gartara.building.databinding.LayoutKnowledgeItemBindingImpl;
import com.gartara.building.databinding.LayoutVideoInfoItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads one of the three static tables, so any number of
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 25 and skip 0 on purpose, because SparseIntArray.get returns 0 for
   * a missing key, so 0 can only mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCHANGEPWD = 1;

  private static final int LAYOUT_ACTIVITYCHANGEUSER = 2;

  private static final int LAYOUT_ACTIVITYCHECKPWD = 3;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYFOOT = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYPLAY = 9;

  private static final int LAYOUT_ACTIVITYREGISTER = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYSPLASH = 12;

  private static final int LAYOUT_ACTIVITYVERSIONDES = 13;

  private static final int LAYOUT_ACTIVITYVIDEOINFO = 14;

  private static final int LAYOUT_FRAGMENTCHILD = 15;

  private static final int LAYOUT_FRAGMENTFENLEI = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTKNOWLEDGECHILD = 18;

  private static final int LAYOUT_FRAGMENTMY = 19;

  private static final int LAYOUT_FRAGMENTZHISHI = 20;

  private static final int LAYOUT_LAYOUTFEILEIITEM = 21;

  private static final int LAYOUT_LAYOUTHOMECHANTAI = 22;

  private static final int LAYOUT_LAYOUTHOMECHILD = 23;

  private static final int LAYOUT_LAYOUTKNOWLEDGEITEM = 24;

  private static final int LAYOUT_LAYOUTVIDEOINFOITEM = 25;

  /**
   * Keyed by R.layout resource id, with the local index as the value; the initial capacity of 25
   * matches the number of layouts put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each layout must get a distinct index that also has a case in the switch of getDataBinder,
    // or that layout would fall through to a null result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.activity_change_user, LAYOUT_ACTIVITYCHANGEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.activity_check_pwd, LAYOUT_ACTIVITYCHECKPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.activity_foot, LAYOUT_ACTIVITYFOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.activity_version_des, LAYOUT_ACTIVITYVERSIONDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.activity_video_info, LAYOUT_ACTIVITYVIDEOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.fragment_child, LAYOUT_FRAGMENTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.fragment_fen_lei, LAYOUT_FRAGMENTFENLEI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.fragment_knowledge_child, LAYOUT_FRAGMENTKNOWLEDGECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.fragment_zhi_shi, LAYOUT_FRAGMENTZHISHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.layout_feilei_item, LAYOUT_LAYOUTFEILEIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.layout_home_chantai, LAYOUT_LAYOUTHOMECHANTAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.layout_home_child, LAYOUT_LAYOUTHOMECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.layout_knowledge_item, LAYOUT_LAYOUTKNOWLEDGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.gartara.building.R.layout.layout_video_info_item, LAYOUT_LAYOUTVIDEOINFOITEM);
  }

  /**
   * Resolves one root view in three steps: map layoutId to a local index, check the view's tag,
   * then construct the binding. For example, R.layout.activity_login maps to index 7, the tag must
   * equal "layout/activity_login_0", and the result is a new ActivityLoginBindingImpl. An unknown
   * layout id returns null, while a known id with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any id not put in the static block, which skips the whole if and leads to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other modules
      // never reach the null-tag exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch; every value in the table is 1 to 25 and each has a case, so a
      // positive index always returns a binding or throws.
      switch(localizedLayoutId) {
        // Calling equals on the literal keeps a tag of another type from failing with a cast
        // error: it just compares unequal and ends in the IllegalArgumentException below.
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if ("layout/activity_change_pwd_0".equals(tag)) {
            return new ActivityChangePwdBindingImpl(component, view);
          }
          // The received tag is part of the message, so a mismatch such as a tag with a different
          // suffix than "_0" shows up in the stack trace.
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEUSER: {
          if ("layout/activity_change_user_0".equals(tag)) {
            return new ActivityChangeUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKPWD: {
          if ("layout/activity_check_pwd_0".equals(tag)) {
            return new ActivityCheckPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTION: {
          if ("layout/activity_collection_0".equals(tag)) {
            return new ActivityCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOOT: {
          if ("layout/activity_foot_0".equals(tag)) {
            return new ActivityFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Same pattern as every case: one exact tag string per layout, so the string here and the
        // key in InnerLayoutIdLookup must be changed together.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAY: {
          if ("layout/activity_play_0".equals(tag)) {
            return new ActivityPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSIONDES: {
          if ("layout/activity_version_des_0".equals(tag)) {
            return new ActivityVersionDesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version_des is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOINFO: {
          if ("layout/activity_video_info_0".equals(tag)) {
            return new ActivityVideoInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_info is invalid. Received: " + tag);
        }
        // Fragment layouts are checked the same way as activity layouts; the mapper does not tell
        // them apart.
        case  LAYOUT_FRAGMENTCHILD: {
          if ("layout/fragment_child_0".equals(tag)) {
            return new FragmentChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFENLEI: {
          if ("layout/fragment_fen_lei_0".equals(tag)) {
            return new FragmentFenLeiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fen_lei is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKNOWLEDGECHILD: {
          if ("layout/fragment_knowledge_child_0".equals(tag)) {
            return new FragmentKnowledgeChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_knowledge_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZHISHI: {
          if ("layout/fragment_zhi_shi_0".equals(tag)) {
            return new FragmentZhiShiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zhi_shi is invalid. Received: " + tag);
        }
        // List item layouts need the tag check as well, so each inflated item root must carry its
        // own "layout/..._0" tag.
        case  LAYOUT_LAYOUTFEILEIITEM: {
          if ("layout/layout_feilei_item_0".equals(tag)) {
            return new LayoutFeileiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feilei_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECHANTAI: {
          if ("layout/layout_home_chantai_0".equals(tag)) {
            return new LayoutHomeChantaiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_chantai is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECHILD: {
          if ("layout/layout_home_child_0".equals(tag)) {
            return new LayoutHomeChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_child is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKNOWLEDGEITEM: {
          if ("layout/layout_knowledge_item_0".equals(tag)) {
            return new LayoutKnowledgeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_knowledge_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOINFOITEM: {
          if ("layout/layout_video_info_item_0".equals(tag)) {
            return new LayoutVideoInfoItemBindingImpl(component, view);
          }
          // The last case; adding a layout means a new constant, a put in the static block, a case
          // here and a key in InnerLayoutIdLookup.
          throw new IllegalArgumentException("The tag for layout_video_info_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is for layout ids unknown to this module.
    return null;
  }

  /**
   * Multi-root variant that never builds a binding: for a known layout it only checks that the
   * first view has a tag, and every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning early here also keeps the views[0] access below from going out of bounds on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
        // Only the first view is checked; the tags of the other views are not read.
        if(views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: "layout/fragment_home_0" gives
   * R.layout.fragment_home, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The key must match exactly, suffix included; a missing key yields null, and the ternary
    // turns that into 0 instead of letting it fail on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for ids 0 to 4 and null for any other id, since SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding new mapper instances on every call; the capacity of 3 matches the
   * three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.gartara.mv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so the name table is only built the first time convertBrIdToString reads
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // These pairs must stay equal to the constants in com.gartara.building.BR, which uses the
      // same numbers 0 to 4 for the same names.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "fenlei");
      sKeys.put(3, "info");
      sKeys.put(4, "knowledge");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId; built on first use, with 25 entries,
   * one per layout in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Keys use the same "layout/<name>_0" strings that getDataBinder compares against, so a tag
      // accepted there maps back to the same resource id here.
      sKeys.put("layout/activity_change_pwd_0", com.gartara.building.R.layout.activity_change_pwd);
      sKeys.put("layout/activity_change_user_0", com.gartara.building.R.layout.activity_change_user);
      sKeys.put("layout/activity_check_pwd_0", com.gartara.building.R.layout.activity_check_pwd);
      sKeys.put("layout/activity_collection_0", com.gartara.building.R.layout.activity_collection);
      sKeys.put("layout/activity_feed_back_0", com.gartara.building.R.layout.activity_feed_back);
      sKeys.put("layout/activity_foot_0", com.gartara.building.R.layout.activity_foot);
      sKeys.put("layout/activity_login_0", com.gartara.building.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.gartara.building.R.layout.activity_main);
      sKeys.put("layout/activity_play_0", com.gartara.building.R.layout.activity_play);
      sKeys.put("layout/activity_register_0", com.gartara.building.R.layout.activity_register);
      sKeys.put("layout/activity_setting_0", com.gartara.building.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.gartara.building.R.layout.activity_splash);
      sKeys.put("layout/activity_version_des_0", com.gartara.building.R.layout.activity_version_des);
      sKeys.put("layout/activity_video_info_0", com.gartara.building.R.layout.activity_video_info);
      sKeys.put("layout/fragment_child_0", com.gartara.building.R.layout.fragment_child);
      sKeys.put("layout/fragment_fen_lei_0", com.gartara.building.R.layout.fragment_fen_lei);
      sKeys.put("layout/fragment_home_0", com.gartara.building.R.layout.fragment_home);
      sKeys.put("layout/fragment_knowledge_child_0", com.gartara.building.R.layout.fragment_knowledge_child);
      sKeys.put("layout/fragment_my_0", com.gartara.building.R.layout.fragment_my);
      sKeys.put("layout/fragment_zhi_shi_0", com.gartara.building.R.layout.fragment_zhi_shi);
      sKeys.put("layout/layout_feilei_item_0", com.gartara.building.R.layout.layout_feilei_item);
      sKeys.put("layout/layout_home_chantai_0", com.gartara.building.R.layout.layout_home_chantai);
      sKeys.put("layout/layout_home_child_0", com.gartara.building.R.layout.layout_home_child);
      sKeys.put("layout/layout_knowledge_item_0", com.gartara.building.R.layout.layout_knowledge_item);
      sKeys.put("layout/layout_video_info_item_0", com.gartara.building.R.layout.layout_video_info_item);
    }
  }
}
