/*
 * Lets Parceler send a RealmList of Realm models through an Android Parcel: each item is wrapped
 * on write and unwrapped on read in the same order, and createCollection supplies the empty
 * RealmList to fill.
 */
package com.ys.devicemgr.model;

import android.os.Parcel;

import io.realm.RealmList;
import io.realm.RealmModel;

import org.parceler.converter.CollectionParcelConverter;

import org.parceler.Parcels;

public class RealmListParcelConverter<T extends RealmModel> extends CollectionParcelConverter<T, RealmList<T>> {
  @Override
  public void itemToParcel(T o, Parcel parcel) {
    // Each item is wrapped by Parcels, and itemFromParcel unwraps items in the same order.
    parcel.writeParcelable(Parcels.wrap(o), 0);
  }

  @Override
  public T itemFromParcel(Parcel parcel) {
    // The converter's own class loader is used to rebuild the wrapped Parcelable.
    return Parcels.unwrap(parcel.readParcelable(getClass()
                                                        .getClassLoader()));
  }

  @Override
  public RealmList<T> createCollection() {
    return new RealmList<>();
  }
}
