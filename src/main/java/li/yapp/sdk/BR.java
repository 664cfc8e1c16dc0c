/*
 * Gives each data-binding variable used by the module's layouts a fixed integer id, so bindings
 * and change notifications refer to variables by number instead of by name. _all is 0, and the
 * named variables follow it in alphabetical order of their names.
 */
package li.yapp.sdk;

/**
 * Ids of the bindable variables of this module's layouts; _all stands for every property at once.
 * DataBinderMapperImpl.BrIdLookup names them back.
 */
public class BR {
  public static final int _all = 0;

  /**
   * Ids run from 1 to 35 in alphabetical order, so a new variable placed between two names shifts
   * every later id. Code should therefore use these constants, not literal numbers.
   */
  public static final int appearance = 1;

  public static final int backgroundAppearance = 2;

  public static final int bottomSheetAppearance = 3;

  public static final int bottomSheetExpanded = 4;

  public static final int cell = 5;

  public static final int component = 6;

  public static final int componentInfo = 7;

  public static final int fieldInfo = 8;

  public static final int fromListOrConfirm = 9;

  public static final int groupName = 10;

  public static final int imageLabelsMargin = 11;

  public static final int info = 12;

  public static final int isLoading = 13;

  public static final int isSelected = 14;

  public static final int isSent = 15;

  public static final int isSubComponent = 16;

  public static final int item = 17;

  public static final int labelsBottomMargin = 18;

  public static final int labelsSideMargin = 19;

  public static final int onClickListener = 20;

  public static final int priceAndStockMargin = 21;

  public static final int priceInfo = 22;

  public static final int priceItem = 23;

  public static final int priceItemsGap = 24;

  public static final int readonly = 25;

  public static final int showDay = 26;

  public static final int showDivider = 27;

  public static final int showMonth = 28;

  public static final int showYear = 29;

  public static final int starCount = 30;

  public static final int subTitleAndTitleMargin = 31;

  public static final int text = 32;

  public static final int title = 33;

  public static final int titleAndPriceMargin = 34;

  public static final int viewModel = 35;
}
