/*
 * Draws the exit dialog, a light-gray rounded box with black text buttons for yes, rate and cancel
 * along 5/7 of the screen height, and maps taps onto rectangles around those buttons. Yes ends the
 * process, cancel sets Av.flag back to 1, and rate opens DefaultData.RateUrl. exitgametouch relies
 * on the static exittextsize and pcolored that drawexitgame sets. The dialog therefore has to be
 * drawn at least once before a touch arrives, or pcolored is still null.
 */
package com.sylaro.ratvscats;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MotionEvent;

public class ExitGame {
    /**
     * These are set on every draw and read again by exitgametouch to size the hit rectangles.
     */
    static int exittextsize;
    static Paint pcolored;
    Paint pexit = new Paint();
    Typeface tf = Typeface.createFromAsset(Av.ctx.getAssets(), "Russo_One.ttf");
	private Paint paint;
    
    public void drawexitgame(Canvas canvas)
    {
    	exittextsize = (int)F.hf(20);
    	pcolored = new Paint();
    	pexit.setColor(Color.LTGRAY);  pcolored.setColor(Color.BLACK);
    	pcolored.setTextSize(exittextsize);    	pcolored.setFlags (Paint.ANTI_ALIAS_FLAG);
    	pcolored.setTypeface(tf);
    	paint = new Paint();
    	paint.setColor(Color.RED);
		paint.setTypeface(tf);
		paint.setTextSize(Av.screenW/23);
		paint.setTextAlign(Align.CENTER);
    	// The box leaves a margin of screenW/16 on each side and covers the middle half of the
    	// screen height.
    	canvas.drawRoundRect(new RectF(Av.screenW/16, Av.screenH/4, Av.screenW - Av.screenW/16,
    			Av.screenH - Av.screenH/4), Av.screenW/16, Av.screenH/16, pexit);

    	canvas.drawText(Av.ctx.getString(R.string.wantexit), Av.screenW/2-pcolored.measureText(Av.ctx.getString(R.string.wantexit))/2,
		3*Av.screenH/8, pcolored);
    	canvas.drawText(Av.ctx.getString(R.string.yes), Av.screenW/6-pcolored.measureText(Av.ctx.getString(R.string.yes))/2, 5*Av.screenH/7, pcolored);
    	// The rate label is centered on the width of its text plus one trailing space.
    	canvas.drawText(Av.ctx.getString(R.string.rateit), Av.screenW/2-pcolored.measureText(Av.ctx.getString(R.string.rateit) + " ")/2,
    			5*Av.screenH/7, pcolored);
    	canvas.drawText(Av.ctx.getString(R.string.cancel), Av.screenW-Av.screenW/5-pcolored.measureText(Av.ctx.getString(R.string.cancel))/2,
    			5*Av.screenH/7, pcolored);
    }
    public void exitgametouch(MotionEvent event)
	{
		// Each hit rectangle runs from 1.5 text sizes above the baseline to 0.5 below it. On a
		// 480-pixel screen textsize is 20 and the baseline is about 342.9, so the rectangle spans
		// y 312 to 352.
		if(event.getAction()==MotionEvent.ACTION_DOWN)
		{	
			//exit text
					Rect t1=new Rect((int)(Av.screenW/16),(int)(5*Av.screenH/7-1.5*exittextsize),
							(int)(Av.screenW/6+pcolored.measureText(Av.ctx.getString(R.string.yes))/2),(int)(5*Av.screenH/7+.5*exittextsize));
					// System.exit ends the whole process at once.
					if(t1.contains((int)event.getX(),(int)event.getY())){System.exit(0);}
			
			//cancel text
			
					Rect t2=new Rect((int)(Av.screenW-Av.screenW/5-pcolored.measureText(Av.ctx.getString(R.string.cancel))/2),
							(int)(5*Av.screenH/7-1.5*exittextsize),
							(int)(Av.screenW-Av.screenW/16),(int)(5*Av.screenH/7+.5*exittextsize));
					// Setting flag 1 returns to the plain home page on the next frame.
					if(t2.contains((int)event.getX(),(int)event.getY())){Av.flag=1;}

			//rate text
			
					Rect t3=new Rect((int)(Av.screenW/2-pcolored.measureText(Av.ctx.getString(R.string.rateit))/2),
							(int)(5*Av.screenH/7-1.5*exittextsize),
							(int)(Av.screenW/2+pcolored.measureText(Av.ctx.getString(R.string.rateit))/2),(int)(5*Av.screenH/7+.5*exittextsize));
					if(t3.contains((int)event.getX(),(int)event.getY()))
					{
					     // An ACTION_VIEW intent hands the link to whatever app handles it.
					     Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(DefaultData.RateUrl));
					      Av.ctx.startActivity(i1);
					}
		}
	}

}
