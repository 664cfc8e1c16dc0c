/*
 * Wraps content in MaterialTheme and provides the three design locals, which otherwise throw on
 * read. Design settings come from a fixed preview value in inspection mode, or from a Hilt entry
 * point's use-case flow at runtime. Colors and typography are derived from those settings and
 * rebuilt whenever the settings state changes.
 */
package li.yapp.sdk.core.presentation.view.composable.theme

import android.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import dagger.hilt.android.EntryPointAccessors
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.composable.local.LocalApplicationDesignSettings

/**
 * SDKにおけるテーマ
 */
@Composable
public fun YappliTheme(
  colorScheme: ColorScheme = MaterialTheme.colorScheme,
  content: @Composable () -> Unit,
) {
  val designSettings: State<ApplicationDesignSettings>
  // Previews have no Hilt graph, so a remembered fixed state with a black list background and
  // divider and white titles is used instead.
  if (LocalInspectionMode.current) {
    designSettings = remember { mutableStateOf(value = defaultDesignSettings) }
  } else {
    // The entry point is resolved from the application context, because
    // EntryPointAccessors.fromApplication looks it up on the Application-level component.
    val applicationContext = LocalContext.current.applicationContext
    val entryPoint: DesignSettingsEntryPoint =
      EntryPointAccessors.fromApplication(applicationContext)
    // Until the flow emits, the state holds ApplicationDesignSettings.default; each emission
    // recomposes whatever reads designSettings.
    designSettings = entryPoint.applicationDesignSettingsUseCase
      .observe()
      .collectAsState(initial = ApplicationDesignSettings.default)
  }

  // Read here because LocalTextStyle.current is a composable getter and cannot be called inside
  // the derived-state lambda.
  val defaultTextStyle = LocalTextStyle.current
  // derivedStateOf reads designSettings.value, so a new YappliTypography is built only when that
  // state changes; defaultTextStyle keeps the value captured when this was first remembered.
  val typography = remember {
    derivedStateOf {
      YappliTypography(applicationDesignSettings = designSettings.value,
        defaultTextStyle = defaultTextStyle)
    }
  }
  val colors = remember { derivedStateOf { YappliColors(applicationDesignSettings = designSettings.value) } }
  // Providers are installed around MaterialTheme so that both it and content can read the design
  // locals.
  CompositionLocalProvider(
    LocalApplicationDesignSettings provides designSettings.value,
    LocalYappliColors provides colors.value,
    LocalYappliTypography provides typography.value,
  ) {
    MaterialTheme(
      colorScheme = colorScheme,
      content = content
    )
  }
}

/**
 * プレビュー表示用のデザイン設定
 */
private val defaultDesignSettings =
  ApplicationDesignSettings.default.let { settings ->
    settings.copy(
      list = settings.list.copy(
        backgroundColor = Color.BLACK,
        dividerColor = Color.BLACK,
        titleColor = Color.WHITE,
      ),
    )
  }
