// Stand-in for Google's data transport TransportFactory, through which Firebase SDKs send their
// events to Google. Nothing is sent here.
package com.google.android.datatransport;

public interface TransportFactory {
}
