package app.coroutines

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import app.coroutines.e_2
import app.coroutines.f_2

object MainThreadHandler {
  const val ZERO = 0
  @Volatile
  private var choreographer: Choreographer? = null

  init {
    // The main-thread dispatcher is built here, but the result is not kept.
    kotlin.runCatching { e_2(createHandler(Looper.getMainLooper())) }.getOrNull() as f_2?
  }

  @JvmStatic
  fun createHandler(looper: Looper): Handler {
    // Handler.createAsync is looked up by reflection. Any failure thrown here is swallowed by
    // runCatching in init.
    return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
  }
}
