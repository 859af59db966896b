package com.cydevia.editors;

/**
 * HORZ and VERT are bit flags and BOTH is their OR. AUTOFIT lies outside both.
 */
public class ImageStretch {
	// no stretching
	public final static int NONE = 0x00;
	// stretch horizontally
	public final static int HORZ = 0x01;
	// stretch vertically
	public final static int VERT = 0x02;
	// stretch both horizontally and vertically
	public final static int BOTH = 0x03;
	// auto stretch
	public final static int AUTOFIT = 0x04;

	public final static int DEFAULT = AUTOFIT ;
}
