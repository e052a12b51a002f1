/*
 * Realm transaction that stores a purchase token together with its ProductItem through
 * PaymentUserData.save.
 */
package de.selvivo.android.app.core.repository.billing;

import de.selvivo.android.model.PaymentUserData;

import io.realm.Realm;

import y8.ProductItem;

public final class SaveSubscriptionTransaction implements Realm.Transaction {
  public final Realm realm;
  public final String token;
  public final ProductItem subscription;

  public SaveSubscriptionTransaction(Realm realm, String token, ProductItem subscription) {
    this.realm = realm;
    this.token = token;
    this.subscription = subscription;
  }

  @Override
  public void execute(Realm transactionRealm) {
    // The save uses the realm passed to the constructor, not the transactionRealm that Realm hands
    // to execute.
    PaymentUserData.save(realm, token, subscription);
  }
}
