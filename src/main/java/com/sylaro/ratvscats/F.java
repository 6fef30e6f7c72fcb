/*
 * Scales 320x480 design units to pixels, so hf(240) gives 400 on an 800-pixel-high screen.
 */
package com.sylaro.ratvscats;

public class F{
	public static float wf(float x) {
		return x/320*Av.screenW;
	}
	
	public static float hf(float y) {
		return y/480*Av.screenH;
	}
}
