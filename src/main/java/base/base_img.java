/*
 * Wraps either an animated MIDP Sprite or a still Image so it can be drawn at a position and
 * depth. Sprite instances are drawn by Draw, which on each call may advance the frame by elapsed
 * milliseconds or by call count, optionally for a set number of passes ending in OnLoopPlayEnd,
 * then places the sprite through the view and paints it. Still images are drawn by DrawStatic from
 * a held Image or a resource path, which also records their size. SetSrc, LoopPlay and
 * LoopPlayFrame reset the timestamp and call counter that Draw's timing reads.
 */
package base;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * 图片显示类
 */
public class base_img extends base_disobject {

	/**
	 * sprite对象
	 */
	public Sprite m_pSrc = null;

	/**
	 * 播放延时(毫秒)
	 */
	public int m_nPlayDelay = 0;

	/**
	 * 帧播放延时(帧数)
	 */
	public int m_nPlayDelayFrame = 0;

	/**
	 * 上次切换帧的时间
	 */
	private long m_nLastTime = 0;

	/**
	 * 自身帧计数
	 */
	private int m_nFrameCounter = 0;

	/**
	 * 循环播放帧间隔(毫秒)
	 */
	private int m_nLoopDelayTime = 0;

	/**
	 * 每次循环播放指定帧数
	 */
	private int m_nLoopDelayFrame = 0;

	/**
	 * 循环播放次数
	 */
	public int m_nLoopPlayTime = 0;

	/**
	 * 当前循环帧
	 */
	private int m_nCurLoopFrame = 0;

	/**
	 * 静态图片源
	 */
	public String m_sSrc = null;

	/**
	 * 静态图片对象
	 */
	public Image m_pStaticSrc = null;

	/**
	 * 静态图片宽度
	 */
	protected int m_nWidth = 0;

	/**
	 * 静态图片高度
	 */
	protected int m_nHeight = 0;

	public base_img(int x, int y, int z, Sprite src) {
		// SetSrc must run before SetPos so the sprite exists when SetPos moves its reference
		// pixel.
		this.SetSrc(src);
		this.SetPos(x, y);
		this.SetZorder(z);
	}

	public base_img(int x, int y, Sprite src) {
		this.SetSrc(src);
		this.SetPos(x, y);
		this.SetZorder(0);
	}

	/**
	 * 构造函数(静态图片)
	 * 
	 * @param x
	 * @param y
	 * @param z
	 * @param src
	 * @param isStatic
	 */
	public base_img(int x, int y, int z, String src, boolean isStatic) {
		this.m_sSrc = src;
		this.m_nX = x;
		this.m_nY = y;
		// With isStatic false and no sprite, Draw only calls OnFrame, while DrawStatic still draws
		// the path because it does not read m_bStatic.
		this.m_bStatic = isStatic;
		this.SetZorder(z);
	}

	/**
	 * 构造函数(静态图片)
	 */
	public base_img(int x, int y, String src, boolean isStatic) {
		this.m_sSrc = src;
		this.m_nX = x;
		this.m_nY = y;
		this.m_bStatic = isStatic;
		this.SetZorder(0);
	}

	/**
	 * 构造函数(静态图片)
	 * 
	 * @param x
	 * @param y
	 * @param z
	 * @param src
	 */
	public base_img(int x, int y, int z, String src) {
		this.m_sSrc = src;
		this.m_pStaticSrc = null;
		this.m_nX = x;
		this.m_nY = y;
		this.m_bStatic = true;
		this.SetZorder(z);
	}

	/**
	 * 构造函数(静态图片)
	 * 
	 * @param x
	 * @param y
	 * @param src
	 */
	public base_img(int x, int y, String src) {
		this.m_sSrc = src;
		this.m_pStaticSrc = null;
		this.m_nX = x;
		this.m_nY = y;
		this.m_bStatic = true;
		this.SetZorder(0);
	}

	/**
	 * 构造函数(静态图片)
	 * 
	 * @param pSrc
	 *            图片对象
	 */
	public base_img(int x, int y, Image pSrc) {
		this.m_pStaticSrc = pSrc;
		// An empty path with a non-null Image still passes DrawStatic's guard, which needs either
		// a non-empty path or an Image.
		this.m_sSrc = "";
		this.m_nX = x;
		this.m_nY = y;
		this.m_bStatic = true;
		this.SetZorder(0);
	}

	/**
	 * 构造函数(静态图片)
	 * 
	 * @param pSrc
	 *            图片对象
	 */
	public base_img(int x, int y, int z, Image pSrc) {
		this.m_pStaticSrc = pSrc;
		this.m_sSrc = "";
		this.m_nX = x;
		this.m_nY = y;
		this.m_bStatic = true;
		this.SetZorder(z);
	}

	/**
	 * 资源初始化
	 * 
	 * @param src
	 */
	public void SetSrc(Sprite src) {
		this.m_pSrc = src;
		// Restarting the timestamp and counter makes the first timed advance wait a full delay
		// from this call.
		this.m_nLastTime = System.currentTimeMillis();
		this.m_nFrameCounter = 0;
	}

	/**
	 * 按时间间隔循环播放
	 * 
	 * @param delay
	 * @param times
	 */
	public void LoopPlay(int delay, int times) {
		this.m_nLoopDelayTime = delay;
		this.m_nLoopPlayTime = times;
		this.m_nLoopDelayFrame = 0;
		// The pass counter starts at 1 here but Draw resets it to 0 on wrap, so with a 3-frame
		// sequence the first pass advances twice before m_nLoopPlayTime drops and later passes
		// advance three times.
		this.m_nCurLoopFrame = 1;
		this.m_nLastTime = System.currentTimeMillis();
		this.m_nFrameCounter = 0;
	}

	/**
	 * 帧循环播放
	 * 
	 * @param frames
	 * @param times
	 */
	public void LoopPlayFrame(int frames, int times) {
		this.m_nLoopDelayFrame = frames;
		this.m_nLoopPlayTime = times;
		this.m_nLoopDelayTime = 0;
		this.m_nCurLoopFrame = 1;
		this.m_nLastTime = System.currentTimeMillis();
		this.m_nFrameCounter = 0;
	}

	/**
	 * 循环播放结束事件
	 * 
	 */
	protected void OnLoopPlayEnd() {

	}

	/**
	 * 重义相对坐标点
	 * 
	 * @param x
	 * @param y
	 */
	public void SetPos(int x, int y) {
		this.m_nX = x;
		this.m_nY = y;
		// Draw overwrites this reference position with view-adjusted coordinates on every call, so
		// this placement only holds until the next Draw.
		if (this.m_pSrc != null)
			this.m_pSrc.setRefPixelPosition(m_nX, m_nY);
	}

	/**
	 * 定义相对图片中心点
	 * 
	 * @param x
	 *            相对图片左上角的x坐标
	 * @param y
	 *            相对图片左上角的y坐标
	 */
	public void SetCerten(int x, int y) {
		// The reference pixel chosen here is the point that SetPos and Draw put at the given
		// coordinates.
		if (this.m_pSrc != null)
			this.m_pSrc.defineReferencePixel(x, y);
	}

	public void OnFrame() {

	}

	/**
	 * 显示静态图片
	 */
	public void DrawStatic(Graphics g) {
		if (((this.m_sSrc == null || this.m_sSrc.length() == 0) && this.m_pStaticSrc == null)
				|| this.m_bShow == false)
			return;
		int x = this.m_nX;
		int y = this.m_nY;
		try {
			Image pImg = null;
			if (this.m_pStaticSrc == null) {
				// Without a held Image the resource is loaded again on every call; on IOException
				// the path is printed and nothing is drawn.
				pImg = Image.createImage(m_sSrc);
			} else {
				pImg = this.m_pStaticSrc;
			}
			// These sizes stay 0 until the first successful call, and base_imgbtn's static
			// highlight reads them.
			this.m_nWidth = pImg.getWidth();
			this.m_nHeight = pImg.getHeight();
			// MIDP treats anchor 0 as top-left, and unlike Draw no view correction is applied
			// here.
			g.drawImage(pImg, x, y, 0);
		} catch (IOException e) {
			System.out.println("\u9759\u6001\u56fe\u7247\u521b\u5efa\u5931\u8d25\uff1a" + this.m_sSrc);
		}
	}

	/**
	 * 绘制动画
	 */
	public void Draw(Graphics g) {
		// Static instances draw nothing here; DrawStatic handles them.
		if (this.m_bStatic)
			return;
		if (this.m_pSrc == null || this.m_bShow == false) {
			// OnFrame still fires for hidden or sprite-less instances.
			this.OnFrame();
			return;
		}
		// 动画循环播放
		if (this.m_nLoopPlayTime > 0) {
			// 根据时间播放
			if (this.m_nLoopDelayTime > 0
					&& System.currentTimeMillis() - this.m_nLastTime > this.m_nLoopDelayTime) {
				// 最后一帧播放完毕时，重新开始
				if (this.m_pSrc.getFrameSequenceLength() <= this.m_nCurLoopFrame) {
					// The wrap does not update m_nLastTime, so the next call advances a frame
					// without waiting another delay.
					this.m_nCurLoopFrame = 0;
					// 播放次数减一
					this.m_nLoopPlayTime--;
					// 若循环播放结束则触发事件
					if (this.m_nLoopPlayTime < 1)
						this.OnLoopPlayEnd();
				} else {
					this.m_pSrc.nextFrame();
					this.m_nCurLoopFrame++;
					this.m_nLastTime = System.currentTimeMillis();
				}
			}
			// 根据帧播放
			this.m_nFrameCounter++;
			// The counter rises on every loop-mode call; with m_nLoopDelayFrame 2 and the counter
			// from 0, the first advance comes on the third call and, after the reset to 1, on
			// every second call.
			if (this.m_nLoopDelayFrame > 0
					&& this.m_nFrameCounter > this.m_nLoopDelayFrame) {
				// 最后一帧播放完毕时，重新开始
				if (this.m_pSrc.getFrameSequenceLength() <= this.m_nCurLoopFrame) {
					this.m_nCurLoopFrame = 0;
					// 播放次数减一
					this.m_nLoopPlayTime--;
					// 若循环播放结束则触发事件
					if (this.m_nLoopPlayTime < 1)
						this.OnLoopPlayEnd();
				} else {
					this.m_pSrc.nextFrame();
					this.m_nCurLoopFrame++;
					this.m_nFrameCounter = 1;
				}
			}
		} else {
			// 按时间延时播放
			if (this.m_nPlayDelay > 0
					&& (System.currentTimeMillis() - this.m_nLastTime) > this.m_nPlayDelay) {
				// This time branch and the frame-count branch below are independent, so setting
				// both delays can advance two frames in one call.
				this.m_pSrc.nextFrame();
				this.m_nLastTime = System.currentTimeMillis();
			}
			// 帧延时播放
			if (this.m_nPlayDelayFrame > 0) {
				this.m_nFrameCounter++;
				// With m_nPlayDelayFrame=3 the frame advances every third call, because the
				// counter restarts at 0.
				if (this.m_nFrameCounter >= this.m_nPlayDelayFrame) {
					this.m_nFrameCounter = 0;
					this.m_pSrc.nextFrame();
				}
			}

		}

		int x = this.m_nX;
		int y = this.m_nY;
		// 根据view对象进行坐标矫正
		if (this.m_pView != null) {
			x = this.m_pView.GetDisViewX(x);
			y = this.m_pView.GetDisViewY(y);
		}
		// Setting the reference pixel to view coordinates on each call keeps the sprite in step
		// with a scrolling view.
		this.m_pSrc.setRefPixelPosition(x, y);
		this.m_pSrc.paint(g);
		this.OnFrame();
	}

}
