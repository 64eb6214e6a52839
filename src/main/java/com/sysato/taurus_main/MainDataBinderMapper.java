/*
 * Resolves data binding requests for this module's layouts: given a layout resource id and an
 * inflated root view, it picks the matching binding class and constructs it. It also turns binding
 * tags back into layout ids, and numeric binding-variable ids into their names. Three static
 * tables cooperate: INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local number that
 * the getDataBinder switches dispatch on, InnerLayoutIdLookup maps a root view's tag string back
 * to a resource id, and InnerBrLookup maps variable ids to names. Layouts this class does not know
 * yield null or 0, and collectDependencies supplies the mappers of other modules alongside it. The
 * tables must stay in step: each layout needs a unique positive constant, a lookup entry, a switch
 * case and a tag entry spelled identically.
 */
package com.sysato.taurus_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainDataBinderMapper extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key. That
   * reserves 0 to mean "not one of this module's layouts", so every constant here must stay unique
   * and positive.
   */
  private static final int LAYOUT_ACTIVITYHOMEAGREEMENTVIEW = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYNEXTUPLIST = 3;

  private static final int LAYOUT_ACTIVITYSCENARIOSHOW = 4;

  private static final int LAYOUT_FRAGMENTCOURSE = 5;

  private static final int LAYOUT_FRAGMENTHOME = 6;

  private static final int LAYOUT_FRAGMENTMINE = 7;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 8;

  private static final int LAYOUT_LAYOUTHOMECHALLENGEITEM = 9;

  private static final int LAYOUT_LAYOUTHOMECOLLECTIONITEM = 10;

  private static final int LAYOUT_LAYOUTHOMECOMMONITEM = 11;

  private static final int LAYOUT_LAYOUTHOMENEWRELEASESITEM = 12;

  private static final int LAYOUT_LAYOUTHOMENEXTUPITEM = 13;

  private static final int LAYOUT_LAYOUTHOMEOFFLINECARDVIEW = 14;

  private static final int LAYOUT_LAYOUTHOMERECOMMENDITEM = 15;

  private static final int LAYOUT_LAYOUTHOMERECOMMENDSUBITEM = 16;

  private static final int LAYOUT_LAYOUTHOMEWHATISNEWITEM = 17;

  private static final int LAYOUT_MAINHOMECARDTITLEVIEW = 18;

  private static final int LAYOUT_MAINHOMECHALLENGEVIEW = 19;

  private static final int LAYOUT_MAINHOMECOLLECTIONVIEW = 20;

  private static final int LAYOUT_MAINHOMEFITUREDAYVIEW = 21;

  private static final int LAYOUT_MAINHOMEHEADGREETINGVIEW = 22;

  private static final int LAYOUT_MAINHOMENEWRELEASESVIEW = 23;

  private static final int LAYOUT_MAINHOMENEXTUPVIEW = 24;

  private static final int LAYOUT_MAINHOMERECOMMENDVIEW = 25;

  private static final int LAYOUT_MAINHOMETRENDINGVIEW = 26;

  private static final int LAYOUT_MAINHOMEWHATISNEWVIEW = 27;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above, sized for the 27 layouts.
   * It is filled once in the static block below when the class is initialized, and only read
   * afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each put pairs a resource id with its local number. A layout left out here is invisible to
    // both getDataBinder overloads, which then return null even though a switch case exists for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_agreement_view, LAYOUT_ACTIVITYHOMEAGREEMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_next_up_list, LAYOUT_ACTIVITYNEXTUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scenario_show, LAYOUT_ACTIVITYSCENARIOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course, LAYOUT_FRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_challenge_item, LAYOUT_LAYOUTHOMECHALLENGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_collection_item, LAYOUT_LAYOUTHOMECOLLECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_common_item, LAYOUT_LAYOUTHOMECOMMONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_new_releases_item, LAYOUT_LAYOUTHOMENEWRELEASESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_next_up_item, LAYOUT_LAYOUTHOMENEXTUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_offline_card_view, LAYOUT_LAYOUTHOMEOFFLINECARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_recommend_item, LAYOUT_LAYOUTHOMERECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_recommend_sub_item, LAYOUT_LAYOUTHOMERECOMMENDSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_what_is_new_item, LAYOUT_LAYOUTHOMEWHATISNEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_card_title_view, LAYOUT_MAINHOMECARDTITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_challenge_view, LAYOUT_MAINHOMECHALLENGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_collection_view, LAYOUT_MAINHOMECOLLECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_sysato_day_view, LAYOUT_MAINHOMEFITUREDAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_head_greeting_view, LAYOUT_MAINHOMEHEADGREETINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_new_releases_view, LAYOUT_MAINHOMENEWRELEASESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_next_up_view, LAYOUT_MAINHOMENEXTUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_recommend_view, LAYOUT_MAINHOMERECOMMENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_trending_view, LAYOUT_MAINHOMETRENDINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_what_is_new_view, LAYOUT_MAINHOMEWHATISNEWVIEW);
  }

  /**
   * Builds the binding for a single root view. The resource id is first narrowed to a local
   * number, and an unknown id skips everything and returns null. For a known layout the root
   * view's tag must be present and must equal the expected tag string, otherwise an exception is
   * thrown instead of returning null. Example: R.layout.fragment_home maps to 6, and a view tagged
   * "layout/fragment_home_0" then yields a HomeFragmentBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any id not put in the static block, which the next test treats as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch so every known layout shares the null check. A view
      // inflated without a binding tag ends here with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next
      // one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOMEAGREEMENTVIEW: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // match instead of raising a ClassCastException or NullPointerException.
          if ("layout/activity_home_agreement_view_0".equals(tag)) {
            return new unnamed.HomeAgreementViewBindingImpl(component, view);
          }
          // Reached when the tag holds some other value, for instance a view from a different
          // layout passed with this layout's id. The message carries the received tag for
          // diagnosis.
          throw new IllegalArgumentException("The tag for activity_home_agreement_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new unnamed.MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEXTUPLIST: {
          if ("layout/activity_next_up_list_0".equals(tag)) {
            return new unnamed.NextUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_next_up_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCENARIOSHOW: {
          if ("layout/activity_scenario_show_0".equals(tag)) {
            return new unnamed.ScenarioShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scenario_show is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSE: {
          if ("layout/fragment_course_0".equals(tag)) {
            return new unnamed.CourseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new unnamed.HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new unnamed.MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if ("layout/fragment_schedule_0".equals(tag)) {
            return new unnamed.ScheduleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECHALLENGEITEM: {
          if ("layout/layout_home_challenge_item_0".equals(tag)) {
            return new unnamed.ChallengeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_challenge_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECOLLECTIONITEM: {
          if ("layout/layout_home_collection_item_0".equals(tag)) {
            return new unnamed.CollectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_collection_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECOMMONITEM: {
          if ("layout/layout_home_common_item_0".equals(tag)) {
            return new unnamed.CommonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_common_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMENEWRELEASESITEM: {
          if ("layout/layout_home_new_releases_item_0".equals(tag)) {
            return new unnamed.HomeNewReleasesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_new_releases_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMENEXTUPITEM: {
          if ("layout/layout_home_next_up_item_0".equals(tag)) {
            return new unnamed.HomeNextUpItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_next_up_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEOFFLINECARDVIEW: {
          if ("layout/layout_home_offline_card_view_0".equals(tag)) {
            return new unnamed.HomeOfflineCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_offline_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMERECOMMENDITEM: {
          if ("layout/layout_home_recommend_item_0".equals(tag)) {
            return new unnamed.HomeRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMERECOMMENDSUBITEM: {
          if ("layout/layout_home_recommend_sub_item_0".equals(tag)) {
            return new unnamed.HomeRecommendSubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_recommend_sub_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEWHATISNEWITEM: {
          if ("layout/layout_home_what_is_new_item_0".equals(tag)) {
            return new unnamed.HomeWhatIsNewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_what_is_new_item is invalid. Received: " + tag);
        }
        // This is the only layout that both overloads handle; the array overload below builds the
        // same binding class.
        case  LAYOUT_MAINHOMECARDTITLEVIEW: {
          if ("layout/main_home_card_title_view_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root is wrapped in a
            // one-element array.
            return new unnamed.MainHomeCardTitleViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for main_home_card_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINHOMECHALLENGEVIEW: {
          if ("layout/main_home_challenge_view_0".equals(tag)) {
            return new unnamed.MainHomeChallengeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_home_challenge_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINHOMECOLLECTIONVIEW: {
          if ("layout/main_home_collection_view_0".equals(tag)) {
            return new unnamed.HomeCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_home_collection_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINHOMEFITUREDAYVIEW: {
          if ("layout/main_home_sysato_day_view_0".equals(tag)) {
            return new unnamed.HomeSysatoDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_home_sysato_day_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINHOMEHEADGREETINGVIEW: {
          if ("layout/main_home_head_greeting_view_0".equals(tag)) {
            return new unnamed.HomeGreetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_home_head_greeting_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINHOMENEWRELEASESVIEW: {
          if ("layout/main_home_new_releases_view_0".equals(tag)) {
            return new unnamed.HomeNewReleasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_home_new_releases_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINHOMENEXTUPVIEW: {
          if ("layout/main_home_next_up_view_0".equals(tag)) {
            return new unnamed.HomeNextUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_home_next_up_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINHOMERECOMMENDVIEW: {
          if ("layout/main_home_recommend_view_0".equals(tag)) {
            return new unnamed.HomeRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_home_recommend_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINHOMETRENDINGVIEW: {
          if ("layout/main_home_trending_view_0".equals(tag)) {
            return new unnamed.HomeTrendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_home_trending_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINHOMEWHATISNEWVIEW: {
          if ("layout/main_home_what_is_new_view_0".equals(tag)) {
            return new unnamed.HomeWhatIsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_home_what_is_new_view is invalid. Received: " + tag);
        }
      }
    }
    // Also the result when a local number has no case, which cannot occur while every constant in
    // the table has one.
    return null;
  }

  /**
   * Builds a binding from several root views for one layout id. Only main_home_card_title_view is
   * handled here; any other known layout falls out of the switch and returns null, and an unknown
   * id returns null as in the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also guards the views[0] read
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides validity; the remaining views go to the constructor
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A single case: known layouts other than the card title view leave the switch without a
      // match.
      switch(localizedLayoutId) {
        case  LAYOUT_MAINHOMECARDTITLEVIEW: {
          if ("layout/main_home_card_title_view_0".equals(tag)) {
            return new unnamed.MainHomeCardTitleViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for main_home_card_title_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks above: turns a root view tag into its R.layout id. A null tag
   * returns 0 without touching the map, and an unknown tag also gives 0, the same value used for a
   * missing layout. Example: "layout/fragment_home_0" returns R.layout.fragment_home, which
   * getDataBinder would then narrow to 6.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here is what first initializes that nested class, so its map is
    // built only when a tag lookup is actually made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, hence the explicit check before
    // returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id, for example 3 gives "viewModel" and 0 gives
   * "_all". Ids without an entry, such as 19 or a negative number, give null because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list on every call holding the base adapters mapper of the data binding library
   * and the mappers of the two other modules named below. Layouts and variables those modules own
   * can then be looked up alongside this one. The list order is the order of the adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sysato.taurus_base.BaseDataBinderMapper());
    result.add(new com.sysato.taurus_common.CommonDataBinderMapper());
    return result;
  }

  /**
   * Table behind convertBrIdToString. Its keys run consecutively from 0 to 18, so it holds 19
   * entries in an array sized for 20.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Key 0 holds the name "_all" rather than one of the named variables that follow.
      sKeys.put(0, "_all");
      sKeys.put(1, "dialog");
      sKeys.put(2, "bottomItemModel");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "commonBottomItem");
      sKeys.put(5, "nextUpContent");
      sKeys.put(6, "homeChallenge");
      sKeys.put(7, "homeBanner");
      sKeys.put(8, "recommend");
      sKeys.put(9, "homeNewRelease");
      sKeys.put(10, "collection");
      sKeys.put(11, "homeWhatIsNew");
      sKeys.put(12, "homeCollection");
      sKeys.put(13, "homeNextUp");
      sKeys.put(14, "homeSysatoDay");
      sKeys.put(15, "homeIndex");
      sKeys.put(16, "homeTrending");
      sKeys.put(17, "homeHeaderGreeting");
      sKeys.put(18, "homeRecommend");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId, kept in a nested holder so it is built on first use
   * rather than together with the outer class. Each key must be spelled exactly like the literal
   * compared in the matching getDataBinder case. Otherwise a tag accepted there would map to 0
   * here, or one found here would be rejected there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Keys follow the pattern layout/<layout name>_0, the same form the getDataBinder cases
      // require on the root view.
      sKeys.put("layout/activity_home_agreement_view_0", R.layout.activity_home_agreement_view);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_next_up_list_0", R.layout.activity_next_up_list);
      sKeys.put("layout/activity_scenario_show_0", R.layout.activity_scenario_show);
      sKeys.put("layout/fragment_course_0", R.layout.fragment_course);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/layout_home_challenge_item_0", R.layout.layout_home_challenge_item);
      sKeys.put("layout/layout_home_collection_item_0", R.layout.layout_home_collection_item);
      sKeys.put("layout/layout_home_common_item_0", R.layout.layout_home_common_item);
      sKeys.put("layout/layout_home_new_releases_item_0", R.layout.layout_home_new_releases_item);
      sKeys.put("layout/layout_home_next_up_item_0", R.layout.layout_home_next_up_item);
      sKeys.put("layout/layout_home_offline_card_view_0", R.layout.layout_home_offline_card_view);
      sKeys.put("layout/layout_home_recommend_item_0", R.layout.layout_home_recommend_item);
      sKeys.put("layout/layout_home_recommend_sub_item_0", R.layout.layout_home_recommend_sub_item);
      sKeys.put("layout/layout_home_what_is_new_item_0", R.layout.layout_home_what_is_new_item);
      sKeys.put("layout/main_home_card_title_view_0", R.layout.main_home_card_title_view);
      sKeys.put("layout/main_home_challenge_view_0", R.layout.main_home_challenge_view);
      sKeys.put("layout/main_home_collection_view_0", R.layout.main_home_collection_view);
      sKeys.put("layout/main_home_sysato_day_view_0", R.layout.main_home_sysato_day_view);
      sKeys.put("layout/main_home_head_greeting_view_0", R.layout.main_home_head_greeting_view);
      sKeys.put("layout/main_home_new_releases_view_0", R.layout.main_home_new_releases_view);
      sKeys.put("layout/main_home_next_up_view_0", R.layout.main_home_next_up_view);
      sKeys.put("layout/main_home_recommend_view_0", R.layout.main_home_recommend_view);
      sKeys.put("layout/main_home_trending_view_0", R.layout.main_home_trending_view);
      sKeys.put("layout/main_home_what_is_new_view_0", R.layout.main_home_what_is_new_view);
    }
  }
}
