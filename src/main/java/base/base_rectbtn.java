/*
 * Selection marker that, once Choice(true) is called, draws either a two-pixel rectangle of
 * m_nWidth by m_nHeight or the m_pChoiceSrc sprite at its position, in a colour that changes on
 * every Draw; the getters serve btnmethod.
 */
package base;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * 框式按钮，渲染时在相应位置画框
 *
 */
public class base_rectbtn extends base_disobject implements btnmethod{
  private boolean m_bChoice=false;
  public int m_nIndex=0;
  /**
   * Drawing colours; Draw steps one entry per call and wraps, so the highlight flashes through the
   * list.
   */
  private int[] m_nColors={0x33ff00,0x33ffff,0x99ff00,0x669900,0x996600,0x9966cc,0xcc33ff,0xff00cc,0xff9999,0xffcc33,0xffff00,0xccff00,0x99ff00,0x00ff00,0x009900,0x0099ff,0x3300cc};
  private int m_nColorIndex=0;
  public int m_nWidth,m_nHeight;
  public Sprite m_pChoiceSrc=null;//选择的精灵，切换器使用
  public base_rectbtn(int x,int y,int zorder,int width,int height,int index){
    m_nIndex=index;
    this.SetPos(x, y);
    m_pChoiceSrc=null;
    m_nWidth=width;
    m_nHeight=height;
    this.SetZorder(zorder);    
  }
  public base_rectbtn(int x,int y,int width,int height,int index){
    m_nIndex=index;
    this.SetPos(x, y);
    m_pChoiceSrc=null;
    m_nWidth=width;
    m_nHeight=height;
  }
  /**
   * The sprite constructors leave m_nWidth and m_nHeight at 0, and the constructors without a
   * zorder never call SetZorder.
   */
  public base_rectbtn(int x,int y,int zorder,Sprite src,int index){
    m_nIndex=index;
    this.SetPos(x, y);
    m_pChoiceSrc=src;
    this.SetZorder(zorder);
  }
  public base_rectbtn(int x,int y,Sprite src,int index){
    m_nIndex=index;
    this.SetPos(x, y);
    m_pChoiceSrc=src;
  }
  public void Draw(Graphics g){
    if(!m_bShow || !m_bChoice || m_bRemove) return;
    // The 640 by 530 limit is checked on the logical position, before the view transform.
    if(m_nX>640 || m_nY>530) return;
    int x=m_nX,y=m_nY;
    if(m_pView!=null){
      x=m_pView.GetDisViewX(x);
      y=m_pView.GetDisViewY(y);
    }
    if(m_bChoice){
      int colorOld=g.getColor();
      // The index is advanced before use, so the first Draw uses entry 1, and after the last entry
      // it wraps to 0.
      m_nColorIndex=(m_nColorIndex+1)%(m_nColors.length);
      g.setColor(m_nColors[m_nColorIndex]);
      if(m_pChoiceSrc==null){
        g.drawRect(x,y,m_nWidth,m_nHeight);
        // A second rectangle inset by one pixel on each side gives a two-pixel border.
        g.drawRect(x+1, y+1, m_nWidth-2, m_nHeight-2);
      }else{
        // Sprite is placed by its top-left corner at the view-adjusted point.
        m_pChoiceSrc.setPosition(x, y);
        m_pChoiceSrc.paint(g);
      }
      g.setColor(colorOld);
    }    
  }
  public void Choice(boolean bChoice){
    m_bChoice=bChoice;
  }
  public int GetIndex(){
    return m_nIndex;
  }
  public boolean IsDel(){
    return m_bRemove;
  }
  public boolean IsShow(){
    return m_bShow;
  }
  public int GetX(){
    return m_nX;
  }
  public int GetY(){
    return m_nY;
  }  
}
