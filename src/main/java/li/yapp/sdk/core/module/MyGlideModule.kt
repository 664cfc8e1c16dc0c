/*
 * Sets up Glide for the whole app. It decodes bitmaps and GIF frames as ARGB_8888 by default. When
 * the application instance exists, it sends URL loading through the app's injected OkHttp client.
 * Glide calls applyOptions before registerComponents, so the client stored in the field is the one
 * registerComponents later reads.
 */
package li.yapp.sdk.core.module

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

import dagger.hilt.android.EntryPointAccessors

import java.io.InputStream

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.di.ApplicationEntryPoint

import okhttp3.OkHttpClient

@GlideModule
class MyGlideModule : AppGlideModule() {

    /**
     * This stays null when BaseApplication.application is null, and then Glide's default URL
     * loader stays registered.
     */
    private var okHttpClient: OkHttpClient? = null

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOptions = RequestOptions()
            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
            .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
        builder.setDefaultRequestOptions(requestOptions)

        BaseApplication.application?.let {
            val appComponent = EntryPointAccessors.fromApplication(
                it,
                ApplicationEntryPoint::class.java
            )
            okHttpClient = appComponent.okHttpClient()
        }
    }

    /**
     * Turns off reading Glide modules from the manifest, so only this annotated module applies.
     */
    override fun isManifestParsingEnabled() = false
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        okHttpClient?.let {
            // Replacing puts the OkHttp loader for GlideUrl in place of the loaders already
            // registered.
            registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(it))
        }
    }
}
