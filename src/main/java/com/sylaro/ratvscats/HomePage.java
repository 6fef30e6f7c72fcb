/*
 * Draws the home screen and turns taps on it into screen changes. DrawHomePage sets the static
 * paints that other screens reuse, shows the best and current scores, and places the play, help,
 * about and more-apps bitmaps. TouchHomePage rebuilds a hit area around the centre of each bitmap
 * from the same offsets used to draw it, and acts on a finger release inside that area. The hit
 * tests are independent ifs, so a release inside two overlapping areas triggers both.
 */
package com.sylaro.ratvscats;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MotionEvent;

public class HomePage {
    public static Paint circlepaint=new Paint();
	private int touchx,touchy;
	public static Paint paint3=new Paint();
	public static Paint panelpaint=new Paint();
    Circ circ;
    private Typeface tf= Typeface.createFromAsset(Av.ctx.getAssets(), "Russo_One.ttf");
	public HomePage() {
		
		
		}
		
	public void DrawHomePage(Canvas c){
		
		// panelpaint is static and fills the pause, help, about and replay panels. Its color is only
		// set here.
		panelpaint.setARGB(225,146,201,252);
		paint3.setColor(Color.BLACK);
		paint3.setTextSize(F.wf(8));
		paint3.setTextAlign(Align.CENTER);
		paint3.setTypeface(tf);
		
		circlepaint.setColor(Color.GREEN);
		circlepaint.setStyle(Paint.Style.STROKE);
		circlepaint.setStrokeWidth(6f);
		
		
		
		c.drawBitmap(Av.background, F.wf(0), F.hf(0), MainActivity.clear);
		c.drawBitmap(Av.scoreshow, F.wf(2), F.hf(270), MainActivity.clear);
		c.drawBitmap(Av.scoreshow, F.wf(238), F.hf(270), MainActivity.clear);
		
		c.drawText(Av.ctx.getString(R.string.bestscore), F.wf(42), F.hf(312), paint3);
		
		// The best-score slot shows MainActivity.bestScore, which saveState/getState hold at the
		// larger of the stored value and Av.score.
		c.drawText(""+MainActivity.bestScore,F.wf(42), F.hf(322), paint3);
		
		c.drawText(Av.ctx.getString(R.string.currentscore), F.wf(278), F.hf(312), paint3);
		
		c.drawText(""+Av.score,F.wf(278), F.hf(322), paint3);
		
		// The play button is centred on the screen, so its hit area in TouchHomePage is centred at
		// (screenW/2, screenH/2).
		c.drawBitmap(Av.play, Av.screenW/2-Av.play.getWidth()/2, Av.screenH/2-Av.play.getHeight()/2, MainActivity.clear);
		// The three lower buttons share the bottom offset F.hf(48) and differ only in their right
		// offsets of 25, 120 and 215. TouchHomePage repeats these offsets, so a change here must
		// be mirrored there.
		c.drawBitmap(Av.help, Av.screenW-Av.help.getWidth()-F.wf(25), Av.screenH-Av.help.getHeight()-F.hf(48), MainActivity.clear);
		c.drawBitmap(Av.about, Av.screenW-Av.about.getWidth()-F.wf(120), Av.screenH-Av.about.getHeight()-F.hf(48), MainActivity.clear);
		c.drawBitmap(Av.moreapps, Av.screenW-Av.moreapps.getWidth()-F.wf(215), Av.screenH-Av.moreapps.getHeight()-F.hf(48), MainActivity.clear);
		
	}
	public void TouchHomePage(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_UP)
		   {
		   touchx=(int)event.getX();
		   touchy=(int)event.getY();
          Circ hitboxtest=new Circ(Av.screenW/2, Av.screenH/2, F.wf(43));
          if(hitboxtest.contains(touchx, touchy)){
        	Av.flag=2;
        	 Av.bfirstblock=true;
        	 Av.bforthblock=true;
		 	// Starting from here zeroes the score, while resuming from GamePaused keeps it.
		 	Av.score=0;
		 	Av.bupdatescore=true;
			Av.bupdatereset=true;
          
          }
          
          // Each centre is the drawn top-left corner plus half the bitmap size.
          Circ hitboxtest2=new Circ((int) (Av.screenW-Av.help.getWidth()-F.wf(25)+Av.help.getWidth()/2) , (int) (Av.screenH-Av.help.getHeight()-F.hf(48)+Av.help.getHeight()/2), (int)F.wf(34));
          if(hitboxtest2.contains(touchx, touchy)){
         
        	 Av.flag=6;
          
          }
          
          Circ hitboxtest3=new Circ((int) (Av.screenW-Av.about.getWidth()-F.wf(120)+Av.about.getWidth()/2),(int) (Av.screenH-Av.about.getHeight()-F.hf(48)+Av.about.getHeight()/2),(int)F.wf(34));
          if(hitboxtest3.contains(touchx, touchy)){
        	  Av.flag=5;
          
          }
          
		  Circ hitboxtest4=new Circ((int) (Av.screenW-Av.moreapps.getWidth()-F.wf(215)+Av.moreapps.getWidth()/2) , (int) (Av.screenH-Av.moreapps.getHeight()-F.hf(48)+Av.moreapps.getHeight()/2), (int)F.wf(34));
		  
		  if(hitboxtest4.contains(touchx, touchy)){
		  
			Av.bmoreapps=true;
			// For any other cid the target is DefaultData.defaultUrl, which MainActivity.onCreate
			// assigns for only two cid values.
			if(DefaultData.cid==10003){
				Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Publisher"));
				Av.ctx.startActivity(in);
			}else{
				Intent in = new Intent(Intent.ACTION_VIEW,Uri.parse(DefaultData.defaultUrl));
				Av.ctx.startActivity(in);
			}
		 
		  }
		  
		  
		   }
	}


	
}
