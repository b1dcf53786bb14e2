/*
 * Maps Android layout resources to their data-binding classes, in both directions. The static
 * `layoutIds` table turns an `R.layout` id into a local constant from 1 to 61. `getDataBinder`
 * switches on that constant, checks the root view's tag against the one expected string, and
 * builds the matching binding. `LayoutTagHolder` runs the opposite way for `getLayoutId`, turning
 * a tag string back into an `R.layout` id, while `VariableNameHolder` turns variable ids into
 * names. All lookups are static tables filled once at class initialization, so the three layout
 * lists must stay in step whenever a layout is added or removed.
 */
package com.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.binding.FragMeV3TopDetailBinding;
import com.core.binding.ItemImagesBinding;
import com.core.binding.ActivityMyassetsBinding;
import com.core.binding.ItemGameDiscussNewBinding;
import com.core.binding.ItemHomeDealistBinding;
import com.core.binding.ItemShareCodeBinding;
import com.core.binding.ItemGameHomeContentItemBinding;
import com.core.binding.ItemMycouponBinding;
import com.core.binding.ActivityTodayTaskBinding;
import com.core.binding.ActivitySaveMoneyCardBinding;
import com.core.binding.FragmentVideoPlayBinding;
import com.core.binding.ItemGameHomethreeContentItemBinding;
import com.core.binding.ItemHomeFindBinding;
import com.core.binding.ItemMydiscussBinding;
import com.core.binding.FragmentVideoPlayKeziBinding;
import com.core.binding.ItemGameHometwoContentItemBinding;
import com.core.binding.ItemMygiftBinding;
import com.core.binding.ItemSmallAccountItem1Binding;
import com.core.binding.ActivityNewTaskBinding;
import com.core.binding.ActivitySettingsv3Binding;
import com.core.binding.ActivityTryGameBinding;
import com.core.binding.ExerciseFragmentNewBinding;
import com.core.binding.DialogDescBinding;
import com.core.binding.ItemDeallistTopItemBinding;
import com.core.binding.ItemGameSoildBinding;
import com.core.binding.ItemMyorderBinding;
import com.core.binding.ItemSmallAccountItem2Binding;
import com.core.binding.ActivityShareBinding;
import com.core.binding.ExerciseFragmentNewUiBinding;
import com.core.binding.ActivityNoticeSettingsBinding;
import com.core.binding.DialogExchangeBinding;
import com.core.binding.ItemGameSoildNewBinding;
import com.core.binding.NewsTaskItemBinding;
import com.core.binding.ShareScreenBinding;
import com.core.binding.DialogGetpointBinding;
import com.core.binding.FragmentDealProductDetailBinding;
import com.core.binding.ItemNoticeBinding;
import com.core.binding.ItemTryGameBinding;
import com.core.binding.ItemPointsmallBinding;
import com.core.binding.ItemVideoAttentionBinding;
import com.core.binding.ItemGameYuyueBinding;
import com.core.binding.ItemSaveTaskBinding;
import com.core.binding.ItemVideoDiscussBinding;
import com.core.binding.ItemGameBorderBinding;
import com.core.binding.ItemGiftBinding;
import com.core.binding.ItemServerV3Binding;
import com.core.binding.FragMeV32Binding;
import com.core.binding.ActivityStandardSettingsBinding;
import com.core.binding.ItemGameBorderNewBinding;
import com.core.binding.ItemGiftDetailBinding;
import com.core.binding.ItemSettingsSwitchBinding;
import com.core.binding.FragMeV32NewBinding;
import com.core.binding.ItemGameBorderRightBinding;
import com.core.binding.ItemSettingsTextBinding;
import com.core.binding.NewsTaskBindingImpl;
import com.core.binding.FragMeV32NewGameBinding;
import com.core.binding.ItemGroupchatBinding;
import com.core.binding.ItemIconTaskBinding;
import com.core.binding.DialogToverifyBinding;
import com.core.binding.ItemGameDiscussBinding;
import com.core.binding.ItemSettingsV3Binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static tables below, so any number of
 * instances behave the same. The framework supplies the `DataBindingComponent`, and this class
 * passes it unchanged into each binding constructor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The 61 layout constants run without gaps from 1 to 61, one per layout this mapper handles. 0
   * is deliberately unused, because `SparseIntArray.get` returns 0 for a missing key and
   * `getDataBinder` treats a result of 0 as "not one of ours". A new constant must be positive,
   * unique, and also appear in `layoutIds`, in `LayoutTagHolder` and as a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYMYASSETS = 1;

  private static final int LAYOUT_ACTIVITYNEWTASK = 2;

  private static final int LAYOUT_ACTIVITYNOTICESETTINGS = 3;

  private static final int LAYOUT_ACTIVITYSAVEMONEYCARD = 4;

  private static final int LAYOUT_ACTIVITYSETTINGSV3 = 5;

  private static final int LAYOUT_ACTIVITYSHARE = 6;

  private static final int LAYOUT_ACTIVITYSHARENEW = 7;

  private static final int LAYOUT_ACTIVITYSTANDARDSETTINGS = 8;

  private static final int LAYOUT_ACTIVITYSUCCESSTASK = 9;

  private static final int LAYOUT_ACTIVITYTODAYTASK = 10;

  private static final int LAYOUT_ACTIVITYTRYGAME = 11;

  private static final int LAYOUT_DIALOGDESC = 12;

  private static final int LAYOUT_DIALOGEXCHANGE = 13;

  private static final int LAYOUT_DIALOGGETPOINT = 14;

  private static final int LAYOUT_DIALOGTOVERIFY = 15;

  private static final int LAYOUT_EXERCISEFRAGMENTNEW = 16;

  private static final int LAYOUT_EXERCISEFRAGMENTNEWUI = 17;

  private static final int LAYOUT_FRAGMEV32 = 18;

  private static final int LAYOUT_FRAGMEV32NEW = 19;

  private static final int LAYOUT_FRAGMEV32NEWGAME = 20;

  private static final int LAYOUT_FRAGMEV3TOPDETAIL = 21;

  private static final int LAYOUT_FRAGMENTDEALPRODUCTDETAIL = 22;

  private static final int LAYOUT_FRAGMENTVIDEOPLAY = 23;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYKEZI = 24;

  private static final int LAYOUT_ITEMDEALLISTTOPITEM = 25;

  private static final int LAYOUT_ITEMGAMEBORDER = 26;

  private static final int LAYOUT_ITEMGAMEBORDERNEW = 27;

  private static final int LAYOUT_ITEMGAMEBORDERRIGHT = 28;

  private static final int LAYOUT_ITEMGAMEDISCUSS = 29;

  private static final int LAYOUT_ITEMGAMEDISCUSSNEW = 30;

  private static final int LAYOUT_ITEMGAMEHOMECONTENTITEM = 31;

  private static final int LAYOUT_ITEMGAMEHOMETHREECONTENTITEM = 32;

  private static final int LAYOUT_ITEMGAMEHOMETWOCONTENTITEM = 33;

  private static final int LAYOUT_ITEMGAMESOILD = 34;

  private static final int LAYOUT_ITEMGAMESOILDNEW = 35;

  private static final int LAYOUT_ITEMGAMEYUYUE = 36;

  private static final int LAYOUT_ITEMGIFT = 37;

  private static final int LAYOUT_ITEMGIFTDETAIL = 38;

  private static final int LAYOUT_ITEMGROUPCHAT = 39;

  private static final int LAYOUT_ITEMHOMEDEALIST = 40;

  private static final int LAYOUT_ITEMHOMEFIND = 41;

  private static final int LAYOUT_ITEMICONTASK = 42;

  private static final int LAYOUT_ITEMIMAGES = 43;

  private static final int LAYOUT_ITEMMYCOUPON = 44;

  private static final int LAYOUT_ITEMMYDISCUSS = 45;

  private static final int LAYOUT_ITEMMYGIFT = 46;

  private static final int LAYOUT_ITEMMYORDER = 47;

  private static final int LAYOUT_ITEMNEWTASK = 48;

  private static final int LAYOUT_ITEMNOTICE = 49;

  private static final int LAYOUT_ITEMPOINTSMALL = 50;

  private static final int LAYOUT_ITEMSAVETASK = 51;

  private static final int LAYOUT_ITEMSERVERV3 = 52;

  private static final int LAYOUT_ITEMSETTINGSSWITCH = 53;

  private static final int LAYOUT_ITEMSETTINGSTEXT = 54;

  private static final int LAYOUT_ITEMSETTINGSV3 = 55;

  private static final int LAYOUT_ITEMSHARECODE = 56;

  private static final int LAYOUT_ITEMSMALLACCOUNTITEM1 = 57;

  private static final int LAYOUT_ITEMSMALLACCOUNTITEM2 = 58;

  private static final int LAYOUT_ITEMTRYGAME = 59;

  private static final int LAYOUT_ITEMVIDEOATTENTION = 60;

  /**
   * The highest constant, 61, equals the count of entries in each of the three layout tables and
   * the initial capacities given to `layoutIds` and `layoutTags`.
   */
  private static final int LAYOUT_ITEMVIDEODISCUSS = 61;

  /**
   * Keyed by `R.layout` resource id, valued by the local constant used in the `getDataBinder`
   * switch. It is filled only in the static block below and is read-only afterwards, so concurrent
   * reads after class loading see a stable table.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(61);

  static {
    // Order of the puts does not matter for lookup, since `SparseIntArray` keeps keys sorted
    // itself. Each resource id appears once, so no entry overwrites another.
    layoutIds.put(R.layout.activity_myassets, LAYOUT_ACTIVITYMYASSETS);
    layoutIds.put(R.layout.activity_new_task, LAYOUT_ACTIVITYNEWTASK);
    layoutIds.put(R.layout.activity_notice_settings, LAYOUT_ACTIVITYNOTICESETTINGS);
    layoutIds.put(R.layout.activity_save_money_card, LAYOUT_ACTIVITYSAVEMONEYCARD);
    layoutIds.put(R.layout.activity_settingsv3, LAYOUT_ACTIVITYSETTINGSV3);
    layoutIds.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    layoutIds.put(R.layout.activity_share_new, LAYOUT_ACTIVITYSHARENEW);
    layoutIds.put(R.layout.activity_standard_settings, LAYOUT_ACTIVITYSTANDARDSETTINGS);
    // Note that this layout resolves in the switch to `NewsTaskBindingImpl`, not to a class named
    // after the layout, so searching by layout name alone will miss it.
    layoutIds.put(R.layout.activity_success_task, LAYOUT_ACTIVITYSUCCESSTASK);
    layoutIds.put(R.layout.activity_today_task, LAYOUT_ACTIVITYTODAYTASK);
    layoutIds.put(R.layout.activity_try_game, LAYOUT_ACTIVITYTRYGAME);
    layoutIds.put(R.layout.dialog_desc, LAYOUT_DIALOGDESC);
    layoutIds.put(R.layout.dialog_exchange, LAYOUT_DIALOGEXCHANGE);
    layoutIds.put(R.layout.dialog_getpoint, LAYOUT_DIALOGGETPOINT);
    layoutIds.put(R.layout.dialog_toverify, LAYOUT_DIALOGTOVERIFY);
    layoutIds.put(R.layout.exercise_fragment_new, LAYOUT_EXERCISEFRAGMENTNEW);
    layoutIds.put(R.layout.exercise_fragment_new_ui, LAYOUT_EXERCISEFRAGMENTNEWUI);
    layoutIds.put(R.layout.frag_me_v3_2, LAYOUT_FRAGMEV32);
    layoutIds.put(R.layout.frag_me_v3_2_new, LAYOUT_FRAGMEV32NEW);
    layoutIds.put(R.layout.frag_me_v3_2_new_game, LAYOUT_FRAGMEV32NEWGAME);
    layoutIds.put(R.layout.frag_me_v3_top_detail, LAYOUT_FRAGMEV3TOPDETAIL);
    layoutIds.put(R.layout.fragment_deal_product_detail, LAYOUT_FRAGMENTDEALPRODUCTDETAIL);
    layoutIds.put(R.layout.fragment_video_play, LAYOUT_FRAGMENTVIDEOPLAY);
    layoutIds.put(R.layout.fragment_video_play_kezi, LAYOUT_FRAGMENTVIDEOPLAYKEZI);
    layoutIds.put(R.layout.item_deallist_top_item, LAYOUT_ITEMDEALLISTTOPITEM);
    layoutIds.put(R.layout.item_game_border, LAYOUT_ITEMGAMEBORDER);
    layoutIds.put(R.layout.item_game_border_new, LAYOUT_ITEMGAMEBORDERNEW);
    layoutIds.put(R.layout.item_game_border_right, LAYOUT_ITEMGAMEBORDERRIGHT);
    layoutIds.put(R.layout.item_game_discuss, LAYOUT_ITEMGAMEDISCUSS);
    layoutIds.put(R.layout.item_game_discuss_new, LAYOUT_ITEMGAMEDISCUSSNEW);
    layoutIds.put(R.layout.item_game_home_content_item, LAYOUT_ITEMGAMEHOMECONTENTITEM);
    layoutIds.put(R.layout.item_game_homethree_content_item, LAYOUT_ITEMGAMEHOMETHREECONTENTITEM);
    layoutIds.put(R.layout.item_game_hometwo_content_item, LAYOUT_ITEMGAMEHOMETWOCONTENTITEM);
    layoutIds.put(R.layout.item_game_soild, LAYOUT_ITEMGAMESOILD);
    layoutIds.put(R.layout.item_game_soild_new, LAYOUT_ITEMGAMESOILDNEW);
    layoutIds.put(R.layout.item_game_yuyue, LAYOUT_ITEMGAMEYUYUE);
    layoutIds.put(R.layout.item_gift, LAYOUT_ITEMGIFT);
    layoutIds.put(R.layout.item_gift_detail, LAYOUT_ITEMGIFTDETAIL);
    layoutIds.put(R.layout.item_groupchat, LAYOUT_ITEMGROUPCHAT);
    layoutIds.put(R.layout.item_home_dealist, LAYOUT_ITEMHOMEDEALIST);
    layoutIds.put(R.layout.item_home_find, LAYOUT_ITEMHOMEFIND);
    layoutIds.put(R.layout.item_icon_task, LAYOUT_ITEMICONTASK);
    layoutIds.put(R.layout.item_images, LAYOUT_ITEMIMAGES);
    layoutIds.put(R.layout.item_mycoupon, LAYOUT_ITEMMYCOUPON);
    layoutIds.put(R.layout.item_mydiscuss, LAYOUT_ITEMMYDISCUSS);
    layoutIds.put(R.layout.item_mygift, LAYOUT_ITEMMYGIFT);
    layoutIds.put(R.layout.item_myorder, LAYOUT_ITEMMYORDER);
    layoutIds.put(R.layout.item_new_task, LAYOUT_ITEMNEWTASK);
    layoutIds.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    layoutIds.put(R.layout.item_pointsmall, LAYOUT_ITEMPOINTSMALL);
    layoutIds.put(R.layout.item_save_task, LAYOUT_ITEMSAVETASK);
    layoutIds.put(R.layout.item_server_v3, LAYOUT_ITEMSERVERV3);
    layoutIds.put(R.layout.item_settings_switch, LAYOUT_ITEMSETTINGSSWITCH);
    layoutIds.put(R.layout.item_settings_text, LAYOUT_ITEMSETTINGSTEXT);
    layoutIds.put(R.layout.item_settings_v3, LAYOUT_ITEMSETTINGSV3);
    layoutIds.put(R.layout.item_share_code, LAYOUT_ITEMSHARECODE);
    layoutIds.put(R.layout.item_small_account_item1, LAYOUT_ITEMSMALLACCOUNTITEM1);
    layoutIds.put(R.layout.item_small_account_item2, LAYOUT_ITEMSMALLACCOUNTITEM2);
    layoutIds.put(R.layout.item_try_game, LAYOUT_ITEMTRYGAME);
    layoutIds.put(R.layout.item_video_attention, LAYOUT_ITEMVIDEOATTENTION);
    layoutIds.put(R.layout.item_video_discuss, LAYOUT_ITEMVIDEODISCUSS);
  }

  /**
   * Reports the other mappers this one depends on: the base-adapters mapper from the data-binding
   * library and the mapper in the `com.chad.library` package. Layouts they handle are absent from
   * this class's tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds and returns a fresh two-element list, so callers may modify it without
    // affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up a variable id in `VariableNameHolder`. Ids 0 through 20 return a name, and any other
   * id returns null because `SparseArray.get` yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    // Example: an id of 19 returns "vm" and 0 returns "_all", while -1 or 21 return null. The
    // first call loads `VariableNameHolder`, which fills its table.
    return VariableNameHolder.names.get(localizedId);
  }

  /**
   * Multi-view overload. It checks its input but does not build a binding: every path that does
   * not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any table lookup, so `views[0]` below is never
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // 0 means the resource id is absent from `layoutIds`. In that case no view is inspected and
    // the method falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // No merged layouts here: only the tag of the first view is validated.
      Object tag = views[0].getTag();
      // Thrown only for a layout this mapper knows whose first view carries no tag. A null first
      // element would instead fail with a `NullPointerException` on `getTag`.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Single-view overload that actually creates bindings. It first resolves the resource id to a
   * local constant, then requires the root view's tag to match that layout's expected tag string
   * exactly. Outcomes: null for an unknown layout, `RuntimeException` for a missing tag,
   * `IllegalArgumentException` for a wrong tag, otherwise a new binding built from the given
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: passing `R.layout.item_gift` gives 37 (`LAYOUT_ITEMGIFT`). A resource id this
    // mapper never registered gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // For unknown layouts the view is never touched, so even a null view returns null here. A null
    // view with a known layout throws `NullPointerException` on the next line.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A missing tag gets a plain `RuntimeException`, while a present but mismatching tag gets
      // `IllegalArgumentException` in the cases below. Callers that catch one type will not catch
      // the other.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 61 has a case, and each case either returns or throws. So for a
      // registered layout, execution never leaves this switch normally and never reaches the final
      // `return null`. There is no default, so a constant added to `layoutIds` without a case here
      // would silently produce null.
      switch(localizedLayoutId) {
        // Every case follows the same pattern: the literal string's `equals` is called with the
        // tag as argument. So a non-String tag, such as an `Integer`, compares false and leads to
        // the `IllegalArgumentException` rather than a `ClassCastException`. The literal must be
        // the same string registered for this layout in `LayoutTagHolder`, or `getLayoutId` and
        // this method disagree.
        case  LAYOUT_ACTIVITYMYASSETS: {
          if ("layout/activity_myassets_0".equals(tag)) {
            return new ActivityMyassetsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_myassets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWTASK: {
          if ("layout/activity_new_task_0".equals(tag)) {
            return new ActivityNewTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICESETTINGS: {
          if ("layout/activity_notice_settings_0".equals(tag)) {
            return new ActivityNoticeSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVEMONEYCARD: {
          if ("layout/activity_save_money_card_0".equals(tag)) {
            return new ActivitySaveMoneyCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_money_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSV3: {
          if ("layout/activity_settingsv3_0".equals(tag)) {
            return new ActivitySettingsv3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settingsv3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        // The `activity_share_new` layout is bound by `ShareScreenBinding`, whose name does not
        // follow the layout name. `activity_share` has its own, separate `ActivityShareBinding`
        // case.
        case  LAYOUT_ACTIVITYSHARENEW: {
          if ("layout/activity_share_new_0".equals(tag)) {
            return new ShareScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTANDARDSETTINGS: {
          if ("layout/activity_standard_settings_0".equals(tag)) {
            return new ActivityStandardSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_standard_settings is invalid. Received: " + tag);
        }
        // `activity_success_task` is served by `NewsTaskBindingImpl`, the only case here that
        // instantiates a class with an `Impl` suffix.
        case  LAYOUT_ACTIVITYSUCCESSTASK: {
          if ("layout/activity_success_task_0".equals(tag)) {
            return new NewsTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_success_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODAYTASK: {
          if ("layout/activity_today_task_0".equals(tag)) {
            return new ActivityTodayTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_today_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRYGAME: {
          if ("layout/activity_try_game_0".equals(tag)) {
            return new ActivityTryGameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_try_game is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDESC: {
          if ("layout/dialog_desc_0".equals(tag)) {
            return new DialogDescBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXCHANGE: {
          if ("layout/dialog_exchange_0".equals(tag)) {
            return new DialogExchangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGETPOINT: {
          if ("layout/dialog_getpoint_0".equals(tag)) {
            return new DialogGetpointBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_getpoint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOVERIFY: {
          if ("layout/dialog_toverify_0".equals(tag)) {
            return new DialogToverifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_toverify is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISEFRAGMENTNEW: {
          if ("layout/exercise_fragment_new_0".equals(tag)) {
            return new ExerciseFragmentNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for exercise_fragment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_EXERCISEFRAGMENTNEWUI: {
          if ("layout/exercise_fragment_new_ui_0".equals(tag)) {
            return new ExerciseFragmentNewUiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for exercise_fragment_new_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMEV32: {
          if ("layout/frag_me_v3_2_0".equals(tag)) {
            return new FragMeV32Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_me_v3_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMEV32NEW: {
          if ("layout/frag_me_v3_2_new_0".equals(tag)) {
            return new FragMeV32NewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_me_v3_2_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMEV32NEWGAME: {
          if ("layout/frag_me_v3_2_new_game_0".equals(tag)) {
            return new FragMeV32NewGameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_me_v3_2_new_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMEV3TOPDETAIL: {
          if ("layout/frag_me_v3_top_detail_0".equals(tag)) {
            return new FragMeV3TopDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_me_v3_top_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEALPRODUCTDETAIL: {
          if ("layout/fragment_deal_product_detail_0".equals(tag)) {
            return new FragmentDealProductDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deal_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAY: {
          if ("layout/fragment_video_play_0".equals(tag)) {
            return new FragmentVideoPlayBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYKEZI: {
          if ("layout/fragment_video_play_kezi_0".equals(tag)) {
            return new FragmentVideoPlayKeziBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_play_kezi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEALLISTTOPITEM: {
          if ("layout/item_deallist_top_item_0".equals(tag)) {
            return new ItemDeallistTopItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_deallist_top_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEBORDER: {
          if ("layout/item_game_border_0".equals(tag)) {
            return new ItemGameBorderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_border is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEBORDERNEW: {
          if ("layout/item_game_border_new_0".equals(tag)) {
            return new ItemGameBorderNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_border_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEBORDERRIGHT: {
          if ("layout/item_game_border_right_0".equals(tag)) {
            return new ItemGameBorderRightBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_border_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEDISCUSS: {
          if ("layout/item_game_discuss_0".equals(tag)) {
            return new ItemGameDiscussBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_discuss is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEDISCUSSNEW: {
          if ("layout/item_game_discuss_new_0".equals(tag)) {
            return new ItemGameDiscussNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_discuss_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEHOMECONTENTITEM: {
          if ("layout/item_game_home_content_item_0".equals(tag)) {
            return new ItemGameHomeContentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_home_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEHOMETHREECONTENTITEM: {
          if ("layout/item_game_homethree_content_item_0".equals(tag)) {
            return new ItemGameHomethreeContentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_homethree_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEHOMETWOCONTENTITEM: {
          if ("layout/item_game_hometwo_content_item_0".equals(tag)) {
            return new ItemGameHometwoContentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_hometwo_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMESOILD: {
          if ("layout/item_game_soild_0".equals(tag)) {
            return new ItemGameSoildBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_soild is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMESOILDNEW: {
          if ("layout/item_game_soild_new_0".equals(tag)) {
            return new ItemGameSoildNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_soild_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEYUYUE: {
          if ("layout/item_game_yuyue_0".equals(tag)) {
            return new ItemGameYuyueBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_game_yuyue is invalid. Received: " + tag);
        }
        // Worked trace: `getLayoutId("layout/item_gift_0")` returns `R.layout.item_gift`. That id
        // maps through `layoutIds` to 37, and this case then sees the same tag and returns an
        // `ItemGiftBinding`. A view tagged `layout/item_gift_detail_0` but passed with
        // `R.layout.item_gift` would throw here instead.
        case  LAYOUT_ITEMGIFT: {
          if ("layout/item_gift_0".equals(tag)) {
            return new ItemGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTDETAIL: {
          if ("layout/item_gift_detail_0".equals(tag)) {
            return new ItemGiftDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPCHAT: {
          if ("layout/item_groupchat_0".equals(tag)) {
            return new ItemGroupchatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_groupchat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEDEALIST: {
          if ("layout/item_home_dealist_0".equals(tag)) {
            return new ItemHomeDealistBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_dealist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFIND: {
          if ("layout/item_home_find_0".equals(tag)) {
            return new ItemHomeFindBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_find is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICONTASK: {
          if ("layout/item_icon_task_0".equals(tag)) {
            return new ItemIconTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_icon_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGES: {
          if ("layout/item_images_0".equals(tag)) {
            return new ItemImagesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCOUPON: {
          if ("layout/item_mycoupon_0".equals(tag)) {
            return new ItemMycouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mycoupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYDISCUSS: {
          if ("layout/item_mydiscuss_0".equals(tag)) {
            return new ItemMydiscussBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mydiscuss is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYGIFT: {
          if ("layout/item_mygift_0".equals(tag)) {
            return new ItemMygiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mygift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYORDER: {
          if ("layout/item_myorder_0".equals(tag)) {
            return new ItemMyorderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_myorder is invalid. Received: " + tag);
        }
        // `item_new_task` builds `NewsTaskItemBinding`. This is distinct from `activity_new_task`,
        // which builds `ActivityNewTaskBinding`.
        case  LAYOUT_ITEMNEWTASK: {
          if ("layout/item_new_task_0".equals(tag)) {
            return new NewsTaskItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_new_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new ItemNoticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOINTSMALL: {
          if ("layout/item_pointsmall_0".equals(tag)) {
            return new ItemPointsmallBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pointsmall is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVETASK: {
          if ("layout/item_save_task_0".equals(tag)) {
            return new ItemSaveTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_save_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVERV3: {
          if ("layout/item_server_v3_0".equals(tag)) {
            return new ItemServerV3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_server_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSSWITCH: {
          if ("layout/item_settings_switch_0".equals(tag)) {
            return new ItemSettingsSwitchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSTEXT: {
          if ("layout/item_settings_text_0".equals(tag)) {
            return new ItemSettingsTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSV3: {
          if ("layout/item_settings_v3_0".equals(tag)) {
            return new ItemSettingsV3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARECODE: {
          if ("layout/item_share_code_0".equals(tag)) {
            return new ItemShareCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_share_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMALLACCOUNTITEM1: {
          if ("layout/item_small_account_item1_0".equals(tag)) {
            return new ItemSmallAccountItem1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_small_account_item1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMALLACCOUNTITEM2: {
          if ("layout/item_small_account_item2_0".equals(tag)) {
            return new ItemSmallAccountItem2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_small_account_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRYGAME: {
          if ("layout/item_try_game_0".equals(tag)) {
            return new ItemTryGameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_try_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOATTENTION: {
          if ("layout/item_video_attention_0".equals(tag)) {
            return new ItemVideoAttentionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video_attention is invalid. Received: " + tag);
        }
        // Last case, for constant 61. Any layout added after it needs its own case here, as well
        // as entries in both tables.
        case  LAYOUT_ITEMVIDEODISCUSS: {
          if ("layout/item_video_discuss_0".equals(tag)) {
            return new ItemVideoDiscussBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video_discuss is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id was not in `layoutIds`, because every registered layout
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its `R.layout` id. 0 signals both a null tag and an
   * unknown tag, and no valid resource id is 0, so the two cannot be confused with a real result.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null avoids loading `LayoutTagHolder` just to look up a null key.
    if (tag == null) {
      return 0;
    }
    // The first access to `layoutTags` triggers `LayoutTagHolder`'s static initializer. That table
    // is therefore built only if some caller actually asks for a tag, and Java's
    // class-initialization rules make that one-time build visible to all threads.
    Integer tmpVal = LayoutTagHolder.layoutTags.get(tag);
    // The null check comes before auto-unboxing, so an unknown tag such as "layout/unknown_0"
    // returns 0 rather than throwing `NullPointerException`.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder class, so that its table is built lazily on the first call that reaches it
   * rather than when the outer class loads. It is the inverse of `layoutIds` combined with the
   * switch: tag string to `R.layout` id.
   */
  private static class LayoutTagHolder {
    /**
     * 61 entries, one per layout constant. Keys must be exactly the strings compared in the
     * `getDataBinder` cases, character for character.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(61);

    static {
      // Each tag is the layout's resource name wrapped as `layout/<name>_0`, and each value is
      // that same layout's `R.layout` id. The keys are all distinct, so `put` never replaces an
      // earlier entry.
      layoutTags.put("layout/activity_myassets_0", R.layout.activity_myassets);
      layoutTags.put("layout/activity_new_task_0", R.layout.activity_new_task);
      layoutTags.put("layout/activity_notice_settings_0", R.layout.activity_notice_settings);
      layoutTags.put("layout/activity_save_money_card_0", R.layout.activity_save_money_card);
      layoutTags.put("layout/activity_settingsv3_0", R.layout.activity_settingsv3);
      layoutTags.put("layout/activity_share_0", R.layout.activity_share);
      layoutTags.put("layout/activity_share_new_0", R.layout.activity_share_new);
      layoutTags.put("layout/activity_standard_settings_0", R.layout.activity_standard_settings);
      layoutTags.put("layout/activity_success_task_0", R.layout.activity_success_task);
      layoutTags.put("layout/activity_today_task_0", R.layout.activity_today_task);
      layoutTags.put("layout/activity_try_game_0", R.layout.activity_try_game);
      layoutTags.put("layout/dialog_desc_0", R.layout.dialog_desc);
      layoutTags.put("layout/dialog_exchange_0", R.layout.dialog_exchange);
      layoutTags.put("layout/dialog_getpoint_0", R.layout.dialog_getpoint);
      layoutTags.put("layout/dialog_toverify_0", R.layout.dialog_toverify);
      layoutTags.put("layout/exercise_fragment_new_0", R.layout.exercise_fragment_new);
      layoutTags.put("layout/exercise_fragment_new_ui_0", R.layout.exercise_fragment_new_ui);
      layoutTags.put("layout/frag_me_v3_2_0", R.layout.frag_me_v3_2);
      layoutTags.put("layout/frag_me_v3_2_new_0", R.layout.frag_me_v3_2_new);
      layoutTags.put("layout/frag_me_v3_2_new_game_0", R.layout.frag_me_v3_2_new_game);
      layoutTags.put("layout/frag_me_v3_top_detail_0", R.layout.frag_me_v3_top_detail);
      layoutTags.put("layout/fragment_deal_product_detail_0", R.layout.fragment_deal_product_detail);
      layoutTags.put("layout/fragment_video_play_0", R.layout.fragment_video_play);
      layoutTags.put("layout/fragment_video_play_kezi_0", R.layout.fragment_video_play_kezi);
      layoutTags.put("layout/item_deallist_top_item_0", R.layout.item_deallist_top_item);
      layoutTags.put("layout/item_game_border_0", R.layout.item_game_border);
      layoutTags.put("layout/item_game_border_new_0", R.layout.item_game_border_new);
      layoutTags.put("layout/item_game_border_right_0", R.layout.item_game_border_right);
      layoutTags.put("layout/item_game_discuss_0", R.layout.item_game_discuss);
      layoutTags.put("layout/item_game_discuss_new_0", R.layout.item_game_discuss_new);
      layoutTags.put("layout/item_game_home_content_item_0", R.layout.item_game_home_content_item);
      layoutTags.put("layout/item_game_homethree_content_item_0", R.layout.item_game_homethree_content_item);
      layoutTags.put("layout/item_game_hometwo_content_item_0", R.layout.item_game_hometwo_content_item);
      layoutTags.put("layout/item_game_soild_0", R.layout.item_game_soild);
      layoutTags.put("layout/item_game_soild_new_0", R.layout.item_game_soild_new);
      layoutTags.put("layout/item_game_yuyue_0", R.layout.item_game_yuyue);
      layoutTags.put("layout/item_gift_0", R.layout.item_gift);
      layoutTags.put("layout/item_gift_detail_0", R.layout.item_gift_detail);
      layoutTags.put("layout/item_groupchat_0", R.layout.item_groupchat);
      layoutTags.put("layout/item_home_dealist_0", R.layout.item_home_dealist);
      layoutTags.put("layout/item_home_find_0", R.layout.item_home_find);
      layoutTags.put("layout/item_icon_task_0", R.layout.item_icon_task);
      layoutTags.put("layout/item_images_0", R.layout.item_images);
      layoutTags.put("layout/item_mycoupon_0", R.layout.item_mycoupon);
      layoutTags.put("layout/item_mydiscuss_0", R.layout.item_mydiscuss);
      layoutTags.put("layout/item_mygift_0", R.layout.item_mygift);
      layoutTags.put("layout/item_myorder_0", R.layout.item_myorder);
      layoutTags.put("layout/item_new_task_0", R.layout.item_new_task);
      layoutTags.put("layout/item_notice_0", R.layout.item_notice);
      layoutTags.put("layout/item_pointsmall_0", R.layout.item_pointsmall);
      layoutTags.put("layout/item_save_task_0", R.layout.item_save_task);
      layoutTags.put("layout/item_server_v3_0", R.layout.item_server_v3);
      layoutTags.put("layout/item_settings_switch_0", R.layout.item_settings_switch);
      layoutTags.put("layout/item_settings_text_0", R.layout.item_settings_text);
      layoutTags.put("layout/item_settings_v3_0", R.layout.item_settings_v3);
      layoutTags.put("layout/item_share_code_0", R.layout.item_share_code);
      layoutTags.put("layout/item_small_account_item1_0", R.layout.item_small_account_item1);
      layoutTags.put("layout/item_small_account_item2_0", R.layout.item_small_account_item2);
      layoutTags.put("layout/item_try_game_0", R.layout.item_try_game);
      layoutTags.put("layout/item_video_attention_0", R.layout.item_video_attention);
      layoutTags.put("layout/item_video_discuss_0", R.layout.item_video_discuss);
    }
  }

  /**
   * Holds the names for variable ids, read only by `convertBrIdToString`. Like `LayoutTagHolder`,
   * it loads on first use, so the names are not built unless some caller asks for one.
   */
  private static class VariableNameHolder {
    /**
     * 21 entries under keys 0 through 20 with no gaps. An id outside that range has no entry, and
     * the lookup returns null.
     */
    static final SparseArray<String> names = new SparseArray<String>(21);

    static {
      // Key 0 holds the name "_all", and the named variables follow from 1 upward in alphabetical
      // order of their names.
      names.put(0, "_all");
      names.put(1, "chengjiu");
      names.put(2, "config");
      names.put(3, "data");
      names.put(4, "desc");
      names.put(5, "desc2");
      names.put(6, "huodong");
      names.put(7, "info");
      names.put(8, "jingxuan");
      names.put(9, "myGameIcon");
      names.put(10, "pingtai");
      names.put(11, "quanziIcon");
      names.put(12, "rank");
      names.put(13, "renwu");
      names.put(14, "shiming");
      names.put(15, "shouchong");
      names.put(16, "tequan");
      names.put(17, "text");
      names.put(18, "title");
      names.put(19, "vm");
      // Highest registered id is 20, so any id of 21 or more, or any negative id, returns null
      // from `convertBrIdToString`.
      names.put(20, "xinshou");
    }
  }
}
