/*
 * Turns the image class into a selectable button whose state, set by Choice, adds a highlight on
 * each Draw. The highlight is either a separate sprite centred on the button or two nested
 * rectangles whose colour steps through a fixed table on every call. Static buttons only get the
 * highlight from Draw, while animated ones are first animated and painted by the parent.
 */
package base;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * 图片按钮 
 */
public class base_imgbtn extends base_img implements btnmethod {
	/**
	 * 是否选中状态
	 */
	private boolean m_bChoice = false;
	
	/**
	 * 按钮序号
	 */
	public int m_nIndex = 0;
	
	/**
	 * 选择框颜色组
	 */
	private int[] m_nColors ={
		0x33ff00,
		0x33ffff,
		0x99ff00,
		0x669900,
		0x996600,
		0x9966cc,
		0xcc33ff,
		0xff00cc,
		0xff9999,
		0xffcc33,
		0xffff00,
		0xccff00,
		0x99ff00,
		0x00ff00,
		0x009900,
		0x0099ff,
		0x3300cc,
	};
	
	/**
	 * 颜色数组序号
	 */
	private int m_nColorIndex = 0;
	
	/**
	 * 选中状态X坐标偏移
	 */
	private int m_nChoiceOffsetX = 0;
	
	/**
	 * 选中状态Y坐标偏移
	 */
	private int m_nChoiceOffsetY = 0;
	
	/**
	 * 选中状态图片对象
	 */
	private base_img m_pChoiceImg = null;
	/**
	 * 构造函数
	 * 
	 * @param x
	 * @param y
	 * @param z
	 * @param src
	 * @param index
	 */
	public base_imgbtn(int x, int y, int z, Sprite src,int index) {
		super(x, y, z, src);
		this.m_nIndex = index;
	}

	/**
	 * 构造函数(静态图片)
	 * 
	 * @param x
	 * @param y
	 * @param z
	 * @param src
	 * @param index
	 * @param isStatic
	 */
	public base_imgbtn(int x, int y, int z, String src,int index,boolean isStatic) {
		super(x, y, z, src, isStatic);
		this.m_nIndex = index;
	}
	/**
	 * 构造函数(静态图片)
	 * 
	 * @param x
	 * @param y
	 * @param z
	 * @param src
	 * @param index
	 */
	public base_imgbtn(int x, int y, int z, String src,int index) {
		super(x, y, z, src);
		this.m_nIndex = index;
	}

	/**
	 * 设置选择状态显示图片
	 * 
	 * @param src
	 */
	public void SetChoiceImg(Sprite src){
		// Offsets centre the highlight: a 40-pixel-wide button with a 48-pixel highlight gives
		// (40-48)/2 = -4. Static buttons have no sprite, so the offsets keep their earlier values,
		// 0 at first.
		this.m_pChoiceImg = new base_img(this.m_nX,this.m_nY,this.m_nZ,src);
		if(this.m_pSrc != null){
			this.m_nChoiceOffsetX = (this.m_pSrc.getWidth()-this.m_pChoiceImg.m_pSrc.getWidth())/2;
			this.m_nChoiceOffsetY = (this.m_pSrc.getHeight()-this.m_pChoiceImg.m_pSrc.getHeight())/2;
		}
	}
	
	/**
	 * 重载绘制方法
	 */
	public void Draw(Graphics g){
		// This path neither draws the image nor checks m_bShow, so DrawStatic must be called
		// separately.
		if (this.m_bStatic){
			if(this.m_bChoice){
				int x = this.m_nX;
				int y = this.m_nY;
				// 根据view对象进行坐标矫正
				if (this.m_pView != null) {
					x = this.m_pView.GetDisViewX(x);
					y = this.m_pView.GetDisViewY(y);
				}
				if(this.m_pChoiceImg == null){
					int tmp = g.getColor();
					// The index steps before use, so the first highlight takes the second entry
					// and the colour changes on every call.
					this.m_nColorIndex = (this.m_nColorIndex+1)%this.m_nColors.length;
					g.setColor(this.m_nColors[this.m_nColorIndex]);
					// m_nWidth and m_nHeight are set only by DrawStatic, so it must have run for
					// these rectangles to match the image.
					g.drawRect(x, y, this.m_nWidth-1, this.m_nHeight-2);
					g.drawRect(x+1, y+1, this.m_nWidth-3, this.m_nHeight-4);
					g.setColor(tmp);
				}else{
					this.m_pChoiceImg.SetPos(x+this.m_nChoiceOffsetX, y+this.m_nChoiceOffsetY);
					this.m_pChoiceImg.Draw(g);
				}
			}
			this.OnFrame();
			return ;
		}
		if(this.m_pSrc == null || this.m_bShow == false)
			return;
		super.Draw(g);
		int x = this.m_nX;
		int y = this.m_nY;
		if (m_pView != null) {
			// With a view, the parent's Draw has left the view-adjusted position in the sprite's
			// reference pixel, so it is read back here.
			x = this.m_pSrc.getRefPixelX();
			y = this.m_pSrc.getRefPixelY();
		}
		// 画选中状态
		if(this.m_bChoice){
			if(this.m_pChoiceImg == null){
				int tmp = g.getColor();
				this.m_nColorIndex = (this.m_nColorIndex+1)%this.m_nColors.length;
				g.setColor(this.m_nColors[this.m_nColorIndex]);
				// drawRect covers one pixel more than its width and height arguments, so the outer
				// frame spans the sprite's width and one pixel less than its height.
				g.drawRect(x, y, this.m_pSrc.getWidth()-1, this.m_pSrc.getHeight()-2);
				g.drawRect(x+1, y+1, this.m_pSrc.getWidth()-3, this.m_pSrc.getHeight()-4);
				g.setColor(tmp);
			}else{
				this.m_pChoiceImg.SetPos(x+this.m_nChoiceOffsetX, y+this.m_nChoiceOffsetY);
				this.m_pChoiceImg.Draw(g);
			}
		}
	}
	/**
	 * 选中事件
	 */
	public void Choice(boolean choice) {
		this.m_bChoice = choice;
	}

	/**
	 * 获得按钮序号
	 */
	public int GetIndex() {
		return this.m_nIndex;
	}

	/**
	 * 获得按按钮X坐标
	 */
	public int GetX() {
		return this.m_nX;
	}
	
	/**
	 * 获得按按钮Y坐标
	 */
	public int GetY() {
		return this.m_nY;
	}
}
