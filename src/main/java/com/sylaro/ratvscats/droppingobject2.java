package com.sylaro.ratvscats;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class droppingobject2
{
    public float top2;
    public float left2;
    /**
     * Static, so every instance shares one bitmap, which the constructor and each draw overwrite
     * for all of them.
     */
    public static Bitmap img2;
    public int index2;
    public int place2;
    public boolean bactiveObject2;

    public droppingobject2( Bitmap img20,
                            float top20,
                            float left20,
                            int index20,
                            int place20)
    {
        img2=img20;
        top2=top20;
        left2=left20;
        index2=index20;
        place2=place20;

        bactiveObject2=false;
    }

    public void droppingRectCircleDraw2(Canvas c)
    {
        // Any other index keeps whichever bitmap was assigned last.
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
            // drawBitmap takes x then y, so left2 is the vertical position and place picks the
            // column. Other places draw nothing.
            c.drawBitmap(img2, F.wf(170), left2, MainActivity.clear);
        }
        if(place2==8)
        {
            c.drawBitmap(img2, F.wf(250), left2, MainActivity.clear);
        }
    }

    public void droppingObjectUpdate2()
    {
        // One step can pass the floor, and the next update snaps it back.
        if(left2<Av.screenH-F.hf(120))
        {
            left2=left2+Av.speed;
        }
        else
        {
            left2=Av.screenH-F.hf(120);
        }
    }
}
