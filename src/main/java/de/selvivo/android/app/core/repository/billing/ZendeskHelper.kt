package de.selvivo.android.app.core.repository.billing

/**
 * Holds the session of the support (Zendesk) conversation that [BillingRepository.consume] hands
 * over.
 */
class ZendeskHelper {
    var sessionId: String? = null
}
