/*
 * Draws one line of text at a position that may be mapped through a view, with optional fill
 * behind it and an optional text color. Right or center alignment shifts the text left by its
 * measured width. ReSize measures that width and height from the font; the constructors, SetFont
 * and SetAlign call it, but assigning m_sSrc directly leaves the size stale. Draw restores the
 * earlier color, resets the font to the system font, and then calls OnFrame as a per-frame hook.
 */
package base;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

//GAME--------------------------------
//模块:基本的文本界面元素
//------------------------------------

public class base_text extends base_disobject
{
    public static final int ALIGN_LEFT=  0;
    public static final int ALIGN_CENTER=1;
    public static final int ALIGN_RIGHT= 2;

    //数据成员-----------------------------
    public String m_sSrc=""; //源文本

    private int m_nColor=0; //颜色
    private boolean m_bSetColor=false; //是否设置了颜色
    public Font m_pFont=base_define.m_pSysFont; //字体

    private boolean m_bSetBKColor=false; //是否设置背景
    private int m_nBKColor=0x000000; //背景色

    //绘制用的临时属性
    protected int nTmpX;
    protected int nTmpY;

    //重载函数

    public void Draw(Graphics g)
    {
        if (!m_bShow) return;

        // nTmpX and nTmpY hold this frame's screen position, and subclasses read them after
        // calling super.Draw.
        nTmpX=m_nX;
        nTmpY=m_nY;

        if (m_pView!=null)
        {
            nTmpX=m_pView.GetDisViewX(nTmpX);
            nTmpY=m_pView.GetDisViewY(nTmpY);
        }
        
        // m_nX acts as an anchor: right alignment makes it the right edge and center makes it the
        // middle. For example, width 40 at x 100 centered draws from 80. Left, or any other value,
        // leaves it unchanged.
        switch (m_nAlign)
        {
            case ALIGN_RIGHT:
            {
                    nTmpX=nTmpX-m_nWidth;
            }
            break;
            case ALIGN_CENTER:
            {
                    nTmpX=nTmpX-m_nWidth/2;
            }
            break;
        }

        g.setFont(m_pFont);

        int tmp=0;

        // The previous color is saved only when one of the two color settings will change it.
        if ((m_bSetColor)||(m_bSetBKColor))
                tmp=g.getColor();

        if (m_bSetBKColor)
        {
            g.setColor(m_nBKColor);
            // The fill is as wide as the text in the font now set on the graphics and as tall as
            // one font line.
            g.fillRect(nTmpX,nTmpY,g.getFont().charsWidth(m_sSrc.toCharArray(),0,m_sSrc.length())
                     ,g.getFont().getHeight());
            g.setColor(tmp);
        }
        
        if (m_bSetColor) g.setColor(m_nColor);

        // MIDP treats anchor 0 as top-left, so nTmpY is the top of the text.
        g.drawString(m_sSrc, nTmpX,nTmpY, 0);
        
        if ((m_bSetColor)||(m_bSetBKColor))
            g.setColor(tmp);
        // The font is reset to the system font rather than to whatever was set before this call.
        g.setFont(base_define.m_pSysFont);

        OnFrame();
    }

    public void OnFrame()
    {

    }

    // edite ------ ------ ------------------------------------------
    public void  SetFont(Font font)
    {
        m_pFont=font;
        ReSize();
    }
    public base_text(int x,int y,String str)
    {
        m_sSrc=str;
        SetPos(x,y);
        ReSize();
    }
    public base_text(int x,int y,int zorder,String str)
    {
        m_sSrc=str;
        SetPos(x,y);
        SetZorder(zorder);
        ReSize();
    }
    protected int m_nAlign=ALIGN_LEFT;

    public void SetAlign(int align)
    {
        m_nAlign=align;
        ReSize();
    }
    public void SetColor(int color)
    {
        // Once set, the color stays in use, because nothing here clears m_bSetColor.
        m_nColor=color;
        m_bSetColor=true;
    }

    //成员函数------接口-----------------------------------

    //刷新数据，有实际数据内容但是未与饰界面同步时需要，子类实现
    protected void ReFresh()
    {
    }

    public void ReSize()
    {
        // A null font, possible because m_pFont is public, is measured with the system font
        // instead.
        if (m_pFont==null)
        {
            m_nWidth=base_define.m_pSysFont.charsWidth(m_sSrc.toCharArray(),0,m_sSrc.length());
            m_nHeight=base_define.m_pSysFont.getHeight();
        }
        else
        {
            m_nWidth= m_pFont.charsWidth(m_sSrc.toCharArray(), 0,m_sSrc.length());
            m_nHeight=m_pFont.getHeight();
        }
    }

    /**
     * Draw reads these for alignment, and base_textbtn reads them for its focus frame and
     * off-screen test.
     */
    public int m_nWidth=0; //显示文本的宽度
    public int m_nHeight=0; //显示文本的高度

    public void SetBKColor( int bkcolor)
    {
        m_bSetBKColor=true;
        m_nBKColor=bkcolor;
    }

}
