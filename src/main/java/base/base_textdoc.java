/*
 * Draws multi-line text inside a fixed box. The source is split at newline characters, and each
 * line is then broken at character boundaries so that every piece fits the box width in the
 * current font. SetSrc and SetFont redo this split, and the constructors store the box size before
 * calling SetSrc so the split measures against it. Draw places each row one font height plus
 * m_nRowspace below the previous one and aligns it within the box width, optionally over a filled
 * background. Rows beyond the box height are still drawn, and the font is reset to the system font
 * afterwards.
 */
package base;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

//GAME--------------------------------
//模块:基本的文本界面元素

//类:多行的文本
//------------------------------------

public class base_textdoc extends base_disobject
{
    //数据成员-----------------------------
    private String m_sSrc=""; //源文本

    private int m_nColor=0; //颜色
    private boolean m_bSetColor=false; //是否设置了颜色
    public Font m_pFont=base_define.m_pSysFont; //字体

    private boolean m_bSetBKColor=false; //是否设置背景
    private int m_nBKColor=0x000000; //背景色

    private int m_nWidth=0; //宽度
    private int m_nHeight=0; //高度
    
    protected int m_nAlign=base_text.ALIGN_LEFT; //0为左对齐；1为居中；2为居右
    
    //绘制用的临时属性
    protected int nTmpX;
    protected int nTmpY;    

    /**
     * These are the final wrapped rows. After splitRows there is always at least one row, possibly
     * empty.
     */
    private String[] m_sRows; //分成的行

    /**
     * Extra pixels between rows, read on every draw.
     */
    public int m_nRowspace=0;


    //重载函数

    public void  Draw(Graphics g)
    {
        if (!m_bShow) return;
        
        nTmpX=m_nX;
        nTmpY=m_nY;
        
        if (m_pView!=null)
        {
            nTmpX=m_pView.GetDisViewX(nTmpX);
            nTmpY =m_pView.GetDisViewY(nTmpY);
        }
        
        g.setFont(m_pFont);

        int tmp=0;

        if ((m_bSetColor)||(m_bSetBKColor))
                tmp=g.getColor();

        if (m_bSetBKColor)
        {
            g.setColor(m_nBKColor);
            // The background uses the same view-adjusted position as the text, and the fixed box
            // size given to the constructor.
            g.fillRect(nTmpX, nTmpY, m_nWidth, m_nHeight);
            g.setColor(tmp);
        }
        
        if (m_bSetColor) g.setColor(m_nColor);
        

        int x=0;
        // Row i is drawn at nTmpY + i*(font height + m_nRowspace). With height 12 and spacing 2,
        // rows start at offsets 0, 14 and 28.
        for (int i=0;i<m_sRows.length;i++)
        {
            x=nTmpX;
            switch (m_nAlign)
            {
            // The offset is half the width left over. A single character wider than the box gets a
            // negative offset.
            case base_text.ALIGN_CENTER:
                {
                        x=x+(m_nWidth-m_pFont.charsWidth(m_sRows[i].toCharArray(), 0,
                              m_sRows[i].length()))/2;
                }
                break;
            case base_text.ALIGN_RIGHT:
                {
                    x=x+m_nWidth-m_pFont.charsWidth(m_sRows[i].toCharArray(), 0,
                                   m_sRows[i].length());
                }
                break;
            }
            // Anchor 0 is top-left in MIDP.
            g.drawString(m_sRows[i], x, nTmpY+i*(m_pFont.getHeight()+m_nRowspace), 0);
        }
        
        if ((m_bSetColor)||(m_bSetBKColor))
            g.setColor(tmp);
        g.setFont(base_define.m_pSysFont);
    }


    // edite ------ ------ ------------------------------------------
    public void  SetFont(Font font)
    {
        // The rows are split again, so they wrap for the new font.
        m_pFont=font;
        splitRows();
    }
    /**
     * m_nWidth must be set before SetSrc, because splitRows measures against it.
     */
    public base_textdoc(int x,int y,int width,int height, String str)
    {
        SetPos(x,y);
        m_nWidth=width;
        m_nHeight=height;
        SetSrc(str);
    }
    public base_textdoc(int x,int y,int width,int height, int zorder, String str)
    {
        SetPos(x, y);
        SetZorder(zorder);
        m_nWidth=width;
        m_nHeight=height;
        SetSrc(str);
    }

    //成员函数------接口-----------------------------------

    public void SetSrc(String src)
    {
        m_sSrc=src;
        splitRows();
    }
    public String GetSrc()
    {
        return m_sSrc;
    }

    private void splitRows()
    {
        int count=0;
        int idx=0;
        int start=0;

        // The first scan counts newlines to size the array: n newlines give n+1 lines. For
        // example, "ab\ncd" gives "ab" and "cd", and a trailing newline gives an empty last line.
        if (!m_sSrc.equals(""))
        {
            char[] sChars=m_sSrc.toCharArray();
            int i=0;
            for (i=0;i<sChars.length;i++)
            {
                if (sChars[i]=='\n')
                {
                    count++;
                }
            }
            m_sRows=new String[count+1];
            for (i=0;i<sChars.length;i++)
            {
                if (sChars[i]=='\n')
                {
                    m_sRows[idx]=String.valueOf(sChars,start,i-start);
                    idx++;
                    start=i+1;
                }
            }
            // This stores the text after the last newline, or the whole string when there is none.
            m_sRows[idx]=String.valueOf(sChars,start,i-start);
        }
        else
        {
            m_sRows=new String[1];
            m_sRows[0]="";
        }

        // This pass only counts rows so the array can be sized. The fill loop below repeats the
        // same breaking rule, and the two must stay identical or the count and the fill disagree.
        int row=0;

        //得到大约的行数
        for (int i=0;i<m_sRows.length;i++)
        {
            char[] sSrc=m_sRows[i].toCharArray();
            start=0;
            idx=sSrc.length;

            // The end index is pulled back one character at a time until the piece fits. A piece
            // keeps at least one character, so a box narrower than a character still advances.
            while (m_pFont.charsWidth(sSrc, start, idx-start)>m_nWidth)
            {
                // For example, with width 30, 7-pixel characters and a 10-character line, the
                // pieces are 4, 4 and 2 characters, measuring 28, 28 and 14 pixels.
                while (idx-start>1 && m_pFont.charsWidth(sSrc, start, idx-start)>m_nWidth)
                        idx--;
                row++;

                start=idx;
                idx=sSrc.length;
            }
            // The remainder, or the whole line when it fits (an empty line included), counts as
            // one row.
            row++;
        }

        // The newline-split lines are kept here while m_sRows is replaced by the wrapped rows.
        String[] oldRows=m_sRows;

        m_sRows=new String[row];

        row=0;

        //按宽度拆分并填充各行
        for (int i=0;i<oldRows.length;i++)
        {
            char[] sSrc=oldRows[i].toCharArray();
            start=0;
            idx=sSrc.length;
            while (m_pFont.charsWidth(sSrc, start, idx-start)>m_nWidth)
            {
                while (idx-start>1 && m_pFont.charsWidth(sSrc, start, idx-start)>m_nWidth)
                    idx--;
                m_sRows[row]=String.valueOf(sSrc, start,idx-start);
                row++;

                start=idx;
                idx=sSrc.length;
            }
            m_sRows[row]=String.valueOf(sSrc, start,idx-start);
            row++;
        }
    }

    /**
     * No re-split is needed, because alignment is applied only when drawing.
     */
    public void SetAlign(int align)
    {
        m_nAlign=align;
    }
    /**
     * Once set, the color stays in use, because nothing here clears m_bSetColor.
     */
    public void SetColor(int color)
    {
        m_nColor=color;
        m_bSetColor=true;
    }

    //成员函数------接口-----------------------------------

    //刷新数据，有实际数据内容但是未与饰界面同步时需要，子类实现
    protected void ReFresh()
    {
    }

    public void SetBKColor( int bkcolor)
    {
        m_bSetBKColor=true;
        m_nBKColor=bkcolor;
    }

}
