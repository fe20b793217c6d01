package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

import com.jaltatix.core.otp.OtpSmsBroadcastReceiver;

public final class LyftModule_SmsReceiverFactory implements d_2 {
  private final LyftModule module;

  public LyftModule_SmsReceiverFactory(LyftModule module) {
    this.module = module;
  }

  public static LyftModule_SmsReceiverFactory create(LyftModule module) {
    return new LyftModule_SmsReceiverFactory(module);
  }

  public static OtpSmsBroadcastReceiver smsReceiver(LyftModule module) {
    return c_2.c(module.smsReceiver());
  }

  @Override
  public OtpSmsBroadcastReceiver get() {
    // There are no inputs. Whether repeated get() calls return one receiver or several is decided
    // by the module, not here.
    return smsReceiver(module);
  }
}
