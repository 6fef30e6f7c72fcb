/*
 * Draws the pause screen and resumes play when its centre button is released. DrawGamePaused
 * paints the background, the shared panel, the title text and the replay bitmap centred on the
 * screen. TouchGamePaused tests a finger release against a hit area around that same centre.
 */
package com.sylaro.ratvscats;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class GamePaused {
	private int touchx,touchy; 
	Paint paint1=new Paint();
	Paint paint2=new Paint();
	Paint paint3=new Paint();
	Paint paint4=new Paint();
    private Typeface tf= Typeface.createFromAsset(Av.ctx.getAssets(), "Russo_One.ttf");
	public GamePaused() {
		}
		
	public void DrawGamePaused(Canvas c){
		
		paint1.setColor(Color.CYAN );
		paint2.setColor(Color.WHITE);
		paint4.setColor(Color.LTGRAY);
		paint3.setColor(Color.BLACK);
		paint3.setTextSize(F.wf(30));
		paint3.setTextAlign(Align.CENTER);
		paint3.setTypeface(tf);
		c.drawBitmap(Av.playbackground, F.wf(0), F.hf(0), MainActivity.clear);
		
		// The panel color comes from HomePage.panelpaint, which is only set in DrawHomePage.
		c.drawRoundRect(new RectF(F.wf(20), F.hf(105), F.wf(310), F.hf(310) ), F.wf(20), F.hf(20), HomePage.panelpaint);
		
		
		c.drawText(Av.ctx.getString(R.string.gamepaused), Av.screenW/2, Av.screenH/2-F.hf(80), paint3);
		c.drawBitmap(Av.replay, Av.screenW/2-Av.replay.getWidth()/2, Av.screenH/2-Av.replay.getHeight()/2, MainActivity.clear);
		}
	public void TouchGamePaused(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_UP)
		   {
			touchx=(int)event.getX();
			touchy=(int)event.getY();
			
			// The hit area is centred where DrawGamePaused centres the replay bitmap, so moving
			// that bitmap needs the same change here.
			Circ hitboxtest1=new Circ((int)(Av.screenW/2) , (int)(Av.screenH/2) , (int)F.hf(34) ); 
			if(hitboxtest1.contains(touchx, touchy)){
				MainActivity act=(MainActivity)Av.ctx;
				// Saving and then reloading leaves bestScore at the larger of its old value and
				// Av.score. Av.score is not cleared here, unlike the play button in HomePage, so
				// play resumes with the current score.
				act.saveState();
				act.getState();
				Av.flag=2;
				Av.bupdatescore=true;
				Av.bupdatereset=true;
				
				}
			
			
		}
		
		
	}
	
}
