/*
 * Forwards each resize of the component it listens to into ipc.changeBounds(), so the preview
 * image is re-fitted and repainted.
 */
package com.cydevia.editors;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class HandlerClass extends ComponentAdapter
{
	ImagePreviewCanvas ipc;

	public HandlerClass(ImagePreviewCanvas ipc)
	{
		this.ipc = ipc;
	}

	public void componentResized(ComponentEvent e)
	{
		ipc.changeBounds();
	}
}
