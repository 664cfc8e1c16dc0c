package li.yapp.sdk.core.presentation.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * Provide a way to manage and bind data to views in Gson objects.
 *
 * @param T A gson objects that the adapter wishes to use
 * @property activity The activity associated with the adapter.
 */
abstract class YLGsonFeedAdapter<T : YLCommonEntry>(protected val activity: Activity) :
    BaseAdapter() {

    protected var inflater: LayoutInflater =
        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Subclasses replace this list wholesale; the adapter does not notify of changes by itself.
     */
    var listItems: List<T> = ArrayList()

    //Returns the data item associated with the specified position in the data set.
    override fun getItem(i: Int): T? {
        // An index past the end gives null instead of throwing; a negative index is not guarded.
        return if (listItems.size > i) listItems[i] else null
    }

    /**
     *Returns the number of items in the data set represented by this Adapter.
     */
    override fun getCount(): Int {
        return listItems.size
    }

    /**
     *Returns the row id associated with the specified position in the list.
     */
    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0
    }

    abstract override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View
}
