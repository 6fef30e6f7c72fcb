/*
 * A circle whose contains test is true only for points strictly within its radius of the center.
 */
package com.sylaro.ratvscats;

public class Circ {
    float centerX, centerY, radius;
    Circ(float x, float y, float radius) 
    {
    	this.centerX = x;
        this.centerY = y;
        this.radius = radius;
    }
    public boolean contains(float tchX, float tchY) 
    {
        return Math.sqrt(Math.pow((centerX - tchX), 2) + Math.pow((centerY - tchY), 2)) < radius;
    }  
}
