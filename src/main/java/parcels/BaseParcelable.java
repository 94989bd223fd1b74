package parcels;

/** parcelable.BaseParcelable under the name the measurement parcels use. */
public abstract class BaseParcelable extends parcelable.BaseParcelable {}
