package ads.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Mutable builder. Unless set, childDirectedTag and requestProfile stay at -1 and pageUrl stays
 * null.
 */
@ParametersAreNonnullByDefault
public final class AdRequestBuilder {
  public Bundle extras = new Bundle();
  public List keywords = new ArrayList();
  public boolean forceTestMode = false;
  public int childDirectedTag = -1;
  
  public final Bundle customTargeting = new Bundle();
  
  public final Bundle mediationExtras = new Bundle();
  
  public final ArrayList categoryExclusions = new ArrayList();
  
  public int requestProfile = -1;
  
  public String pageUrl = null;
  
  public final ArrayList contentUrls = new ArrayList();
  
  public int timeoutMillis = 60000;
  
  /**
   * Bundles and lists go in by reference, so later changes to this builder show up in the built
   * parcel. The version code is fixed at 8. The parcel has no field for timeoutMillis.
   */
  public final AdRequestParcel build() {
    return new AdRequestParcel(8, -1L, this.extras, this.childDirectedTag, this.keywords, false, -1, false, null, null, null, null, this.customTargeting, this.mediationExtras, this.categoryExclusions, null, null, this.forceTestMode, null, -1, null, this.contentUrls, this.requestProfile, this.pageUrl);
  }
}
