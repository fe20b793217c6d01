package t7

import android.util.Base64
import com.google.gson.JsonParser
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.Check
import com.solsaren.poweredby.ui.CheckStatus
import com.solsaren.poweredby.ui.CheckType

/**
 * The checks of the SDK's integration: that the host app themed it, and that its authorization
 * callback hands out a partner token for this application that has not expired.
 */
class IntegrationChecklist(private val provider: IntegrationInfoProvider, private val application: android.app.Application = providerApplication(provider)) {

    /** Runs the checks; [onUpdate] gets the whole list each time a check finishes. */
    fun runChecks(onUpdate: (List<Check>) -> Unit) {
        val theme = Check(
            application.getString(R.string.check_theme),
            if (provider.hasHostTheme()) CheckStatus.Success else CheckStatus.Warning,
            CheckType.THEME
        )
        val jwtMessage = application.getString(R.string.check_jwt)
        onUpdate(listOf(theme, Check(jwtMessage, CheckStatus.Loading, CheckType.JWT)))
        provider.fetchToken { token -> onUpdate(listOf(theme, Check(jwtMessage, tokenStatus(token), CheckType.JWT))) }
    }

    private fun tokenStatus(token: String?): CheckStatus {
        token ?: return CheckStatus.Error(application.getString(R.string.check_jwt_missing))
        val claims = token.split(".").takeIf { it.size == 3 }?.let { parts ->
            runCatching { JsonParser.parseString(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))).asJsonObject }.getOrNull()
        } ?: return CheckStatus.Error(application.getString(R.string.check_jwt_malformed))
        val expiry = claims.get("exp")?.takeIf { it.isJsonPrimitive }?.asLong
        if (expiry != null && expiry * 1000 < System.currentTimeMillis()) return CheckStatus.Error(application.getString(R.string.check_jwt_expired))
        val audience = claims.get("aud")?.takeIf { it.isJsonPrimitive }?.asString
        if (audience != provider.applicationId()) return CheckStatus.Error(application.getString(R.string.check_jwt_audience))
        return CheckStatus.Success
    }

    private companion object {
        fun providerApplication(provider: IntegrationInfoProvider): android.app.Application = provider.application
    }
}
