/*
 * Turns an Android layout resource id and an inflated root view into the matching data-binding
 * object for 87 layouts, and answers the reverse lookups the data binding library asks for.
 * getDataBinder first maps the resource id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string that layout
 * must carry and constructs the paired binding class. getLayoutId goes from a tag string back to a
 * resource id through LayoutTagLookup, and convertBrIdToString turns a bindable property number
 * into its name through BrIdLookup. All three tables are static, are filled in static initializers
 * when their class loads, and are only read by the methods here.
 */
package li.yapp.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import li.yapp.sdk.databinding.ActionbarPhotoFrameBindingImpl;
import li.yapp.sdk.databinding.ActivityPrSearchBindingImpl;
import li.yapp.sdk.databinding.CardShopDetailBindingImpl;
import li.yapp.sdk.databinding.CardShopListBindingImpl;
import li.yapp.sdk.databinding.CellBarcodeReaderHistoryBindingImpl;
import li.yapp.sdk.databinding.CellBioCarouselBindingImpl;
import li.yapp.sdk.databinding.CellBioDividedBindingImpl;
import li.yapp.sdk.databinding.CellBioLikeBindingImpl;
import li.yapp.sdk.databinding.CellBioNormalBindingImpl;
import li.yapp.sdk.databinding.CellBioPrDividedBindingImpl;
import li.yapp.sdk.databinding.CellBioSearchBarBindingImpl;
import li.yapp.sdk.databinding.CellBookBindingImpl;
import li.yapp.sdk.databinding.CellCouponDetailInformationBindingImpl;
import li.yapp.sdk.databinding.CellCouponListBindingImpl;
import li.yapp.sdk.databinding.CellValviLiaCategoryChildBindingImpl;
import li.yapp.sdk.databinding.CellValviLiaCategoryParentBindingImpl;
import li.yapp.sdk.databinding.CellValviLiaColorVariationItemBindingImpl;
import li.yapp.sdk.databinding.CellValviLiaListGridBindingImpl;
import li.yapp.sdk.databinding.CellValviLiaRelatedItemBindingImpl;
import li.yapp.sdk.databinding.CellValviLiaSizeVariationItemBindingImpl;
import li.yapp.sdk.databinding.CellMusicListBindingImpl;
import li.yapp.sdk.databinding.CellNotificationBindingImpl;
import li.yapp.sdk.databinding.CellPhotoFrameBindingImpl;
import li.yapp.sdk.databinding.CellPointCardBindingImpl;
import li.yapp.sdk.databinding.CellPrHistoryBindingImpl;
import li.yapp.sdk.databinding.CellPrSearchBindingImpl;
import li.yapp.sdk.databinding.CellProductDetailToolbarBindingImpl;
import li.yapp.sdk.databinding.CellShareMenuBindingImpl;
import li.yapp.sdk.databinding.CellShopBindingImpl;
import li.yapp.sdk.databinding.CellShopSectionBindingImpl;
import li.yapp.sdk.databinding.ContentValviliaDetailImageBindingImpl;
import li.yapp.sdk.databinding.ContentValviliaDetailPriceBindingImpl;
import li.yapp.sdk.databinding.ContentValviliaDetailStockBindingImpl;
import li.yapp.sdk.databinding.DialogImagePagerBindingImpl;
import li.yapp.sdk.databinding.DialogNotificationBindingImpl;
import li.yapp.sdk.databinding.FragmentArcoreAugmentedImageBindingImpl;
import li.yapp.sdk.databinding.FragmentAuthBindingImpl;
import li.yapp.sdk.databinding.FragmentBarcodeReaderHistoryBindingImpl;
import li.yapp.sdk.databinding.FragmentCouponBindingImpl;
import li.yapp.sdk.databinding.FragmentCouponDetailBindingImpl;
import li.yapp.sdk.databinding.FragmentValviLiaCategoryChildBindingImpl;
import li.yapp.sdk.databinding.FragmentValviLiaFreeWordSearchBindingImpl;
import li.yapp.sdk.databinding.FragmentValviLiaItemDetailBindingImpl;
import li.yapp.sdk.databinding.FragmentValviLiaListBindingImpl;
import li.yapp.sdk.databinding.FragmentValviLiaSearchMultipleSelectionBindingImpl;
import li.yapp.sdk.databinding.FragmentValviLiaSearchTopBindingImpl;
import li.yapp.sdk.databinding.FragmentForm2BindingImpl;
import li.yapp.sdk.databinding.FragmentForm2CompleteBindingImpl;
import li.yapp.sdk.databinding.FragmentForm2InputPagerBindingImpl;
import li.yapp.sdk.databinding.FragmentForm2ListBindingImpl;
import li.yapp.sdk.databinding.FragmentMusicBindingImpl;
import li.yapp.sdk.databinding.FragmentMusicChildBindingImpl;
import li.yapp.sdk.databinding.FragmentPhotoFrameBindingImpl;
import li.yapp.sdk.databinding.FragmentPointCardBindingImpl;
import li.yapp.sdk.databinding.FragmentPointCardLandscapeBarcodeBindingImpl;
import li.yapp.sdk.databinding.FragmentPointCardLandscapeBindingImpl;
import li.yapp.sdk.databinding.FragmentPointCardPortraitBindingImpl;
import li.yapp.sdk.databinding.FragmentProductDetailBindingImpl;
import li.yapp.sdk.databinding.FragmentShopListBindingImpl;
import li.yapp.sdk.databinding.FragmentShopMapBindingImpl;
import li.yapp.sdk.databinding.FragmentYappliReviewDialogBindingImpl;
import li.yapp.sdk.databinding.ItemValviLiaFreeWordSearchHistoryBindingImpl;
import li.yapp.sdk.databinding.ItemValviLiaSearchDrillDownBindingImpl;
import li.yapp.sdk.databinding.ItemValviLiaSearchMultipleSelectionBindingImpl;
import li.yapp.sdk.databinding.ItemValviLiaSearchPriceBindingImpl;
import li.yapp.sdk.databinding.ItemValviLiaSearchSaleBindingImpl;
import li.yapp.sdk.databinding.ItemValviLiaSearchSortBindingImpl;
import li.yapp.sdk.databinding.ItemForm2BottomSheetGroupBindingImpl;
import li.yapp.sdk.databinding.ItemForm2ImageComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2InputAddressComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2InputDateComponentKeyboardAccessoryBindingImpl;
import li.yapp.sdk.databinding.ItemForm2InputNameComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2ListBindingImpl;
import li.yapp.sdk.databinding.ItemForm2ListFooterBindingImpl;
import li.yapp.sdk.databinding.ItemForm2ListHeaderBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBottomSheetBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentPlaceholderBindingImpl;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentSelectedBindingImpl;
import li.yapp.sdk.databinding.ItemForm2ShopSelectorComponentBottomSheetEmptyBindingImpl;
import li.yapp.sdk.databinding.ItemForm2TextComponentBindingImpl;
import li.yapp.sdk.databinding.PagerPhotoBindingImpl;
import li.yapp.sdk.databinding.ToolbarPhotoFrameBindingImpl;
import li.yapp.sdk.databinding.ToolbarProductDetailBindingImpl;

/**
 * Holds no instance state, so every instance answers identically from the static tables below. The
 * layout id table, the switch cases in getDataBinder and the tag table in LayoutTagLookup must be
 * kept in step by hand; a layout added to only one of them is either silently ignored or rejected
 * with an exception at bind time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run densely from 1 to 87 in alphabetical order of the layout file names.
   * Zero is deliberately unused, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIONBARPHOTOFRAME = 1;

  private static final int LAYOUT_ACTIVITYPRSEARCH = 2;

  private static final int LAYOUT_CARDSHOPDETAIL = 3;

  private static final int LAYOUT_CARDSHOPLIST = 4;

  private static final int LAYOUT_CELLBARCODEREADERHISTORY = 5;

  private static final int LAYOUT_CELLBIOCAROUSEL = 6;

  private static final int LAYOUT_CELLBIODIVIDED = 7;

  private static final int LAYOUT_CELLBIOLIKE = 8;

  private static final int LAYOUT_CELLBIONORMAL = 9;

  private static final int LAYOUT_CELLBIOPRDIVIDED = 10;

  private static final int LAYOUT_CELLBIOSEARCHBAR = 11;

  private static final int LAYOUT_CELLBOOK = 12;

  private static final int LAYOUT_CELLCOUPONDETAILINFORMATION = 13;

  private static final int LAYOUT_CELLCOUPONLIST = 14;

  /**
   * Constants 15 to 20 carry ec_connect in their names but are paired in the switch with binding
   * classes named differently; the pairing is only by numeric value in the case labels, so
   * renaming either side alone changes nothing at run time.
   */
  private static final int LAYOUT_CELLECCONNECTCATEGORYCHILD = 15;

  private static final int LAYOUT_CELLECCONNECTCATEGORYPARENT = 16;

  private static final int LAYOUT_CELLECCONNECTCOLORVARIATIONITEM = 17;

  private static final int LAYOUT_CELLECCONNECTLISTGRID = 18;

  private static final int LAYOUT_CELLECCONNECTRELATEDITEM = 19;

  private static final int LAYOUT_CELLECCONNECTSIZEVARIATIONITEM = 20;

  private static final int LAYOUT_CELLMUSICLIST = 21;

  private static final int LAYOUT_CELLNOTIFICATION = 22;

  private static final int LAYOUT_CELLPHOTOFRAME = 23;

  private static final int LAYOUT_CELLPOINTCARD = 24;

  private static final int LAYOUT_CELLPRHISTORY = 25;

  private static final int LAYOUT_CELLPRSEARCH = 26;

  private static final int LAYOUT_CELLPRODUCTDETAILTOOLBAR = 27;

  private static final int LAYOUT_CELLSHAREMENU = 28;

  private static final int LAYOUT_CELLSHOP = 29;

  private static final int LAYOUT_CELLSHOPSECTION = 30;

  /**
   * Constants 31 to 33 likewise carry ec_connect in their names while the layouts they stand for
   * and their binding classes use another name; only the case labels in getDataBinder tie each
   * number to its class.
   */
  private static final int LAYOUT_CONTENTECCONNECTDETAILIMAGE = 31;

  private static final int LAYOUT_CONTENTECCONNECTDETAILPRICE = 32;

  private static final int LAYOUT_CONTENTECCONNECTDETAILSTOCK = 33;

  private static final int LAYOUT_DIALOGIMAGEPAGER = 34;

  private static final int LAYOUT_DIALOGNOTIFICATION = 35;

  private static final int LAYOUT_FRAGMENTARCOREAUGMENTEDIMAGE = 36;

  private static final int LAYOUT_FRAGMENTAUTH = 37;

  private static final int LAYOUT_FRAGMENTBARCODEREADERHISTORY = 38;

  private static final int LAYOUT_FRAGMENTCOUPON = 39;

  private static final int LAYOUT_FRAGMENTCOUPONDETAIL = 40;

  private static final int LAYOUT_FRAGMENTECCONNECTCATEGORYCHILD = 41;

  private static final int LAYOUT_FRAGMENTECCONNECTFREEWORDSEARCH = 42;

  private static final int LAYOUT_FRAGMENTECCONNECTITEMDETAIL = 43;

  private static final int LAYOUT_FRAGMENTECCONNECTLIST = 44;

  private static final int LAYOUT_FRAGMENTECCONNECTSEARCHMULTIPLESELECTION = 45;

  private static final int LAYOUT_FRAGMENTECCONNECTSEARCHTOP = 46;

  /**
   * Numbers 47 to 50 belong to the first switch in getDataBinder; 50 is the last value that switch
   * handles.
   */
  private static final int LAYOUT_FRAGMENTFORM2 = 47;

  private static final int LAYOUT_FRAGMENTFORM2COMPLETE = 48;

  private static final int LAYOUT_FRAGMENTFORM2INPUTPAGER = 49;

  /**
   * Fifty is the highest value handled by the first switch in getDataBinder; the check
   * localizedLayoutId > 50 before the second switch relies on this, so inserting a constant here
   * means renumbering and moving cases across the split.
   */
  private static final int LAYOUT_FRAGMENTFORM2LIST = 50;

  /**
   * Fifty-one opens the second switch in getDataBinder, which covers 51 to 87; a layout with a
   * number in this range whose case is placed in the first switch would still work, but one from 1
   * to 50 placed in the second would never be reached.
   */
  private static final int LAYOUT_FRAGMENTMUSIC = 51;

  private static final int LAYOUT_FRAGMENTMUSICCHILD = 52;

  private static final int LAYOUT_FRAGMENTPHOTOFRAME = 53;

  private static final int LAYOUT_FRAGMENTPOINTCARD = 54;

  private static final int LAYOUT_FRAGMENTPOINTCARDLANDSCAPE = 55;

  private static final int LAYOUT_FRAGMENTPOINTCARDLANDSCAPEBARCODE = 56;

  private static final int LAYOUT_FRAGMENTPOINTCARDPORTRAIT = 57;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 58;

  private static final int LAYOUT_FRAGMENTSHOPLIST = 59;

  private static final int LAYOUT_FRAGMENTSHOPMAP = 60;

  private static final int LAYOUT_FRAGMENTYAPPLIREVIEWDIALOG = 61;

  private static final int LAYOUT_ITEMECCONNECTFREEWORDSEARCHHISTORY = 62;

  private static final int LAYOUT_ITEMECCONNECTSEARCHDRILLDOWN = 63;

  private static final int LAYOUT_ITEMECCONNECTSEARCHMULTIPLESELECTION = 64;

  private static final int LAYOUT_ITEMECCONNECTSEARCHPRICE = 65;

  private static final int LAYOUT_ITEMECCONNECTSEARCHSALE = 66;

  private static final int LAYOUT_ITEMECCONNECTSEARCHSORT = 67;

  private static final int LAYOUT_ITEMFORM2BOTTOMSHEETGROUP = 68;

  private static final int LAYOUT_ITEMFORM2IMAGECOMPONENT = 69;

  private static final int LAYOUT_ITEMFORM2INPUTADDRESSCOMPONENT = 70;

  private static final int LAYOUT_ITEMFORM2INPUTDATECOMPONENT = 71;

  private static final int LAYOUT_ITEMFORM2INPUTDATECOMPONENTKEYBOARDACCESSORY = 72;

  private static final int LAYOUT_ITEMFORM2INPUTNAMECOMPONENT = 73;

  private static final int LAYOUT_ITEMFORM2INPUTTEXTCOMPONENT = 74;

  private static final int LAYOUT_ITEMFORM2LIST = 75;

  private static final int LAYOUT_ITEMFORM2LISTFOOTER = 76;

  private static final int LAYOUT_ITEMFORM2LISTHEADER = 77;

  private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENT = 78;

  private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEET = 79;

  private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEETSECTIONHEADER = 80;

  private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENTPLACEHOLDER = 81;

  private static final int LAYOUT_ITEMFORM2SELECTORCOMPONENTSELECTED = 82;

  private static final int LAYOUT_ITEMFORM2SHOPSELECTORCOMPONENTBOTTOMSHEETEMPTY = 83;

  private static final int LAYOUT_ITEMFORM2TEXTCOMPONENT = 84;

  private static final int LAYOUT_PAGERPHOTO = 85;

  private static final int LAYOUT_TOOLBARPHOTOFRAME = 86;

  /**
   * Eighty-seven is the highest local number and equals both the entry count of
   * INTERNAL_LAYOUT_ID_LOOKUP and the initial capacities of the two layout tables.
   */
  private static final int LAYOUT_TOOLBARPRODUCTDETAIL = 87;

  /**
   * Maps R.layout resource ids to the local numbers above. The initial capacity of 87 equals the
   * number of puts in the static block, so filling it needs no growth. Public, but the code shown
   * only reads it, in both getDataBinder overloads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(87);

  static {
    // Each put pairs a resource id with its local number. A layout left out here reads back as 0,
    // so getDataBinder returns null for it even when a case for its number exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_photo_frame, LAYOUT_ACTIONBARPHOTOFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pr_search, LAYOUT_ACTIVITYPRSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_shop_detail, LAYOUT_CARDSHOPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_shop_list, LAYOUT_CARDSHOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_barcode_reader_history, LAYOUT_CELLBARCODEREADERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_bio_carousel, LAYOUT_CELLBIOCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_bio_divided, LAYOUT_CELLBIODIVIDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_bio_like, LAYOUT_CELLBIOLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_bio_normal, LAYOUT_CELLBIONORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_bio_pr_divided, LAYOUT_CELLBIOPRDIVIDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_bio_search_bar, LAYOUT_CELLBIOSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_book, LAYOUT_CELLBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_coupon_detail_information, LAYOUT_CELLCOUPONDETAILINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_coupon_list, LAYOUT_CELLCOUPONLIST);
    // The ec_connect cell layouts get 15 to 20 here, which the switch hands to the binding classes
    // with the other naming; an entry here must name the same number its case label uses, or a
    // different binding class is built for the view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ec_connect_category_child, LAYOUT_CELLECCONNECTCATEGORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ec_connect_category_parent, LAYOUT_CELLECCONNECTCATEGORYPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ec_connect_color_variation_item, LAYOUT_CELLECCONNECTCOLORVARIATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ec_connect_list_grid, LAYOUT_CELLECCONNECTLISTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ec_connect_related_item, LAYOUT_CELLECCONNECTRELATEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ec_connect_size_variation_item, LAYOUT_CELLECCONNECTSIZEVARIATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_music_list, LAYOUT_CELLMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_notification, LAYOUT_CELLNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_photo_frame, LAYOUT_CELLPHOTOFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_point_card, LAYOUT_CELLPOINTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_pr_history, LAYOUT_CELLPRHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_pr_search, LAYOUT_CELLPRSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_detail_toolbar, LAYOUT_CELLPRODUCTDETAILTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_share_menu, LAYOUT_CELLSHAREMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_shop, LAYOUT_CELLSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_shop_section, LAYOUT_CELLSHOPSECTION);
    // These three layout files carry a different name than their constants; the resource id on the
    // left is what callers pass in, the constant on the right is what the switch reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_valvilia_detail_image, LAYOUT_CONTENTECCONNECTDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_valvilia_detail_price, LAYOUT_CONTENTECCONNECTDETAILPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_valvilia_detail_stock, LAYOUT_CONTENTECCONNECTDETAILSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_pager, LAYOUT_DIALOGIMAGEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification, LAYOUT_DIALOGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_arcore_augmented_image, LAYOUT_FRAGMENTARCOREAUGMENTEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barcode_reader_history, LAYOUT_FRAGMENTBARCODEREADERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_detail, LAYOUT_FRAGMENTCOUPONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_connect_category_child, LAYOUT_FRAGMENTECCONNECTCATEGORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_connect_free_word_search, LAYOUT_FRAGMENTECCONNECTFREEWORDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_connect_item_detail, LAYOUT_FRAGMENTECCONNECTITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_connect_list, LAYOUT_FRAGMENTECCONNECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_connect_search_multiple_selection, LAYOUT_FRAGMENTECCONNECTSEARCHMULTIPLESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ec_connect_search_top, LAYOUT_FRAGMENTECCONNECTSEARCHTOP);
    // The form2 fragment layouts take 47 to 50, the tail of the first switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form2, LAYOUT_FRAGMENTFORM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form2_complete, LAYOUT_FRAGMENTFORM2COMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form2_input_pager, LAYOUT_FRAGMENTFORM2INPUTPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form2_list, LAYOUT_FRAGMENTFORM2LIST);
    // From here on the local numbers exceed 50, so their layouts are resolved by the second switch
    // in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_child, LAYOUT_FRAGMENTMUSICCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_frame, LAYOUT_FRAGMENTPHOTOFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_card, LAYOUT_FRAGMENTPOINTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_card_landscape, LAYOUT_FRAGMENTPOINTCARDLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_card_landscape_barcode, LAYOUT_FRAGMENTPOINTCARDLANDSCAPEBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_card_portrait, LAYOUT_FRAGMENTPOINTCARDPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_list, LAYOUT_FRAGMENTSHOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_map, LAYOUT_FRAGMENTSHOPMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yappli_review_dialog, LAYOUT_FRAGMENTYAPPLIREVIEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ec_connect_free_word_search_history, LAYOUT_ITEMECCONNECTFREEWORDSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ec_connect_search_drill_down, LAYOUT_ITEMECCONNECTSEARCHDRILLDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ec_connect_search_multiple_selection, LAYOUT_ITEMECCONNECTSEARCHMULTIPLESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ec_connect_search_price, LAYOUT_ITEMECCONNECTSEARCHPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ec_connect_search_sale, LAYOUT_ITEMECCONNECTSEARCHSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ec_connect_search_sort, LAYOUT_ITEMECCONNECTSEARCHSORT);
    // Numbers 68 to 84 cover the form2 item layouts, including variants such as placeholder,
    // selected and bottom-sheet section header, each with its own binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_bottom_sheet_group, LAYOUT_ITEMFORM2BOTTOMSHEETGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_image_component, LAYOUT_ITEMFORM2IMAGECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_input_address_component, LAYOUT_ITEMFORM2INPUTADDRESSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_input_date_component, LAYOUT_ITEMFORM2INPUTDATECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_input_date_component_keyboard_accessory, LAYOUT_ITEMFORM2INPUTDATECOMPONENTKEYBOARDACCESSORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_input_name_component, LAYOUT_ITEMFORM2INPUTNAMECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_input_text_component, LAYOUT_ITEMFORM2INPUTTEXTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_list, LAYOUT_ITEMFORM2LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_list_footer, LAYOUT_ITEMFORM2LISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_list_header, LAYOUT_ITEMFORM2LISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_selector_component, LAYOUT_ITEMFORM2SELECTORCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_selector_component_bottom_sheet, LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_selector_component_bottom_sheet_section_header, LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEETSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_selector_component_placeholder, LAYOUT_ITEMFORM2SELECTORCOMPONENTPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_selector_component_selected, LAYOUT_ITEMFORM2SELECTORCOMPONENTSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_shop_selector_component_bottom_sheet_empty, LAYOUT_ITEMFORM2SHOPSELECTORCOMPONENTBOTTOMSHEETEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_form2_text_component, LAYOUT_ITEMFORM2TEXTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_photo, LAYOUT_PAGERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_photo_frame, LAYOUT_TOOLBARPHOTOFRAME);
    // The last put gives 87, matching the capacity passed to the SparseIntArray.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_product_detail, LAYOUT_TOOLBARPRODUCTDETAIL);
  }

  /**
   * Builds the binding for a single inflated root. Flow: resource id to local number, number to
   * expected tag, tag match to constructor. Example: passing R.layout.cell_book looks up 12,
   * selects the LAYOUT_CELLBOOK case, and if the root's tag equals "layout/cell_book_0" returns a
   * new CellBookBindingImpl built from mapper and view. A wrong tag throws
   * IllegalArgumentException; a null tag throws RuntimeException; an unknown resource id returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id not in the table, for example a layout from
    // another module, which the next check turns into a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values 1 to 87 can come out of the table, so any positive value names a layout this
    // class owns; the tag is only read once that is known.
    if(localizedLayoutId > 0) {
      // The root view's tag is how this method tells which layout variant the view came from; it
      // is read once and compared by equals in every case below.
      final Object tag = view.getTag();
      // A null tag is reported with a plain RuntimeException rather than the
      // IllegalArgumentException used for a tag of the wrong value, so callers can tell a missing
      // tag from a mismatched one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The first switch covers local numbers 1 to 50. Every case either returns or throws, so
      // control only falls past it for numbers 51 to 87.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBARPHOTOFRAME: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String of
          // another layout, simply fails the match. The _0 suffix is part of the expected text;
          // the same string appears as a key in LayoutTagLookup.
          if ("layout/actionbar_photo_frame_0".equals(tag)) {
            // The binding class receives the DataBindingComponent and the root view unchanged;
            // this mapper keeps no reference to the object it returns.
            return new ActionbarPhotoFrameBindingImpl(mapper, view);
          }
          // Reached only when the tag is non-null but does not equal the expected string; the
          // message appends the tag through string concatenation, so it shows the tag's toString
          // value.
          throw new IllegalArgumentException("The tag for actionbar_photo_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRSEARCH: {
          if ("layout/activity_pr_search_0".equals(tag)) {
            return new ActivityPrSearchBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_pr_search is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSHOPDETAIL: {
          if ("layout/card_shop_detail_0".equals(tag)) {
            return new CardShopDetailBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for card_shop_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSHOPLIST: {
          if ("layout/card_shop_list_0".equals(tag)) {
            return new CardShopListBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for card_shop_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBARCODEREADERHISTORY: {
          if ("layout/cell_barcode_reader_history_0".equals(tag)) {
            return new CellBarcodeReaderHistoryBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_barcode_reader_history is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBIOCAROUSEL: {
          if ("layout/cell_bio_carousel_0".equals(tag)) {
            return new CellBioCarouselBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBIODIVIDED: {
          if ("layout/cell_bio_divided_0".equals(tag)) {
            return new CellBioDividedBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio_divided is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBIOLIKE: {
          if ("layout/cell_bio_like_0".equals(tag)) {
            return new CellBioLikeBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio_like is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBIONORMAL: {
          if ("layout/cell_bio_normal_0".equals(tag)) {
            return new CellBioNormalBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBIOPRDIVIDED: {
          if ("layout/cell_bio_pr_divided_0".equals(tag)) {
            return new CellBioPrDividedBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio_pr_divided is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBIOSEARCHBAR: {
          if ("layout/cell_bio_search_bar_0".equals(tag)) {
            return new CellBioSearchBarBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_bio_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBOOK: {
          if ("layout/cell_book_0".equals(tag)) {
            return new CellBookBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_book is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOUPONDETAILINFORMATION: {
          if ("layout/cell_coupon_detail_information_0".equals(tag)) {
            return new CellCouponDetailInformationBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_coupon_detail_information is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOUPONLIST: {
          if ("layout/cell_coupon_list_0".equals(tag)) {
            return new CellCouponListBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_coupon_list is invalid. Received: " + tag);
        }
        // The cell_ec_connect_category_child layout is bound by a class whose name differs from
        // the layout name; the check below still compares against the layout's own tag string.
        case  LAYOUT_CELLECCONNECTCATEGORYCHILD: {
          if ("layout/cell_ec_connect_category_child_0".equals(tag)) {
            return new CellValviLiaCategoryChildBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_category_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTCATEGORYPARENT: {
          if ("layout/cell_ec_connect_category_parent_0".equals(tag)) {
            return new CellValviLiaCategoryParentBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_category_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTCOLORVARIATIONITEM: {
          if ("layout/cell_ec_connect_color_variation_item_0".equals(tag)) {
            return new CellValviLiaColorVariationItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_color_variation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTLISTGRID: {
          if ("layout/cell_ec_connect_list_grid_0".equals(tag)) {
            return new CellValviLiaListGridBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_list_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTRELATEDITEM: {
          if ("layout/cell_ec_connect_related_item_0".equals(tag)) {
            return new CellValviLiaRelatedItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_related_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLECCONNECTSIZEVARIATIONITEM: {
          if ("layout/cell_ec_connect_size_variation_item_0".equals(tag)) {
            return new CellValviLiaSizeVariationItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_ec_connect_size_variation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMUSICLIST: {
          if ("layout/cell_music_list_0".equals(tag)) {
            return new CellMusicListBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNOTIFICATION: {
          if ("layout/cell_notification_0".equals(tag)) {
            return new CellNotificationBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPHOTOFRAME: {
          if ("layout/cell_photo_frame_0".equals(tag)) {
            return new CellPhotoFrameBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_photo_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPOINTCARD: {
          if ("layout/cell_point_card_0".equals(tag)) {
            return new CellPointCardBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_point_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPRHISTORY: {
          if ("layout/cell_pr_history_0".equals(tag)) {
            return new CellPrHistoryBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_pr_history is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPRSEARCH: {
          if ("layout/cell_pr_search_0".equals(tag)) {
            return new CellPrSearchBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_pr_search is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPRODUCTDETAILTOOLBAR: {
          if ("layout/cell_product_detail_toolbar_0".equals(tag)) {
            return new CellProductDetailToolbarBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_product_detail_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSHAREMENU: {
          if ("layout/cell_share_menu_0".equals(tag)) {
            return new CellShareMenuBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_share_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSHOP: {
          if ("layout/cell_shop_0".equals(tag)) {
            return new CellShopBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSHOPSECTION: {
          if ("layout/cell_shop_section_0".equals(tag)) {
            return new CellShopSectionBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for cell_shop_section is invalid. Received: " + tag);
        }
        // For number 31 the layout file, its tag string and its binding class share one name while
        // the constant uses ec_connect; the match below is against the layout-file name.
        case  LAYOUT_CONTENTECCONNECTDETAILIMAGE: {
          if ("layout/content_valvilia_detail_image_0".equals(tag)) {
            return new ContentValviliaDetailImageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for content_valvilia_detail_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTECCONNECTDETAILPRICE: {
          if ("layout/content_valvilia_detail_price_0".equals(tag)) {
            return new ContentValviliaDetailPriceBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for content_valvilia_detail_price is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTECCONNECTDETAILSTOCK: {
          if ("layout/content_valvilia_detail_stock_0".equals(tag)) {
            return new ContentValviliaDetailStockBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for content_valvilia_detail_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGEPAGER: {
          if ("layout/dialog_image_pager_0".equals(tag)) {
            return new DialogImagePagerBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATION: {
          if ("layout/dialog_notification_0".equals(tag)) {
            return new DialogNotificationBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARCOREAUGMENTEDIMAGE: {
          if ("layout/fragment_arcore_augmented_image_0".equals(tag)) {
            return new FragmentArcoreAugmentedImageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arcore_augmented_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTH: {
          if ("layout/fragment_auth_0".equals(tag)) {
            return new FragmentAuthBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCODEREADERHISTORY: {
          if ("layout/fragment_barcode_reader_history_0".equals(tag)) {
            return new FragmentBarcodeReaderHistoryBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_reader_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPON: {
          if ("layout/fragment_coupon_0".equals(tag)) {
            return new FragmentCouponBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONDETAIL: {
          if ("layout/fragment_coupon_detail_0".equals(tag)) {
            return new FragmentCouponDetailBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_detail is invalid. Received: " + tag);
        }
        // Numbers 41 to 46 cover the ec_connect fragment layouts; each checks a tag that follows
        // the layout file name but builds a binding class named differently.
        case  LAYOUT_FRAGMENTECCONNECTCATEGORYCHILD: {
          if ("layout/fragment_ec_connect_category_child_0".equals(tag)) {
            return new FragmentValviLiaCategoryChildBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_category_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTFREEWORDSEARCH: {
          if ("layout/fragment_ec_connect_free_word_search_0".equals(tag)) {
            return new FragmentValviLiaFreeWordSearchBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_free_word_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTITEMDETAIL: {
          if ("layout/fragment_ec_connect_item_detail_0".equals(tag)) {
            return new FragmentValviLiaItemDetailBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTLIST: {
          if ("layout/fragment_ec_connect_list_0".equals(tag)) {
            return new FragmentValviLiaListBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTSEARCHMULTIPLESELECTION: {
          if ("layout/fragment_ec_connect_search_multiple_selection_0".equals(tag)) {
            return new FragmentValviLiaSearchMultipleSelectionBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_search_multiple_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECCONNECTSEARCHTOP: {
          if ("layout/fragment_ec_connect_search_top_0".equals(tag)) {
            return new FragmentValviLiaSearchTopBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ec_connect_search_top is invalid. Received: " + tag);
        }
        // Numbers 47 to 50 are the last cases of the first switch; adding a case with a higher
        // number here would still work, since switch matches by value, but it would break the
        // split the guard below assumes.
        case  LAYOUT_FRAGMENTFORM2: {
          if ("layout/fragment_form2_0".equals(tag)) {
            return new FragmentForm2BindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORM2COMPLETE: {
          if ("layout/fragment_form2_complete_0".equals(tag)) {
            return new FragmentForm2CompleteBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form2_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORM2INPUTPAGER: {
          if ("layout/fragment_form2_input_pager_0".equals(tag)) {
            return new FragmentForm2InputPagerBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form2_input_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORM2LIST: {
          if ("layout/fragment_form2_list_0".equals(tag)) {
            return new FragmentForm2ListBindingImpl(mapper, view);
          }
          // Last case of the first switch; any number from 1 to 50 has returned or thrown by now.
          throw new IllegalArgumentException("The tag for fragment_form2_list is invalid. Received: " + tag);
        }
      }
      // For numbers taken from the table, only 51 to 87 reach this line, so the guard passes for
      // all of them and the second switch decides the result.
      if(localizedLayoutId > 50) {
        switch(localizedLayoutId) {
          // The second switch covers 51 to 87 with the same pattern: an exact tag match returns a
          // new binding, any other non-null tag throws IllegalArgumentException naming the layout.
          case  LAYOUT_FRAGMENTMUSIC: {
            if ("layout/fragment_music_0".equals(tag)) {
              return new FragmentMusicBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMUSICCHILD: {
            if ("layout/fragment_music_child_0".equals(tag)) {
              return new FragmentMusicChildBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for fragment_music_child is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPHOTOFRAME: {
            if ("layout/fragment_photo_frame_0".equals(tag)) {
              return new FragmentPhotoFrameBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for fragment_photo_frame is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPOINTCARD: {
            if ("layout/fragment_point_card_0".equals(tag)) {
              return new FragmentPointCardBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for fragment_point_card is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPOINTCARDLANDSCAPE: {
            if ("layout/fragment_point_card_landscape_0".equals(tag)) {
              return new FragmentPointCardLandscapeBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for fragment_point_card_landscape is invalid. Received: " + tag);
          }
          // Numbers 54 to 57 are four point card layouts, each with its own tag and binding class;
          // a view inflated from the landscape barcode layout, for instance, must carry the tag
          // with landscape_barcode in it, not the plain landscape one.
          case  LAYOUT_FRAGMENTPOINTCARDLANDSCAPEBARCODE: {
            if ("layout/fragment_point_card_landscape_barcode_0".equals(tag)) {
              return new FragmentPointCardLandscapeBarcodeBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for fragment_point_card_landscape_barcode is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPOINTCARDPORTRAIT: {
            if ("layout/fragment_point_card_portrait_0".equals(tag)) {
              return new FragmentPointCardPortraitBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for fragment_point_card_portrait is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
            if ("layout/fragment_product_detail_0".equals(tag)) {
              return new FragmentProductDetailBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSHOPLIST: {
            if ("layout/fragment_shop_list_0".equals(tag)) {
              return new FragmentShopListBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for fragment_shop_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSHOPMAP: {
            if ("layout/fragment_shop_map_0".equals(tag)) {
              return new FragmentShopMapBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for fragment_shop_map is invalid. Received: " + tag);
          }
          // The review dialog fragment layout takes 61, the last fragment layout in alphabetical
          // order before the item layouts.
          case  LAYOUT_FRAGMENTYAPPLIREVIEWDIALOG: {
            if ("layout/fragment_yappli_review_dialog_0".equals(tag)) {
              return new FragmentYappliReviewDialogBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for fragment_yappli_review_dialog is invalid. Received: " + tag);
          }
          // Numbers 62 to 67 are the ec_connect item layouts, paired again with binding classes
          // that use the other naming.
          case  LAYOUT_ITEMECCONNECTFREEWORDSEARCHHISTORY: {
            if ("layout/item_ec_connect_free_word_search_history_0".equals(tag)) {
              return new ItemValviLiaFreeWordSearchHistoryBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_ec_connect_free_word_search_history is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMECCONNECTSEARCHDRILLDOWN: {
            if ("layout/item_ec_connect_search_drill_down_0".equals(tag)) {
              return new ItemValviLiaSearchDrillDownBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_ec_connect_search_drill_down is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMECCONNECTSEARCHMULTIPLESELECTION: {
            if ("layout/item_ec_connect_search_multiple_selection_0".equals(tag)) {
              return new ItemValviLiaSearchMultipleSelectionBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_ec_connect_search_multiple_selection is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMECCONNECTSEARCHPRICE: {
            if ("layout/item_ec_connect_search_price_0".equals(tag)) {
              return new ItemValviLiaSearchPriceBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_ec_connect_search_price is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMECCONNECTSEARCHSALE: {
            if ("layout/item_ec_connect_search_sale_0".equals(tag)) {
              return new ItemValviLiaSearchSaleBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_ec_connect_search_sale is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMECCONNECTSEARCHSORT: {
            if ("layout/item_ec_connect_search_sort_0".equals(tag)) {
              return new ItemValviLiaSearchSortBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_ec_connect_search_sort is invalid. Received: " + tag);
          }
          // Numbers 68 to 84 are the form2 item layouts; the keyboard accessory variant at 72 has
          // its own tag and class, separate from the date component at 71.
          case  LAYOUT_ITEMFORM2BOTTOMSHEETGROUP: {
            if ("layout/item_form2_bottom_sheet_group_0".equals(tag)) {
              return new ItemForm2BottomSheetGroupBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_bottom_sheet_group is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORM2IMAGECOMPONENT: {
            if ("layout/item_form2_image_component_0".equals(tag)) {
              return new ItemForm2ImageComponentBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_image_component is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORM2INPUTADDRESSCOMPONENT: {
            if ("layout/item_form2_input_address_component_0".equals(tag)) {
              return new ItemForm2InputAddressComponentBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_input_address_component is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORM2INPUTDATECOMPONENT: {
            if ("layout/item_form2_input_date_component_0".equals(tag)) {
              return new ItemForm2InputDateComponentBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_input_date_component is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORM2INPUTDATECOMPONENTKEYBOARDACCESSORY: {
            if ("layout/item_form2_input_date_component_keyboard_accessory_0".equals(tag)) {
              return new ItemForm2InputDateComponentKeyboardAccessoryBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_input_date_component_keyboard_accessory is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORM2INPUTNAMECOMPONENT: {
            if ("layout/item_form2_input_name_component_0".equals(tag)) {
              return new ItemForm2InputNameComponentBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_input_name_component is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORM2INPUTTEXTCOMPONENT: {
            if ("layout/item_form2_input_text_component_0".equals(tag)) {
              return new ItemForm2InputTextComponentBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_input_text_component is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORM2LIST: {
            if ("layout/item_form2_list_0".equals(tag)) {
              return new ItemForm2ListBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORM2LISTFOOTER: {
            if ("layout/item_form2_list_footer_0".equals(tag)) {
              return new ItemForm2ListFooterBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_list_footer is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORM2LISTHEADER: {
            if ("layout/item_form2_list_header_0".equals(tag)) {
              return new ItemForm2ListHeaderBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_list_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORM2SELECTORCOMPONENT: {
            if ("layout/item_form2_selector_component_0".equals(tag)) {
              return new ItemForm2SelectorComponentBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_selector_component is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEET: {
            if ("layout/item_form2_selector_component_bottom_sheet_0".equals(tag)) {
              return new ItemForm2SelectorComponentBottomSheetBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_selector_component_bottom_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORM2SELECTORCOMPONENTBOTTOMSHEETSECTIONHEADER: {
            if ("layout/item_form2_selector_component_bottom_sheet_section_header_0".equals(tag)) {
              return new ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_selector_component_bottom_sheet_section_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORM2SELECTORCOMPONENTPLACEHOLDER: {
            if ("layout/item_form2_selector_component_placeholder_0".equals(tag)) {
              return new ItemForm2SelectorComponentPlaceholderBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_selector_component_placeholder is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORM2SELECTORCOMPONENTSELECTED: {
            if ("layout/item_form2_selector_component_selected_0".equals(tag)) {
              return new ItemForm2SelectorComponentSelectedBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_selector_component_selected is invalid. Received: " + tag);
          }
          // The shop selector empty-state layout at 83 has its own tag, distinct from the selector
          // bottom sheet tag at 79 although the names overlap.
          case  LAYOUT_ITEMFORM2SHOPSELECTORCOMPONENTBOTTOMSHEETEMPTY: {
            if ("layout/item_form2_shop_selector_component_bottom_sheet_empty_0".equals(tag)) {
              return new ItemForm2ShopSelectorComponentBottomSheetEmptyBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_shop_selector_component_bottom_sheet_empty is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFORM2TEXTCOMPONENT: {
            if ("layout/item_form2_text_component_0".equals(tag)) {
              return new ItemForm2TextComponentBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for item_form2_text_component is invalid. Received: " + tag);
          }
          // Numbers 85 to 87 close the table: the photo pager and the two toolbar layouts.
          case  LAYOUT_PAGERPHOTO: {
            if ("layout/pager_photo_0".equals(tag)) {
              return new PagerPhotoBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for pager_photo is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLBARPHOTOFRAME: {
            if ("layout/toolbar_photo_frame_0".equals(tag)) {
              return new ToolbarPhotoFrameBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_photo_frame is invalid. Received: " + tag);
          }
          // Highest number, 87; no further case exists, so a number above 87 could only come from
          // a table edit and would fall through to the null result.
          case  LAYOUT_TOOLBARPRODUCTDETAIL: {
            if ("layout/toolbar_product_detail_0".equals(tag)) {
              return new ToolbarProductDetailBindingImpl(mapper, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_product_detail is invalid. Received: " + tag);
          }
        }
      }
    }
    // Returned when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, which lets the data
    // binding library move on to another mapper, such as the one listed by collectDependencies.
    return null;
  }

  /**
   * Handles a layout whose inflation gives several root views. A null or empty array returns null
   * before any lookup. For a known layout the first view's tag must be non-null or a
   * RuntimeException is thrown; no layout here has a case for several roots, so after that check
   * the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means this mapper does not know the resource id,
    // and no tag is read then.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the remaining roots are not read, and the array was already
      // checked for null and emptiness above, so index 0 exists.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts, and for known ones whose first root has a non-null tag.
    return null;
  }

  /**
   * Lists other mappers for the library to consult alongside this one. Each call builds a new list
   * of capacity 1 holding a fresh instance of the mapper from the library's baseAdapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a bindable property number to its name from BrIdLookup. Example: 17 gives "item" and 0
   * gives "_all"; SparseArray.get returns null for numbers outside 0 to 35, such as 36 or -1.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.brIdToName.get(localId);
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag string gives the R.layout resource id of its
   * layout. Example: "layout/cell_shop_0" gives R.layout.cell_shop. A null tag, or a tag with no
   * entry, gives 0, which callers can treat as no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a missing key comes back as null and is turned into 0 below
    // instead of being unboxed.
    Integer tmpVal = LayoutTagLookup.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds 36 property names keyed 0 to 35: "_all" at 0, then the rest in alphabetical order.
   * convertBrIdToString is its only reader in the code shown.
   */
  public static final class BrIdLookup {
    /**
     * Initial capacity 36 equals the number of puts in the static block, so the SparseArray does
     * not grow while it is filled.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<>(36);
    static {
      // In the data binding library, property number 0 stands for all properties at once, which is
      // why it sits ahead of the alphabetical names.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "appearance");
      brIdToName.put(2, "backgroundAppearance");
      brIdToName.put(3, "bottomSheetAppearance");
      brIdToName.put(4, "bottomSheetExpanded");
      brIdToName.put(5, "cell");
      brIdToName.put(6, "component");
      brIdToName.put(7, "componentInfo");
      brIdToName.put(8, "fieldInfo");
      brIdToName.put(9, "fromListOrConfirm");
      brIdToName.put(10, "groupName");
      brIdToName.put(11, "imageLabelsMargin");
      brIdToName.put(12, "info");
      // Names 13 to 16 are the boolean-style properties; their numbers follow from alphabetical
      // position, so adding a name earlier in the alphabet shifts every number after it.
      brIdToName.put(13, "isLoading");
      brIdToName.put(14, "isSelected");
      brIdToName.put(15, "isSent");
      brIdToName.put(16, "isSubComponent");
      brIdToName.put(17, "item");
      brIdToName.put(18, "labelsBottomMargin");
      brIdToName.put(19, "labelsSideMargin");
      brIdToName.put(20, "onClickListener");
      brIdToName.put(21, "priceAndStockMargin");
      brIdToName.put(22, "priceInfo");
      brIdToName.put(23, "priceItem");
      brIdToName.put(24, "priceItemsGap");
      brIdToName.put(25, "readonly");
      brIdToName.put(26, "showDay");
      brIdToName.put(27, "showDivider");
      brIdToName.put(28, "showMonth");
      brIdToName.put(29, "showYear");
      brIdToName.put(30, "starCount");
      brIdToName.put(31, "subTitleAndTitleMargin");
      brIdToName.put(32, "text");
      brIdToName.put(33, "title");
      brIdToName.put(34, "titleAndPriceMargin");
      // The last entry, 35, is the highest number convertBrIdToString can resolve.
      brIdToName.put(35, "viewModel");
    }
  }

  /**
   * Maps the tag strings checked in getDataBinder back to R.layout resource ids. Every key here
   * must equal, character for character, the string its layout's case compares with; otherwise
   * getLayoutId and getDataBinder disagree about the same view.
   */
  public static final class LayoutTagLookup {
    /**
     * A HashMap built with capacity 87 gets a table of 128 slots and a resize threshold of 96 at
     * the default load factor of 0.75, so all 87 tags fit without rehashing.
     */
    public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(87);
    static {
      // Each key is "layout/" plus the layout file name plus the suffix "_0", the same form
      // getDataBinder compares against.
      layoutTagToId.put("layout/actionbar_photo_frame_0", R.layout.actionbar_photo_frame);
      layoutTagToId.put("layout/activity_pr_search_0", R.layout.activity_pr_search);
      layoutTagToId.put("layout/card_shop_detail_0", R.layout.card_shop_detail);
      layoutTagToId.put("layout/card_shop_list_0", R.layout.card_shop_list);
      layoutTagToId.put("layout/cell_barcode_reader_history_0", R.layout.cell_barcode_reader_history);
      layoutTagToId.put("layout/cell_bio_carousel_0", R.layout.cell_bio_carousel);
      layoutTagToId.put("layout/cell_bio_divided_0", R.layout.cell_bio_divided);
      layoutTagToId.put("layout/cell_bio_like_0", R.layout.cell_bio_like);
      layoutTagToId.put("layout/cell_bio_normal_0", R.layout.cell_bio_normal);
      layoutTagToId.put("layout/cell_bio_pr_divided_0", R.layout.cell_bio_pr_divided);
      layoutTagToId.put("layout/cell_bio_search_bar_0", R.layout.cell_bio_search_bar);
      layoutTagToId.put("layout/cell_book_0", R.layout.cell_book);
      layoutTagToId.put("layout/cell_coupon_detail_information_0", R.layout.cell_coupon_detail_information);
      layoutTagToId.put("layout/cell_coupon_list_0", R.layout.cell_coupon_list);
      // The ec_connect tag strings follow the layout file names, not the binding class names,
      // matching the strings the ec_connect cases test.
      layoutTagToId.put("layout/cell_ec_connect_category_child_0", R.layout.cell_ec_connect_category_child);
      layoutTagToId.put("layout/cell_ec_connect_category_parent_0", R.layout.cell_ec_connect_category_parent);
      layoutTagToId.put("layout/cell_ec_connect_color_variation_item_0", R.layout.cell_ec_connect_color_variation_item);
      layoutTagToId.put("layout/cell_ec_connect_list_grid_0", R.layout.cell_ec_connect_list_grid);
      layoutTagToId.put("layout/cell_ec_connect_related_item_0", R.layout.cell_ec_connect_related_item);
      layoutTagToId.put("layout/cell_ec_connect_size_variation_item_0", R.layout.cell_ec_connect_size_variation_item);
      layoutTagToId.put("layout/cell_music_list_0", R.layout.cell_music_list);
      layoutTagToId.put("layout/cell_notification_0", R.layout.cell_notification);
      layoutTagToId.put("layout/cell_photo_frame_0", R.layout.cell_photo_frame);
      layoutTagToId.put("layout/cell_point_card_0", R.layout.cell_point_card);
      layoutTagToId.put("layout/cell_pr_history_0", R.layout.cell_pr_history);
      layoutTagToId.put("layout/cell_pr_search_0", R.layout.cell_pr_search);
      layoutTagToId.put("layout/cell_product_detail_toolbar_0", R.layout.cell_product_detail_toolbar);
      layoutTagToId.put("layout/cell_share_menu_0", R.layout.cell_share_menu);
      layoutTagToId.put("layout/cell_shop_0", R.layout.cell_shop);
      layoutTagToId.put("layout/cell_shop_section_0", R.layout.cell_shop_section);
      // These three tags use the layout file name, not the ec_connect wording of the constants,
      // and must match the strings in cases 31 to 33.
      layoutTagToId.put("layout/content_valvilia_detail_image_0", R.layout.content_valvilia_detail_image);
      layoutTagToId.put("layout/content_valvilia_detail_price_0", R.layout.content_valvilia_detail_price);
      layoutTagToId.put("layout/content_valvilia_detail_stock_0", R.layout.content_valvilia_detail_stock);
      layoutTagToId.put("layout/dialog_image_pager_0", R.layout.dialog_image_pager);
      layoutTagToId.put("layout/dialog_notification_0", R.layout.dialog_notification);
      layoutTagToId.put("layout/fragment_arcore_augmented_image_0", R.layout.fragment_arcore_augmented_image);
      layoutTagToId.put("layout/fragment_auth_0", R.layout.fragment_auth);
      layoutTagToId.put("layout/fragment_barcode_reader_history_0", R.layout.fragment_barcode_reader_history);
      layoutTagToId.put("layout/fragment_coupon_0", R.layout.fragment_coupon);
      layoutTagToId.put("layout/fragment_coupon_detail_0", R.layout.fragment_coupon_detail);
      layoutTagToId.put("layout/fragment_ec_connect_category_child_0", R.layout.fragment_ec_connect_category_child);
      layoutTagToId.put("layout/fragment_ec_connect_free_word_search_0", R.layout.fragment_ec_connect_free_word_search);
      layoutTagToId.put("layout/fragment_ec_connect_item_detail_0", R.layout.fragment_ec_connect_item_detail);
      layoutTagToId.put("layout/fragment_ec_connect_list_0", R.layout.fragment_ec_connect_list);
      layoutTagToId.put("layout/fragment_ec_connect_search_multiple_selection_0", R.layout.fragment_ec_connect_search_multiple_selection);
      layoutTagToId.put("layout/fragment_ec_connect_search_top_0", R.layout.fragment_ec_connect_search_top);
      layoutTagToId.put("layout/fragment_form2_0", R.layout.fragment_form2);
      layoutTagToId.put("layout/fragment_form2_complete_0", R.layout.fragment_form2_complete);
      layoutTagToId.put("layout/fragment_form2_input_pager_0", R.layout.fragment_form2_input_pager);
      layoutTagToId.put("layout/fragment_form2_list_0", R.layout.fragment_form2_list);
      // Tags from here on belong to layouts with local numbers 51 to 87; this map has no such
      // split and resolves them all by the same lookup.
      layoutTagToId.put("layout/fragment_music_0", R.layout.fragment_music);
      layoutTagToId.put("layout/fragment_music_child_0", R.layout.fragment_music_child);
      layoutTagToId.put("layout/fragment_photo_frame_0", R.layout.fragment_photo_frame);
      layoutTagToId.put("layout/fragment_point_card_0", R.layout.fragment_point_card);
      layoutTagToId.put("layout/fragment_point_card_landscape_0", R.layout.fragment_point_card_landscape);
      layoutTagToId.put("layout/fragment_point_card_landscape_barcode_0", R.layout.fragment_point_card_landscape_barcode);
      layoutTagToId.put("layout/fragment_point_card_portrait_0", R.layout.fragment_point_card_portrait);
      layoutTagToId.put("layout/fragment_product_detail_0", R.layout.fragment_product_detail);
      layoutTagToId.put("layout/fragment_shop_list_0", R.layout.fragment_shop_list);
      layoutTagToId.put("layout/fragment_shop_map_0", R.layout.fragment_shop_map);
      layoutTagToId.put("layout/fragment_yappli_review_dialog_0", R.layout.fragment_yappli_review_dialog);
      layoutTagToId.put("layout/item_ec_connect_free_word_search_history_0", R.layout.item_ec_connect_free_word_search_history);
      layoutTagToId.put("layout/item_ec_connect_search_drill_down_0", R.layout.item_ec_connect_search_drill_down);
      layoutTagToId.put("layout/item_ec_connect_search_multiple_selection_0", R.layout.item_ec_connect_search_multiple_selection);
      layoutTagToId.put("layout/item_ec_connect_search_price_0", R.layout.item_ec_connect_search_price);
      layoutTagToId.put("layout/item_ec_connect_search_sale_0", R.layout.item_ec_connect_search_sale);
      layoutTagToId.put("layout/item_ec_connect_search_sort_0", R.layout.item_ec_connect_search_sort);
      layoutTagToId.put("layout/item_form2_bottom_sheet_group_0", R.layout.item_form2_bottom_sheet_group);
      layoutTagToId.put("layout/item_form2_image_component_0", R.layout.item_form2_image_component);
      layoutTagToId.put("layout/item_form2_input_address_component_0", R.layout.item_form2_input_address_component);
      layoutTagToId.put("layout/item_form2_input_date_component_0", R.layout.item_form2_input_date_component);
      layoutTagToId.put("layout/item_form2_input_date_component_keyboard_accessory_0", R.layout.item_form2_input_date_component_keyboard_accessory);
      layoutTagToId.put("layout/item_form2_input_name_component_0", R.layout.item_form2_input_name_component);
      layoutTagToId.put("layout/item_form2_input_text_component_0", R.layout.item_form2_input_text_component);
      layoutTagToId.put("layout/item_form2_list_0", R.layout.item_form2_list);
      layoutTagToId.put("layout/item_form2_list_footer_0", R.layout.item_form2_list_footer);
      layoutTagToId.put("layout/item_form2_list_header_0", R.layout.item_form2_list_header);
      layoutTagToId.put("layout/item_form2_selector_component_0", R.layout.item_form2_selector_component);
      layoutTagToId.put("layout/item_form2_selector_component_bottom_sheet_0", R.layout.item_form2_selector_component_bottom_sheet);
      layoutTagToId.put("layout/item_form2_selector_component_bottom_sheet_section_header_0", R.layout.item_form2_selector_component_bottom_sheet_section_header);
      layoutTagToId.put("layout/item_form2_selector_component_placeholder_0", R.layout.item_form2_selector_component_placeholder);
      layoutTagToId.put("layout/item_form2_selector_component_selected_0", R.layout.item_form2_selector_component_selected);
      layoutTagToId.put("layout/item_form2_shop_selector_component_bottom_sheet_empty_0", R.layout.item_form2_shop_selector_component_bottom_sheet_empty);
      layoutTagToId.put("layout/item_form2_text_component_0", R.layout.item_form2_text_component);
      layoutTagToId.put("layout/pager_photo_0", R.layout.pager_photo);
      layoutTagToId.put("layout/toolbar_photo_frame_0", R.layout.toolbar_photo_frame);
      // The 87th and last entry, giving one tag for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      layoutTagToId.put("layout/toolbar_product_detail_0", R.layout.toolbar_product_detail);
    }
  }
}
