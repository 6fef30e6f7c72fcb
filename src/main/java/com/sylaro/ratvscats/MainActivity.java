package com.sylaro.ratvscats;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.vimap.adservice.VimapAdService;

public class MainActivity extends Activity {

   RelativeLayout rolLayout;
   public static Paint clear;
   public static int bestScore=0;
   private VimapAdService vimapad = new VimapAdService();
   
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	
    // This bitmap paint is shared by every screen, with filtering and anti-aliasing on.
    clear= new Paint();
	clear.setFilterBitmap(true);
	clear.setAntiAlias(true);
	// The stored best score is loaded into bestScore before any screen is drawn.
	getState();
    requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
			WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	
	if(DefaultData.cid==10003){
		DefaultData.defaultUrl="https://play.google.com/store/apps/developer?id=Sample+Publisher";
		DefaultData.RateUrl="https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
	}else if(DefaultData.cid==10007){
		DefaultData.defaultUrl="sam://search?pub:{samplepublisher}";
		DefaultData.RateUrl="sam://details?id="+getApplicationContext().getPackageName();
	}
	setContentView(R.layout.activity_main);
	
	rolLayout=findViewById(R.id.rl);
	// pid_game must parse as an int, or startup throws NumberFormatException.
	vimapad.addView(this,rolLayout, true,true, DefaultData.cid, Integer.parseInt(DefaultData.pid_game),true);
	vimapad.isBottomAdVisible(true);
	vimapad.isTopAdVisible(true);
	
  }
	/**
	 * If the key is absent, bestScore keeps its current value. The value is stored as a string, so
	 * it is parsed back.
	 */
	public void getState() {
		SharedPreferences mySharedPrefereceslevel= getPreferences(MODE_PRIVATE );
		if(mySharedPrefereceslevel.contains("currentLevel")){
			bestScore=Integer.parseInt(mySharedPrefereceslevel.getString("currentLevel", null));
		}
		
	}
	/**
	 * This keeps the larger of the two values. For example, bestScore 12 and score 9 stores 12,
	 * while score 15 stores 15. commit writes synchronously.
	 */
	public void saveState(){
		if(bestScore>Av.score){
			SharedPreferences mySharedPrefereceslevel = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor editor = mySharedPrefereceslevel.edit();
			editor.putString("currentLevel", String.valueOf(bestScore));
			editor.commit();
		}
		else{
			SharedPreferences mySharedPrefereceslevel = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor editor = mySharedPrefereceslevel.edit();
			editor.putString("currentLevel", String.valueOf(Av.score));
			editor.commit();
	       }
	}
    
	@Override
	protected void onStart()
	{
		
		super.onStart();
	}
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	 
	@Override
	protected void onPause()
	{
		super.onPause();
		// Pause a running game and store the best score
		if(Av.flag==2)
		{Av.flag=8;
		// These are cleared here and set back to true when play resumes from GamePaused.
		Av.bupdatescore=false;
		Av.bupdatereset=false;
		MainActivity act=(MainActivity)Av.ctx;
		act.saveState();
		act.getState();
		
		}
		
	}
	
	
	@Override
	protected void onStop()
	{
		
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		vimapad.StopAdService();
	}
   
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back switches between screens; every key event is consumed
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) 
		{
			// These checks run in sequence, so order matters. Flag 4 becomes 1 and is not then
			// changed to 7, because the check for 1 has already run.
			if(Av.flag==1)
				Av.flag=7;
			if(Av.flag==4)
				Av.flag=1;
			if(Av.flag==5)
				Av.flag=1;
			if(Av.flag==6)
				Av.flag=1;

		}
		
		return true;
	}
	
}
