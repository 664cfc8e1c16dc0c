/*
 * Gives typed access to the eight views of the date input layout: the year, month and day
 * EditTexts with their container, the floating label, the error and info messages, and a
 * subComponents container. It also holds five bindable variables: the Field whose date parts and
 * read-only flag drive the edit fields, an Appearance, and three booleans that decide which date
 * parts are shown. The setters are abstract; the concrete binding stores each value, marks its own
 * dirty bit and schedules a rebind. The getters return the stored values directly. The static
 * inflate and bind overloads all resolve to R.layout.item_form2_input_date_component.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo;
import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout;

/**
 * Binding of R.layout.item_form2_input_date_component; ItemForm2InputDateComponentBindingImpl
 * builds it.
 */
public abstract class ItemForm2InputDateComponentBinding extends ViewDataBinding {
  /**
   * Holds the date part fields; the Impl takes it from slot 5 of the mapped views.
   */
  @NonNull
  public final LinearLayout editContainer;

  /**
   * Its text is bound both ways to the field's day, and it is hidden when showDay is false.
   */
  @NonNull
  public final EditText editDay;

  /**
   * Its text is bound both ways to the field's month, and it is hidden when showMonth is false.
   */
  @NonNull
  public final EditText editMonth;

  /**
   * Its text is bound both ways to the field's year, and it is hidden when showYear is false.
   */
  @NonNull
  public final EditText editYear;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final FloatingLabelLayout floatingLabelLayout;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final LinearLayout subComponents;

  /**
   * Supplies the year, month, day and read-only flag for the edit fields, and receives whatever
   * the user types into them.
   */
  @Bindable
  protected InputDateComponentInfo.Field mFieldInfo;

  @Bindable
  protected InputDateComponentInfo.Appearance mAppearance;

  /**
   * Defaults to false, so the first binding pass sets the year field to View.GONE until
   * setShowYear(true) is called; the same holds for month and day.
   */
  @Bindable
  protected boolean mShowYear;

  @Bindable
  protected boolean mShowMonth;

  @Bindable
  protected boolean mShowDay;

  /**
   * Parameters arrive in the order ItemForm2InputDateComponentBindingImpl reads them from its
   * bindings array.
   */
  protected ItemForm2InputDateComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout editContainer, EditText editDay, EditText editMonth,
      EditText editYear, TextView errorMessage, FloatingLabelLayout floatingLabelLayout,
      TextView infoMessage, LinearLayout subComponents) {
    // The Impl passes 0 for _localFieldCount, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.editContainer = editContainer;
    this.editDay = editDay;
    this.editMonth = editMonth;
    this.editYear = editYear;
    this.errorMessage = errorMessage;
    this.floatingLabelLayout = floatingLabelLayout;
    this.infoMessage = infoMessage;
    this.subComponents = subComponents;
  }

  public abstract void setFieldInfo(@Nullable InputDateComponentInfo.Field fieldInfo);

  @Nullable
  public InputDateComponentInfo.Field getFieldInfo() {
    // Null until setFieldInfo is called, because only that setter assigns mFieldInfo.
    return mFieldInfo;
  }

  public abstract void setAppearance(@Nullable InputDateComponentInfo.Appearance appearance);

  @Nullable
  public InputDateComponentInfo.Appearance getAppearance() {
    return mAppearance;
  }

  public abstract void setShowYear(boolean showYear);


  /**
   * Returns the stored flag, which may not yet be reflected in the view's visibility if no binding
   * pass has run.
   */
  public boolean getShowYear() {
    return mShowYear;
  }

  public abstract void setShowMonth(boolean showMonth);


  public boolean getShowMonth() {
    return mShowMonth;
  }

  public abstract void setShowDay(boolean showDay);


  public boolean getShowDay() {
    return mShowDay;
  }

  @NonNull
  public static ItemForm2InputDateComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2InputDateComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; attachToRoot decides whether the root view is added to root.
    return ViewDataBinding.<ItemForm2InputDateComponentBinding>inflateInternal(inflater, R.layout.item_form2_input_date_component, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemForm2InputDateComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForm2InputDateComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the caller must place the returned root view.
    return ViewDataBinding.<ItemForm2InputDateComponentBinding>inflateInternal(inflater, R.layout.item_form2_input_date_component, null,
        false, component);
  }

  public static ItemForm2InputDateComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForm2InputDateComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ItemForm2InputDateComponentBinding) bind(component, view, R.layout.item_form2_input_date_component);
  }
}
