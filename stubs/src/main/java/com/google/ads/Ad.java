// A stand-in for the ad service that loads no ad; it's not rebuilt.
package com.google.ads;

/** Something that shows ads. */
public interface Ad
{
}
