package com.sylaro.ratvscats;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The game loop: while running, each pass locks the holder's canvas, has the Av draw one frame on
 * it and posts it. Av.draw is the game's tick.
 */
public class GameThread extends Thread {

	private SurfaceHolder surfaceHolder;
	private Av av;
	private volatile boolean running;

	public GameThread(SurfaceHolder surfaceHolder, Av av) {
		this.surfaceHolder = surfaceHolder;
		this.av = av;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running)
		{
			Canvas c = surfaceHolder.lockCanvas();
			if (c == null)
			{	continue;	}
			try
			{
				synchronized (surfaceHolder)
				{	av.draw(c);	}
			}
			finally
			{
				surfaceHolder.unlockCanvasAndPost(c);
			}
		}
	}
}
