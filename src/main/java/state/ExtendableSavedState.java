/*
 * Saved view state that also parcels a map of named Bundles. It writes the super state, the entry
 * count, an array of keys and a typed array of Bundles, and the parcel constructor reads them back
 * in that same order. For example, {"a"→b1, "b"→b2} is written as 2, ["a","b"], [b1,b2].
 */
package state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

/** Saved state that also carries a map of named {@link Bundle}s. */
public final class ExtendableSavedState extends androidx.customview.view.AbsSavedState {

  /**
   * Keys and values are matched by index, so key i belongs to Bundle i.
   */
  public final SimpleArrayMap<String, Bundle> extras;

  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + extras
        + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The super state must come first, because the superclass constructor reads it before the
    // count.
    dest.writeParcelable(getSuperState(), flags);
    int n = extras.size();
    dest.writeInt(n);
    // Splits the map into two parallel arrays of length n, in the map's index order.
    String[] keys = new String[n];
    Bundle[] states = new Bundle[n];
    for (int i = 0; i < n; i++) {
      keys[i] = extras.keyAt(i);
      states[i] = extras.valueAt(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(states, 0);
  }

  public ExtendableSavedState(Parcel source, ClassLoader loader) {
    // The superclass consumes the super state, which leaves the parcel positioned at the count.
    super(source, loader);
    int size = source.readInt();
    String[] keys = new String[size];
    source.readStringArray(keys);
    Bundle[] states = new Bundle[size];
    source.readTypedArray(states, Bundle.CREATOR);
    // The map is sized to the count read, so an empty map comes back as an empty map with capacity
    // 0.
    extras = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      extras.put(keys[i], states[i]);
    }
  }

  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
          return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
          // Without a loader, a null class loader is passed on to the superclass.
          return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };
}
