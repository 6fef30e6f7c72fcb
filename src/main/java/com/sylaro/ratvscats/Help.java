/*
 * Draws the help screen: the background, the shared panel, a centred title and the help text laid
 * out one character at a time. Rows break on '$' markers in the string resource.
 */
package com.sylaro.ratvscats;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;
import android.graphics.Typeface;

public class Help {
	  public static  Paint paintrect=new Paint(); 
	  public static  Paint  painthelp=new Paint(); 
	  private Paint showhelppaint=new Paint();
	  private Typeface tf= Typeface.createFromAsset(Av.ctx.getAssets(), "Russo_One.ttf");
	   public   static Paint p;
	   
	public Help() {
		
	}
	public void DrawHelp(Canvas c){
		p=new Paint();
		int textsize1=(int)F.hf(30);
		p.setTypeface(tf);
		p.setColor(Color.BLACK);
		p.setFlags(Paint.ANTI_ALIAS_FLAG);
		p.setTextSize(textsize1);
		
		showhelppaint.setColor(Color.BLACK);
		showhelppaint.setTextSize(F.wf(15));
		showhelppaint.setTextAlign(Align.CENTER);
		showhelppaint.setTypeface(tf);
		
		paintrect.setColor(Color.LTGRAY);
		painthelp.setColor(Color.BLACK);
		painthelp.setTextSize(F.wf(15));
		painthelp.setTextAlign(Align.CENTER);
		painthelp.setTypeface(tf);
		
		c.drawBitmap(Av.playbackground, F.wf(0), F.hf(0), MainActivity.clear);
		
		c.drawRoundRect(new RectF(F.wf(10), F.hf(125), F.wf(310), F.hf(350) ), F.wf(20), F.hf(20), HomePage.panelpaint);
		
		// The title is centred by subtracting half its measured width. It uses the static p at
		// text size F.hf(30), and the local p declared below shadows that field for the body text.
		c.drawText(Av.ctx.getString(R.string.helptitle), Av.screenW/2-p.measureText(Av.ctx.getString(R.string.helptitle))/2, F.hf(175), p);
		int textsize=(int)F.wf(15);
		    Paint p=new Paint();
			
			p.setTypeface(tf);
			p.setColor(Color.BLACK);
			p.setFlags(Paint.ANTI_ALIAS_FLAG);
			
			String str=Av.ctx.getString(R.string.help);
		    
			p.setTextSize(textsize);
			
			
			
	        int xv1=0;
	        int yv1=textsize;
	        // '$' starts a new line; the character right after it is skipped
	        for(int i=0;i<Av.ctx.getString(R.string.help).length();i++){
	        	
	        	if(str.charAt(i)=='$'){
				}else{
	        	
	        	// Each character is drawn with a leading space, but the pen advances only by the
	        	// width of the character itself. For example, "ab$Xcd" draws a and b on the first
	        	// row, skips X, and draws c and d one row lower, starting again at xv1 = 0.
	        	c.drawText(" "+Av.ctx.getString(R.string.help).charAt(i), xv1+F.wf(11.5f), Av.screenH/3+yv1+textsize*4, p);
				xv1=(int) (xv1+p.measureText(Av.ctx.getString(R.string.help).charAt(i)+""));
	        	}
	        	if(Av.ctx.getString(R.string.help).charAt(i)=='$'){
				i++;
				yv1=yv1+textsize;
				xv1=0;
				}
	        }

	}
	

}
