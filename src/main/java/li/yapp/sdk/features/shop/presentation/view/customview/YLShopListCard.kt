/*
 * A shop card for the map screen that shows one shop through its own view model, with a heart
 * switch for favorites. init must run first to set the lifecycle owner, the shop data and the
 * callback. Taps and favorite toggles go out through CallBack, and setFavorite brings outside
 * changes in. Both directions keep the view model's isFavorite in line with the switch.
 */
package li.yapp.sdk.features.shop.presentation.view.customview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView
import li.yapp.sdk.databinding.CardShopListBinding
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel

class YLShopListCard : RelativeLayout {

    interface CallBack {
        fun onCardClick()
        fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String?, label: String?)
    }

    /**
     * Taken from the application when the context is an Activity whose application is a
     * BaseApplication; otherwise it is empty.
     */
    private val config: Map<String, String> =
        (((context as? Activity)?.application as? BaseApplication))?.config ?: emptyMap()
    /**
     * Attached to this view as it is inflated. This happens before any constructor body runs, so
     * each constructor can bind the view model.
     */
    private val binding: CardShopListBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.card_shop_list,
        this,
        true,
        null
    )

    val viewModel: YLShopListCardViewModel = YLShopListCardViewModel(config)

    var callBack: CallBack?= null

    constructor(context: Context) : super(context) {
        binding.viewModel = viewModel
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding.viewModel = viewModel
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding.viewModel = viewModel
    }


    fun init(fragment: YLShopMapFragment, cell: YLShopDetailData?, callBack: CallBack) {
        this.callBack = callBack
        binding.lifecycleOwner = fragment

        viewModel.apply {
            // A null cell leaves the view model's earlier data in place.
            cell?.let {
                setCell(it)
            }
        }

        binding.favoriteImage.apply {
            setLottieAnimationAssets("lottie_heart_on.json", "lottie_heart_off.json")
            // The switch starts from the view model's favorite flag as it stands after setCell.
            changeSwitchStatus(viewModel.isFavorite)
            setOnClickListener {
                onFavoriteCheckClicked(it)
            }
        }

        binding.card.setOnClickListener {
            callBack?.let {
                it.onCardClick()
            }
        }
    }

    fun setFavorite(isFavorite: Boolean) {
        with(binding.favoriteImage) {
            if(isSwitchOn() != isFavorite)
                changeSwitchStatus(isFavorite)
        }
        viewModel.isFavorite = isFavorite
    }


    private fun onFavoriteCheckClicked(v: View) {
        val id = viewModel.getId()
        // The switch's state at click time becomes the new favorite value. The cast throws if the
        // clicked view is not a YLLottieSwitchView.
        val status = (v as YLLottieSwitchView).isSwitchOn()
        val category = viewModel.getCategory()
        val label = viewModel.getLabel()

        status.let {
            viewModel.isFavorite = it
            callBack?.favoriteClick(id, it, category, label)
        }
    }

    companion object
}
