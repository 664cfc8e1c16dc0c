/*
 * Builds the date input binding. mapBindings fills nine slots; the constructor passes them to the
 * parent and installs three inverse listeners that copy typed text back into the current Field.
 * Each of the five variables has its own dirty bit from 0x1 to 0x10, and 0x20 marks a full pass.
 * executeBindings clears the mask under the lock. It then applies only the groups whose mask
 * overlaps it: text and enabled state from the field, text watchers, and the visibility of each
 * date part.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo;
import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout;

/**
 * Builds ItemForm2InputDateComponentBinding from the tagged views of
 * R.layout.item_form2_input_date_component.
 */
public class ItemForm2InputDateComponentBindingImpl extends ItemForm2InputDateComponentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are found by id; slots 1 to 3, the year, month and day fields, are found by
        // their binding tags and so are not listed here.
        sViewsWithIds.put(R.id.floating_label_layout, 4);
        sViewsWithIds.put(R.id.edit_container, 5);
        sViewsWithIds.put(R.id.error_message, 6);
        sViewsWithIds.put(R.id.info_message, 7);
        sViewsWithIds.put(R.id.sub_components, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // bit 5: everything; bits below: the variables in declaration order
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemForm2InputDateComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the tagged edit fields at 1 to 3 and the id-only views at 4
        // to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemForm2InputDateComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The year comes from slot 1, the month from 2 and the day from 3, while the parent takes
        // the day before the month and the year.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (TextView) bindings[6]
            , (FloatingLabelLayout) bindings[4]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to find these fields.
        this.editYear.setTag(null);
        this.editMonth.setTag(null);
        this.editDay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Two-way binding of each part's text with the field's year, month and day.
    private final androidx.databinding.InverseBindingListener editYearTextAttrChanged = () -> {
        // mFieldInfo is read when the listener fires, so it follows a later setFieldInfo, and
        // input is dropped while no field is set.
        InputDateComponentInfo.Field field = mFieldInfo;
        // getTextString hands over the text as a String; it is not parsed or checked here.
        if (field != null) field.setYear(TextViewBindingAdapter.getTextString(editYear));
    };
    /**
     * Same as the year listener, writing the month part.
     */
    private final androidx.databinding.InverseBindingListener editMonthTextAttrChanged = () -> {
        InputDateComponentInfo.Field field = mFieldInfo;
        if (field != null) field.setMonth(TextViewBindingAdapter.getTextString(editMonth));
    };
    /**
     * Same as the year listener, writing the day part.
     */
    private final androidx.databinding.InverseBindingListener editDayTextAttrChanged = () -> {
        InputDateComponentInfo.Field field = mFieldInfo;
        if (field != null) field.setDay(TextViewBindingAdapter.getTextString(editDay));
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies above the five variable bits 0x1 to 0x10, so every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fieldInfo == variableId) {
            setFieldInfo((InputDateComponentInfo.Field) variable);
        }
        else if (BR.appearance == variableId) {
            setAppearance((InputDateComponentInfo.Appearance) variable);
        }
        else if (BR.showYear == variableId) {
            // safeUnbox turns a null Boolean into false, so setting null hides that part instead
            // of throwing.
            setShowYear(safeUnbox((Boolean) variable));
        }
        else if (BR.showMonth == variableId) {
            setShowMonth(safeUnbox((Boolean) variable));
        }
        else if (BR.showDay == variableId) {
            setShowDay(safeUnbox((Boolean) variable));
        }
        else {
            // False tells the caller that no variable with that id exists in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFieldInfo(@Nullable InputDateComponentInfo.Field FieldInfo) {
        this.mFieldInfo = FieldInfo;
        synchronized(this) {
            // Bit 0x1 triggers the text and enabled block, whose mask is 0x21.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fieldInfo);
        super.requestRebind();
    }

    public void setAppearance(@Nullable InputDateComponentInfo.Appearance Appearance) {
        this.mAppearance = Appearance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.appearance);
        super.requestRebind();
    }

    public void setShowYear(boolean ShowYear) {
        this.mShowYear = ShowYear;
        synchronized(this) {
            // Only the mask 0x24 covers this bit, so setting it refreshes the year's visibility
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showYear);
        super.requestRebind();
    }

    public void setShowMonth(boolean ShowMonth) {
        this.mShowMonth = ShowMonth;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showMonth);
        super.requestRebind();
    }

    public void setShowDay(boolean ShowDay) {
        this.mShowDay = ShowDay;
        synchronized(this) {
            // Bit 0x10 reaches only the mask 0x30, which is the day's visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showDay);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock, so a setter running at the same
            // time either lands in this pass or leaves a bit for the next.
            mDirtyFlags = 0;
        }
        InputDateComponentInfo.Field fieldInfo = mFieldInfo;
        InputDateComponentInfo.Appearance appearance = mAppearance;
        boolean showYear = mShowYear;
        boolean showMonth = mShowMonth;
        boolean showDay = mShowDay;
        boolean readonly = false;
        // For example, after setFieldInfo alone the mask is 0x1, and 0x1 & 0x21 is nonzero, so
        // this block reruns while the watcher block, which needs 0x20, is skipped.
        if ((dirtyFlags & 0x21L) != 0) {
            // a read-only field takes no input
            readonly = fieldInfo != null && fieldInfo.getReadonly();
            // With a null field, readonly stays false, so all three parts remain enabled until a
            // read-only field is bound.
            this.editYear.setEnabled(!readonly);
            this.editMonth.setEnabled(!readonly);
            this.editDay.setEnabled(!readonly);
            // TextViewBindingAdapter.setText leaves the view untouched when its content is
            // unchanged, so writing back a value the listener just stored does not start a loop.
            TextViewBindingAdapter.setText(this.editYear, fieldInfo != null ? fieldInfo.getYear() : null);
            TextViewBindingAdapter.setText(this.editMonth, fieldInfo != null ? fieldInfo.getMonth() : null);
            TextViewBindingAdapter.setText(this.editDay, fieldInfo != null ? fieldInfo.getDay() : null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are attached only on a full pass; the listener objects are final, so one
            // installation lasts as long as the binding.
            TextViewBindingAdapter.setTextWatcher(this.editYear, null, null, null, editYearTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editMonth, null, null, null, editMonthTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editDay, null, null, null, editDayTextAttrChanged);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // For example, setShowYear(true) leaves 0x4, and 0x4 & 0x24 is nonzero, so only this
            // visibility is refreshed.
            this.editYear.setVisibility(showYear ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.editMonth.setVisibility(showMonth ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // GONE rather than INVISIBLE means a hidden part takes no space in the layout.
            this.editDay.setVisibility(showDay ? View.VISIBLE : View.GONE);
        }
    }
}
