/*
 * Picks and builds the Android data binding class for each of this app's layouts, given a layout
 * resource id and an inflated root view. A layout id passes through two tables. First,
 * INTERNAL_LAYOUT_ID_LOOKUP turns the resource id into a local number from 1 to 76. Then a switch
 * on that number checks the root view's tag string and constructs the matching binding around the
 * view. InnerLayoutIdLookup maps those same tag strings back to resource ids, and InnerBrLookup
 * maps int ids to names. Adding a layout needs matching edits to the constant list, both tables,
 * the switch and the imports, or the pieces stop agreeing.
 */
package com.welveno.novel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welveno.novel.databinding.ActivityAboutUsBindingImpl;
import com.welveno.novel.databinding.ActivityBaseInformationBindingImpl;
import com.welveno.novel.databinding.ActivityBindMobilePhoneBindingImpl;
import com.welveno.novel.databinding.ActivityBookManageBindingImpl;
import com.welveno.novel.databinding.ActivityBuyVipBindingImpl;
import com.welveno.novel.databinding.ActivityCategoryDetailBindingImpl;
import com.welveno.novel.databinding.ActivityChooseLoginMethodBindingImpl;
import com.welveno.novel.databinding.ActivityClearCacheBindingImpl;
import com.welveno.novel.databinding.ActivityEmptyBindingImpl;
import com.welveno.novel.databinding.ActivityFeedbackBindingImpl;
import com.welveno.novel.databinding.ActivityGroupManagerBindingImpl;
import com.welveno.novel.databinding.ActivityHelpAndFeedbackBindingImpl;
import com.welveno.novel.databinding.ActivityHistoryManageBindingImpl;
import com.welveno.novel.databinding.ActivityLogoutBindingImpl;
import com.welveno.novel.databinding.ActivityMainBindingImpl;
import com.welveno.novel.databinding.ActivityMineGoldBindingImpl;
import com.welveno.novel.databinding.ActivityNoAdSingleNovelBindingImpl;
import com.welveno.novel.databinding.ActivityNovelDetailBindingImpl;
import com.welveno.novel.databinding.ActivityPointRecordBindingImpl;
import com.welveno.novel.databinding.ActivityReadBookBindingImpl;
import com.welveno.novel.databinding.ActivityReadHistoryBindingImpl;
import com.welveno.novel.databinding.ActivityReadPreferBindingImpl;
import com.welveno.novel.databinding.ActivityRecommendedTodayBindingImpl;
import com.welveno.novel.databinding.ActivityReportBindingImpl;
import com.welveno.novel.databinding.ActivitySearchBindingImpl;
import com.welveno.novel.databinding.ActivitySettingsBindingImpl;
import com.welveno.novel.databinding.ActivitySplashBindingImpl;
import com.welveno.novel.databinding.ActivityStoreCategoryBindingImpl;
import com.welveno.novel.databinding.ActivityTableOfContentsBindingImpl;
import com.welveno.novel.databinding.ActivityUserInformationBindingImpl;
import com.welveno.novel.databinding.ActivityVerityCodeBindingImpl;
import com.welveno.novel.databinding.ActivityWxBindingImpl;
import com.welveno.novel.databinding.DialogGroupItemBindingImpl;
import com.welveno.novel.databinding.DialogRewardVideoTipBindingImpl;
import com.welveno.novel.databinding.FragmentBookCategoryBindingImpl;
import com.welveno.novel.databinding.FragmentBookShelfBindingImpl;
import com.welveno.novel.databinding.FragmentBookStoreBindingImpl;
import com.welveno.novel.databinding.FragmentBookTabBindingImpl;
import com.welveno.novel.databinding.FragmentCategoryPageBindingImpl;
import com.welveno.novel.databinding.FragmentHistoryManageBindingImpl;
import com.welveno.novel.databinding.FragmentMainBindingImpl;
import com.welveno.novel.databinding.FragmentMineBindingImpl;
import com.welveno.novel.databinding.FragmentReadHistory2BindingImpl;
import com.welveno.novel.databinding.FragmentReadHistoryBindingImpl;
import com.welveno.novel.databinding.FragmentRewardBindingImpl;
import com.welveno.novel.databinding.ItemBookGroupLinearBindingImpl;
import com.welveno.novel.databinding.ItemBookManageGridBindingImpl;
import com.welveno.novel.databinding.ItemBookManageLinearBindingImpl;
import com.welveno.novel.databinding.ItemBookShelfGridBindingImpl;
import com.welveno.novel.databinding.ItemBookShelfLinearBindingImpl;
import com.welveno.novel.databinding.ItemCategoryBindingImpl;
import com.welveno.novel.databinding.ItemCategoryBookBindingImpl;
import com.welveno.novel.databinding.ItemCategoryTagBindingImpl;
import com.welveno.novel.databinding.ItemGuessLikeBindingImpl;
import com.welveno.novel.databinding.ItemGuessLikeVerticalBindingImpl;
import com.welveno.novel.databinding.ItemHisitoryManageBindingImpl;
import com.welveno.novel.databinding.ItemHotTagBindingImpl;
import com.welveno.novel.databinding.ItemHotTagContentBindingImpl;
import com.welveno.novel.databinding.ItemPageBannerBindingImpl;
import com.welveno.novel.databinding.ItemRankTypeBindingImpl;
import com.welveno.novel.databinding.ItemReadHisitoryBindingImpl;
import com.welveno.novel.databinding.ItemRecommendContentBindingImpl;
import com.welveno.novel.databinding.ItemRecommendTodayBindingImpl;
import com.welveno.novel.databinding.ItemRewardGoodsBindingImpl;
import com.welveno.novel.databinding.ItemRewardPageBindingImpl;
import com.welveno.novel.databinding.ItemSearchHistoryBindingImpl;
import com.welveno.novel.databinding.ItemSearchMatchAllBindingImpl;
import com.welveno.novel.databinding.ItemSearchMatchBindingImpl;
import com.welveno.novel.databinding.ItemSearchRecommendBindingImpl;
import com.welveno.novel.databinding.ItemSearchResultBindingImpl;
import com.welveno.novel.databinding.ItemSettingLikeBindingImpl;
import com.welveno.novel.databinding.ItemSingleScrollBindingImpl;
import com.welveno.novel.databinding.ItemSingleScrollContentBindingImpl;
import com.welveno.novel.databinding.ItemStoreRecommendBindingImpl;
import com.welveno.novel.databinding.ItemStoreTabBindingImpl;
import com.welveno.novel.databinding.ItemTableOfContentsBindingImpl;
import com.czxsxkkykj.xkkykjczxs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. Every table is static and is filled by a static initializer before any
 * method here can use it, so all instances share the same lookups and no setup call is needed
 * before getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not one of this app's layouts". A constant set to 0 would
   * make its layout unreachable. The numbers follow the alphabetical order of the layout names and
   * must stay distinct, since each one is a case label in a single switch and Java rejects
   * duplicate case labels at compile time.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBASEINFORMATION = 2;

  private static final int LAYOUT_ACTIVITYBINDMOBILEPHONE = 3;

  private static final int LAYOUT_ACTIVITYBOOKMANAGE = 4;

  private static final int LAYOUT_ACTIVITYBUYVIP = 5;

  private static final int LAYOUT_ACTIVITYCATEGORYDETAIL = 6;

  private static final int LAYOUT_ACTIVITYCHOOSELOGINMETHOD = 7;

  private static final int LAYOUT_ACTIVITYCLEARCACHE = 8;

  private static final int LAYOUT_ACTIVITYEMPTY = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 10;

  private static final int LAYOUT_ACTIVITYGROUPMANAGER = 11;

  private static final int LAYOUT_ACTIVITYHELPANDFEEDBACK = 12;

  private static final int LAYOUT_ACTIVITYHISTORYMANAGE = 13;

  private static final int LAYOUT_ACTIVITYLOGOUT = 14;

  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYMINEGOLD = 16;

  private static final int LAYOUT_ACTIVITYNOADSINGLENOVEL = 17;

  private static final int LAYOUT_ACTIVITYNOVELDETAIL = 18;

  private static final int LAYOUT_ACTIVITYPOINTRECORD = 19;

  /**
   * The number is only an internal key between the lookup table and the switch. It never leaves
   * this class: getLayoutId returns resource ids, not these numbers.
   */
  private static final int LAYOUT_ACTIVITYREADBOOK = 20;

  private static final int LAYOUT_ACTIVITYREADHISTORY = 21;

  private static final int LAYOUT_ACTIVITYREADPREFER = 22;

  private static final int LAYOUT_ACTIVITYRECOMMENDEDTODAY = 23;

  private static final int LAYOUT_ACTIVITYREPORT = 24;

  private static final int LAYOUT_ACTIVITYSEARCH = 25;

  private static final int LAYOUT_ACTIVITYSETTINGS = 26;

  private static final int LAYOUT_ACTIVITYSPLASH = 27;

  private static final int LAYOUT_ACTIVITYSTORECATEGORY = 28;

  private static final int LAYOUT_ACTIVITYTABLEOFCONTENTS = 29;

  private static final int LAYOUT_ACTIVITYUSERINFORMATION = 30;

  private static final int LAYOUT_ACTIVITYVERITYCODE = 31;

  private static final int LAYOUT_ACTIVITYWX = 32;

  private static final int LAYOUT_DIALOGGROUPITEM = 33;

  private static final int LAYOUT_DIALOGREWARDVIDEOTIP = 34;

  private static final int LAYOUT_FRAGMENTBOOKCATEGORY = 35;

  private static final int LAYOUT_FRAGMENTBOOKSHELF = 36;

  private static final int LAYOUT_FRAGMENTBOOKSTORE = 37;

  private static final int LAYOUT_FRAGMENTBOOKTAB = 38;

  private static final int LAYOUT_FRAGMENTCATEGORYPAGE = 39;

  private static final int LAYOUT_FRAGMENTHISTORYMANAGE = 40;

  private static final int LAYOUT_FRAGMENTMAIN = 41;

  private static final int LAYOUT_FRAGMENTMINE = 42;

  /**
   * Local numbers 43 and 44 belong to two different layouts, fragment_read_history and
   * fragment_read_history_2, each with its own tag string and binding class.
   */
  private static final int LAYOUT_FRAGMENTREADHISTORY = 43;

  private static final int LAYOUT_FRAGMENTREADHISTORY2 = 44;

  private static final int LAYOUT_FRAGMENTREWARD = 45;

  private static final int LAYOUT_ITEMBOOKGROUPLINEAR = 46;

  private static final int LAYOUT_ITEMBOOKMANAGEGRID = 47;

  private static final int LAYOUT_ITEMBOOKMANAGELINEAR = 48;

  private static final int LAYOUT_ITEMBOOKSHELFGRID = 49;

  private static final int LAYOUT_ITEMBOOKSHELFLINEAR = 50;

  private static final int LAYOUT_ITEMCATEGORY = 51;

  private static final int LAYOUT_ITEMCATEGORYBOOK = 52;

  private static final int LAYOUT_ITEMCATEGORYTAG = 53;

  private static final int LAYOUT_ITEMGUESSLIKE = 54;

  private static final int LAYOUT_ITEMGUESSLIKEVERTICAL = 55;

  private static final int LAYOUT_ITEMHISITORYMANAGE = 56;

  private static final int LAYOUT_ITEMHOTTAG = 57;

  private static final int LAYOUT_ITEMHOTTAGCONTENT = 58;

  private static final int LAYOUT_ITEMPAGEBANNER = 59;

  private static final int LAYOUT_ITEMRANKTYPE = 60;

  private static final int LAYOUT_ITEMREADHISITORY = 61;

  private static final int LAYOUT_ITEMRECOMMENDCONTENT = 62;

  private static final int LAYOUT_ITEMRECOMMENDTODAY = 63;

  private static final int LAYOUT_ITEMREWARDGOODS = 64;

  private static final int LAYOUT_ITEMREWARDPAGE = 65;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 66;

  private static final int LAYOUT_ITEMSEARCHMATCH = 67;

  private static final int LAYOUT_ITEMSEARCHMATCHALL = 68;

  private static final int LAYOUT_ITEMSEARCHRECOMMEND = 69;

  private static final int LAYOUT_ITEMSEARCHRESULT = 70;

  private static final int LAYOUT_ITEMSETTINGLIKE = 71;

  private static final int LAYOUT_ITEMSINGLESCROLL = 72;

  private static final int LAYOUT_ITEMSINGLESCROLLCONTENT = 73;

  private static final int LAYOUT_ITEMSTORERECOMMEND = 74;

  private static final int LAYOUT_ITEMSTORETAB = 75;

  /**
   * 76 is the highest local number and equals the count of layouts. A new layout would take 77,
   * and the initial capacities of 76 given to the two tables below would then be one short, which
   * costs a resize but changes no result.
   */
  private static final int LAYOUT_ITEMTABLEOFCONTENTS = 76;

  /**
   * Keyed by R.layout resource ids, because those are what callers pass to getDataBinder. Values
   * are the local constants above, for example R.layout.activity_splash maps to 27. The 76 is an
   * initial capacity matching the number of puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Each put pairs one resource id with its constant. If a layout is left out here,
    // getDataBinder returns null for it even though its case exists in the switch. Putting the
    // same resource id twice would keep only the later number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_information, LAYOUT_ACTIVITYBASEINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_mobile_phone, LAYOUT_ACTIVITYBINDMOBILEPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_manage, LAYOUT_ACTIVITYBOOKMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_vip, LAYOUT_ACTIVITYBUYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_detail, LAYOUT_ACTIVITYCATEGORYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_login_method, LAYOUT_ACTIVITYCHOOSELOGINMETHOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clear_cache, LAYOUT_ACTIVITYCLEARCACHE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_empty, LAYOUT_ACTIVITYEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_manager, LAYOUT_ACTIVITYGROUPMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_and_feedback, LAYOUT_ACTIVITYHELPANDFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_manage, LAYOUT_ACTIVITYHISTORYMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_gold, LAYOUT_ACTIVITYMINEGOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_ad_single_novel, LAYOUT_ACTIVITYNOADSINGLENOVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_detail, LAYOUT_ACTIVITYNOVELDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point_record, LAYOUT_ACTIVITYPOINTRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_book, LAYOUT_ACTIVITYREADBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_history, LAYOUT_ACTIVITYREADHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_prefer, LAYOUT_ACTIVITYREADPREFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommended_today, LAYOUT_ACTIVITYRECOMMENDEDTODAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_category, LAYOUT_ACTIVITYSTORECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_table_of_contents, LAYOUT_ACTIVITYTABLEOFCONTENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_information, LAYOUT_ACTIVITYUSERINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verity_code, LAYOUT_ACTIVITYVERITYCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx, LAYOUT_ACTIVITYWX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_group_item, LAYOUT_DIALOGGROUPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_video_tip, LAYOUT_DIALOGREWARDVIDEOTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_category, LAYOUT_FRAGMENTBOOKCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_shelf, LAYOUT_FRAGMENTBOOKSHELF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_store, LAYOUT_FRAGMENTBOOKSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_tab, LAYOUT_FRAGMENTBOOKTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_page, LAYOUT_FRAGMENTCATEGORYPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_manage, LAYOUT_FRAGMENTHISTORYMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_history, LAYOUT_FRAGMENTREADHISTORY);
        // The pair for the layout whose name itself ends in _2. Its local number 44 selects the
        // case that expects the tag "layout/fragment_read_history_2_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_history_2, LAYOUT_FRAGMENTREADHISTORY2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward, LAYOUT_FRAGMENTREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_group_linear, LAYOUT_ITEMBOOKGROUPLINEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_manage_grid, LAYOUT_ITEMBOOKMANAGEGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_manage_linear, LAYOUT_ITEMBOOKMANAGELINEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_shelf_grid, LAYOUT_ITEMBOOKSHELFGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_shelf_linear, LAYOUT_ITEMBOOKSHELFLINEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_book, LAYOUT_ITEMCATEGORYBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_tag, LAYOUT_ITEMCATEGORYTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guess_like, LAYOUT_ITEMGUESSLIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guess_like_vertical, LAYOUT_ITEMGUESSLIKEVERTICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hisitory_manage, LAYOUT_ITEMHISITORYMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_tag, LAYOUT_ITEMHOTTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_tag_content, LAYOUT_ITEMHOTTAGCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_banner, LAYOUT_ITEMPAGEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_type, LAYOUT_ITEMRANKTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_hisitory, LAYOUT_ITEMREADHISITORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_content, LAYOUT_ITEMRECOMMENDCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_today, LAYOUT_ITEMRECOMMENDTODAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_goods, LAYOUT_ITEMREWARDGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_page, LAYOUT_ITEMREWARDPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_match, LAYOUT_ITEMSEARCHMATCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_match_all, LAYOUT_ITEMSEARCHMATCHALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_recommend, LAYOUT_ITEMSEARCHRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_like, LAYOUT_ITEMSETTINGLIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_scroll, LAYOUT_ITEMSINGLESCROLL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_scroll_content, LAYOUT_ITEMSINGLESCROLLCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_recommend, LAYOUT_ITEMSTORERECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_tab, LAYOUT_ITEMSTORETAB);
        // The last of the 76 puts. Every constant from 1 to 76 appears exactly once on the value
        // side, so every case in the switch can be reached.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_of_contents, LAYOUT_ITEMTABLEOFCONTENTS);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. The resource id is
   * translated through INTERNAL_LAYOUT_ID_LOOKUP, and an id not in the table gives 0, so the
   * method returns null without reading the view. For a known id, the view's tag must be non-null
   * and equal that layout's tag string, or an exception is thrown. Trace: R.layout.item_store_tab
   * gives 75, a tag of "layout/item_store_tab_0" matches, and an ItemStoreTabBindingImpl wrapping
   * the view and component is returned.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 here rather than an exception, because SparseIntArray.get
    // falls back to 0 for missing keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero is the only value that means "unknown", since the constants run from 1 to 76. The null
    // return at the end tells the caller that this mapper has no binding for the id.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known. So a view without a tag, passed with a foreign
      // layout id, gets null back instead of an exception.
      final Object tag = view.getTag();
      // For a known layout, a missing tag stops the build. In this method the tag is the only
      // check that the view really came from the layout the id names.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through into the next.
      // The 76 cases cover every value the lookup table can return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the literal, not on the tag. A tag that is not a String, such as
          // an Integer, therefore compares unequal and reaches the throw instead of raising a cast
          // error. The literal must match the key for the same layout in InnerLayoutIdLookup
          // character for character, so that getLayoutId and this check agree.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(view, component);
          }
          // The message includes the received tag, so a mismatch shows which view was passed. For
          // example, a view tagged "layout/activity_main_0" passed with R.layout.activity_about_us
          // ends here.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEINFORMATION: {
          if ("layout/activity_base_information_0".equals(tag)) {
            return new ActivityBaseInformationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_base_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDMOBILEPHONE: {
          if ("layout/activity_bind_mobile_phone_0".equals(tag)) {
            return new ActivityBindMobilePhoneBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_bind_mobile_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKMANAGE: {
          if ("layout/activity_book_manage_0".equals(tag)) {
            return new ActivityBookManageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_book_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYVIP: {
          if ("layout/activity_buy_vip_0".equals(tag)) {
            return new ActivityBuyVipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYDETAIL: {
          if ("layout/activity_category_detail_0".equals(tag)) {
            return new ActivityCategoryDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSELOGINMETHOD: {
          if ("layout/activity_choose_login_method_0".equals(tag)) {
            return new ActivityChooseLoginMethodBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_choose_login_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEARCACHE: {
          if ("layout/activity_clear_cache_0".equals(tag)) {
            return new ActivityClearCacheBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_clear_cache is invalid. Received: " + tag);
        }
        // Even a layout named as empty goes through the same id lookup and tag comparison; no
        // layout is exempt from the tag check.
        case  LAYOUT_ACTIVITYEMPTY: {
          if ("layout/activity_empty_0".equals(tag)) {
            return new ActivityEmptyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMANAGER: {
          if ("layout/activity_group_manager_0".equals(tag)) {
            return new ActivityGroupManagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_group_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPANDFEEDBACK: {
          if ("layout/activity_help_and_feedback_0".equals(tag)) {
            return new ActivityHelpAndFeedbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_help_and_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYMANAGE: {
          if ("layout/activity_history_manage_0".equals(tag)) {
            return new ActivityHistoryManageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_history_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUT: {
          if ("layout/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_main maps to 15 in the lookup table, which lands here. A tag of
        // "layout/activity_main_0" then yields an ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEGOLD: {
          if ("layout/activity_mine_gold_0".equals(tag)) {
            return new ActivityMineGoldBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_mine_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOADSINGLENOVEL: {
          if ("layout/activity_no_ad_single_novel_0".equals(tag)) {
            return new ActivityNoAdSingleNovelBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_no_ad_single_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVELDETAIL: {
          if ("layout/activity_novel_detail_0".equals(tag)) {
            return new ActivityNovelDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_novel_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTRECORD: {
          if ("layout/activity_point_record_0".equals(tag)) {
            return new ActivityPointRecordBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_point_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADBOOK: {
          if ("layout/activity_read_book_0".equals(tag)) {
            return new ActivityReadBookBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_read_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADHISTORY: {
          if ("layout/activity_read_history_0".equals(tag)) {
            return new ActivityReadHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_read_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADPREFER: {
          if ("layout/activity_read_prefer_0".equals(tag)) {
            return new ActivityReadPreferBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_read_prefer is invalid. Received: " + tag);
        }
        // This layout and item_recommend_today have separate local numbers, 23 and 63, and tags
        // that differ in their prefix. A view inflated from one and passed with the other's id
        // fails the equals test and throws.
        case  LAYOUT_ACTIVITYRECOMMENDEDTODAY: {
          if ("layout/activity_recommended_today_0".equals(tag)) {
            return new ActivityRecommendedTodayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_recommended_today is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORECATEGORY: {
          if ("layout/activity_store_category_0".equals(tag)) {
            return new ActivityStoreCategoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_store_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABLEOFCONTENTS: {
          if ("layout/activity_table_of_contents_0".equals(tag)) {
            return new ActivityTableOfContentsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_table_of_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFORMATION: {
          if ("layout/activity_user_information_0".equals(tag)) {
            return new ActivityUserInformationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_user_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERITYCODE: {
          if ("layout/activity_verity_code_0".equals(tag)) {
            return new ActivityVerityCodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_verity_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWX: {
          if ("layout/activity_wx_0".equals(tag)) {
            return new ActivityWxBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_wx is invalid. Received: " + tag);
        }
        // Dialog layouts go through the same tag check and constructor call as activity layouts.
        // The mapper makes no distinction between activity, dialog, fragment and item layouts.
        case  LAYOUT_DIALOGGROUPITEM: {
          if ("layout/dialog_group_item_0".equals(tag)) {
            return new DialogGroupItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDVIDEOTIP: {
          if ("layout/dialog_reward_video_tip_0".equals(tag)) {
            return new DialogRewardVideoTipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_video_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKCATEGORY: {
          if ("layout/fragment_book_category_0".equals(tag)) {
            return new FragmentBookCategoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_book_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSHELF: {
          if ("layout/fragment_book_shelf_0".equals(tag)) {
            return new FragmentBookShelfBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_book_shelf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSTORE: {
          if ("layout/fragment_book_store_0".equals(tag)) {
            return new FragmentBookStoreBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_book_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKTAB: {
          if ("layout/fragment_book_tab_0".equals(tag)) {
            return new FragmentBookTabBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_book_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYPAGE: {
          if ("layout/fragment_category_page_0".equals(tag)) {
            return new FragmentCategoryPageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_category_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYMANAGE: {
          if ("layout/fragment_history_manage_0".equals(tag)) {
            return new FragmentHistoryManageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_history_manage is invalid. Received: " + tag);
        }
        // Shares its last word with activity_main but is a separate entry (41 versus 15). Its tag
        // starts with "layout/fragment_", so the two views cannot be swapped without hitting the
        // throw.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADHISTORY: {
          if ("layout/fragment_read_history_0".equals(tag)) {
            return new FragmentReadHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_read_history is invalid. Received: " + tag);
        }
        // The expected tag ends in "_2_0": the layout name's own _2 followed by the _0 suffix
        // every tag here carries. Dropping either part makes the equals fail.
        case  LAYOUT_FRAGMENTREADHISTORY2: {
          if ("layout/fragment_read_history_2_0".equals(tag)) {
            return new FragmentReadHistory2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_read_history_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARD: {
          if ("layout/fragment_reward_0".equals(tag)) {
            return new FragmentRewardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_reward is invalid. Received: " + tag);
        }
        // Each call constructs a new binding object. Nothing in this mapper caches bindings by
        // view or by layout, so repeated calls with the same view give distinct instances.
        case  LAYOUT_ITEMBOOKGROUPLINEAR: {
          if ("layout/item_book_group_linear_0".equals(tag)) {
            return new ItemBookGroupLinearBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_book_group_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKMANAGEGRID: {
          if ("layout/item_book_manage_grid_0".equals(tag)) {
            return new ItemBookManageGridBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_book_manage_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKMANAGELINEAR: {
          if ("layout/item_book_manage_linear_0".equals(tag)) {
            return new ItemBookManageLinearBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_book_manage_linear is invalid. Received: " + tag);
        }
        // The grid and linear variants of the shelf item are distinct layouts, numbered 49 and 50,
        // each with its own binding class. The tag keeps a grid view from being bound with the
        // linear id.
        case  LAYOUT_ITEMBOOKSHELFGRID: {
          if ("layout/item_book_shelf_grid_0".equals(tag)) {
            return new ItemBookShelfGridBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_book_shelf_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKSHELFLINEAR: {
          if ("layout/item_book_shelf_linear_0".equals(tag)) {
            return new ItemBookShelfLinearBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_book_shelf_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYBOOK: {
          if ("layout/item_category_book_0".equals(tag)) {
            return new ItemCategoryBookBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_category_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYTAG: {
          if ("layout/item_category_tag_0".equals(tag)) {
            return new ItemCategoryTagBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_category_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUESSLIKE: {
          if ("layout/item_guess_like_0".equals(tag)) {
            return new ItemGuessLikeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_guess_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUESSLIKEVERTICAL: {
          if ("layout/item_guess_like_vertical_0".equals(tag)) {
            return new ItemGuessLikeVerticalBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_guess_like_vertical is invalid. Received: " + tag);
        }
        // The spelling "hisitory" appears in the constant, the tag literal, the binding class name
        // and the InnerLayoutIdLookup key. Changing it in one place alone breaks the match between
        // them.
        case  LAYOUT_ITEMHISITORYMANAGE: {
          if ("layout/item_hisitory_manage_0".equals(tag)) {
            return new ItemHisitoryManageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_hisitory_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTTAG: {
          if ("layout/item_hot_tag_0".equals(tag)) {
            return new ItemHotTagBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_hot_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTTAGCONTENT: {
          if ("layout/item_hot_tag_content_0".equals(tag)) {
            return new ItemHotTagContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_hot_tag_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGEBANNER: {
          if ("layout/item_page_banner_0".equals(tag)) {
            return new ItemPageBannerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_page_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKTYPE: {
          if ("layout/item_rank_type_0".equals(tag)) {
            return new ItemRankTypeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_rank_type is invalid. Received: " + tag);
        }
        // Same pattern as the other "hisitory" layout: the tag literal here and the key at the
        // matching put in InnerLayoutIdLookup must keep identical spelling.
        case  LAYOUT_ITEMREADHISITORY: {
          if ("layout/item_read_hisitory_0".equals(tag)) {
            return new ItemReadHisitoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_read_hisitory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDCONTENT: {
          if ("layout/item_recommend_content_0".equals(tag)) {
            return new ItemRecommendContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_recommend_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDTODAY: {
          if ("layout/item_recommend_today_0".equals(tag)) {
            return new ItemRecommendTodayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_recommend_today is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDGOODS: {
          if ("layout/item_reward_goods_0".equals(tag)) {
            return new ItemRewardGoodsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_reward_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDPAGE: {
          if ("layout/item_reward_page_0".equals(tag)) {
            return new ItemRewardPageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_reward_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        // equals compares the whole string, so a view tagged "layout/item_search_match_all_0"
        // never satisfies this case, even though its tag starts with the same characters. That
        // view has to arrive with its own id, which maps to 68.
        case  LAYOUT_ITEMSEARCHMATCH: {
          if ("layout/item_search_match_0".equals(tag)) {
            return new ItemSearchMatchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_search_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHMATCHALL: {
          if ("layout/item_search_match_all_0".equals(tag)) {
            return new ItemSearchMatchAllBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_search_match_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRECOMMEND: {
          if ("layout/item_search_recommend_0".equals(tag)) {
            return new ItemSearchRecommendBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_search_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULT: {
          if ("layout/item_search_result_0".equals(tag)) {
            return new ItemSearchResultBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGLIKE: {
          if ("layout/item_setting_like_0".equals(tag)) {
            return new ItemSettingLikeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_setting_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLESCROLL: {
          if ("layout/item_single_scroll_0".equals(tag)) {
            return new ItemSingleScrollBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_single_scroll is invalid. Received: " + tag);
        }
        // As with item_search_match, the "_content" variant is a different layout with a different
        // tag. It is matched only through its own local number, 73.
        case  LAYOUT_ITEMSINGLESCROLLCONTENT: {
          if ("layout/item_single_scroll_content_0".equals(tag)) {
            return new ItemSingleScrollContentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_single_scroll_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORERECOMMEND: {
          if ("layout/item_store_recommend_0".equals(tag)) {
            return new ItemStoreRecommendBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_store_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORETAB: {
          if ("layout/item_store_tab_0".equals(tag)) {
            return new ItemStoreTabBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_store_tab is invalid. Received: " + tag);
        }
        // The last case, for local number 76. With it, every number the lookup table can produce
        // has a case above.
        case  LAYOUT_ITEMTABLEOFCONTENTS: {
          if ("layout/item_table_of_contents_0".equals(tag)) {
            return new ItemTableOfContentsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_table_of_contents is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is not in the lookup table. A known id never gets here, because
    // every case returns or throws.
    return null;
  }

  /**
   * Handles layouts inflated as several root views. It returns null for a null or empty array and
   * for any id not in the table. For a known id it also returns null once the tag check passes,
   * because there is no switch here. No layout in this mapper produces a binding through this
   * path.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read. An empty array would otherwise throw on indexing, and a
    // null array on access.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      // A known id with an untagged first view throws here instead of returning null, matching the
      // single-view overload's handling of a missing tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id. A null tag and a tag missing
   * from the map both give 0, the same value SparseIntArray.get gives for an unknown id, so 0
   * means "no layout" throughout this class. Example: "layout/fragment_mine_0" gives
   * R.layout.fragment_mine, which getDataBinder maps to 42.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returns 0 before touching the map. HashMap accepts a null key, so without this check the
    // lookup would also find nothing and end at 0 through the check below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw NullPointerException. The conditional turns a
    // missing key into 0 before any unboxing happens.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates an int id to its registered name through InnerBrLookup. Only id 0 is present,
   * giving "_all". SparseArray.get returns null for any other id, and that null is passed back to
   * the caller unchanged.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one works alongside: the base-adapters mapper from the androidx
   * data binding library and the mapper from the grouped adapter package. A new list holding new
   * instances is built on every call, sized 2 for exactly those two entries, so a caller that
   * changes the list does not affect later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table behind convertBrIdToString. Its capacity of 1 matches the single entry it holds.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, tied to "_all". Every other id passed to convertBrIdToString finds
      // no entry and yields null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Static map behind getLayoutId, from tag string to R.layout id, and the inverse of the tag
   * checks in getDataBinder. Because it is a nested class, its map is filled when the nested class
   * is first initialized, on the first use of sKeys in getLayoutId, not when the outer class
   * loads.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are resource ids, not local numbers. The 76 is an initial
     * capacity matching the number of puts below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Each key is the literal that getDataBinder compares against, and each value is the
      // resource id whose local number selects that case. Trace: "layout/activity_about_us_0"
      // gives R.layout.activity_about_us, which maps to 1 and builds an
      // ActivityAboutUsBindingImpl.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_base_information_0", R.layout.activity_base_information);
      sKeys.put("layout/activity_bind_mobile_phone_0", R.layout.activity_bind_mobile_phone);
      sKeys.put("layout/activity_book_manage_0", R.layout.activity_book_manage);
      sKeys.put("layout/activity_buy_vip_0", R.layout.activity_buy_vip);
      sKeys.put("layout/activity_category_detail_0", R.layout.activity_category_detail);
      sKeys.put("layout/activity_choose_login_method_0", R.layout.activity_choose_login_method);
      sKeys.put("layout/activity_clear_cache_0", R.layout.activity_clear_cache);
      sKeys.put("layout/activity_empty_0", R.layout.activity_empty);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_group_manager_0", R.layout.activity_group_manager);
      sKeys.put("layout/activity_help_and_feedback_0", R.layout.activity_help_and_feedback);
      sKeys.put("layout/activity_history_manage_0", R.layout.activity_history_manage);
      sKeys.put("layout/activity_logout_0", R.layout.activity_logout);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_gold_0", R.layout.activity_mine_gold);
      sKeys.put("layout/activity_no_ad_single_novel_0", R.layout.activity_no_ad_single_novel);
      sKeys.put("layout/activity_novel_detail_0", R.layout.activity_novel_detail);
      sKeys.put("layout/activity_point_record_0", R.layout.activity_point_record);
      sKeys.put("layout/activity_read_book_0", R.layout.activity_read_book);
      sKeys.put("layout/activity_read_history_0", R.layout.activity_read_history);
      sKeys.put("layout/activity_read_prefer_0", R.layout.activity_read_prefer);
      sKeys.put("layout/activity_recommended_today_0", R.layout.activity_recommended_today);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_store_category_0", R.layout.activity_store_category);
      sKeys.put("layout/activity_table_of_contents_0", R.layout.activity_table_of_contents);
      sKeys.put("layout/activity_user_information_0", R.layout.activity_user_information);
      sKeys.put("layout/activity_verity_code_0", R.layout.activity_verity_code);
      sKeys.put("layout/activity_wx_0", R.layout.activity_wx);
      sKeys.put("layout/dialog_group_item_0", R.layout.dialog_group_item);
      sKeys.put("layout/dialog_reward_video_tip_0", R.layout.dialog_reward_video_tip);
      sKeys.put("layout/fragment_book_category_0", R.layout.fragment_book_category);
      sKeys.put("layout/fragment_book_shelf_0", R.layout.fragment_book_shelf);
      sKeys.put("layout/fragment_book_store_0", R.layout.fragment_book_store);
      sKeys.put("layout/fragment_book_tab_0", R.layout.fragment_book_tab);
      sKeys.put("layout/fragment_category_page_0", R.layout.fragment_category_page);
      sKeys.put("layout/fragment_history_manage_0", R.layout.fragment_history_manage);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_read_history_0", R.layout.fragment_read_history);
      // Key for the layout whose name ends in _2, with the usual _0 suffix after it. It must match
      // the literal in the case for local number 44.
      sKeys.put("layout/fragment_read_history_2_0", R.layout.fragment_read_history_2);
      sKeys.put("layout/fragment_reward_0", R.layout.fragment_reward);
      sKeys.put("layout/item_book_group_linear_0", R.layout.item_book_group_linear);
      sKeys.put("layout/item_book_manage_grid_0", R.layout.item_book_manage_grid);
      sKeys.put("layout/item_book_manage_linear_0", R.layout.item_book_manage_linear);
      sKeys.put("layout/item_book_shelf_grid_0", R.layout.item_book_shelf_grid);
      sKeys.put("layout/item_book_shelf_linear_0", R.layout.item_book_shelf_linear);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_category_book_0", R.layout.item_category_book);
      sKeys.put("layout/item_category_tag_0", R.layout.item_category_tag);
      sKeys.put("layout/item_guess_like_0", R.layout.item_guess_like);
      sKeys.put("layout/item_guess_like_vertical_0", R.layout.item_guess_like_vertical);
      sKeys.put("layout/item_hisitory_manage_0", R.layout.item_hisitory_manage);
      sKeys.put("layout/item_hot_tag_0", R.layout.item_hot_tag);
      sKeys.put("layout/item_hot_tag_content_0", R.layout.item_hot_tag_content);
      sKeys.put("layout/item_page_banner_0", R.layout.item_page_banner);
      sKeys.put("layout/item_rank_type_0", R.layout.item_rank_type);
      sKeys.put("layout/item_read_hisitory_0", R.layout.item_read_hisitory);
      sKeys.put("layout/item_recommend_content_0", R.layout.item_recommend_content);
      sKeys.put("layout/item_recommend_today_0", R.layout.item_recommend_today);
      sKeys.put("layout/item_reward_goods_0", R.layout.item_reward_goods);
      sKeys.put("layout/item_reward_page_0", R.layout.item_reward_page);
      sKeys.put("layout/item_search_history_0", R.layout.item_search_history);
      // This key and the next differ only by "_all". Each maps to its own resource id, and HashMap
      // keys are matched on the full string, so neither lookup can return the other's layout.
      sKeys.put("layout/item_search_match_0", R.layout.item_search_match);
      // A put with a key already present replaces the earlier value, so a duplicated tag here
      // would point getLayoutId at the later layout. The 76 keys in this block are all distinct.
      sKeys.put("layout/item_search_match_all_0", R.layout.item_search_match_all);
      sKeys.put("layout/item_search_recommend_0", R.layout.item_search_recommend);
      sKeys.put("layout/item_search_result_0", R.layout.item_search_result);
      sKeys.put("layout/item_setting_like_0", R.layout.item_setting_like);
      sKeys.put("layout/item_single_scroll_0", R.layout.item_single_scroll);
      sKeys.put("layout/item_single_scroll_content_0", R.layout.item_single_scroll_content);
      sKeys.put("layout/item_store_recommend_0", R.layout.item_store_recommend);
      sKeys.put("layout/item_store_tab_0", R.layout.item_store_tab);
      // The last of the 76 keys. If a layout lacked its entry here, getLayoutId would return 0 for
      // its tag even though getDataBinder accepts that same tag.
      sKeys.put("layout/item_table_of_contents_0", R.layout.item_table_of_contents);
    }
  }
}
