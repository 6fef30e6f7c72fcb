/*
 * Moves a sprite down the screen and draws it in one of two further columns. Each update adds
 * Av.speed to top2 until it reaches a floor at Av.screenH minus F.hf(120). Each draw picks the rat
 * or dog bitmap from index2 and column 7 or 8 from place2.
 */
package com.sylaro.ratvscats;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class droppingobject2
{
    public float left2;
    public float top2;
    /**
     * This field is static, so all instances share one bitmap, and the constructor and each draw
     * overwrite it for every object.
     */
    public static Bitmap img2;
    public int index2;
    public int place2;
    public boolean bactiveObject2;

    public droppingobject2( Bitmap img,
                            float left,
                            float top,
                            int index,
                            int place)
    {
        img2=img;
        left2=left;
        top2=top;
        index2=index;
        place2=place;

        bactiveObject2=false;
    }

    public void droppingRectCircleDraw2(Canvas c)
    {
        if(index2==1)
        {
            img2=Av.rat2;
        }
        if(index2==2)
        {
            img2=Av.dog2;
        }

        if(place2==7)
        {
            // drawBitmap takes x then y, so top2 is the vertical position and place picks the
            // column. Other places draw nothing.
            c.drawBitmap(img2, F.wf(170), top2, MainActivity.clear);
        }
        if(place2==8)
        {
            c.drawBitmap(img2, F.wf(250), top2, MainActivity.clear);
        }
    }

    public void droppingObjectUpdate2()
    {
        // The step happens before the clamp, so top2 can pass the floor once: with a floor of
        // 1000, top 995 and speed 10 it becomes 1005, and the next call snaps it to 1000.
        if(top2<Av.screenH-F.hf(120))
        {
            top2=top2+Av.speed;
        }
        else
        {
            top2=Av.screenH-F.hf(120);
        }
    }
}
