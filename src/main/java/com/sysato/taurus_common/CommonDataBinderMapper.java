/*
 * Maps this module's layout resources to their view-binding classes for androidx data binding, and
 * maps the reverse way from a root-view tag to a layout id. INTERNAL_LAYOUT_ID_LOOKUP first turns
 * a resource id into a small local constant. The switch in each getDataBinder overload then checks
 * the root view's tag against the exact string for that layout and builds the matching binding.
 * getLayoutId and convertBrIdToString read tables in two nested holder classes, which the JVM
 * fills only on first use. collectDependencies names the other mappers that the framework adds
 * alongside this one.
 */
package com.sysato.taurus_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.SimpleIntroBindingImpl;
import unnamed.TransparentWebBindingImpl;
import unnamed.ActivityWebBindingImpl;
import unnamed.CommentDialogSheetBindingImpl;
import unnamed.CommonBaseDialogBindingImpl;
import unnamed.CommonBtmShareLayoutBindingImpl;
import unnamed.CardSwipeMoreBindingImpl;
import unnamed.DialogBottomMenuBindingImpl;
import unnamed.DialogBottomMultiBtnBindingImpl;
import unnamed.DialogBottomSingleBtnBindingImpl;
import unnamed.DialogBottomUpDownBtnBindingImpl;
import unnamed.DialogContentViewBindingImpl;
import unnamed.DialogEditContentBindingImpl;
import unnamed.BottomItemListBindingImpl;
import unnamed.WnDialogStyle1BindingImpl;
import unnamed.WnDialogStyle2BindingImpl;
import unnamed.WnDialogStyle3BindingImpl;
import unnamed.ErrorRetryViewBindingImpl;
import unnamed.ItemCommonBottomBindingImpl;
import unnamed.DialogH5BindingImpl;
import unnamed.DownloadBindingImpl;
import unnamed.HeartBindingImpl;

public class CommonDataBinderMapper extends DataBinderMapper {
  /**
   * The local ids run densely from 1 to 22 and must all be above zero, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYSIMPLEINTRO = 1;

  private static final int LAYOUT_ACTIVITYTRANSPARENTWEB = 2;

  private static final int LAYOUT_ACTIVITYWEB = 3;

  private static final int LAYOUT_COMMENTDIALOGSHEET = 4;

  private static final int LAYOUT_COMMONBASEDIALOG = 5;

  private static final int LAYOUT_COMMONBTMSHARELAYOUT = 6;

  private static final int LAYOUT_COMMONCARDSWIPEMORE = 7;

  private static final int LAYOUT_COMMONDIALOGBOTTOMMENU = 8;

  private static final int LAYOUT_COMMONDIALOGBOTTOMMULTIBTN = 9;

  private static final int LAYOUT_COMMONDIALOGBOTTOMSINGLEBTN = 10;

  private static final int LAYOUT_COMMONDIALOGBOTTOMUPDOWNBTN = 11;

  private static final int LAYOUT_COMMONDIALOGCONTENTVIEW = 12;

  private static final int LAYOUT_COMMONDIALOGEDITCONTENT = 13;

  private static final int LAYOUT_DIALOGBOTTOMITEM = 14;

  private static final int LAYOUT_DIALOGWNSTYLE1 = 15;

  private static final int LAYOUT_DIALOGWNSTYLE2 = 16;

  private static final int LAYOUT_DIALOGWNSTYLE3 = 17;

  private static final int LAYOUT_ERRORRETRYVIEW = 18;

  private static final int LAYOUT_ITEMCOMMONBOTTOM = 19;

  private static final int LAYOUT_LAYOUTDIALOGH5 = 20;

  private static final int LAYOUT_LAYOUTDOWNLOAD = 21;

  private static final int LAYOUT_LAYOUTHEART = 22;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. Capacity 22 matches
   * the number of entries. A layout added here also needs a case in getDataBinder and a tag entry
   * in LayoutIdHolder, or its lookups will miss.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // The static block runs when the class loads, so the table is complete before any
    // getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_intro, LAYOUT_ACTIVITYSIMPLEINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transparent_web, LAYOUT_ACTIVITYTRANSPARENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_dialog_sheet, LAYOUT_COMMENTDIALOGSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_base_dialog, LAYOUT_COMMONBASEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_btm_share_layout, LAYOUT_COMMONBTMSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_card_swipe_more, LAYOUT_COMMONCARDSWIPEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_bottom_menu, LAYOUT_COMMONDIALOGBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_bottom_multi_btn, LAYOUT_COMMONDIALOGBOTTOMMULTIBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_bottom_single_btn, LAYOUT_COMMONDIALOGBOTTOMSINGLEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_bottom_up_down_btn, LAYOUT_COMMONDIALOGBOTTOMUPDOWNBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_content_view, LAYOUT_COMMONDIALOGCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_edit_content, LAYOUT_COMMONDIALOGEDITCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_item, LAYOUT_DIALOGBOTTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wn_style1, LAYOUT_DIALOGWNSTYLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wn_style2, LAYOUT_DIALOGWNSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wn_style3, LAYOUT_DIALOGWNSTYLE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_retry_view, LAYOUT_ERRORRETRYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_bottom, LAYOUT_ITEMCOMMONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_h5, LAYOUT_LAYOUTDIALOGH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_download, LAYOUT_LAYOUTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_heart, LAYOUT_LAYOUTHEART);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unknown resource ids come back as 0. For example, a layout belonging to another module gives
    // 0, skips the whole block and returns null, so a dependency mapper can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding is chosen from the layout id, but the tag on the root view must also match. A
      // view whose tag differs is rejected, not bound with the wrong class.
      Object tag = view.getTag();
      if(tag == null) {
        // A known layout id with no tag throws, not returning null, so the caller does not go on
        // to try other mappers for a layout this mapper owns.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSIMPLEINTRO: {
          // The string literal is the receiver of equals, so a tag of some other type simply fails
          // the comparison and leads to the IllegalArgumentException, not a ClassCastException.
          if ("layout/activity_simple_intro_0".equals(tag)) {
            return new SimpleIntroBindingImpl(bindingComponent, view);
          }
          // The exception carries the received tag, so the message shows which tag was found on a
          // view inflated for this layout id.
          throw new IllegalArgumentException("The tag for activity_simple_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPARENTWEB: {
          if ("layout/activity_transparent_web_0".equals(tag)) {
            return new TransparentWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transparent_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTDIALOGSHEET: {
          if ("layout/comment_dialog_sheet_0".equals(tag)) {
            return new CommentDialogSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comment_dialog_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBASEDIALOG: {
          if ("layout/common_base_dialog_0".equals(tag)) {
            return new CommonBaseDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_base_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBTMSHARELAYOUT: {
          if ("layout/common_btm_share_layout_0".equals(tag)) {
            return new CommonBtmShareLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_btm_share_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONCARDSWIPEMORE: {
          if ("layout/common_card_swipe_more_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single root is wrapped in a
            // one-element array. layout_download and layout_heart are built the same way. These
            // three are the only layouts the array overload below handles.
            return new CardSwipeMoreBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for common_card_swipe_more is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGBOTTOMMENU: {
          if ("layout/common_dialog_bottom_menu_0".equals(tag)) {
            return new DialogBottomMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_bottom_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGBOTTOMMULTIBTN: {
          if ("layout/common_dialog_bottom_multi_btn_0".equals(tag)) {
            return new DialogBottomMultiBtnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_bottom_multi_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGBOTTOMSINGLEBTN: {
          if ("layout/common_dialog_bottom_single_btn_0".equals(tag)) {
            return new DialogBottomSingleBtnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_bottom_single_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGBOTTOMUPDOWNBTN: {
          if ("layout/common_dialog_bottom_up_down_btn_0".equals(tag)) {
            return new DialogBottomUpDownBtnBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_bottom_up_down_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGCONTENTVIEW: {
          if ("layout/common_dialog_content_view_0".equals(tag)) {
            return new DialogContentViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGEDITCONTENT: {
          if ("layout/common_dialog_edit_content_0".equals(tag)) {
            return new DialogEditContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_edit_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMITEM: {
          if ("layout/dialog_bottom_item_0".equals(tag)) {
            return new BottomItemListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWNSTYLE1: {
          if ("layout/dialog_wn_style1_0".equals(tag)) {
            return new WnDialogStyle1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wn_style1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWNSTYLE2: {
          if ("layout/dialog_wn_style2_0".equals(tag)) {
            return new WnDialogStyle2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wn_style2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWNSTYLE3: {
          if ("layout/dialog_wn_style3_0".equals(tag)) {
            return new WnDialogStyle3BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wn_style3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORRETRYVIEW: {
          if ("layout/error_retry_view_0".equals(tag)) {
            return new ErrorRetryViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for error_retry_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONBOTTOM: {
          if ("layout/item_common_bottom_0".equals(tag)) {
            return new ItemCommonBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGH5: {
          if ("layout/layout_dialog_h5_0".equals(tag)) {
            return new DialogH5BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOWNLOAD: {
          if ("layout/layout_download_0".equals(tag)) {
            return new DownloadBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_download is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEART: {
          if ("layout/layout_heart_0".equals(tag)) {
            return new HeartBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_heart is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every local id from 1
    // to 22 has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] from being read
    // when there is no element.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The whole array, including any later roots, is
      // passed unchanged to the binding constructor.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the three multi-root layouts have cases here. Any other known layout falls out of the
      // switch to the null below. For example, R.layout.activity_web maps to 3, matches no case,
      // and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONCARDSWIPEMORE: {
          if ("layout/common_card_swipe_more_0".equals(tag)) {
            return new CardSwipeMoreBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for common_card_swipe_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOWNLOAD: {
          if ("layout/layout_download_0".equals(tag)) {
            return new DownloadBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_download is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEART: {
          if ("layout/layout_heart_0".equals(tag)) {
            return new HeartBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_heart is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for a tag that is not in the table, and
    // LayoutIdHolder is never touched.
    if (tag == null) {
      return 0;
    }
    // This first access loads LayoutIdHolder and runs its static block. The null check before
    // unboxing avoids a NullPointerException for unknown tags.
    Integer tmpVal = LayoutIdHolder.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids with no entry, so only 0 to 4 give a name. For example,
    // 5 returns null.
    String tmpVal = BrIdHolder.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both mappers are returned together so the data binding framework can add them to its set of
    // mappers. Layouts and ids that this class answers with null or 0 can then be resolved by
    // them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sysato.taurus_base.BaseDataBinderMapper());
    return result;
  }

  /**
   * Loaded lazily on the first convertBrIdToString call. It holds the binding-variable ids 0 to 4
   * and their names, with 0 mapped to "_all".
   */
  private static class BrIdHolder {
    static final SparseArray<String> brIdNames = new SparseArray<>(6);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "viewModel");
      brIdNames.put(2, "dialog");
      brIdNames.put(3, "bottomItemModel");
      brIdNames.put(4, "commonBottomItem");
    }
  }

  /**
   * Loaded lazily on the first getLayoutId call. The tag strings here must stay identical to the
   * literals checked in both getDataBinder overloads, or a tag could resolve to a layout whose
   * binding then rejects it.
   */
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(22);

    static {
      layoutIdsByTag.put("layout/activity_simple_intro_0", R.layout.activity_simple_intro);
      layoutIdsByTag.put("layout/activity_transparent_web_0", R.layout.activity_transparent_web);
      layoutIdsByTag.put("layout/activity_web_0", R.layout.activity_web);
      layoutIdsByTag.put("layout/comment_dialog_sheet_0", R.layout.comment_dialog_sheet);
      layoutIdsByTag.put("layout/common_base_dialog_0", R.layout.common_base_dialog);
      layoutIdsByTag.put("layout/common_btm_share_layout_0", R.layout.common_btm_share_layout);
      layoutIdsByTag.put("layout/common_card_swipe_more_0", R.layout.common_card_swipe_more);
      layoutIdsByTag.put("layout/common_dialog_bottom_menu_0", R.layout.common_dialog_bottom_menu);
      layoutIdsByTag.put("layout/common_dialog_bottom_multi_btn_0", R.layout.common_dialog_bottom_multi_btn);
      layoutIdsByTag.put("layout/common_dialog_bottom_single_btn_0", R.layout.common_dialog_bottom_single_btn);
      layoutIdsByTag.put("layout/common_dialog_bottom_up_down_btn_0", R.layout.common_dialog_bottom_up_down_btn);
      layoutIdsByTag.put("layout/common_dialog_content_view_0", R.layout.common_dialog_content_view);
      layoutIdsByTag.put("layout/common_dialog_edit_content_0", R.layout.common_dialog_edit_content);
      layoutIdsByTag.put("layout/dialog_bottom_item_0", R.layout.dialog_bottom_item);
      layoutIdsByTag.put("layout/dialog_wn_style1_0", R.layout.dialog_wn_style1);
      layoutIdsByTag.put("layout/dialog_wn_style2_0", R.layout.dialog_wn_style2);
      layoutIdsByTag.put("layout/dialog_wn_style3_0", R.layout.dialog_wn_style3);
      layoutIdsByTag.put("layout/error_retry_view_0", R.layout.error_retry_view);
      layoutIdsByTag.put("layout/item_common_bottom_0", R.layout.item_common_bottom);
      layoutIdsByTag.put("layout/layout_dialog_h5_0", R.layout.layout_dialog_h5);
      layoutIdsByTag.put("layout/layout_download_0", R.layout.layout_download);
      layoutIdsByTag.put("layout/layout_heart_0", R.layout.layout_heart);
    }
  }
}
