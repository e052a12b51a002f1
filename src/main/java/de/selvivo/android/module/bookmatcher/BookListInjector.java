/*
 * Static setter that stores the given application in BookListActivity's app field.
 */
package de.selvivo.android.module.bookmatcher;

import de.selvivo.android.SelvivoApplication;

public final class BookListInjector {
  public static void injectApplication(BookListActivity target, SelvivoApplication value) {
    target.app = value;
  }
}
