/*
 * Draws the About screen. It fills the whole screen with the home page's panel paint, puts a
 * larger title a quarter of the way down, and then stacks four centered lines near the vertical
 * middle. Every size comes from F.hf. The constructor loads its font through Av.ctx, so the Av
 * view must already exist.
 */
package com.sylaro.ratvscats;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class About {

	/**
	 * The Paint is static and shared, and it gets a new typeface, color, flags and size on every
	 * call.
	 */
	public static Paint p;
	Typeface typeface;

	public About()

	{
		p = new Paint();
		typeface = Typeface.createFromAsset(Av.ctx.getAssets(),"Russo_One.ttf");

	}
    
	public void DrawAbout(Canvas canvas)

	{int textsize = (int)F.hf(20);
		p.setTypeface(typeface); 
	    p.setColor(Color.BLACK);
	    p.setFlags(Paint.ANTI_ALIAS_FLAG);
	    p.setTextSize(textsize);
	    Paint foreground= new Paint();
	    foreground.setColor(Color.LTGRAY);
		canvas.drawRect(0,0,Av.screenW,Av.screenH,HomePage.panelpaint);
		
		p.setTextSize(F.hf(30));
		canvas.drawText(Av.ctx.getString(R.string.about), Av.screenW/2-p.measureText(Av.ctx.getString(R.string.about))/2, Av.screenH/4, p);
		p.setTextSize(textsize);
		// Each line's baseline is k*textsize+1+(screenH-7*textsize)/2. On a 480-pixel-high screen
		// textsize is 20 and the offset is 170, so this line sits at y=211 and the next at y=231.
		canvas.drawText(Av.ctx.getString(R.string.app_name), Av.screenW/2-p.measureText(Av.ctx.getString(R.string.app_name))/2, 2*textsize+1+(Av.screenH-textsize*7)/2, p);
		canvas.drawText("License Version 1.2", Av.screenW/2-p.measureText("License Version 1.2")/2, 3*textsize+1+(Av.screenH-textsize*7)/2, p);
		p.setTextSize(F.hf(17));
		canvas.drawText("Powered by Example Works", Av.screenW/2-p.measureText("Powered by Example Works")/2, 4*textsize+1+(Av.screenH-textsize*7)/2, p);
		p.setTextSize(F.hf(15));
		canvas.drawText("Email:info@exampleworks.example", Av.screenW/2-p.measureText("Email:info@exampleworks.example")/2, 5*textsize+1+(Av.screenH-textsize*7)/2, p);
		
		
	}

}
