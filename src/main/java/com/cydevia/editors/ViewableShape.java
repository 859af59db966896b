/*
 * Declares what a drawable, serializable shape offers: drawing onto a Graphics with an
 * ImageObserver, optionally smoothed or into an explicit rectangle, hit testing by point, bounds
 * set as doubles but read back as a Rectangle, plus an image and a stretching setting.
 */
package com.cydevia.editors;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;
import java.io.Serializable;

public interface ViewableShape extends Serializable
{
	public void draw(ImageObserver in_ImageObserver, Graphics in_Graphics);

	public void draw(boolean in_bSmooth, ImageObserver in_ImageObserver, Graphics in_Graphics);

	public void draw(ImageObserver in_ImageObserver, Graphics in_Graphics, int in_x, int in_y, int in_w, int in_h);

	public void draw(boolean in_bSmooth, ImageObserver in_ImageObserver, Graphics in_Graphics, int in_x, int in_y, int in_w, int in_h);

	public boolean contains(int in_iX, int in_iY);

	public void setBounds(double in_x, double in_y, double in_w, double in_h);

	public Rectangle getBounds();

	public void setImage(Image in_Image);

	public void setStretching(int in_xStretching);
}
