// Stand-in for Google Cast's SessionProvider: a kind of session beside Cast's own.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
