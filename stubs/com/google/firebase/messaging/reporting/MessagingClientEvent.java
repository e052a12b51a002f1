// Stand-in for Firebase Cloud Messaging's MessagingClientEvent: the delivery report that the SDK
// would send to Google. Only the type is used here, and no report is ever made.
package com.google.firebase.messaging.reporting;

public final class MessagingClientEvent {
    private MessagingClientEvent() {
    }
}
