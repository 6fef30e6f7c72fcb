package com.sylaro.ratvscats;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class droppingobject1
{
    public float top1;
    public float left1;
    /**
     * Static, so every instance shares one bitmap, which the constructor and each draw overwrite
     * for all of them.
     */
    public static Bitmap img1;
    public int index1;
    public int place1;
    public boolean bactiveObject1;

    public droppingobject1( Bitmap img10,
                            float top10,
                            float left10,
                            int index10,
                            int place10)
    {
        img1=img10;
        top1=top10;
        left1=left10;
        index1=index10;
        place1=place10;

        bactiveObject1=false;
    }

    public void droppingRectCircleDraw1(Canvas c)
    {
        // Any other index keeps whichever bitmap was assigned last.
        if(index1==1)
        {
            img1=Av.rat1;
        }
        if(index1==2)
        {
            img1=Av.dog1;
        }

        if(place1==5)
        {
            // drawBitmap takes x then y, so left1 is the vertical position and place picks the
            // column. Other places draw nothing.
            c.drawBitmap(img1, F.wf(10), left1, MainActivity.clear);
        }
        if(place1==6)
        {
            c.drawBitmap(img1, F.wf(90), left1, MainActivity.clear);
        }
    }

    public void droppingObjectUpdate1()
    {
        // One step can pass the floor, and the next update snaps it back.
        if(left1<Av.screenH-F.hf(120))
        {
            left1=left1+Av.speed;
        }
        else
        {
            left1=Av.screenH-F.hf(120);
        }
    }
}
