package li.yapp.sdk.features.favorite.presentation.view

import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import li.yapp.sdk.core.util.YLImageUtil

/**
 * 画像サイズキャッシュの型情報
 */
class SizeCacheTypeToken : TypeToken<ConcurrentHashMap<String, YLImageUtil.Size>>()
