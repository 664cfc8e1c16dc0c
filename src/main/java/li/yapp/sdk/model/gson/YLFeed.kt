package li.yapp.sdk.model.gson

import androidx.annotation.Keep

/**
 * A feed whose entries carry content.
 */
@Keep
open class YLFeed<E : YLEntry> : YLCommonFeed<E>()
