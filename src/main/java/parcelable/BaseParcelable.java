package parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A parcelable written as a SafeParcel object. */
public abstract class BaseParcelable extends AbstractSafeParcelable {}
