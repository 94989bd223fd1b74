package app.core2;

import android.content.Context;

/** A service bound to a context. */
public final class ServiceImpl {

  public final Context context;

  public ServiceImpl(Context context) {
    this.context = context;
  }
}
