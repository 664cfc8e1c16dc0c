/*
 * Callable that, when run, reads the wrapped BarcodeDetector's moduleKey at that moment and
 * returns whatever the shared ModuleLoader.INSTANCE loads for it.
 */
package app.codec2;

import java.util.concurrent.Callable;

import modules.ModuleLoader;

public final class SourceTask implements Callable {
   public final BarcodeDetector source;

   public SourceTask(BarcodeDetector source) {
      this.source = source;
   }

   @Override
   public final Object call() {
      return ModuleLoader.INSTANCE.load(this.source.moduleKey);
   }
}
