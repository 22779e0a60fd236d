/*
 * Holds a border's type, width and color and draws it as nested rectangles on an AWT Graphics. The
 * constructor and setters keep the type within NONE..LOWERED and the width within POINT1..POINT5,
 * throwing IllegalArgumentException otherwise, and ignore a null color. paintBorder draws one
 * rectangle per width step, plain or 3D depending on the type. writeExternal and readExternal
 * handle the same three fields in the same order, and reading goes through the setters, so the
 * same checks apply.
 */
package com.cydevia.editors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/** border class */
public class AWTBorder implements Externalizable
{
    /**
     * Width codes equal the number of one-pixel rings paintBorder draws, so POINT3 draws three
     * nested rectangles.
     */
    public static final int    POINT1                  =      1;
    public static final int    POINT2                  =      2;
    public static final int    POINT3                  =      3;
    public static final int    POINT4                  =      4;
    public static final int    POINT5                  =      5;

    /**
     * Type codes form the contiguous range 6 to 9, which the range checks in the constructor and
     * setBorderType rely on; a type outside it would need those checks changed.
     */
    public static final int    NONE                    =      6;
    public static final int    SIMPLE                  =      7;
    public static final int    RAISED                  =      8;
    public static final int    LOWERED                 =      9;

    /** border type */
    protected int                    borderType        =      SIMPLE;
    /** border width */
    protected int                    borderWidth       =      POINT1;
    /** border color */
    protected Color                  borderColor       =      Color.black;

    public AWTBorder()
    {
        this(SIMPLE, POINT1, Color.black);
    }

    /**
     * Type is checked before width, so a call with both invalid reports the type; a null color
     * keeps the black default rather than failing.
     */
    public AWTBorder(int type, int width, Color color)
    {
        if(type >= NONE && type <= LOWERED)
        {
            if(width >= POINT1 && width <= POINT5)
            {
                setBorderType(type);
                setBorderWidth(width);
                if(color != null)
                {
                    setBorderColor(color);
                }
            }
            else
            {
                throw new IllegalArgumentException("invalid border width");
            }
        }
        else
        {
            throw new IllegalArgumentException("invalid border type");
        }
    }

    /** set border type
     * @param type border type [NONE SIMPLE RAISED LOWERED]
     */
    public void setBorderType(int type)
    {
        // Returning early on an unchanged value means setting the current value never throws.
        if(type == getBorderType())
            return;
        if(type >= NONE && type <= LOWERED)
            borderType = type;
        else
        {
            throw new IllegalArgumentException("invalid border type");
        }
    }

    /** get border type
     * @return border type
     */
    public int getBorderType()
    {
        return borderType;
    }

    /** set border width
     * @param width border width [POINT1 POINT2 POINT3 POINT4 POINT5]
     */
    public void setBorderWidth(int width)
    {
        if(width == getBorderWidth())
            return;
        if(width >= POINT1 && width <= POINT5)
            borderWidth = width;
        else
        {
            throw new IllegalArgumentException("invalid border width");
        }
    }

    /** get border width
     * @return border width
     */
    public int getBorderWidth()
    {
        return borderWidth;
    }

    /** set border color
     * @param color border color
     */
    public void setBorderColor(Color color)
    {
        Color oldValue = getBorderColor();
        // A null color is ignored, leaving the previous color in place.
        if(color == null)
            return;
        if(color != null)
        {
            if(color != oldValue)
            {
                borderColor = color;
            }
        }
    }

    /** get border color
     * @return border color
     */
    public Color getBorderColor()
    {
        return borderColor;
    }

    /** paint border
     * @param c paint component
     * @param g Graphics
     * @param x x coordinate
     * @param y y coordinate
     * @param w width
     * @param h height
     */
    public void paintBorder(Component c,
                            Graphics g,
                            int x,
                            int y,
                            int w,
                            int h)
    {
        // The caller's color is saved here and restored at the end, so painting leaves the
        // Graphics color unchanged.
        Color co = g.getColor();
        g.setColor(borderColor);
        int i, d = 1;

        switch(borderType)
        {
            case SIMPLE:
                // Ring i is inset by i on each side and d is 1 + 2i, so with w = 100 and width 3
                // the rectangles are 99, 97 and 95 wide at offsets 0, 1 and 2; drawRect covers
                // width + 1 pixels, so the outer ring spans exactly w.
                for(i = 0; i < borderWidth; i++, d++, d++)
                {
                    g.drawRect(x + i, y + i, w - d, h - d);
                }
                break;
            case RAISED:
                for(i = 0; i < borderWidth; i++, d++, d++)
                {
                    g.draw3DRect(x + i, y + i, w - d, h - d, true);
                }
                break;
            case LOWERED:
                for(i = 0; i < borderWidth; i++, d++, d++)
                {
                    g.draw3DRect(x + i, y + i, w - d, h - d, false);
                }
                break;
            // NONE draws nothing, though the color is still set and restored.
            case NONE:
                break;
        }
        g.setColor(co);
    }

    /**
    @exclude this is internal function
    */
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // The three values are written in a fixed order that readExternal reads back in the same
        // order.
        out.writeInt(getBorderType());
        out.writeInt(getBorderWidth());
        out.writeObject(getBorderColor());
    }

    /**
    @exclude this is internal function
    */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Values go through the setters, so a stream holding an out-of-range type or width throws
        // IllegalArgumentException partway through, and a null color keeps the current one.
        setBorderType(in.readInt());
        setBorderWidth(in.readInt());
        setBorderColor((Color)in.readObject());
    }
}
