/*
 * Runs the play screen, where two cats each slide between two lane positions. The constructor
 * resets the static positions and speed. TouchPlayPage turns a press in one of four vertical
 * strips into direction flags, update moves each cat toward the side those flags choose, and
 * DrawPlayPage paints both cats and the score.
 */
package com.sylaro.ratvscats;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class PlayPage {
	private int touchx,touchy;
	private Paint paint=new Paint();
    private Paint drawscore=new Paint();
    public static Typeface tf;
    private Paint drawcirclepaint=new Paint();
    public static float x1;
    public static float y1;
    public static float x2;
    public static float y2;
   
    public static float speed1 ;
	public PlayPage() {
		 tf= Typeface.createFromAsset(Av.ctx.getAssets(), "Russo_One.ttf");
		drawscore.setColor(Color.BLACK);
		drawscore.setTypeface(tf);
		drawscore.setTextSize(Av.screenW/20);
		drawscore.setTextAlign(Align.CENTER);
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3f);
		drawcirclepaint.setColor(Color.YELLOW);
	    drawcirclepaint.setStyle(Paint.Style.STROKE);
		drawcirclepaint.setStrokeWidth(10f);
	    // x1 starts at its left limit F.wf(10) and x2 at its right limit F.wf(250). update holds
	    // them near F.wf(10)..F.wf(90) and F.wf(170)..F.wf(250).
	    x1=F.wf(10);
	    y1=Av.screenH-F.wf(120);
	    x2=F.wf(250);
	    y2=Av.screenH-F.wf(120);
	   
	    	// For a screen width of 720 this gives 16 units per update call.
	    	speed1=Av.screenW/45;
	    
	    }
		
	public void DrawPlayPage(Canvas c){
		
	    c.drawBitmap(Av.playbackground, F.wf(0), F.hf(0), MainActivity.clear);
	    c.drawBitmap(Av.cat1,x1,y1, MainActivity.clear);
	    c.drawBitmap(Av.cat2,x2,y2, MainActivity.clear);
		c.drawText(""+Av.score, F.wf(300), F.wf(50), drawscore);
        	
	}
	public void TouchPlayPage(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN)
		   {
			touchx=(int)event.getX();
			touchy=(int)event.getY();
			
			// Each strip is F.wf(80) wide and stops F.wf(50) above the bottom edge. Rect.contains
			// includes the left edge and excludes the right one, so a touch exactly on a boundary
			// lands only in the strip to its right.
			Rect rect=new Rect((int)F.wf(0) ,(int)F.wf(0) ,(int)F.wf(80) ,(int)(Av.screenH-F.wf(50)));
			if(rect.contains(touchx, touchy)){
				Av.bfirstblock=true;
				Av.bsecondblock=false;
				// Every strip press also sets Replay.btouchlock, so the replay screen ignores
				// touches until DrawReplay has run 20 times.
				Replay.btouchlock=true;
				}
			
			Rect rect1=new Rect((int)F.wf(80) ,(int)F.wf(0) ,(int)F.wf(80*2) ,(int)(Av.screenH-F.wf(50)));
			if(rect1.contains(touchx, touchy)){
						Av.bsecondblock=true;
						Av.bfirstblock=false;
						Replay.btouchlock=true;
					}
			Rect rect2=new Rect((int)F.wf(80*2) ,(int)F.wf(0) ,(int)F.wf(80*3) ,(int)(Av.screenH-F.wf(50)));
				if(rect2.contains(touchx, touchy)){
					Av.bthirdblock=true;
					Av.bforthblock=false;
					Replay.btouchlock=true;
					}
			Rect rect3=new Rect((int)F.wf(80*3) ,(int)F.wf(0) ,(int)F.wf(80*4) ,(int)(Av.screenH-F.wf(50)));
				if(rect3.contains(touchx, touchy)){
					Av.bforthblock=true;
					Av.bthirdblock=false;
					Replay.btouchlock=true;
					}
				
			
		}
	}
     public void update(){
    	 
    	 if(Av.bsecondblock==true){
    			// A step can overshoot the limit by less than speed1. The next call then snaps the
    			// position back onto the limit.
    			if(x1<F.wf(80+10) ){
    				x1+=speed1;
    			    }else{
    			    x1=F.wf(80+10);
    			    }
    			}
    	 if(Av.bfirstblock==true){
    			if(x1>F.wf(10)){
    				x1-=speed1;
    			}else{
    				x1=F.wf(10);
    			}
    	 }
    	 
    	 
    	
         if(Av.bthirdblock==true){
    			if(x2>F.wf(250-80) ){
    				x2-=speed1;
    			}else{
    				x2=F.wf(250-80);
    			}
    		}
    		if(Av.bforthblock==true){
    			if(x2<F.wf(250)){
    				x2+=speed1;
    			}else{
    				x2=F.wf(250);
    			}
    		}
    	
     }
    
   
}
