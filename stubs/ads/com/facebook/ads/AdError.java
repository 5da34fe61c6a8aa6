// Stand-in for the ad network SDK, which no registry here serves: the error an ad listener is told of.
package com.facebook.ads;

public class AdError {
}
