// Stand-in for the ad network SDK, which no registry here serves: an ad that the app loads and shows.
package com.facebook.ads;

public interface Ad {
}
