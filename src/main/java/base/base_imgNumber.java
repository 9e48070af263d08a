package base;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * 数字显示
 */
public class base_imgNumber extends base_disobject {

	/**
	 * 数字图片资源
	 */
	private Sprite m_pSrc;
	
	/**
	 *排列方式 
	 */
	private int m_nAlign;
	
	/**
	 *图片间隔
	 */
	public int m_nSpacimg;
	
	/**
	 * 数值
	 */
	private int m_nNum;

	/**
	 * 每位上的值
	 */
	private int[] m_nDigits;

	/**
	 * 显示位数(默认以实际位数为准)
	 */
	public int m_nLong;
	
	/**
	 * 偏移
	 */
	private int m_nOffsetX; 
	public base_imgNumber(int x,int y,int z,Sprite pImg){
		
		this.SetPos(x, y);
		this.SetZorder(z);
		this.m_pSrc = pImg;
		
		this.updateDigits();
	}
	public base_imgNumber(int x,int y,Sprite pImg){
		
		this.SetPos(x, y);
		this.SetZorder(0);
		this.m_pSrc = pImg;
		
		this.updateDigits();
	}
	
	/**
	 * 设置数值
	 * @param num
	 */
	public void SetNum(int num){
		this.m_nNum = num;
		this.updateDigits();
	}

	/**
	 * 设置布局
	 * @param align
	 * 
	 * 以（x,y）为左上角
	 * 0：向右( default )
	 * 1: 居中
	 * 2：向左
	 */
	public void SetAlign(int align){
		this.m_nAlign = align;
		this.updateDigits();
	}
	
	/**
	 * 获得数值
	 * @return
	 */
	public int GetNum(){
		return this.m_nNum;
	}
	
	/**
	 * 分解数值
	 */
	private void updateDigits(){
		// The digits are stored least significant first. Negative values produce no digits, and 0
		// produces one zero digit.
		int num = this.m_nNum;
		int i = 0;
		int len = 0;

		if(num == 0) len ++;
		while(num > 0){
			len ++;
			num = num /10;
		}
		// When m_nLong is longer than the value, the array has that length and unused high places
		// stay 0, giving leading zeros. A value with more digits keeps all of them.
		if(this.m_nLong <= len){
			this.m_nDigits = new int[len];
		}else{
			this.m_nDigits = new int[this.m_nLong];
		}
		num = this.m_nNum;
		while(num > 0){
			this.m_nDigits[i]= num % 10 ;
			i ++;
			num = num /10;
		}
		switch (this.m_nAlign) {
		case 1:
			// Example: 3 digits of width 10 with spacing 2 give (30+4)/2 = 17, so centring shifts
			// the number left by 17.
			this.m_nOffsetX = (this.m_nDigits.length * this.m_pSrc.getWidth()+ (this.m_nDigits.length-1)*this.m_nSpacimg) /2;
			break;
		case 2:
			this.m_nOffsetX = this.m_nDigits.length * this.m_pSrc.getWidth()+ (this.m_nDigits.length-1)*this.m_nSpacimg;
			break;
		default:
			this.m_nOffsetX = 0;
			break;
		}
	}
	/**
	 * 显示数字
	 */
	public void Draw(Graphics g) {
		if(this.m_pSrc != null && this.m_bShow){
			int x = this.m_nX;
			int y = this.m_nY;
			// 根据view对象进行坐标矫正
			if (this.m_pView != null) {
				x = this.m_pView.GetDisViewX(x);
				y = this.m_pView.GetDisViewY(y);
			}
			// The alignment offset applies with or without a view.
			x -= this.m_nOffsetX;
			
			// Iterating from the highest place puts the most significant digit leftmost. Each
			// digit selects a sprite frame, so frames 0-9 must be the digit images.
			for(int i= this.m_nDigits.length-1; i >= 0; i --){
				this.m_pSrc.setFrame(this.m_nDigits[i]);
				this.m_pSrc.setPosition(x+ (this.m_nDigits.length-i-1) * (this.m_pSrc.getWidth()+this.m_nSpacimg) ,y);
				this.m_pSrc.paint(g);
			}
			
		}
		this.OnFrame();
	}

	public void OnFrame() {
		
	}

}
