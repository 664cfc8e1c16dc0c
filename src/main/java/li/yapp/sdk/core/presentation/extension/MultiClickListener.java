/*
 * Serves as one click listener for four unrelated actions, picking the action by the id given at
 * construction and casting target and argument to the types that action expects. Ids 0, 1 and 2
 * reset the application warning, open the e-book reader and pick a form select item; any other id
 * runs the photo cell callback.
 */
package li.yapp.sdk.core.presentation.extension;

import android.view.View;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity;
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem;
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell;
import li.yapp.sdk.features.photo.presentation.view.adapter.CellPhotoAdapter;
import li.yapp.sdk.model.YLRedirectConfig;

public final class MultiClickListener implements View.OnClickListener {

    // selects which of the shared click handlers runs
    public final int id;
    /**
     * The types of target and argument depend on id and are not checked until onClick casts them,
     * so a mismatched pair fails with ClassCastException on click.
     */
    public final Object target;
    public final Object argument;

    public MultiClickListener(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        Object argument = this.argument;
        Object target = this.target;
        switch (id) {
            // Reached for every id other than 0, 1 and 2, so an unknown id is handled as a photo
            // cell click with the cell as argument.
            default: {
                CellPhotoAdapter.ViewHolder viewHolder = (CellPhotoAdapter.ViewHolder) target;
                YLPhotoCell yLPhotoCell = (YLPhotoCell) argument;
                int stable = CellPhotoAdapter.ViewHolder.$stable;
                // The cell object is handed to the view holder's click callback as-is.
                viewHolder.getOnClick().invoke(yLPhotoCell);
                break;
            }
            case 2: {
                InputSelectComponentItem inputSelectComponentItem = (InputSelectComponentItem) target;
                SelectComponentInfo.Item item = (SelectComponentInfo.Item) argument;
                int stable = InputSelectComponentItem.$stable;
                // The selection is made by the item's id, not by passing the item object.
                inputSelectComponentItem.selectItem(item.getId());
                break;
            }
            case 1: {
                YLBookDetailFragment yLBookDetailFragment = (YLBookDetailFragment) target;
                YLBookDetailJSON.Entry entry = (YLBookDetailJSON.Entry) argument;
                // Builds a redirect from the fragment with the chosen entry, aimed at
                // YLBookReaderActivity, and starts it.
                YLRedirectConfig.Companion.from(yLBookDetailFragment).entry(entry).activityClass(YLBookReaderActivity.class).redirect();
                break;
            }
            case 0: {
                BaseApplication baseApplication = (BaseApplication) target;
                View.OnClickListener onClickListener = (View.OnClickListener) argument;
                // The warning target is set to NONE before the wrapped listener runs, so that
                // listener sees the cleared state.
                baseApplication.setWarningTarget(SnackbarWarningTarget.NONE);
                onClickListener.onClick(view);
            }
        }
    }
}
