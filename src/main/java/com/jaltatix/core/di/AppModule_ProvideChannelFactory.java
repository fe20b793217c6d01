/*
 * Dagger factory for Channel: get and the static provideChannel both call AppModule.provideChannel
 * and reject a null result.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.model.Channel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideChannelFactory implements Factory<Channel> {
  private final AppModule module;

  public AppModule_ProvideChannelFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideChannelFactory create(AppModule module) {
    return new AppModule_ProvideChannelFactory(module);
  }

  public static Channel provideChannel(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideChannel());
  }

  /**
   * Keeps no cache: each call goes back to the module.
   */
  @Override
  public Channel get() {
    return provideChannel(module);
  }
}
