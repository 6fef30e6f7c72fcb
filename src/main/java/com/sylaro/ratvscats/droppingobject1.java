/*
 * Moves a sprite down the screen and draws it in one of two columns. Each update adds Av.speed to
 * top1 until it reaches a floor at Av.screenH minus F.hf(120). Each draw picks the rat or dog
 * bitmap from index1 and column 5 or 6 from place1.
 */
package com.sylaro.ratvscats;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class droppingobject1
{
    public float left1;
    public float top1;
    /**
     * This field is static, so all instances share one bitmap, and the constructor and each draw
     * overwrite it for every object.
     */
    public static Bitmap img1;
    public int index1;
    public int place1;
    public boolean bactiveObject1;

    public droppingobject1( Bitmap img,
                            float left,
                            float top,
                            int index,
                            int place)
    {
        img1=img;
        left1=left;
        top1=top;
        index1=index;
        place1=place;

        bactiveObject1=false;
    }

    public void droppingRectCircleDraw1(Canvas c)
    {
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
            // drawBitmap takes x then y, so top1 is the vertical position and place picks the
            // column. Other places draw nothing.
            c.drawBitmap(img1, F.wf(10), top1, MainActivity.clear);
        }
        if(place1==6)
        {
            c.drawBitmap(img1, F.wf(90), top1, MainActivity.clear);
        }
    }

    public void droppingObjectUpdate1()
    {
        // The step happens before the clamp, so top1 can pass the floor once: with a floor of
        // 1000, top 995 and speed 10 it becomes 1005, and the next call snaps it to 1000.
        if(top1<Av.screenH-F.hf(120))
        {
            top1=top1+Av.speed;
        }
        else
        {
            top1=Av.screenH-F.hf(120);
        }
    }
}
