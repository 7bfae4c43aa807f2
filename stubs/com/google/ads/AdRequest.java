// Stand-in for the ad service's AdRequest: no registry serves the ad library; this request carries
// nothing, as CellPhoneNumber sets nothing on it.
package com.google.ads;

public class AdRequest {
}
