/*
 * Holds the game's shared state in static fields, and uses the static flag to pick what draw and
 * onTouchEvent handle: 1 home, 2 play, 3 replay, 4 sets bmoreapps, 5 about, 6 help, 7 exit dialog
 * over home, 8 paused. The constructor records the screen size and context, builds every page
 * object, decodes and scales all bitmaps, and fills two arrays of eight falling objects with only
 * slot 0 of each active. surfaceCreated starts a GameThread with this view. In the play state,
 * draw moves the objects, scores or resets when one reaches the bottom band, and passes activity
 * to the next slot.
 */
package com.sylaro.ratvscats;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

public class Av extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * These are display pixels, and F divides by them to map 320x480 design units onto the screen.
	 */
	public static  float screenW, screenH;
	/**
	 * Each bitmap is decoded and scaled once in the constructor, and other pages then read them
	 * statically.
	 */
	public static Bitmap background, play, playbackground, about, rat1, rat2, cat1, cat2,
	dog1, dog2, help, home, scoreshow, moreapps, replay;
	private Bitmap img1, img2;
	private GameThread othread;
	private HomePage ohomepage;
	private PlayPage oplaypage;
	private droppingobject1[] odroppingobject1;
	private droppingobject2[] odroppingobject2;
	/**
	 * top1 and top2 start above the screen. left1 and left2 are never assigned here, so they keep
	 * the default 0.
	 */
	private float top1, left1, top2, left2;
	private ExitGame oexitgame;
	public static Context ctx;
	private Random rand1, rand2, rand3, rand4;
    public static int flag, score;
    private Help ohelp;
    private About oabout;
    public static float speed;
    public static boolean bmoreapps = false;
    private Replay oreplay;
    private GamePaused ogamepaused;
    /**
     * draw reads these when an object reaches the bottom band, to decide between scoring and
     * reset. reset clears the four block flags and bupdatereset.
     */
    public static boolean bfirstblock=false,bsecondblock=false,bthirdblock=false,
    bforthblock=false,bupdatescore=false, bupdatereset=false;
	public Av(Context context, AttributeSet attrs) {
		// ctx is stored before the pages are built, because About and ExitGame load their typeface
		// through Av.ctx when they are constructed.
		super(context, attrs);ctx = context;
		getHolder().addCallback(this);
		setFocusable(true);
		// The screen size must be set before any F.wf or F.hf call below, since both scale by it.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenW = dm.widthPixels;
		screenH = dm.heightPixels;
		ohomepage = new HomePage();
		oplaypage = new PlayPage();
		odroppingobject1 = new droppingobject1[8];
		odroppingobject2 = new droppingobject2[8];
		rand1 = new Random(); rand2 = new Random(); rand3 = new Random();
		rand4 = new Random();
		oexitgame = new ExitGame();
		ohelp = new Help();
		oabout = new About();
		oreplay = new Replay();
		ogamepaused = new GamePaused();

		// The two full-screen backgrounds are scaled to the exact pixel size of the display.
		background = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.mainpage);
		background = Bitmap.createScaledBitmap(background,(int)screenW,(int)screenH,true);
		
		playbackground = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.gamepage);
		playbackground = Bitmap.createScaledBitmap(playbackground,(int)screenW,(int)screenH,true);

		
		play = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.play);
		// Sizes scale by width, so on a 640-pixel-wide screen the play icon becomes 200x200.
		play = Bitmap.createScaledBitmap(play,(int)F.wf(100),(int)F.wf(100),true);
		
		cat1 = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.cat1);
		cat1 = Bitmap.createScaledBitmap(cat1,(int)F.wf(60),(int)F.wf(60),true);
		
		cat2 = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.cat2);
		cat2 = Bitmap.createScaledBitmap(cat2,(int)F.wf(60),(int)F.wf(60),true);
		
		rat1 = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.rat1);
		rat1 = Bitmap.createScaledBitmap(rat1,(int)F.wf(60),(int)F.wf(60),true);
		
		rat2 = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.rat2);
		rat2 = Bitmap.createScaledBitmap(rat2,(int)F.wf(60),(int)F.wf(60),true);
		
		dog1 = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.dog1);
		dog1 = Bitmap.createScaledBitmap(dog1,(int)F.wf(60),(int)F.wf(60),true);
		
		dog2 = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.dog2);
		dog2 = Bitmap.createScaledBitmap(dog2,(int)F.wf(60),(int)F.wf(60),true);
		
		about = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.about);
		// These icons scale width and height separately, so they stretch when the screen's aspect
		// differs from 320x480.
		about = Bitmap.createScaledBitmap(about,(int)F.wf(80),(int)F.hf(80),true);
		
		help = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.help);
		help = Bitmap.createScaledBitmap(help,(int)F.wf(80),(int)F.hf(80),true);
				
		moreapps = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.moreapps);
		moreapps = Bitmap.createScaledBitmap(moreapps,(int)F.wf(80),(int)F.hf(80),true);

		
		scoreshow = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.score);
		scoreshow = Bitmap.createScaledBitmap(scoreshow,(int)F.wf(80),(int)F.hf(80),true);

		home = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.home);
		home = Bitmap.createScaledBitmap(home,(int)F.wf(80),(int)F.hf(80),true);

		replay = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.retry);
		replay = Bitmap.createScaledBitmap(replay,(int)F.wf(80),(int)F.hf(80),true);
  
		flag = 1;  
		// The starting fall speed is one hundredth of the screen height, for example 8 pixels on
		// an 800-pixel screen.
		speed = screenH/100;
		score = 0;

		top1 = -F.hf(100); top2 = -F.hf(100);
		for (int i = 0; i < odroppingobject1.length; i++) 
		{
			// The two random arguments are 1 or 2 and 5 or 6, the same values draw later compares
			// against index1 and place1.
			odroppingobject1[i] = new droppingobject1(droppingobject1.img1, left1, top1, rand1.nextInt(2) + 1,
                     rand2.nextInt(2) + 5);
		}
		// Only slot 0 starts active. draw hands activity along the array as each object finishes.
		odroppingobject1[0].bactiveObject1=true;
		for (int i = 0; i < odroppingobject1.length; i++) 
		{
			// The second lane uses places 7 or 8, which match the place2 checks in draw.
			odroppingobject2[i] = new droppingobject2(droppingobject2.img2, left2, top2, rand1.nextInt(2) + 1,
                     rand4.nextInt(2) + 7);
		}
		odroppingobject2[0].bactiveObject2=true;
		
	}
	@Override
	public void draw(Canvas canvas) { 
		
		// An exception anywhere in a frame is swallowed, so the rest of that frame is simply
		// skipped.
		try
		{
		if (flag == 1)  //home page
		{	ohomepage.DrawHomePage(canvas);		}
		if (flag == 2)      //play page
		{	oplaypage.DrawPlayPage(canvas); oplaypage.update();
		
		
		// Speed rises in steps with score: screenH/100 up to 12, then /90, /80, /70, /60, and /50
		// past 36. On an 800-pixel screen a score of 20 gives 10. At scores of 6 or less speed is
		// not touched and keeps its last value.
		if(score > 6 && score <= 12)		{speed = screenH/100;}
		if(score >12 && score <= 18)		{speed = screenH/90;}
		if(score > 18 && score <= 24)		{speed = screenH/80;}
		if(score > 24 && score <= 30)		{speed = screenH/70;}
		if(score > 30 && score <= 36)		{speed = screenH/60;}
		if(score > 36 )						{speed = screenH/50;}
		 
		// i and j always move together. Both arrays hold eight objects, so each pass visits
		// matching pairs.
		for(int i=0,j=0; i<odroppingobject1.length || j<odroppingobject2.length; i++,j++)
		{
			// A pair is drawn and moved when either of its objects is active.
			if(odroppingobject1[i].bactiveObject1 || odroppingobject2[j].bactiveObject2) 			
			{
				odroppingobject1[i].droppingRectCircleDraw1(canvas);
				odroppingobject1[i].droppingObjectUpdate1();
				odroppingobject2[j].droppingRectCircleDraw2(canvas);
				odroppingobject2[j].droppingObjectUpdate2();
				// A pair is judged once either object gets within hf(120) of the bottom, for
				// example top at 360 or more on a 480-pixel screen.
				if( odroppingobject1[i].top1 >= screenH-F.hf(120)
						|| odroppingobject2[j].top2 >= screenH-F.hf(120) )
				{
					// Lane one scores for index1 1 at place 5 with bfirstblock, or at place 6 with
					// bsecondblock. Index 2 swaps the blocks. The opposite pairings below end the
					// round.
					if(odroppingobject1[i].index1==1 && odroppingobject1[i].place1==5 
							&& bfirstblock && bupdatescore)
					{score++;}
					if(odroppingobject1[i].index1==1 && odroppingobject1[i].place1==6 
							&& bsecondblock && bupdatescore)
					{score++;}
					if(odroppingobject1[i].index1==2 && odroppingobject1[i].place1==5 
							&& bsecondblock && bupdatescore)
					{score++;}
					if(odroppingobject1[i].index1==2 && odroppingobject1[i].place1==6 
							&& bfirstblock && bupdatescore)
					{score++;}
					
					// reset sets flag 3, so the next frame shows the replay screen, and break
					// abandons the rest of this frame's loop.
					if(odroppingobject1[i].index1==1 && odroppingobject1[i].place1==5 
							&& bsecondblock && bupdatereset) {reset();break;}
					if(odroppingobject1[i].index1==1 && odroppingobject1[i].place1==6 
							&& bfirstblock && bupdatereset) {reset();break;}
					if(odroppingobject1[i].index1==2 && odroppingobject1[i].place1==5 
							&& bfirstblock && bupdatereset) {reset();break;}
					if(odroppingobject1[i].index1==2 && odroppingobject1[i].place1==6 
							&& bsecondblock && bupdatereset) {reset();break;}

					
					// Lane two mirrors lane one, using places 7 and 8 with bthirdblock and
					// bforthblock.
					if(odroppingobject2[j].index2==1 && odroppingobject2[j].place2==7 
							&& bthirdblock && bupdatescore) {score++;}
					if(odroppingobject2[j].index2==1 && odroppingobject2[j].place2==8 
							&& bforthblock && bupdatescore)  {score++;}
					if(odroppingobject2[j].index2==2 && odroppingobject2[j].place2==7 
							&& bforthblock && bupdatescore) {score++;}
					if(odroppingobject2[j].index2==2 && odroppingobject2[j].place2==8 
							&& bthirdblock && bupdatescore) {score++;}
					
					if(odroppingobject2[j].index2==1 && odroppingobject2[j].place2==7 
							&& bforthblock && bupdatereset) {reset();break;}
					if(odroppingobject2[j].index2==1 && odroppingobject2[j].place2==8 
							&& bthirdblock &&  bupdatereset)  {reset();break;}
					if(odroppingobject2[j].index2==2 && odroppingobject2[j].place2==7 
							&& bthirdblock && bupdatereset) {reset();break;}
					if(odroppingobject2[j].index2==2 && odroppingobject2[j].place2==8 
							&& bforthblock && bupdatereset) {reset();break;}
							
					// The finished pair is deactivated and moved back above the screen so it can
					// be reused.
					odroppingobject1[i].bactiveObject1 = false;
					odroppingobject2[j].bactiveObject2 = false;
	
					odroppingobject1[i].top1 = -F.hf(100); 
					odroppingobject2[j].top2 = -F.hf(100);
					// Activating only odroppingobject1[i+1] is enough, because the || check also
					// draws odroppingobject2 at that index. After slot 7 both lanes wrap back to
					// slot 0.
					if(i+1<odroppingobject1.length)
					{
						odroppingobject1[i+1].bactiveObject1 = true;
						break;
					}
            		else if(i == odroppingobject1.length-1)
					{
						odroppingobject1[0].bactiveObject1 = true;
					}
					if(j+1<odroppingobject2.length)
					{
						odroppingobject2[j+1].bactiveObject2 = true;
						break;
					}
            		else if(j == odroppingobject2.length-1)
					{
						odroppingobject2[0].bactiveObject2 = true;
					}
				}
			} 
		}
		}
		if(flag == 3)
		{oreplay.DrawReplay(canvas);}
		
		// Flag 4 draws nothing here and only raises bmoreapps.
		if(flag== 4)
		{bmoreapps = true;}
		
		if(flag==5)
		{oabout.DrawAbout(canvas); }
		if(flag==6)
		{ohelp.DrawHelp(canvas);}
		if(flag==7)     //exit dialog over the home page
		{
			ohomepage.DrawHomePage(canvas);
			oexitgame.drawexitgame(canvas); 
		}
		if(flag==8)
		{
			ogamepaused.DrawGamePaused(canvas);
		}
	}//try
		
	catch(Exception e)
	{
	}
	} // draw

	@Override
	public boolean onTouchEvent(MotionEvent event) {
	 // Touches are routed only for flags 1, 2, 3, 7 and 8. About and help get no touch handling
	 // here, and every event is reported as consumed.
	 try	
	 {if (flag == 1)           //HomePage touch
	   {ohomepage.TouchHomePage(event);}

	   if (flag == 2)            //PlayPage touch
	   {oplaypage.TouchPlayPage(event);}
	   
	   if (flag == 3)            //Replay touch
	   {oreplay.TouchReplay(event);}
	   
	   if(flag==7)               //Exit dialog touch
	   {oexitgame.exitgametouch(event);}
	   
	   if(flag==8)               //Gamepaused touch
	   {ogamepaused.TouchGamePaused(event);}
	 }
	   catch(Exception e)
		{
		}
	return true;
	}
	/**
	 * Ends a round. It switches to the replay screen, clears the block flags, puts both players
	 * back at their start positions, restores the base speeds, and rebuilds both arrays with new
	 * random values. score is left unchanged.
	 */
	public void reset()
	{ 
		flag = 3;
		bfirstblock=false; bforthblock=false; bthirdblock=false; bsecondblock=false;bupdatereset=false;
	    bupdatereset = false;
		top1 = -F.hf(100); 
		top2 = -F.hf(100);

	    // The player positions are in design units. For example x2 is wf(250), which is 500 pixels
	    // on a 640-pixel-wide screen.
	    PlayPage.x1 = F.wf(10);	    PlayPage.y1 = screenH - F.wf(120);
		PlayPage.x2 = F.wf(250); PlayPage.y2 = screenH - F.wf(120);
		PlayPage.speed1 = screenW/45;
		speed = screenH/100;
		
		for (int i = 0; i < odroppingobject1.length; i++) 
		{
			odroppingobject1[i] = new droppingobject1(img1, left1, top1, rand1.nextInt(2) + 1,
                     rand2.nextInt(2) + 5);
		}
		odroppingobject1[0].bactiveObject1 = true;
	
		for (int i = 0; i < odroppingobject1.length; i++) 
		{
			odroppingobject2[i] = new droppingobject2(img2, left2, top2, rand3.nextInt(2) + 1,
                     rand4.nextInt(2) + 7);
		}
		odroppingobject2[0].bactiveObject2 = true;
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
		// A new thread is made each time the surface is created, because a Java Thread that has
		// ended cannot be started again.
		othread = new GameThread(getHolder(), this);   
		othread.setRunning(true);
		othread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder hold, int format, int width,int height) 
	{
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder hold) 
	{
		// setRunning(false) asks the thread to stop, and join is retried until it finishes without
		// interruption, so this callback returns only after the thread has ended.
		boolean retry = true;
		othread.setRunning(false);					// tell thread to stop

		while (retry) 
		{
			try 
			{
				othread.join();
				retry = false;
			} 
			
			catch (InterruptedException e) 
			{
			}
		}

	}
}
