/*
 * Keeps the generic SubscriptionsResponse type at runtime for Gson's fromJson in
 * BillingSuccessListener.
 */
package de.selvivo.android.app.core.repository.billing

import com.google.gson.reflect.TypeToken
import subscription.SubscriptionsResponse

class SubscriptionPlansTypeToken internal constructor() : TypeToken<SubscriptionsResponse>()
