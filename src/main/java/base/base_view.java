/*
 * A rectangular viewport placed on screen by m_pRect, with a scroll offset that either jumps at
 * once or glides toward a target by at most m_nStep per axis on each StepFresh call. Objects and
 * child views attach by pointing their m_pView at it. Coordinate conversion adds the screen origin
 * minus the drawn offset, applying parent views first.
 */
package base;

public class base_view {
	base_Rect m_pRect;
	private int m_nDrawX;//绘制的位置
	private int m_nDrawY;
	private int m_nViewX;//实际位置
	private int m_nViewY;
	/**
	 * StepFresh moves the view offset toward this target; setting it alone through SetViewStep*pos
	 * starts a glide.
	 */
	private int m_nTargetX;//目标位置
	private int m_nTargetY;
	public int m_nWidth;
	public int m_nHeight;
	public int m_nStep=1;
	base_view m_pView; 
	public base_view(int x,int y,int w,int h)
	{
		m_nWidth=w;
		m_nHeight=h;
		m_pRect=new base_Rect(x,y,x+w,y+h);
		m_nDrawX=0;
		m_nDrawY=0;
		m_nTargetX=m_nDrawX;
		m_nTargetY=m_nDrawY;
	}
	public void SetPos(int x,int y)
	{
		m_pRect.left=x;
		m_pRect.top=y;
		m_pRect.right=m_pRect.left+m_nWidth;
		m_pRect.bottom=m_pRect.top+m_nHeight;
	}
	public int GetXPos()
	{
		return m_pRect.left;
	}
	public int GetYPos()
	{
		return m_pRect.top;
	}
	public void AddDisObject(base_disobject obj)
	{
		obj.m_pView=this;
	}
	public void RemoveDisObject(base_disobject obj)
	{
		obj.m_pView=null;
	}
	public void AddDisObject(base_view v)
	{
		v.m_pView=this;
	}
	public void RemoveDisObject(base_view v)
	{
		v.m_pView=null;
	}
	
	public int GetViewXpos()
	{
		return m_nViewX;
	}
	public int GetViewYpos()
	{
		return m_nViewY;
	}
	
	public void SetViewXpos(int x)
	{
		// Jumps at once: view, draw and target become equal, so StepFresh leaves this axis still.
		m_nViewX=x;
		m_nDrawX=x;
		m_nTargetX=x;
	}
	public void SetViewYpos(int y)
	{
		m_nViewY=y;
		m_nDrawY=y;
		m_nTargetY=y;
	}
	public void SetViewStepXpos(int x)
	{
		m_nTargetX=x;
	}
	public void SetViewStepYpos(int y)
	{
		m_nTargetY=y;
	}
	/**
	 * Example: view 0, target 5, step 2 gives 2, 4, 5 over three calls, and the min/max clamp
	 * stops any overshoot. The draw offset is copied only after a move.
	 */
	public void StepFresh()
	{
		boolean bMoved=false;
		if(m_nTargetX<m_nViewX)
		{
			m_nViewX=Math.max(m_nTargetX, m_nViewX-m_nStep);
			bMoved=true;
		}
		if(m_nTargetY<m_nViewY)
		{
			m_nViewY=Math.max(m_nTargetY, m_nViewY-m_nStep);
			bMoved=true;
		}
		if(m_nTargetX>m_nViewX)
		{
			m_nViewX=Math.min(m_nTargetX, m_nViewX+m_nStep);
			bMoved=true;
		}
		if(m_nTargetY>m_nViewY)
		{
			m_nViewY=Math.min(m_nTargetY, m_nViewY+m_nStep);
			bMoved=true;
		}
		if(bMoved)
		{
			m_nDrawX=m_nViewX;
			m_nDrawY=m_nViewY;
		}
	}
	/**
	 * Shifts r in place to screen coordinates without applying parent views.
	 */
	public void GetDisView(base_Rect r)
	{
		r.left+=m_pRect.left-m_nDrawX;
		r.top+=m_pRect.top-m_nDrawY;
		r.right+=m_pRect.left-m_nDrawX;
		r.bottom+=m_pRect.top-m_nDrawY;
	}
	/**
	 * Example: left 10, draw offset 3 maps 5 to 12.
	 */
	public int GetDisViewX(int x)
	{
		if(m_pView!=null)x=m_pView.GetDisViewX(x);
		x=x+m_pRect.left-m_nDrawX;
		return x;
	}
	public int GetDisViewY(int y)
	{
		if(m_pView!=null)y=m_pView.GetDisViewY(y);
		y=y+m_pRect.top-m_nDrawY;
		return y;
	}
}
