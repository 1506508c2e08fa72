// Stand-in for the Facebook Audience Network SDK, which no registry here serves: no network, no ad is shown.
package com.facebook.ads;

public interface Ad {
}
