/*
 * Shows the end-of-game score with replay and home buttons. DrawReplay also counts frames to
 * release btouchlock, which PlayPage sets on every strip press, and TouchReplay ignores all input
 * until that lock is cleared. Both buttons save the best score before changing Av.flag.
 */
package com.sylaro.ratvscats;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class Replay {
	private int touchx,touchy;
	Paint paint3=new Paint();
	public static  int tenscounter=0;
	public static int internalcounter=0;
	
	public static boolean btouchlock;
    private Typeface tf= Typeface.createFromAsset(Av.ctx.getAssets(), "Russo_One.ttf");

	public Replay() {
	
		
		}
		
	public void DrawReplay(Canvas c){
		
        // Release the touch lock after a short number of frames
        if(btouchlock){
			internalcounter++;
			// tenscounter rises every 10th frame and reaches 2 on the 20th, so the lock lasts 20
			// DrawReplay calls.
			if(internalcounter%10==0){
			tenscounter++;
			}
			
			// Both counters are static and are reset together here, so the next lock starts
			// counting from zero.
			if(tenscounter>=2){
				tenscounter=0;
				internalcounter=0;
				btouchlock=false;
				}
			}
		paint3.setColor(Color.BLACK);
		paint3.setTextSize(F.wf(30));
		paint3.setTextAlign(Align.CENTER);
		paint3.setTypeface(tf);
		
		
		c.drawBitmap(Av.playbackground, F.wf(0), F.hf(0), MainActivity.clear);
		c.drawRoundRect(new RectF(F.wf(20), F.hf(105), F.wf(310), F.hf(310) ), F.wf(20), F.hf(20), HomePage.panelpaint);
		c.drawText(Av.ctx.getString(R.string.score)+" : "+Av.score , Av.screenW/2, Av.screenH/2-F.hf(80), paint3);
		
		// The replay bitmap starts a quarter of its width right of centre, and the home bitmap
		// ends F.wf(10) left of centre. The hit areas in TouchReplay use these offsets plus half
		// of each bitmap.
		c.drawBitmap(Av.replay, Av.screenW/2+Av.replay.getWidth()/4, Av.screenH/2-Av.replay.getHeight()/2, MainActivity.clear);
		c.drawBitmap(Av.home, Av.screenW/2-Av.home.getWidth()-F.wf(10), Av.screenH/2-Av.home.getHeight()/2, MainActivity.clear);
		
	}
	public void TouchReplay(MotionEvent event) {
        // While btouchlock is true, every touch is ignored, including the release of the tap that
        // ended the game.
        if(!btouchlock){	
		if(event.getAction()==MotionEvent.ACTION_UP)
		   {
			touchx=(int)event.getX();
			touchy=(int)event.getY();
			
			Circ hitboxtest1=new Circ((int) (Av.screenW/2+Av.replay.getWidth()/4+Av.replay.getWidth()/2) , (int) (Av.screenH/2-Av.replay.getHeight()/2+Av.replay.getHeight()/2), (int)F.hf(34) ); 
			if(hitboxtest1.contains(touchx, touchy)){
				MainActivity act=(MainActivity)Av.ctx;
				// saveState must run before Av.score is zeroed below, or the finished score would
				// never reach the stored best.
				act.saveState();
				act.getState();
				Av.flag=2;
			    Av.bupdatescore=true;
				Av.bupdatereset=true;
				
				Av.score=0;
				Av.bfirstblock=true;
				Av.bforthblock=true;
				
			}
			Circ hitboxtest2=new Circ((int) (Av.screenW/2-Av.home.getWidth()-F.wf(10)+Av.home.getWidth()/2) , (int) (Av.screenH/2-Av.home.getHeight()/2+Av.home.getHeight()/2), (int)F.hf(34) ); 
			if(hitboxtest2.contains(touchx, touchy)){
				MainActivity act=(MainActivity)Av.ctx;
				act.saveState();
				act.getState();
				// Av.score is left as it is, so the home screen shows the finished game's score as
				// the current score.
				Av.flag=1;
			    Av.bupdatescore=true;
				Av.bupdatereset=true;
				
				Av.bfirstblock=true;
				Av.bforthblock=true;
				
			}
			
			}
		
		}
	}
	
}
