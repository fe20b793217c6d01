/*
 * Supplies the ThreadPolicyService from AppServiceModule.providesThreadPolicyService, with no
 * injected inputs. The get method delegates to the static method, and the result is the first
 * element passed when the pluggable-services array is assembled.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.pluggable.service.ThreadPolicyService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppServiceModule_ProvidesThreadPolicyServiceFactory implements Factory<ThreadPolicyService> {
  private final AppServiceModule module;

  public AppServiceModule_ProvidesThreadPolicyServiceFactory(AppServiceModule module) {
    this.module = module;
  }

  public static AppServiceModule_ProvidesThreadPolicyServiceFactory create(AppServiceModule module) {
    return new AppServiceModule_ProvidesThreadPolicyServiceFactory(module);
  }

  public static ThreadPolicyService providesThreadPolicyService(AppServiceModule module) {
    // If the module returns null, NullPointerException is thrown here instead of passing null into
    // the services array.
    return Preconditions.checkNotNullFromProvides(module.providesThreadPolicyService());
  }

  @Override
  public ThreadPolicyService get() {
    // Nothing is cached here, so each get call reaches the module method again.
    return providesThreadPolicyService(module);
  }
}
