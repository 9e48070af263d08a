/*
 * Draws one frame of a possibly shared Sprite at this object's own position, so several copies can
 * use one Sprite while each keeps its own frame. Draw swaps in m_nFrame, may advance it, paints,
 * stores the result back in m_nFrame and puts back the sprite's previous frame. A counted loop is
 * started by LoopPlay (milliseconds) or LoopPlayFrame (Draw calls) and calls OnLoopPlayEnd when
 * its count runs out. Without a loop, m_nPlayDelay and m_nPlayDelayFrame drive open-ended
 * playback. OnFrame runs at the end of every Draw, even when nothing is painted.
 */
package base;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class base_imgcopy extends base_disobject {
  public Sprite m_pSrc=null;
  public int m_nPlayDelay=0,m_nPlayDelayFrame=0;
  /**
   * Time of the last timed advance from System.currentTimeMillis, compared against m_nLoopDelay or
   * m_nPlayDelay.
   */
  private long m_nLastTime=0;
  public int m_nFrame=0;
  private int m_nLoopDelay=0;
  private int m_nFrameCounter=0;//帧播放计数器
  private int m_nLoopFrameInterval=0;
  public int m_nLoopPlayTime=0;
  /**
   * Position in the frame sequence during a loop; it starts at 1 and a loop ends when it reaches
   * getFrameSequenceLength, so a 4-frame sequence advances three times per loop.
   */
  private int m_nLoopSeqIndex=0;
  public base_imgcopy(int x,int y,base_img img){
    m_pSrc=img.m_pSrc;
    this.SetPos(x, y);
    this.SetZorder(0);
  }
  public base_imgcopy(int x,int y,Sprite spr){
    m_pSrc=spr;
    this.SetPos(x, y);
    this.SetZorder(0);
  }
  public base_imgcopy(int x,int y,int zorder,base_img img){
    m_pSrc=img.m_pSrc;
    this.SetPos(x, y);
    this.SetZorder(zorder);
  }
  public base_imgcopy(int x,int y,int zorder,Sprite spr){
    m_pSrc=spr;
    this.SetPos(x, y);
    this.SetZorder(zorder);
  }
  public void SetPos(int x,int y){
    m_nX = x;
    m_nY = y;
  }
  /**
   * 开始循环播放.播放完毕或times<1时停止
   * @param delay 帧之间的延时
   * @param times 循环次数（每次为一个循环序列）
   */
  public void LoopPlay(int delay,int times){
    m_nLoopDelay=delay;
    m_nLoopPlayTime=times;
    m_nLoopSeqIndex=1;
    m_nLastTime=System.currentTimeMillis();
    m_nFrameCounter=0;
  }
  /**
   * Like LoopPlay but counts Draw calls; m_nLoopDelay is left as it was, so a delay from an
   * earlier LoopPlay still applies alongside the frame interval.
   */
  public void LoopPlayFrame(int frames,int times){
    m_nLoopFrameInterval=frames;
    m_nLoopPlayTime=times;
    m_nLoopSeqIndex=1;
    m_nLastTime=System.currentTimeMillis();
    m_nFrameCounter=0;
  }
  protected void OnLoopPlayEnd(){
  }
  
  public void OnFrame(){
  }
  
  public void Draw(Graphics g){
    if(m_pSrc!=null && m_bShow){
    // Remember the sprite's current frame so it can be restored after painting; -1 means nothing
    // to restore because it already equals this copy's frame.
    int tmpFrame=m_pSrc.getFrame();
    if(tmpFrame==m_nFrame){
      tmpFrame=-1;
    }else{
      m_pSrc.setFrame(m_nFrame);
    }
    //播放实现，根据帧数或时间
    if(m_nLoopPlayTime>0){//循环播放
      if(m_nLoopDelay>0 && System.currentTimeMillis()-m_nLastTime>m_nLoopDelay){//时间播放，时间到，换下一帧
        // At the end of the sequence this tick only resets the index and counts down one loop; the
        // sprite is not advanced and m_nLastTime keeps its value.
        if(m_pSrc.getFrameSequenceLength()<=m_nLoopSeqIndex){//循环到头了，准备下一次循环
          m_nLoopSeqIndex=1;
          m_nLoopPlayTime-=1;
          if(m_nLoopPlayTime<1){
            this.OnLoopPlayEnd();
          }
        }else{
          // Capture the frame before advancing so the shared sprite can still be restored when no
          // setFrame was needed above.
          if(tmpFrame==-1) tmpFrame=m_pSrc.getFrame();
          m_pSrc.nextFrame();
          m_nLoopSeqIndex++;
          m_nLastTime=System.currentTimeMillis();
        }
      }
      // Counted on every Draw in loop mode, even when no frame interval is set.
      m_nFrameCounter++;
      if(m_nLoopFrameInterval>0 && m_nFrameCounter>=m_nLoopFrameInterval){//定帧播放
        if(m_pSrc.getFrameSequenceLength()<=m_nLoopSeqIndex){//循环到头了,准备下一次循环
          m_nLoopSeqIndex=1;
          m_nLoopPlayTime-=1;
          if(m_nLoopPlayTime<1){
            this.OnLoopPlayEnd();
          }
         }
        else{
         if(tmpFrame==-1) tmpFrame=m_pSrc.getFrame();
         m_pSrc.nextFrame();
         m_nLoopSeqIndex++;
         // The counter restarts at 0 and is counted once per Draw. With an interval of 3, the
         // sprite advances every third Draw.
         m_nFrameCounter=0;
       }
      }
    }else{
      // Outside a loop the timed and the per-Draw checks are independent, so both can advance the
      // sprite in one Draw.
      if(m_nPlayDelay>0 && System.currentTimeMillis()-m_nLastTime>m_nPlayDelay){//时间播放，时间到，换下一帧
        if(tmpFrame==-1) tmpFrame=m_pSrc.getFrame();
        m_pSrc.nextFrame();
        m_nLastTime=System.currentTimeMillis();
      }
      if(m_nPlayDelayFrame>0){//定帧播放
        m_nFrameCounter++;
        if(m_nFrameCounter>=m_nPlayDelayFrame){//时间到，换下一帧
          m_nFrameCounter=0;
          if(tmpFrame==-1) tmpFrame=m_pSrc.getFrame();
          m_pSrc.nextFrame();
        }        
      }
    }  
    //显示
    int x=m_nX,y=m_nY;
    if(m_pView!=null){
      x=m_pView.GetDisViewX(x);
      y=m_pView.GetDisViewY(y);
    }
    // Places the sprite's reference pixel, not its top-left corner, at the view-adjusted point.
    m_pSrc.setRefPixelPosition(x,y);
    m_pSrc.paint(g);
    // Keep the possibly advanced frame as this copy's state before the shared sprite is reset.
    m_nFrame=m_pSrc.getFrame();
    if(tmpFrame!=-1){
      m_pSrc.setFrame(tmpFrame);      
    }
    }
    //每帧回调
    this.OnFrame();
  }
}
