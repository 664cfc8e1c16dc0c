/*
 * Keeps the search screen's views in step with a YLPrSearchViewModel through data binding. Eight
 * LiveData fields of the view model each own one dirty bit and one observer slot; a change marks
 * its bit, and executeBindings re-reads only the values whose bits are set and pushes them into
 * the text, colour, tint and visibility of the views. The view model is read from mViewModel at
 * each pass and in each callback, so until setViewModel is called colours fall back to 0 and
 * clicks do nothing. Input flows the other way too: edits in the search field are written into
 * searchText, and clicks, focus changes and the keyboard action reach view model methods through
 * numbered callbacks.
 */
package li.yapp.sdk.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.util.binding.EditTextBindingAdapterKt;
import li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt;
import li.yapp.sdk.core.presentation.view.util.binding.ViewBindingAdapterKt;
import li.yapp.sdk.features.news.presentation.viewmodel.YLPrSearchViewModel;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.generated.callback.OnEditorActionListener;
import li.yapp.sdk.generated.callback.OnFocusChangeListener;
import li.yapp.sdk.generated.callback.OnTouchListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityPrSearchBindingImpl extends ActivityPrSearchBinding implements OnClickListener.Listener, OnFocusChangeListener.Listener, OnTouchListener.Listener, OnEditorActionListener.Listener {

    /**
     * Views that have an id but no binding expression, mapped to slots 6 to 9 of the bindings
     * array; slots 0 to 5 hold the root and the five views driven by expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Filled once for the class; every instance shares the same table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_bar_container, 6);
        sViewsWithIds.put(R.id.search_bar, 7);
        sViewsWithIds.put(R.id.result_list, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // callbacks
    @Nullable
    public final OnTouchListener mCallback10;
    /**
     * Click callback for the cancel button, installed in executeBindings on a full invalidation.
     */
    @Nullable
    public final OnClickListener mCallback9;
    /**
     * Focus callback for the search field; it forwards only the new focus state.
     */
    @Nullable
    public final OnFocusChangeListener mCallback8;
    @Nullable
    public final OnClickListener mCallback7;
    /**
     * Keyboard action callback for the search field; its boolean result is returned to the view.
     */
    @Nullable
    public final OnEditorActionListener mCallback6;
    // Inverse Binding Event Handlers
    public final InverseBindingListener searchTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Writes the edited text back into viewModel.searchText
            String searchBarTextValue = TextViewBindingAdapter.getTextString(searchBarText);
            // With no view model, or no searchText LiveData, the edit is dropped and only the view
            // keeps the text.
            YLPrSearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSearchText = viewModel.getSearchText();
                if (viewModelSearchText != null) {
                    viewModelSearchText.setValue(searchBarTextValue);
                }
            }
        }
    };
    // 0x1-0x80: the view model's live data fields, 0x100: the view model, 0x200: everything
    public long mDirtyFlags = 0xffffffffffffffffL;


    public ActivityPrSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, the five views driven by expressions and the four views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityPrSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable field slots, matching the local ids 0 to 7 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 8
            , (TextView) bindings[3]
            , (LottieAnimationView) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[1]
            , (EditText) bindings[2]
            );
        // Clears the tags the views carried in the inflated layout now that each view is held in a
        // field.
        this.cancelButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarContainer.setTag(null);
        this.resultCountText.setTag(null);
        this.searchBarIcon.setTag(null);
        this.searchBarText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 3);
        // Source ids: 1 editor action, 2 focus change, 3 cancel click, 4 result count click, 5
        // overlay touch. The click, focus and editor callbacks forward to the view model; the
        // touch callback ignores its id.
        mCallback8 = new OnFocusChangeListener(this, 2);
        mCallback10 = new OnTouchListener(this, 5);
        mCallback6 = new OnEditorActionListener(this, 1);
        mCallback7 = new OnClickListener(this, 4);
        // Runs after every callback field is set, so the first pass can install the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x200 alone is enough because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any field or view model change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((YLPrSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YLPrSearchViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass triggered by requestRebind
        // already sees the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks every value derived from the view model dirty, since 0x100 is part of each
            // field mask in executeBindings; the next pass re-reads all eight LiveData fields and
            // moves their observers to the new instance.
            mDirtyFlags |= 0x100L;
        }
        // Notifies callbacks registered on this binding that BR.viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so slot 0 is historyData,
        // 4 is resultData, and so on; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHistoryData((LiveData<YLPrSearchViewModel.Action>) object, fieldId);
            case 1 :
                return onChangeViewModelResultCount((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSearchText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCancelButtonTextColor((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelResultData((LiveData<YLPrSearchViewModel.Action>) object, fieldId);
            case 5 :
                return onChangeViewModelSearchBarIconColor((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelResultCountTextColor((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelBackgroundColor((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHistoryData(LiveData<YLPrSearchViewModel.Action> ViewModelHistoryData, int fieldId) {
        // LiveData changes arrive with fieldId BR._all; any other field id is ignored and returns
        // false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultCount(MutableLiveData<String> ViewModelResultCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(MutableLiveData<String> ViewModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelButtonTextColor(MutableLiveData<Integer> ViewModelCancelButtonTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultData(LiveData<YLPrSearchViewModel.Action> ViewModelResultData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchBarIconColor(MutableLiveData<Integer> ViewModelSearchBarIconColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultCountTextColor(MutableLiveData<Integer> ViewModelResultCountTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundColor(MutableLiveData<Integer> ViewModelBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLPrSearchViewModel viewModel = mViewModel;
        String viewModelResultCountGetValue = null;
        String viewModelSearchTextGetValue = null;
        LiveData<YLPrSearchViewModel.Action> viewModelHistoryData = null;
        LiveData<YLPrSearchViewModel.Action> viewModelResultData = null;
        int viewModelCancelButtonTextColorGetValue = 0;
        LiveData<String> viewModelResultCount = null;
        int viewModelSearchBarIconColorGetValue = 0;
        Integer viewModelSearchBarIconColorGetValue1 = null;
        YLPrSearchViewModel.Action viewModelResultDataGetValue = null;
        YLPrSearchViewModel.Action viewModelHistoryDataGetValue = null;
        int viewModelResultCountTextColorGetValue = 0;
        Integer viewModelResultCountTextColorGetValue1 = null;
        boolean viewModelHistoryDataInProgress = false;
        LiveData<String> viewModelSearchText = null;
        String resultCountTextAndroidStringPrSearchResultCountViewModelResultCountGetValue = null;
        LiveData<Integer> viewModelCancelButtonTextColor = null;
        Integer viewModelCancelButtonTextColorGetValue1 = null;
        Integer viewModelBackgroundColorGetValue = null;
        int viewModelBackgroundColorGetValue1 = 0;
        int progressBarContainerVisibility = 0;
        LiveData<Integer> viewModelResultCountTextColor = null;
        LiveData<Integer> viewModelBackgroundColor = null;
        boolean viewModelResultDataDone = false;
        boolean viewModelResultDataInProgress = false;
        int resultCountTextVisibility = 0;
        int cancelButtonVisibility = 0;
        LiveData<Integer> viewModelSearchBarIconColor = null;

        // With none of the ten low bits set, nothing below runs, because the higher bits are only
        // ever set inside this block.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x311 is history data, result data, the view model and full invalidation: the
            // progress overlay depends on both LiveData fields, so a change to either recomputes
            // it.
            if ((dirtyFlags & 0x311L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.historyData
                        viewModelHistoryData = viewModel.getHistoryData();
                    }
                    // Registers the current LiveData in slot 0, or null when there is no view
                    // model, so the slot always observes whatever the view model holds now.
                    updateLiveDataRegistration(0, viewModelHistoryData);


                    if (viewModelHistoryData != null) {
                        // read viewModel.historyData.getValue()
                        viewModelHistoryDataGetValue = viewModelHistoryData.getValue();
                    }


                    // read viewModel.historyData.getValue() == YLPrSearchViewModel.Action.InProgress
                    viewModelHistoryDataInProgress = viewModelHistoryDataGetValue == YLPrSearchViewModel.Action.InProgress;
                // 0x20000 and 0x10000 record which side of the history check was taken; 0x10000
                // tells the block after this one to look at resultData as well.
                if((dirtyFlags & 0x311L) != 0) {
                    if(viewModelHistoryDataInProgress) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // A resultCount change only reformats the count text; its colour and visibility come
            // from other bits.
            if ((dirtyFlags & 0x302L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.resultCount
                        viewModelResultCount = viewModel.getResultCount();
                    }
                    updateLiveDataRegistration(1, viewModelResultCount);


                    // A null LiveData or a null value leaves the count argument null when the
                    // string is formatted.
                    if (viewModelResultCount != null) {
                        // read viewModel.resultCount.getValue()
                        viewModelResultCountGetValue = viewModelResultCount.getValue();
                    }


                    // read @string/pr_search_result_count formatted with viewModel.resultCount.getValue()
                    resultCountTextAndroidStringPrSearchResultCountViewModelResultCountGetValue = ((resultCountText.getResources().getString(R.string.pr_search_result_count, viewModelResultCountGetValue)));
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.getSearchText();
                    }
                    updateLiveDataRegistration(2, viewModelSearchText);


                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.getValue()
                        viewModelSearchTextGetValue = viewModelSearchText.getValue();
                    }
            }
            // safeUnbox below maps a null colour to 0, so setTextColor always receives a plain
            // int.
            if ((dirtyFlags & 0x308L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.cancelButtonTextColor
                        viewModelCancelButtonTextColor = viewModel.getCancelButtonTextColor();
                    }
                    updateLiveDataRegistration(3, viewModelCancelButtonTextColor);


                    if (viewModelCancelButtonTextColor != null) {
                        // read viewModel.cancelButtonTextColor.getValue()
                        viewModelCancelButtonTextColorGetValue1 = viewModelCancelButtonTextColor.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cancelButtonTextColor.getValue())
                    viewModelCancelButtonTextColorGetValue = ViewDataBinding.safeUnbox(viewModelCancelButtonTextColorGetValue1);
            }
            // resultData decides both label visibilities here; its part in the overlay is handled
            // separately under 0x10000.
            if ((dirtyFlags & 0x310L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.resultData
                        viewModelResultData = viewModel.getResultData();
                    }
                    updateLiveDataRegistration(4, viewModelResultData);


                    if (viewModelResultData != null) {
                        // read viewModel.resultData.getValue()
                        viewModelResultDataGetValue = viewModelResultData.getValue();
                    }


                    // read viewModel.resultData.getValue() == YLPrSearchViewModel.Action.Done
                    viewModelResultDataDone = viewModelResultDataGetValue == YLPrSearchViewModel.Action.Done;
                // When resultData equals Done the count becomes visible and the cancel button
                // invisible; any other value, including null, gives the reverse.
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelResultDataDone) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // the result count shows once the search is done
                    resultCountTextVisibility = ((viewModelResultDataDone) ? (View.VISIBLE) : (View.INVISIBLE));
                // The 0x400 to 0x8000 bits only mark on the local copy which branch was taken;
                // they are not read again in this method.
                if((dirtyFlags & 0x310L) != 0) {
                    if(!viewModelResultDataDone) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // the cancel button shows until the search is done
                    cancelButtonVisibility = ((!viewModelResultDataDone) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x320L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchBarIconColor
                        viewModelSearchBarIconColor = viewModel.getSearchBarIconColor();
                    }
                    updateLiveDataRegistration(5, viewModelSearchBarIconColor);


                    if (viewModelSearchBarIconColor != null) {
                        // read viewModel.searchBarIconColor.getValue()
                        viewModelSearchBarIconColorGetValue1 = viewModelSearchBarIconColor.getValue();
                    }
                    // A null tint colour unboxes to 0, and that 0 is what reaches setImageTintList
                    // below.
                    viewModelSearchBarIconColorGetValue = ViewDataBinding.safeUnbox(viewModelSearchBarIconColorGetValue1);
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.resultCountTextColor
                        viewModelResultCountTextColor = viewModel.getResultCountTextColor();
                    }
                    updateLiveDataRegistration(6, viewModelResultCountTextColor);


                    if (viewModelResultCountTextColor != null) {
                        // read viewModel.resultCountTextColor.getValue()
                        viewModelResultCountTextColorGetValue1 = viewModelResultCountTextColor.getValue();
                    }
                    viewModelResultCountTextColorGetValue = ViewDataBinding.safeUnbox(viewModelResultCountTextColorGetValue1);
            }
            // Background colour of the root view, slot 7; with no view model or no value it
            // unboxes to 0.
            if ((dirtyFlags & 0x380L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }
                    updateLiveDataRegistration(7, viewModelBackgroundColor);


                    if (viewModelBackgroundColor != null) {
                        // read viewModel.backgroundColor.getValue()
                        viewModelBackgroundColorGetValue = viewModelBackgroundColor.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.backgroundColor.getValue())
                    viewModelBackgroundColorGetValue1 = ViewDataBinding.safeUnbox(viewModelBackgroundColorGetValue);
            }
        }

        // Reached only when history data is not InProgress, so resultData is consulted just when
        // the history alone does not already show the overlay.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resultData
                    viewModelResultData = viewModel.getResultData();
                }
                updateLiveDataRegistration(4, viewModelResultData);


                if (viewModelResultData != null) {
                    // read viewModel.resultData.getValue()
                    viewModelResultDataGetValue = viewModelResultData.getValue();
                }


                // read viewModel.resultData.getValue() == YLPrSearchViewModel.Action.InProgress
                viewModelResultDataInProgress = viewModelResultDataGetValue == YLPrSearchViewModel.Action.InProgress;
        }

        // For example, history Done with results InProgress gives VISIBLE; history InProgress
        // gives VISIBLE whatever the results are; neither InProgress gives GONE.
        if ((dirtyFlags & 0x311L) != 0) {

                // the progress overlay shows while history or results are loading
                if (viewModelHistoryDataInProgress) {
                    viewModelResultDataInProgress = true;
                }
            if((dirtyFlags & 0x311L) != 0) {
                if(viewModelResultDataInProgress) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // GONE rather than INVISIBLE, so the hidden overlay takes no space, unlike the two
                // labels, which keep theirs.
                progressBarContainerVisibility = ((viewModelResultDataInProgress) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are attached only when 0x200 is set, as after invalidateAll; passes caused by
        // field changes leave them in place.
        if ((dirtyFlags & 0x200L) != 0) {

            this.cancelButton.setOnClickListener(mCallback9);
            this.progressBarContainer.setOnTouchListener(mCallback10);
            this.resultCountText.setOnClickListener(mCallback7);
            EditTextBindingAdapterKt.setEditorActionListener(this.searchBarText, mCallback6);
            ViewBindingAdapterKt.setFocusChanedListener(this.searchBarText, mCallback8);
            // Only the after-change listener is given, so searchTextWatcher runs after each edit
            // and writes the text back into searchText.
            TextViewBindingAdapter.setTextWatcher(this.searchBarText, null, null, null, searchTextWatcher);
        }
        // Each view is written only under its own bits, so a colour change leaves text and
        // visibility untouched.
        if ((dirtyFlags & 0x310L) != 0) {

            this.cancelButton.setVisibility(cancelButtonVisibility);
            this.resultCountText.setVisibility(resultCountTextVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapterKt.setTextColor(this.cancelButton, viewModelCancelButtonTextColorGetValue, null, null);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // A new ColorDrawable is created on each background colour change; a missing colour
            // has become 0 by now.
            this.mboundView0.setBackground(new ColorDrawable(viewModelBackgroundColorGetValue1));
        }
        if ((dirtyFlags & 0x311L) != 0) {

            this.progressBarContainer.setVisibility(progressBarContainerVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.resultCountText, resultCountTextAndroidStringPrSearchResultCountViewModelResultCountGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapterKt.setTextColor(this.resultCountText, viewModelResultCountTextColorGetValue, null, null);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Image tint lists exist from API 21; on older builds the icon is left untinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.searchBarIcon.setImageTintList(ColorStateList.valueOf(viewModelSearchBarIconColorGetValue));
            }
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The value written back by searchTextWatcher comes round again here;
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // the edit does not loop.
            TextViewBindingAdapter.setText(this.searchBarText, viewModelSearchTextGetValue);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnTouch(int sourceId , View callbackArg_0, MotionEvent callbackArg_1) {
        // every touch on the progress overlay is consumed
        return true;
    }
    /**
     * Shared by both click callbacks: source id 3 is the cancel button and 4 the result count
     * text; with no view model the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        YLPrSearchViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids other than 3 and 4 fall through and do nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCancelClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onResultCountClick();
                }
                break;
            }
        }
    }
    /**
     * Passes the new focus state of the search field; the source id is not checked because only
     * one focus callback exists.
     */
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , View callbackArg_0, boolean callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        YLPrSearchViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onFocusChanged(callbackArg_1);
        }
    }
    /**
     * Returns what onSearchAction returns, so the view model decides whether the keyboard action
     * is consumed; without a view model it returns false and the action is left to default
     * handling.
     */
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId , TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        // viewModel
        YLPrSearchViewModel viewModel = mViewModel;
        // val callbackArg_2
        KeyEvent callbackArg_2viewModel = callbackArg_2;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // val callbackArg_1
        int callbackArg_1viewModel = callbackArg_1;
        // viewModel.onSearchAction(callbackArg_1, callbackArg_2)
        boolean viewModelOnSearchActionCallbackArg1CallbackArg2viewModel = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {










            viewModelOnSearchActionCallbackArg1CallbackArg2viewModel = viewModel.onSearchAction(callbackArg_1viewModel, callbackArg_2viewModel);
        }
        return viewModelOnSearchActionCallbackArg1CallbackArg2viewModel;
    }
}
