/*
 * Declares the single method that injects dependencies into a YappliApplication.
 */
package app.di;

import li.yapp.YappliApplication;

public interface AppInjector {
    void inject(YappliApplication app);
}
