/*
 * A text element that can be marked chosen, defining its focus frame from the text's measured
 * size. When it is chosen and at least partly on screen, Draw adds a double frame whose color
 * steps through a fixed table once per drawn frame. The index and position are exposed through the
 * btnmethod methods.
 */
package base;

import javax.microedition.lcdui.Graphics;

/**
 * <p> 该类通过显示文本的大小来定义了焦点框 </p>
 *<p>虚拟的文本按钮</p>
 */
public class base_textbtn extends base_text implements btnmethod
{
    private boolean m_bChoice=false; //选中状态
    public int m_nIndex=0;

    private int[] m_nColors={0x33ff00,0x33ffff,0x99ff00,0x669900,0x996600,0x9966cc,0xcc33ff,
                             0xff00cc,0xff9999,0xffcc33,0xffff00,0xccff00,0x99ff00,0x00ff00,
                             0x009900,0x0099ff,0x3300cc};
    private int m_nColorIndex=0;

    public base_textbtn(int x,int y,String str,int index)
    {
        super(x,y,str);
        m_nIndex=index;
    }
    public base_textbtn(int x,int y,int zorder,String str,int index)
    {
        super(x,y,zorder,str);
        m_nIndex=index;
    }

    public void Draw(Graphics g)
    {
        if (!m_bShow) return;
        
        super.Draw(g);
        if (m_bChoice)
        {
            // The frame is skipped when the text lies fully off screen, tested with the
            // view-adjusted position that super.Draw left in nTmpX and nTmpY.
            if (((nTmpX>base_define.m_nScreenWidth)||(nTmpX+m_nWidth<0))
                    ||((nTmpY>base_define.m_nScreenHeight)||(nTmpY+m_nHeight<0)))
            {
                 return;
            }
            int tmp=g.getColor();

            // The index advances before drawing, so the first frame uses entry 1. After the 17th
            // entry it wraps back to 0.
            m_nColorIndex=(++m_nColorIndex)%m_nColors.length;

            g.setColor(m_nColors[m_nColorIndex]);
            // The outer frame spans width-1 by height-2 and the inner one is inset by one pixel.
            // For width 40 and height 16, the outer covers x..x+39 and y..y+14, and the inner
            // covers x+1..x+37 and y+1..y+13.
            g.drawRect(nTmpX,nTmpY,m_nWidth-1,m_nHeight-2);
            g.drawRect(nTmpX+1,nTmpY+1,m_nWidth-3,m_nHeight-4);
            g.setColor(tmp);
        }
    }


    public void Choice(boolean choice)
    {
        m_bChoice=choice;
    }

    public int GetIndex()
    {
        return m_nIndex;
    }
    
    /**
     * This returns the logical position, not the view-adjusted one used for drawing.
     */
    public int GetX()
    {
        return m_nX;
    }
    
    public int GetY()
    {
        return m_nY;
    }    
}
