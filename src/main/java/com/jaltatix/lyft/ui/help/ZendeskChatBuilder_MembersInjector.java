/*
 * Dagger member injector that fills two fields of a ZendeskChatBuilder: preferences and
 * sessionManager. Each is drawn from its own Provider on every injectMembers call. Preferences are
 * set before the session manager, and the static inject methods let callers set either field
 * alone.
 */
package com.jaltatix.lyft.ui.help;

import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;

import dagger.MembersInjector;

public final class ZendeskChatBuilder_MembersInjector implements MembersInjector {
    private final javax.inject.Provider preferencesProvider;
    private final javax.inject.Provider sessionManagerProvider;

    public ZendeskChatBuilder_MembersInjector(javax.inject.Provider preferencesProvider, javax.inject.Provider sessionManagerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static MembersInjector create(javax.inject.Provider preferencesProvider, javax.inject.Provider sessionManagerProvider) {
        return new ZendeskChatBuilder_MembersInjector(preferencesProvider, sessionManagerProvider);
    }

    public static void injectPreferences(ZendeskChatBuilder zendeskChatBuilder, PreferenceService preferenceService) {
        zendeskChatBuilder.preferences = preferenceService;
    }

    public static void injectSessionManager(ZendeskChatBuilder zendeskChatBuilder, SessionManager sessionManager) {
        zendeskChatBuilder.sessionManager = sessionManager;
    }

    public void injectMembers(ZendeskChatBuilder zendeskChatBuilder) {
        // Each Provider.get happens per call; a second injection on the same builder replaces both
        // fields with whatever the Providers return then.
        injectPreferences(zendeskChatBuilder, (PreferenceService) this.preferencesProvider.get());
        injectSessionManager(zendeskChatBuilder, (SessionManager) this.sessionManagerProvider.get());
    }

    public void injectMembers(Object obj) {
        // Untyped interface entry; a non-ZendeskChatBuilder argument throws ClassCastException.
        injectMembers((ZendeskChatBuilder) obj);
    }
}
