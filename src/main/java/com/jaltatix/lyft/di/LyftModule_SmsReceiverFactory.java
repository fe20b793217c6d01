/*
 * Supplies the OtpSmsBroadcastReceiver from LyftModule with no other dependencies, calling the
 * module on every get().
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.jaltatix.core.otp.OtpSmsBroadcastReceiver;

public final class LyftModule_SmsReceiverFactory implements Factory<OtpSmsBroadcastReceiver> {
  private final LyftModule module;

  public LyftModule_SmsReceiverFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_SmsReceiverFactory create(LyftModule module) {
    return new LyftModule_SmsReceiverFactory(module);
  }

  public static OtpSmsBroadcastReceiver smsReceiver(LyftModule module) {
    // A null receiver from the module surfaces as NullPointerException here, so injection sites
    // never see null.
    return Preconditions.checkNotNullFromProvides(module.smsReceiver());
  }

  @Override
  public OtpSmsBroadcastReceiver get() {
    return smsReceiver(module);
  }
}
