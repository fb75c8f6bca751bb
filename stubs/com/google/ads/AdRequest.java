// Stand-in for the old AdMob SDK's AdRequest: ad services are not rebuilt here.
package com.google.ads;

public class AdRequest {
	public enum Gender {
		FEMALE
	}

	/**
	 * The gender is dropped here; the SDK's AdRequest keeps it for targeting.
	 */
	public AdRequest setGender(Gender gender) {
		return this;
	}
}
